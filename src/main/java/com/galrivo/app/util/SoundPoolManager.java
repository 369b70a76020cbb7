/*
 * Keeps one process-wide SoundPool holder that loads the coin sound and plays it as soon as
 * loading completes. playRinging plays only once loading is done and drops calls made within one
 * second of the last play, clearing the playing flag through a delayed Handler post. stopRinging
 * stops the current stream. release frees the pool and clears the singleton, so the next
 * getInstance builds, loads and plays anew.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import com.galrivo.app.R;

import java.lang.ref.WeakReference;

public class SoundPoolManager {

    /**
     * 单例
     */
    private static SoundPoolManager instance;

    /**
     * synchronized so two threads cannot both create an instance; the application context is
     * stored instead of the caller's, so an activity is not held.
     */
    public static synchronized SoundPoolManager getInstance(Context context) {

        if (instance == null) {
            instance = new SoundPoolManager(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * 上下文弱引用
     */
    private WeakReference<Context> contextRef = null;

    /**
     * 音频管理
     */
    private AudioManager audioManager;

    /**
     * 音效pool管理
     */
    private SoundPool soundPool;
    /**
     * 实际音量
     */
    private float actualVolume;
    /**
     * 最大音量
     */
    private float maxVolume;
    /**
     * 声音大小
     */
    private float volume;

    private int ringingSoundId;
    private boolean loaded = false;

    private int ringingStreamId;

    /**
     * Created during construction, so it posts to the Looper of the thread that first calls
     * getInstance; that thread must have a Looper, such as the main thread.
     */
    Handler mHandler = new Handler();


    private SoundPoolManager(Context context) {

        this.contextRef = new WeakReference<>(context);
        this.audioManager = (AudioManager) contextRef.get().getSystemService(Context.AUDIO_SERVICE);
        this.actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        this.maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        LogUtil.log("actualVolume:" + actualVolume + "--maxVolume:" + maxVolume + "---:" + actualVolume / maxVolume);
        this.volume = (maxVolume);

        final int maxStream = 1;
        // SoundPool.Builder is used from API 21 on and the older constructor below that; one
        // stream means a new play replaces any stream still sounding.
        if (Build.VERSION.SDK_INT >= 21) {
            soundPool = new SoundPool.Builder().setMaxStreams(maxStream).build();
        } else {
            soundPool = new SoundPool(maxStream, AudioManager.STREAM_ALARM, 0);
        }

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                loaded = true;
                LogUtil.log("onLoadComplete");
                // Loading is asynchronous, so the first play happens here once it finishes rather
                // than in the constructor.
                playRinging();

            }
        });
        ringingSoundId = soundPool.load(contextRef.get(), R.raw.snd_pushs_coins1, 1);

    }


    private boolean playing = false;

    /**
     * 播放响铃
     */
    public void playRinging() {

        LogUtil.log("playRinging");
        if (loaded && !playing && soundPool != null) {
            // Left and right volume 0.95, priority 1, loop 0 (play once) and rate 1.0 (normal
            // speed).
            ringingStreamId = soundPool.play(ringingSoundId, 0.95f, 0.95f, 1, 0, 1.0f);
            playing = true;

            // playing resets after 1000 ms however long the sound lasts: a call at 0 ms plays, one
            // at 500 ms is dropped, and one at 1200 ms plays again.
            mHandler.postDelayed(new Runnable() {
                //在指定时间后执行该代码块
                @Override
                public void run() {
                    playing = false;
                }
            }, 1000);
        }
    }

    /**
     * 停止播放响铃
     */
    public void stopRinging() {
        if (playing) {
            // Stops the stream only inside the one-second window while playing is still true.
            soundPool.stop(ringingStreamId);
            playing = false;
        }
    }

    /**
     * 释放资源
     */
    public void release() {

        if (this.soundPool != null) {
            soundPool.unload(ringingSoundId);
            soundPool.release();
            soundPool = null;
        }

        // Clearing instance makes the next getInstance build a new manager; this object keeps
        // soundPool null, so its playRinging does nothing.
        instance = null;

    }
}
