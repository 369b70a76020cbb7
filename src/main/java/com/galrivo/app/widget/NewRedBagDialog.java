/*
 * Shows a red-bag popup pinned to the top of the screen, built from the HomeBean passed to the
 * constructor. initView sets the title and picks the image and amount from the bean. The close
 * view or a touch outside dismisses it. When the dialog stops, it shows the home guide overlay on
 * the hosting MainActivity once, so mContext must be a MainActivity.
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
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.RedBean;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.MainActivity;

public class NewRedBagDialog extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    ImageView ivBg;
    TextView tvMoney;
    TextView tvTitle;
    View vClose;
    private float money;
    HomeBean homeBean;

    public NewRedBagDialog(Context context, HomeBean homeBean) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.homeBean = homeBean;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_redbag);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(homeBean.getRedBagTitle());
        // The null check comes first, so a missing list never reaches size(). An empty list takes
        // the else branch: tvMoney keeps the layout's own text and the tooltip-box image is shown.
        if (homeBean.getRedBags() != null && homeBean.getRedBags().size() > 0) {
            GlideUtil.glideHomeDialog(mContext, homeBean.getRedBagImgUrl(), ivBg);
            // Only the first element is read, and it is cast to RedBean, so the list must hold
            // RedBean instances.
            tvMoney.setText(((RedBean) homeBean.getRedBags().get(0)).getAmount() + "元");
        } else {
            GlideUtil.glideHomeDialog(mContext, homeBean.getToolTipBoxImgUrl(), ivBg);
        }
        vClose.setOnClickListener(new View.OnClickListener() {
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
        dialogWindow.setGravity(Gravity.TOP);// 显示在顶部
    }

    public interface OnClickListener {
        public void doCancel();

        public void doLeft();

        public void doRight();
    }

    @Override
    protected void onStop() {
        // Once the flag is stored as true, later stops skip showShadow. NewRedBagDialog2 and
        // NewRedBagDialog3 check and set the same key, so whichever of the three dialogs stops
        // first shows the overlay.
        final SPUtil instance = SPUtil.getInstance();
        //判断是否已经显示过首页引导
        if (!instance.getBoolean("novice_home_search_first")) {
            ((MainActivity) mContext).showShadow();   //显示引导遮罩
            instance.setBoolean("novice_home_search_first", true);//  保存
        }
    }


}
