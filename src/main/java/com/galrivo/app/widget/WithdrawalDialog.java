/*
 * Centered dialog that shows a title, a message and up to two buttons, with the texts passed to
 * one of two constructors. onCreate sets the layout, binds the view fields through ButterKnife,
 * and then initView fills in the texts, hides any button whose text is empty, wires the clicks to
 * the listener that was supplied and sizes the window.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

/**
 *提现对话框
 */

public class WithdrawalDialog extends Dialog {
    private String mTitle = "";
    private String mContent = "";
    private String mNOBtntext = "";
    private String mOKBtntext = "";
    Button downBtn;
    Button loginBtn;
    TextView titleTv;
    TextView contentTv;
    private Context mContext;
    private WithdrawalDialog.OnClickListener mListener;
    private OnItemClickListener mItemListener;

    /**
     * noBtnTextId and OkBtnTextId are used as the literal button texts; this constructor's
     * listener is notified only from the right button.
     */
    public WithdrawalDialog(Context context, OnClickListener onClickListener, String title, String content, String noBtnTextId, String OkBtnTextId) {
        super(context, R.style.MyDialogStyle);
        mTitle = title;
        mContent = content;
        mNOBtntext = noBtnTextId;
        mOKBtntext = OkBtnTextId;
        mContext = context;
        this.mListener = onClickListener;
    }

    /**
     * This constructor's listener is notified from both buttons: doCancel from the left button and
     * doComfirm from the right one.
     */
    public WithdrawalDialog(Context context, String title, String content, String noBtn, String okBtn, OnItemClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        this.mNOBtntext = noBtn;
        this.mOKBtntext = okBtn;
        this.mItemListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_dialog_item);
        // Has to run after setContentView so the ids resolve in this layout, and before initView,
        // which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(mTitle);
        contentTv.setText(mContent);
        // A null or empty text hides the button; setText still runs on the hidden button.
        if (TextUtils.isEmpty(mNOBtntext)) {
            downBtn.setVisibility(View.GONE);
        }
        downBtn.setText(mNOBtntext);
        if (TextUtils.isEmpty(mOKBtntext)) {
            loginBtn.setVisibility(View.GONE);
        }
        loginBtn.setText(mOKBtntext);
        // Taps outside the dialog do not close it, so the buttons are the way to answer it.
        setCanceledOnTouchOutside(false);
        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.doCancel();
                }
                dismiss();
            }
        });
        // Both listeners are checked, so whichever constructor built the dialog, the right button
        // notifies its listener and then dismisses.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.doComfirm();
                }
                if (mListener != null) {
                    mListener.dologin();
                }
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px; the fraction is
        // truncated by the cast.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER); //设置弹出框弹出的位置

    }

    public interface OnClickListener {
        void dologin();
    }

    public interface OnItemClickListener {
        void doComfirm();
        void doCancel();
    }
}
