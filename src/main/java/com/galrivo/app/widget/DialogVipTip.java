/*
 * Shows a VIP-related notice whose two text lines are chosen by the type code given to the
 * constructor. Type 1 reports an insufficient VIP level with an amount and the required VIP level.
 * Type 2 reports an insufficient task quota. Type 3 reports a started task with an amount and
 * changes the confirm label. Each constructor sets only the fields its type reads, and the rest
 * stay at 0. Confirm calls doComfirm without dismissing, while the close icon and an outside tap
 * dismiss without a callback.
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

/**
 * vip提示
 */
public class DialogVipTip extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    /**
     * Selects the text branch in initView. Any value other than 1, 2 or 3, including the default
     * 0, leaves both text lines and the confirm label as the layout sets them.
     */
    private int type = 0;
    private float mMoney;
    private int vip;
    private int tip ;

    public DialogVipTip(Context context, int type) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.type = type;
    }

    /**
     * Used for type 1, which reads money and vip.
     */
    public DialogVipTip(Context context, int type, float money,int vip) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.type = type;
        this.mMoney = money;
        this.vip = vip;
    }

    /**
     * Used for type 3, which reads tip as a whole amount.
     */
    public DialogVipTip(Context context, int type, int tip) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.type = type;
        this.tip = tip;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_tip);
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
                // Confirm does not dismiss, so the caller's doComfirm decides whether to close the
                // dialog with dissDialog. setListener must be called before it can be tapped.
                listener.doComfirm();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (type == 1) {
            remind.setText("您的VIP等级不够");
            // mMoney is a float and vip an int: money 50f with vip 2 shows "（50.0元提现需完成VIP2任务）".
            remind2.setText("（"+mMoney+"元提现需完成VIP"+vip+"任务）");
        } else if (type == 2) {
            remind.setText("任务余量不足");
            remind2.setText("（高等级用户优先领取高收益任务）");
        } else if (type == 3) {
            remind.setText("恭喜您成功开启任务");
            // tip is an int, so it prints with no decimal part: 20 shows "(去做任务快速提现20元)".
            remind2.setText("(去做任务快速提现"+tip+"元)");
            confirm.setText("立即收徒");
        }
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The cast truncates: 1080 * 0.9 gives 972 pixels.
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
