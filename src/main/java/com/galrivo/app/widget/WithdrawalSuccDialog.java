/*
 * Dialog shown after a successful withdrawal that displays the amount and closes through a single
 * view. onCreate sets the layout, binds the fields, and then initView fills in the amount, wires
 * the close view to the optional listener and centers the window at 90% of the screen width.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

/**
 *提现成功对话框
 */

public class WithdrawalSuccDialog extends Dialog {
    TextView tvMoney;
    View vKonw;
    private Context mContext;
    float money;
    private WithdrawalSuccDialog.OnClickListener mListener;

    public WithdrawalSuccDialog(Context context, float money, OnClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.money = money;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawalsucc);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Unlike WithdrawalDialog, a tap outside closes this dialog, and that path does not call
        // doGo.
        setCanceledOnTouchOutside(true);
        // The cast drops the fraction toward zero: 12.75 shows as 12 and 0.99 shows as 0.
        tvMoney.setText(""+(int)money);
        vKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null; the dialog is dismissed either way.
                if (mListener != null) {
                    mListener.doGo();
                }
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER); //设置弹出框弹出的位置

    }

    public interface OnClickListener {
        void doGo();
    }
}
