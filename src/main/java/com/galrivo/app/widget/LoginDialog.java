/*
 * Shows a centered login prompt at 90% of screen width, with a close button and a login button.
 * The constructor stores the caller's listener. onCreate inflates the layout and binds the buttons
 * before initView wires them, since initView dereferences both buttons. Close logs an analytics
 * event and dismisses. Login hands control back through OnClickListener.dologin before dismissing.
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
import android.widget.Button;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.umeng.analytics.MobclickAgent;

public class LoginDialog extends Dialog {

    private OnClickListener mListener;
    Button downBtn;
    Button loginBtn;
    private Context mContext;

    public LoginDialog(Context context, OnClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_item);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        downBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "rx_login_cancel", "登录-关闭弹窗");
                dismiss();
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener from the constructor is called without a check, so callers must
                // pass a non-null one before the login button can be tapped.
                mListener.dologin();
                dismiss();
            }
        });
        // 设置宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // For example, a screen 1080 pixels wide gives (int) (1080 * 0.9) = 972 pixels.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);// 显示在中间
    }

    public interface OnClickListener {
        public void dologin();

    }

}
