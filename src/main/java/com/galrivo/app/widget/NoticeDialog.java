/*
 * Presents the user agreement and privacy policy notice with exit and agree buttons, and a touch
 * outside does not close it. onCreate builds the HTML message and renders it with the fromHtml
 * overload that suits the API level. It then makes the links tappable and routes each button to
 * its callback after dismissing. The content container is sized to eight ninths of the display
 * width.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.R;

/**
 * 弹出软件的用户协议和隐私政策
 */
public class NoticeDialog extends Dialog {

    private Context mContext;
    /**
     * Both callbacks come from the constructor and are invoked without checks, so callers must
     * supply non-null ones.
     */
    private exitener mexitener;
    private agreeener magreeener;

    public interface exitener {
        void exitlistener(View v);
    }

    public interface agreeener {
        void agreelistener(View v);
    }

    public NoticeDialog(Context context, exitener exitener, agreeener agreeener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mexitener = exitener;
        this.magreeener = agreeener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        setCanceledOnTouchOutside(false);   //  设置点击旁边不会收回弹窗

        // The two links use a custom scheme. Through LinkMovementMethod a tap opens a view intent
        // for that URI, which WebViewActivity handles.
        String text = "欢迎使用热讯，我们将通过 " + "<a href=\"rx://web:8888/?d=1\" style=\"color: blue;\">用户协议</a>" +
                " 和 <a href=\"rx://web:8888/?d=2\" style=\"color: blue;\">隐私政策</a> 帮您了解我们收集、存储和使用个人信息的情况，以及您所享有的相关权利。为识别设备保护账号安全，我们将申请设备权限以及设备信息。" +
                "<p>如同意此协议，请点击下方按钮，开始使用热讯吧。</p>";

        TextView contTV = (TextView) findViewById(R.id.content_tv);
        // The fromHtml overload that takes flags exists only from API 24. Older devices use the
        // single-argument form, whose behaviour FROM_HTML_MODE_LEGACY mirrors.
        if (Build.VERSION.SDK_INT >= 24) { // Android 7.0 及以上
            contTV.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            contTV.setText(Html.fromHtml(text));
        }
        // Without a movement method, the TextView would draw the links but ignore taps on them.
        contTV.setMovementMethod(LinkMovementMethod.getInstance());    //   使超链接可点击

        findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mexitener.exitlistener(v);
            }
        });
        findViewById(R.id.agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                magreeener.agreelistener(v);
            }
        });

        //固定弹框大小
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        RelativeLayout rlMain = (RelativeLayout) findViewById(R.id.rl_main);
        ViewGroup.LayoutParams params = rlMain.getLayoutParams();
        // Multiplication happens before integer division, so 1080 * 8 / 9 = 8640 / 9 = 960 pixels.
        // This width is applied to the inner layout, not to the window.
        params.width = mWidthPixels * 8 / 9;
        rlMain.setLayoutParams(params);
    }


}
