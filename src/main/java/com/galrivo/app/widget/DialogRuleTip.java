/*
 * Shows a list of rule strings in a centered dialog at 90% of the screen width, one inflated row
 * per string in the given order. The list is passed to the constructor and rendered by addView
 * during onCreate. The rows therefore reflect the list contents at the time the dialog is first
 * shown. The close icon and a tap outside both just dismiss the dialog.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrivo.app.R;

import java.util.List;

public class DialogRuleTip extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    /**
     * One row is made per element. The list is read when the dialog is first created, not copied
     * at construction.
     */
    private List<String> mRule;

    public DialogRuleTip(Context context, List<String> mRule) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mRule = mRule;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_tip);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        LinearLayout llRule = (LinearLayout) findViewById(R.id.ll_rule);
        ImageView close = (ImageView) findViewById(R.id.iv_vip_close);

        // Rows are added before the window width is set. The width change then applies to the
        // whole populated content.
        addView(llRule, mRule);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The cast truncates: 1080 * 0.9 gives 972 pixels.
        lp.width = (int) (d.widthPixels * 0.9); // 设置dialog宽度为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Clears existing children first, so calling this again replaces the rows instead of
     * duplicating them. Each string then becomes an item_rule_tip row with a 20-pixel top margin,
     * since LayoutParams margins are in pixels. An empty list leaves the container with no
     * children.
     */
    private void addView(LinearLayout llRule, List<String> mRule) {
        llRule.removeAllViews();
        for (int i = 0; i < mRule.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_rule_tip, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 20, 0, 0);
            view.setLayoutParams(lp);
            TextView rule = (TextView) view.findViewById(R.id.dialog_rule_remind);
            rule.setText(mRule.get(i));
            llRule.addView(view);
        }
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
