/*
 * Runs the splash screen's skip countdown: each tick shows the remaining whole seconds minus one.
 * When that shown value reaches 0 it opens MainActivity, finishes the splash and cancels itself;
 * otherwise onFinish does the same. mContext is cast to SplashActivity2 on both paths.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SplashActivity2;

public class TimeCount_gg extends CountDownTimer {
    private TextView mBtnGetcode;
    private Context mContext;

    public TimeCount_gg(long millisInFuture, long countDownInterval, TextView btnGetcode, Context context) {
        super(millisInFuture, countDownInterval);
        mBtnGetcode = btnGetcode;
        mContext = context;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (mBtnGetcode == null) {
            return;
        }
        // The minus one makes the count reach 0 a second early: a 5000 ms timer ticking at 4990 ms
        // shows 3, and 1500 ms shows 0, which triggers navigation.
        mBtnGetcode.setText("点击跳过 " + (millisUntilFinished / 1000 - 1));
        if ((millisUntilFinished / 1000 - 1) == 0){
            // Fires when the shown value reaches 0, i.e. 1000 to 1999 ms remaining. onFinish
            // navigates if no tick lands in that window. The context must be a SplashActivity2.
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            ((SplashActivity2) mContext).finish();
            // cancel stops later ticks and keeps onFinish from running, so MainActivity is opened
            // only once.
            cancel();
        }
    }
    @Override
    public void onFinish() {
        mContext.startActivity(new Intent(mContext, MainActivity.class));
        ((SplashActivity2) mContext).finish();
    }
}
