/*
 * Shows an update prompt whose content depends on the update flag. When an update is available it
 * shows the version text with confirm and cancel buttons; otherwise it shows an up-to-date message
 * with a single OK button. Every button dismisses the dialog before calling the listener, and
 * cancel and OK both report doCancel. Outside touches are ignored and the back key is intercepted,
 * so the buttons are the intended way out.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galrivo.app.R;

/**
 *
 * 版本升级
 */

public class VersionUpdateDialog extends Dialog {

    private OnClickListener listener;
    private Context mContext;
    /**
     * The constructor always overwrites this empty default with the value it is given.
     */
    private String mVersion = "";
    /**
     * True shows the update prompt, false the up-to-date message.
     */
    private boolean update;

    public VersionUpdateDialog(Context context, String version, boolean update) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.mVersion = version;
        this.update = update;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        TextView versionTv = (TextView) findViewById(R.id.tv_tip);
        Button comfirmBtn = (Button) findViewById(R.id.comfirm_btn);
        comfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is not null-checked, so setListener must be called before any button is
                // tapped.
                dismiss();
                listener.doComfirm();
            }
        });

        Button cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.doCancel();
            }
        });

        Button btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.doCancel();
            }
        });

        // Exactly one button set is visible: the confirm and cancel pair, or the lone OK button.
        if (update) {
            versionTv.setText("发现新版本" + mVersion + "，是否更新");
            cancelBtn.setVisibility(View.VISIBLE);
            comfirmBtn.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            versionTv.setText("当前已是最新版本，无需更新");
            cancelBtn.setVisibility(View.GONE);
            comfirmBtn.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }
        setOnKeyListener(keylistener);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Created as a field initialiser, so it already exists when initView registers it.
     */
    private OnKeyListener keylistener = new OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Consumes back-key events whose repeat count is 0, both the press and the release, so
            // back does not cancel the dialog; repeats from a held key return false and go on to
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    public interface OnClickListener {
        void doComfirm();

        void doCancel();
    }

}
