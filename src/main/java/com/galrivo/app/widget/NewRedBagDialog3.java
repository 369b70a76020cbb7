/*
 * Shows a centered task-reward popup at 90% of screen width, with message text chosen from the two
 * amounts passed to the constructor. initView looks up its views directly by id. The confirm
 * button dismisses the dialog and calls the listener's gotoInvite, while the close icon and
 * outside touches only dismiss. onStop runs the same once-only home guide trigger as the other
 * red-bag dialogs.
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
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.MainActivity;

public class NewRedBagDialog3 extends Dialog {
    private Context mContext;
    private OnClickListener listener;

    /**
     * tip is the amount shown in both messages. tip2 selects the message and, when non-zero, is
     * also shown as the per-recruit reward.
     */
    private int tip;
    private int tip2;

    public NewRedBagDialog3(Context context, int tip, int tip2) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.tip = tip;
        this.tip2 = tip2;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_tip);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        TextView   dialog_vip_confirm = (TextView) findViewById(R.id.dialog_vip_confirm);
        TextView dialog_vip_remind = (TextView) findViewById(R.id.dialog_vip_remind);
        TextView dialog_vip_remind2 = (TextView) findViewById(R.id.dialog_vip_remind2);
        ImageView iv_vip_close = (ImageView) findViewById(R.id.iv_vip_close);

        // A tip2 of zero selects the task-started text, and any other value selects the
        // task-completed text. For example, tip = 5 and tip2 = 2 give a second line that quotes a
        // 5 元 gift pack and a 2 元 per-recruit reward.
        if (tip2 == 0) {
            dialog_vip_remind.setText("恭喜您成功开启任务");
            dialog_vip_remind2.setText("(去做任务快速提现" + tip + "元)");
        } else {
            dialog_vip_remind.setText("恭喜您完成任务");
            dialog_vip_remind2.setText("(恭喜你已经获得" + tip + "元大礼包，现在开启" + tip2 + "元/收徒奖励，快去完成吧)");
        }

        dialog_vip_confirm.setText("立即收徒");

        dialog_vip_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // listener is assigned only by setListener, which must be called before the
                // confirm button is tapped.
                listener.gotoInvite();
            }
        });

        iv_vip_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
        // 设置宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);// 显示在中间
    }

    public interface OnClickListener {
        public void gotoInvite();
    }

    @Override
    protected void onStop() {
        final SPUtil instance = SPUtil.getInstance();
        //判断是否已经显示过首页引导
        if (!instance.getBoolean("novice_home_search_first")) {
            ((MainActivity) mContext).showShadow();   //显示引导遮罩
            instance.setBoolean("novice_home_search_first", true);//  保存
        }
    }


}
