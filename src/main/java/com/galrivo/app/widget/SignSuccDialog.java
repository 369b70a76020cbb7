/*
 * Shows a centered sign-in success dialog with a reward image and coin amount, sized to 90% of
 * screen width. The constructor stores the amount and image URL. onCreate sets the layout and lets
 * ButterKnife fill the @Bind fields, then initView writes them and hooks the share view up to the
 * listener.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.util.GlideUtil;

/**
 * 签到成功
 */

public class SignSuccDialog extends Dialog {

    private SignSuccDialog.OnClickListener listener;
    private Context mContext;
    private float money;
    private String imgUrl;

    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.v_share)
    View vShare;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    public SignSuccDialog(Context context, float money, String imgUrl) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.imgUrl = imgUrl;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signsucc);
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        setCanceledOnTouchOutside(true);
        // Float concatenation always shows a decimal part, e.g. 5f gives "5.0金币".
        tvMoney.setText(money + "金币");
        GlideUtil.glideHomeDialog(mContext, imgUrl, ivContent);
        vShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is not null-checked, so setListener must be called before the share
                // view is tapped; the listener runs before the dismiss.
                listener.gotoActivity();
                dismiss();

            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    public void setListener(SignSuccDialog.OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {

        void gotoActivity();
    }
}
