/*
 * Shows a centered countdown dialog with a cut count and the titles of up to two posts, each
 * paired with a share button. The constructor stores the duration in seconds, the posts and the
 * count. onCreate inflates the layout, and initView fills the views, wires the share and close
 * taps to the listener, and starts the timer. setCountDownTimer, onStop and resetTime share one
 * CountDownTimer field, so at most one timer writes to the hour, minute and second views at any
 * moment.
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
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.PostsBean;

import java.util.ArrayList;
import java.util.List;

public class WaitBoxDialog extends Dialog {


    /**
     * Only the first two entries are read; a null or shorter list leaves the matching title views
     * as the layout defines them.
     */
    List<PostsBean> hotList = new ArrayList<>();
    private CountDownTimer countDowntimer;
    private Context mContext;
    /**
     * Countdown length in seconds; it is converted to milliseconds whenever a timer is started.
     */
    private long time;
    int cutCount;
    private OnClickListener listener;
    private TextView tvHour;
    private TextView tvMin;
    private TextView tvSeconds;
    private TextView tvCutCount;
    private TextView tvCutTime;
    private TextView tvTitle1;
    private TextView tvShare1;
    private TextView tvTitle2;
    private TextView tvShare2;

    public WaitBoxDialog(Context context, long time, List<PostsBean> hotList, int cutCount) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.time = time;
        this.hotList = hotList;
        this.cutCount = cutCount;
    }


    public interface OnClickListener {
        void doShare1();

        void doShare2();

        void doCancle();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_waitbox);
        initView();

    }

    private void initView() {
        this.setCanceledOnTouchOutside(true);
        tvHour = findViewById(R.id.tv_hour);
        tvMin = findViewById(R.id.tv_min);
        tvSeconds = findViewById(R.id.tv_seconds);
        tvCutCount = findViewById(R.id.tv_cut_count);
        tvCutTime = findViewById(R.id.tv_cut_time);
        tvTitle1 =findViewById(R.id.tv_title1);
        tvShare1 =findViewById(R.id.tv_share1);
        tvTitle2 =findViewById(R.id.tv_title2);
        tvShare2 =findViewById(R.id.tv_share2);

        // Both count views show the same number, and setCutTime later overwrites both together.
        tvCutTime.setText("" + cutCount);
        tvCutCount.setText("" + cutCount);
        if(hotList!=null && hotList.size()>0){
            tvTitle1.setText(hotList.get(0).getTitle());
        }
        if(hotList!=null && hotList.size()>1){
            tvTitle2.setText(hotList.get(1).getTitle());
        }

        // Seconds times 1000, e.g. a time of 90 starts a 90000 ms countdown that ticks once per
        // second.
        setCountDownTimer(time * 1000);
        tvShare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.doShare1();
                }
            }
        });

        tvShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.doShare2();
                }
            }
        });
        View vClose = this.findViewById(R.id.view_close);
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Closing only notifies the listener; the dialog does not dismiss itself here,
                    // so with no listener set the close view does nothing.
                    listener.doCancle();
                }
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 90% of the screen width, e.g. a 1080 px screen gives 972 px; the int cast
        // truncates any fraction.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void setCountDownTimer(final long millisInFuture) {
        // Cancelling the previous timer first keeps a restart from leaving two timers writing to
        // the same views.
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        countDowntimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours, minutes and seconds come from the remaining time itself, not a clock time.
                long totalSeconds = millisUntilFinished / 1000;
                // Example: 3725000 ms left gives 3725 s, hour "1", minutes 3725 / 60 = 62, 62 % 60
                // = "02", seconds "05"; minutes and seconds are zero-padded, hours are not and can
                // exceed 23.
                String[] split = {String.valueOf(totalSeconds / 3600),
                        String.format("%02d", totalSeconds / 60 % 60),
                        String.format("%02d", totalSeconds % 60)};
                String hour ="";
                // Both branches produce the whole-hour count as plain digits, "0" when under an
                // hour.
                if(Integer.parseInt(split[0])!=0){
                    hour = String.valueOf(Integer.parseInt(split[0]));
                }else{
                    hour = "0";
                }
                tvHour.setText(hour);
                tvMin.setText(split[1]);
                tvSeconds.setText(split[2]);
            }

            @Override
            public void onFinish() {
                // Clearing the field lets a later resetTime or onStop find no live timer.
                if (countDowntimer != null) {
                    countDowntimer.cancel();
                    countDowntimer = null;
                }
            }
        }.start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the dialog halts the ticks; since onCreate runs once per instance, the
        // countdown stays halted until resetTime starts a new one.
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
    }

    /**
     * Writes to views found in initView, so call it only after the dialog has been created.
     */
    public void setCutTime(int cutTime){
        tvCutCount.setText(""+cutTime);
        tvCutTime.setText(""+cutTime);
    }

    /**
     * Takes seconds like the constructor; the timer's first tick writes to the time views, so the
     * dialog must already be created.
     */
    public void resetTime(long time){
        this.time = time;
        setCountDownTimer(time*1000);
    }
}
