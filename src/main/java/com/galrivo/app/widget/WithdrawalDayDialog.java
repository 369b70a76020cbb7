/*
 * Shows a centered dialog with a day count and an amount read from an AmountOptsBean. It closes
 * through its acknowledge view or an outside tap.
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
import com.galrivo.app.bean.AmountOptsBean;

public class WithdrawalDayDialog extends Dialog {

    private Context mContext;
    /**
     * Read only in initView, so it must be non-null by the time the dialog is created.
     */
    private AmountOptsBean bean;
    public WithdrawalDayDialog(Context context, AmountOptsBean bean) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.bean = bean;
    }

    TextView tvMoney;
    View vKonw;
    TextView tvDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_withdrawalday);
        // Fills tvMoney, vKonw and tvDay from the layout, and initView uses them right after.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        this.setCanceledOnTouchOutside(true);
        // The day count sits between a fixed prefix label and a fixed suffix label; the amount
        // below it gets a unit suffix.
        tvDay.setText("继续登入"+bean.getDay()+"天");
        tvMoney.setText(bean.getAmount() + "元");
        vKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the dialog; no callback reports the tap to the caller.
                dismiss();
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
