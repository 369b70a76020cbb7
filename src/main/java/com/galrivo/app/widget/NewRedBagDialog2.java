/*
 * Shows a full-width, top-aligned image popup whose picture is the tooltip-box image from the
 * HomeBean given at construction. Tapping the image dismisses the dialog and then asks the
 * listener to open the invite flow, while a touch outside only dismisses. Its onStop uses the same
 * first-time home guide check as NewRedBagDialog and NewRedBagDialog3.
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

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.MainActivity;

public class NewRedBagDialog2 extends Dialog {
    private Context mContext;
    private OnClickListener listener;
    ImageView ivBg;
    private float money;
    HomeBean homeBean;

    public NewRedBagDialog2(Context context, HomeBean homeBean) {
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
        setContentView(R.layout.dialog_new_redbag2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        GlideUtil.glideHomeDialog(mContext, homeBean.getToolTipBoxImgUrl(), ivBg);

        // setListener must be called before the image can be tapped, because the click calls
        // listener.gotoInvite without a check.
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.gotoInvite();
            }
        });


        setCanceledOnTouchOutside(true);
        // 设置宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Multiplying by 1 keeps the full screen width, so 1080 pixels stays 1080.
        lp.width = (int) (d.widthPixels * 1); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP);// 显示在顶部
    }

    public interface OnClickListener {
        public void gotoInvite();
    }

    @Override
    protected void onStop() {
        // mContext must be a MainActivity here. The overlay is shown only while the stored flag is
        // still false, and setting the flag afterward keeps later stops from showing it again.
        final SPUtil instance = SPUtil.getInstance();
        //判断是否已经显示过首页引导
        if (!instance.getBoolean("novice_home_search_first")) {
            ((MainActivity) mContext).showShadow();   //显示引导遮罩
            instance.setBoolean("novice_home_search_first", true);//  保存
        }
    }


}
