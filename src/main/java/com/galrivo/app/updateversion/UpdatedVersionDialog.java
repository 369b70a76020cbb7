/*
 * Shows an app-update prompt with the new version, a description and two buttons; both buttons
 * dismiss the dialog and then call the registered listener. Touches outside are ignored and
 * initial back-key events are consumed, so in practice the buttons are how the dialog closes. The
 * window is resized in initView to 90% of the screen width and centred.
 */
package com.galrivo.app.updateversion;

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

//app更新弹窗
public class UpdatedVersionDialog extends Dialog {
    private Context mContext;
    private String mVersion = "";
    private String mDes = "";
    private String mStr = "";
    /**
     * Stays null until setListener is called; both button handlers call it without a check, so it
     * must be set before either button is tapped.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The str argument becomes the cancel button's label, while version is prefixed with the
     * "发现新版本:" text.
     */
    public UpdatedVersionDialog(Context context, String version, String des, String str) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mVersion = version;
        mDes = des;
        mStr = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog_item);
        initView();
    }

    /**
     * Runs from onCreate after setContentView, because the findViewById lookups need the inflated
     * layout.
     */
    private void initView() {

        setCanceledOnTouchOutside(false);
        TextView describeTv = findViewById(R.id.describe_tv);
        TextView versionTv = findViewById(R.id.textView5);
        describeTv.setText(mDes);
        versionTv.setText("发现新版本:" + mVersion);

        Button comfirmBtn = findViewById(R.id.comfirm_btn);
        comfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener acts with the
                // dialog already closing.
                dismiss();
                listener.doComfirm();
            }
        });
        Button cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setText(mStr);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.doCancel();
            }
        });

        this.setOnKeyListener(keylistener);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Width is 90% of the display width truncated to int, e.g. a 1080 px wide screen gives 972
        // px.
        lp.width = (int) (dm.widthPixels * 0.9);

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }

    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back events with a zero repeat count are consumed, which includes the key-up, so the
            // dialog's default back handling does not see them; auto-repeat events from a held key
            // return false and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };


    public interface OnClickListener {
        /**
         * 退出
         */
        void doCancel();

        /**
         * 确认
         */
        void doComfirm();
    }
}
