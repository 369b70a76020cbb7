/*
 * Shows a centered confirmation dialog whose message comes from the constructor. Its confirm and
 * close controls both end in the same callback. The caller builds it with the tip text, sets an
 * OnClickListener, then calls showDialog. The views are looked up and filled in onCreate, so the
 * text is applied when the dialog is first shown. Tapping outside does not close it, so the user
 * has to use one of the two controls.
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

import com.galrivo.app.R;

public class DialogActivityClose extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    /**
     * Message text placed in the remind view. It is only read in initView, so it must be passed
     * before the dialog is first shown.
     */
    private String tip;

    public DialogActivityClose(Context context, String tip) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.tip = tip;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_close);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        TextView confirm = (TextView) findViewById(R.id.dialog_vip_confirm);
        TextView remind = (TextView) findViewById(R.id.dialog_vip_remind);
        ImageView close = (ImageView) findViewById(R.id.iv_vip_close);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers dismiss first and then call doComfirm, so the callback runs while
                // the dialog is already closing. setListener must have been called before either
                // control can be tapped.
                dismiss();
                listener.doComfirm();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.doComfirm();
            }
        });
        remind.setText(tip);
        confirm.setText("确定");
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The cast truncates: on a 1080-pixel-wide screen this gives 972, and a 1081-pixel screen
        // gives 972.9, stored as 972.
        lp.width = (int) (d.widthPixels * 0.9); // 设置dialog宽度为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void showDialog() {
        show();
    }

    public void dissDialog() {
        dismiss();
    }

    public interface OnClickListener {
        void doComfirm();
    }
}
