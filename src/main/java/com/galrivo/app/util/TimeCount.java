/*
 * Locks a button during a countdown for requesting a verification code. Each tick makes it
 * unclickable and shows the remaining whole seconds in grey styling, and onFinish makes it
 * clickable again with normal styling. The caller builds it with the total and interval in
 * milliseconds and then calls start.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.galrivo.app.R;

/**
 * @Description: 获取验证码的时间限制器
 */
public class TimeCount extends CountDownTimer {
    private Context mContext;
    private TextView mBtnGetcode;


    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView btnGetcode) {
        super(millisInFuture, countDownInterval);
        mBtnGetcode = btnGetcode;
        this.mContext = context;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // A null TextView turns every tick into a no-op, so the timer can still run.
        if (mBtnGetcode == null) {
            return;
        }
        mBtnGetcode.setClickable(false);
        // Integer division drops the fraction: a first tick at 59995 ms of a 60000 ms timer shows
        // 59, not 60.
        mBtnGetcode.setText("重新发送" + millisUntilFinished / 1000);
        mBtnGetcode.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
        mBtnGetcode.setBackgroundResource(R.drawable.button_style_verification_no);

    }


    @Override
    public void onFinish() {
        if (mBtnGetcode == null) {
            return;
        }
        mBtnGetcode.setClickable(true);
        mBtnGetcode.setText("重新获取");
        mBtnGetcode.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        mBtnGetcode.setBackgroundResource(R.drawable.button_style_verification);
    }

}
