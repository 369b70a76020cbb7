/*
 * Shows a level-up notice built from a LoginBean: the new level, a describe line and two
 * HTML-formatted information texts. The dialog is centered and sized to 95% of the screen width.
 * The bean is passed to the constructor and read only in initView, during onCreate, so it must be
 * complete before the dialog is first shown. The close icon dismisses and then calls doComfirm. A
 * tap outside dismisses without that callback.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
import com.galrivo.app.bean.LoginBean;

import java.util.List;

public class DialogLvUp extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    /**
     * Source of every text shown. Its values are copied into the views once, so later changes to
     * the bean are not reflected in an open dialog.
     */
    private LoginBean mbean;

    public DialogLvUp(Context context, LoginBean mbean) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mbean = mbean;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lv_up);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_lv);
        TextView tvLv = (TextView) findViewById(R.id.tv_lv);
        TextView tvVipTop = (TextView) findViewById(R.id.tv_vip_top);
        TextView tvDisciple = (TextView) findViewById(R.id.tv_disciple);
        TextView tvDisciple2 = (TextView) findViewById(R.id.tv_disciple2);
        ImageView close = (ImageView) findViewById(R.id.iv_vip_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback. setListener must have been called before the
                // close icon can be tapped.
                dismiss();
                listener.doComfirm();
            }
        });
        // Concatenating with "" turns whatever getLevelUpDescribe returns into a String, so a
        // number shows as its digits and a null shows as the text "null".
        tvVipTop.setText("" + mbean.getLevelUpDescribe());
        // For example, level 3 shows "升级Lv3".
        tvLv.setText("升级Lv" + mbean.getLevel());
        // Html.fromHtml renders markup in these two strings as styled text, so tags in the bean
        // data appear as formatting rather than as literal characters.
        tvDisciple.setText(Html.fromHtml(mbean.getLevelInfomation()));
        tvDisciple2.setText(Html.fromHtml(mbean.getLevelUpInfomation()));

        //调整dialog背景大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The cast truncates: a 720-pixel-wide screen gives 684 pixels.
        lp.width = (int) (d.widthPixels * 0.95); // 设置dialog宽度为屏幕的0.95
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void addView(LinearLayout llRule, List<String> data) {
        llRule.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_lv_textview, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 10, 0, 0);
            view.setLayoutParams(lp);
            TextView rule = (TextView) view.findViewById(R.id.tv_lv_context);
            rule.setText(data.get(i));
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
