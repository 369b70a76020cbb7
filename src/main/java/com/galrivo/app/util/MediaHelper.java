/*
 * Plays the coin sound from a raw resource through one static MediaPlayer, unless the MUSIC_CHECK
 * preference is true. playSound reuses an existing player by resetting it, then sets it up,
 * prepares it synchronously and starts it. On completion the player is released and the field is
 * cleared, so the next playSound builds a new one. pause and resume share the isPause flag, and
 * resume restarts only a player that pause stopped.
 */
package com.galrivo.app.util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;

import java.io.IOException;

/**
 * @Description: MediaPlayer 管理类
 */
public class MediaHelper {
    private static MediaPlayer mPlayer;
    private static boolean isPause = false;

    /**
     * 播放声音
     */
    public static void playSound() {

        // Returns before touching the player, so a muted setting neither creates nor resets it.
        if (SPUtil.getInstance().getBoolean(AppConstants.MUSIC_CHECK)) {
            return;
        }

        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            // reset returns the player to its idle state, which is required before setDataSource
            // can be called again on a reused player.
            mPlayer.reset();
        }
        //设置播放的声音数
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            /**
             * 播放完成监听
             */
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            /**
             * 播放失败监听
             */
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener as well, so a
                // failed play is reset here and then released there.
                mPlayer.reset();
                return false;
            }
        });
        try {
            AssetFileDescriptor afd = MyApplication.getInstance().getResources()
                    .openRawResourceFd(R.raw.snd_pushs_coins1);
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closing here is allowed because setDataSource has already taken the descriptor; the
            // player keeps its own reference to the data.
            afd.close();
            mPlayer.prepare();
            mPlayer.setVolume(1.0f, 1.0f);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // IOException is rethrown as a RuntimeException with the message, while the three
            // exceptions above are only printed and execution goes on to start.
            throw new RuntimeException("读取文件异常：" + e.getMessage());
        }
        mPlayer.start();
        // Cleared after start, so a later resume does not call start again on a player that is
        // already running.
        isPause = false;

    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 继续播放
     */
    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放播放
     */
    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            // Nulling the field makes the next playSound create a fresh player and makes pause and
            // resume skip the released one.
            mPlayer = null;
        }
    }
}
