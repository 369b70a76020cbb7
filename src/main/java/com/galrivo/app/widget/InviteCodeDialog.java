/*
 * Shows the given text in a centered dialog at 90% screen width, with one action and a close
 * image. The type passed at construction picks the action's label. Tapping the action calls the
 * listener's doShare, then dismisses, so setListener must be called before that tap.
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

public class InviteCodeDialog extends Dialog {
    TextView tvContent;
    TextView tvGo;
    ImageView ivClose;
    private Context mContext;
    private OnClickListener listener;
    private String content;

    public interface OnClickListener {
        public void doShare();
    }

    public InviteCodeDialog(Context context, String content,int type) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.content = content;
        this.type = type;
    }

    private int type ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitecode);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        // Only type 1 gets the first label; any other value, including 0, gets the second.
        if (type == 1){
            tvGo.setText("一键复制");
        }else {
            tvGo.setText("去微信粘贴");
        }

        tvContent.setText(content);
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doShare runs before dismiss, so the listener runs while the dialog is still
                // showing.
                listener.doShare();
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a 720-pixel display width yields a 648-pixel window.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
