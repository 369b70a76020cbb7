/*
 * Shows a centered sign-in tip dialog whose background image is loaded from the given URL and
 * whose submit button reports to the listener. ButterKnife binds the fields in onCreate before
 * initView uses them, and the window is set to 90% of screen width.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.util.GlideUtil;

public class SignTipDialog extends Dialog {

    private SignTipDialog.OnClickListener listener;
    private Context mContext;
    private String imgUrl;
    @Bind(R.id.tv_submit)
    TextView tv_submit;

    @Bind(R.id.iv_bg)
    ImageView ivBg;

    public SignTipDialog(Context context, String imgUrl) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.imgUrl = imgUrl;
    }

    public void setListener(SignTipDialog.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_tip);
        // Binding must come before initView, or tv_submit and ivBg would still be null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check, so setListener must be called before submit is tapped; doOK runs
                // first, then the dialog closes.
                listener.doOK();
                dismiss();
            }
        });
        GlideUtil.glideHomeDialog(mContext,imgUrl, ivBg);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // E.g. a 720 px wide screen gives a 648 px wide dialog.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    public interface OnClickListener {
        void doOK();
    }

}
