/*
 * Shows a centered share prompt at 90% of the screen width: a fixed message, the maximum amount
 * passed in as a float, and a fixed confirm label. Confirm and close both dismiss and then call
 * doComfirm, so the caller gets the same callback from either control. A tap outside dismisses the
 * dialog without calling doComfirm. The amount is read only in initView, during onCreate, so it
 * must be given to the constructor.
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

public class DialogFirstShareTip extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    private float money;

    public DialogFirstShareTip(Context context, float money) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.money = money;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_share_tip);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        TextView confirm = (TextView) findViewById(R.id.dialog_vip_confirm);
        TextView remind = (TextView) findViewById(R.id.dialog_vip_remind);
        TextView remind2 = (TextView) findViewById(R.id.dialog_vip_remind2);
        ImageView close = (ImageView) findViewById(R.id.iv_vip_close);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before doComfirm runs. setListener must be called before
                // showing, since both handlers call the listener directly.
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
        remind.setText("分享此文章");
        // money is a float, so concatenation always prints a decimal part: 5f shows "(最高可得5.0元)"
        // and 0.5f shows "(最高可得0.5元)".
        remind2.setText("(最高可得"+money+"元)");
        confirm.setText("开启转发赚钱之旅");

        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The cast truncates: 1080 * 0.9 gives 972 pixels, and 1081 gives 972.9, stored as 972.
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
