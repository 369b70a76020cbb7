/*
 * Shows an amount in a dialog whose background depends on a type code, and forwards its two button
 * taps to a listener set by the caller. The constructor stores the type and amount, and
 * setListener supplies the callback. onCreate binds the views before initView applies the
 * background, text, handlers and window layout. The window is pinned to the top of the screen.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class RedBagDialog extends Dialog {
    ImageView ivBg;
    TextView tvMoney;
    Button btnLeft;
    Button btnRinght;


    private Context mContext;
    private int mType;
    private float money;

    public RedBagDialog(Context context, int type, float money) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mType = type;
        this.money = money;
    }


    /**
     * Must be set before either button is tapped, since both handlers call it without a check.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_readbag);
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {

        // Only types 2, 1 and 4 replace the background. Any other value, such as 3, keeps what the
        // layout defines.
        if (mType == 2) {
            ivBg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_rebag_shoutu));
        } else if (mType == 1) {
            ivBg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_redbag_xinren));
        } else if (mType == 4) {
            ivBg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_rebag_huigui));
        }


        // The float is appended as text, e.g. 5.0f shows "¥ 5.0".
        tvMoney.setText("¥ " + money);


        // Neither button dismisses the dialog itself; closing is left to the listener.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.doLeft();
            }
        });

        btnRinght.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.doRight();
            }
        });

        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // 90% of the screen width, e.g. 1080 px gives 972, with TOP gravity instead of centre.
        lp.width = (int) (metrics.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP);
    }

    public interface OnClickListener {
        /**
         * doLeft is called from btnLeft taps and doRight from btnRinght taps.
         */
        void doLeft();

        void doCancel();

        void doRight();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
