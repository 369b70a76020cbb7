/*
 * Shows a help dialog at 70% of the screen width whose close icon reports to the listener.
 * ButterKnife fills its view fields right after the layout is set.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class WelfareHelpDialog extends Dialog {

    private Context mContext;
    private OnClickListener listener;
    public WelfareHelpDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }


    public interface OnClickListener {
        void doCancle();
    }

    /**
     * Package-private so the generated binder can assign them.
     */
    TextView contentTv;
    ImageView cancleIv;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_welfarehelp);
        // Must follow setContentView, since the binder looks up views in the inflated layout, and
        // must come before initView, which uses cancleIv.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        this.setCanceledOnTouchOutside(false);
        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setListener must be called
                // before the icon can be tapped; the dialog is not dismissed here.
                listener.doCancle();
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // E.g. a 1080 px wide screen gives a width of 756 px.
        lp.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

}
