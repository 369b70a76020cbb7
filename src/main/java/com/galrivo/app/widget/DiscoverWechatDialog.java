/*
 * Shows a centered dialog at 90% of the screen width with a cancel icon and a save button. Each
 * tap is forwarded to the caller's OnClickListener, and neither tap dismisses the dialog. Tapping
 * outside does not close it either. The caller shows the dialog with show and closes it with
 * dismiss, for example from its callbacks.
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

public class DiscoverWechatDialog extends Dialog {
    private Context mContext;
    private OnClickListener listener;

    public DiscoverWechatDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discover_wechat);
        initView();
    }

    private void initView() {
        ImageView cancleIv = (ImageView) findViewById(R.id.cancle_iv);
        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        // With outside taps disabled, the cancel icon and save button are the only controls on the
        // dialog itself; neither dismisses it, so closing it is left to the caller.
        setCanceledOnTouchOutside(false);
        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The cancel icon goes to doCancle and the save text to doLeft. setListener must
                // be called before the dialog is shown, since both handlers call the listener
                // directly.
                listener.doCancle();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doLeft();
            }
        });

        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The cast truncates: 1081 * 0.9 is 972.9, stored as 972 pixels.
        lp.width = (int)(d.widthPixels * 0.9); // 设置dialog宽度为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface OnClickListener {
        void doLeft();

        void doRight();

        void doCancle();
    }

}
