/*
 * A JCVideoPlayerStandard view that plays muted in its normal window and at full volume in
 * fullscreen. onPrepared picks the volume from the current screen mode. The fullscreen and
 * playOnThisJcvd overrides set it again when the player switches modes, each after the superclass
 * call, and all of them act on the shared JCMediaManager player.
 */
package com.galrivo.app.view.activitie;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CustJzvdStdActivity extends JCVideoPlayerStandard {

    public CustJzvdStdActivity(Context context) {
        super(context);
    }

    public CustJzvdStdActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN){
            JCMediaManager.instance().mediaPlayer.setVolume(1, 1);

        }else {
            JCMediaManager.instance().mediaPlayer.setVolume(0, 0);
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // Entering fullscreen turns sound on at full volume on both channels.
        JCMediaManager.instance().mediaPlayer.setVolume(1, 1);
    }

    @Override
    public void playOnThisJcvd() {
        super.playOnThisJcvd();
        // Returning playback to this inline view mutes it again.
        JCMediaManager.instance().mediaPlayer.setVolume(0, 0);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }
}
