/*
 * Shows a centered plain-text message dialog at 90% of the screen width, whose single button only
 * dismisses it. The constructor stores the context and the text. onCreate inflates
 * dialog_blacklist and binds loginBtn, titleTv and contentTv, and initView then sets the text,
 * wires the button and sizes the window.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class BlackListDialog extends Dialog {

    private Context mContext;
    private String text;
    Button loginBtn;
    TextView titleTv;
    TextView contentTv;

    public interface OnClickListener {
        void dologin();
    }

    public interface OnItemClickListener {
        void doComfirm();

        void doCancel();
    }

    public BlackListDialog(Context context, String content) {
        super(context,
                R.style.MyDialogStyle);

        mContext = context;
        text = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before bind looks up the views, and bind must run before
        // initView touches the fields.
        setContentView(R.layout.dialog_blacklist);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // Unlike the close-icon dialogs, a touch outside the window dismisses this one.
        setCanceledOnTouchOutside(true);

        // The text is shown as given, with no HTML parsing.
        contentTv.setText(text);

        // The button closes the dialog directly, with no listener involved.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕
        // The same 0.9 factor applies here: a 720-pixel-wide screen gives 648.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
