/*
 * Shows a reward amount in a centered dialog that closes itself two seconds after it appears.
 * initView posts a delayed runnable and marks a dismissal as pending. Attaching to the window
 * restarts the two-second delay, and detaching removes it. The runnable clears the pending flag
 * before it dismisses the dialog.
 */
package com.galrivo.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galrivo.app.R;

public class WelfareAwardDialog extends Dialog {

    private Context mContext;
    private String money;
    private DialogInterface.OnClickListener listener;
    private Handler mHandler = new Handler();
    /**
     * True from creation until the runnable runs; while it is true, each attach posts the delayed
     * dismissal again.
     */
    private boolean mDismissPending;
    public WelfareAwardDialog(Context context,String money) {
        super(context, R.style.AwardDialogStyle);
        this.mContext = context;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.diaglog_welfare_award);
        initView();

    }

    private void initView() {
        this.setCanceledOnTouchOutside(false);
        TextView tvMoney =  findViewById(R.id.tv_money);
        tvMoney.setText(money);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // 2 * 1000 ms, i.e. two seconds.
        mHandler.postDelayed(runnable,2*1000);
        mDismissPending = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDismissPending) {
            // Removing before posting leaves only one callback queued, so the two seconds count
            // from the attach rather than from onCreate.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable,2*1000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Keeps the dismissal from running once the dialog is off the window; the pending flag
        // stays set, so a later attach posts it again.
        mHandler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    // auto-dismiss unless the hosting activity is finishing
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mDismissPending = false;
            // The cast requires the dialog to be built with an Activity context.
            if(mContext!=null &&!((Activity)mContext).isFinishing()){
                dismiss();
            }
        }
    };

}
