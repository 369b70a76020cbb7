/*
 * Shows a centered treasure-box dialog in one of two states: locked with a countdown, or opened
 * with a coin reward. Each show overload calls show() first, so onCreate inflates the layout and
 * binds the views, and then it toggles the time text, the money text and the box background.
 * setCountDownTimer replaces any running timer and writes the remaining mm:ss into the time text
 * once a second; cancelCountDowntimer stops it. Close and share taps dismiss the dialog and then
 * report to the optional OnClickListener, and every stop of the dialog reports doStop.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.OpenBoxBean;


/**
 * @describe 开宝箱
 */

public class BoxResultDialog extends Dialog {

    /**
     * Kept only to read the display metrics when the window is sized in initView.
     */
    private Context mContext;
    private TextView tvTime;
    private RelativeLayout rlBox;
    private CountDownTimer countDowntimer;
    private TextView tvMoney;
    /**
     * Assigned only by the two-argument show in the opened state; setMoney reads it, and the
     * locked state leaves any earlier value in place.
     */
    private OpenBoxBean mBean;

    public BoxResultDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }

    /**
     * Optional; every callback is null-checked, so the dialog still closes when no listener is
     * set.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box_result);
        initView();
    }

    private void initView() {
        // Touches outside the dialog do not dismiss it, so the close view and the share bar are
        // the on-screen ways out.
        setCanceledOnTouchOutside(false);
        tvTime = findViewById(R.id.tv_time);
        rlBox = findViewById(R.id.rl_box);
        tvMoney = findViewById(R.id.tv_money);
        LinearLayout layShare = findViewById(R.id.lay_share);

        findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener hears doCancle, so the callback runs
                // while the dialog is already closing.
                dismiss();
                if (listener != null) {
                    listener.doCancle();
                }
            }
        });

        layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.doShare();
                }
            }
        });

        //dialog弹窗宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The window takes 90% of the screen width, e.g. 1080 px wide gives 972 px.
        lp.width = (int) (metrics.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void setMoney() {
        if (mBean != null) {
            // The reward is rounded to a whole number, e.g. 12.6 becomes "+13" followed by the
            // coin suffix; with no bean the text is left unchanged.
            tvMoney.setText("+" + Math.round(mBean.getTreasureBox()) + "金币");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Fires on every stop, including those caused by the close and share taps, so doStop also
        // follows doCancle and doShare.
        if (listener != null) {
            listener.doStop();
        }
    }

    public void setCountDownTimer(long finishTime) {
        // Cancelling first keeps a single timer writing to tvTime; two live timers would overwrite
        // each other's text every second.
        cancelCountDowntimer();
        // finishTime is a duration in milliseconds counted from now, not a clock time; ticks come
        // every 1000 ms.
        countDowntimer = new CountDownTimer(finishTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes and seconds are taken from the remaining duration itself, so 90000 ms
                // shows 01:30; minutes go past 59 when more than an hour remains.
                long totalSeconds = millisUntilFinished / 1000;
                String times = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
                // The timer can be started before the first show(), while onCreate has not yet
                // assigned tvTime.
                if (tvTime != null) {
                    tvTime.setText(times + "后开启宝箱");
                }
            }

            @Override
            public void onFinish() {
                if (tvTime != null) {
                    tvTime.setText("现在可以开启宝箱");
                }
                // Clearing the field makes a later cancelCountDowntimer a no-op.
                countDowntimer.cancel();
                countDowntimer = null;
            }
        }.start();
    }

    public void cancelCountDowntimer() {
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
    }

    public void show(boolean isOpen) {
        // Dialog runs onCreate on the first show(), which is what assigns tvTime, tvMoney and
        // rlBox; touching them before this call would hit null views.
        show();
        if (!isOpen) {
            tvTime.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
            rlBox.setBackgroundResource(R.mipmap.ic_box_bg);
        } else {
            tvTime.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            rlBox.setBackgroundResource(R.mipmap.ic_box_bg2);
        }
    }

    public void show(boolean isOpen, OpenBoxBean bean) {
        show();
        if (!isOpen) {
            tvTime.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
            rlBox.setBackgroundResource(R.mipmap.ic_box_bg);
        } else {
            tvTime.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            rlBox.setBackgroundResource(R.mipmap.ic_box_bg2);
            // The bean is stored only in the opened state, and setMoney then fills the reward text
            // from it.
            mBean = bean;
            setMoney();
        }
    }

    /**
     * Callbacks for the close tap, the share tap and the dialog stopping.
     */
    public interface OnClickListener {
        void doShare();

        void doCancle();

        void doStop();
    }
}
