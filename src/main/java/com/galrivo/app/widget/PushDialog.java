/*
 * Shows a centered dialog, 90% of the screen wide, with a cancel button and a login/confirm
 * button. There are two constructors. One sets the OnClickListener and its dologin callback; the
 * other sets the OnItemClickListener and its doCancel and doComfirm callbacks. The title, content
 * and button text are stored but not written to any view here. onCreate binds the two button
 * fields through ButterKnife before initView attaches their handlers. When the dialog stops, it
 * marks the push dialog as shown and shows the first-time red-packet dialog once.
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

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;

public class PushDialog extends Dialog {
    View downBtn;
    View loginBtn;
    private Context mContext;
    /**
     * Set only by the first constructor. When the second constructor is used, it stays null and
     * dologin is never called.
     */
    private PushDialog.OnClickListener mListener;

    public interface OnClickListener {

        void dologin();
    }

    /**
     * Set only by the second constructor, so dialogs built with the first constructor call neither
     * doCancel nor doComfirm.
     */
    private OnItemClickListener mItemListener;


    private String mTitle = "";
    private String mContent = "";
    private String mNOBtntext = "";
    private String mOKBtntext = "";

    public PushDialog(Context context, OnClickListener listener, String title, String content, String NOBtntext, String OKBtntext) {
        super(context, R.style.MyDialogStyle);
        this.mTitle = title;
        this.mContent = content;
        this.mNOBtntext = NOBtntext;
        this.mOKBtntext = OKBtntext;
        this.mContext = context;
        this.mListener = listener;
    }

    public PushDialog(Context context, String title, String content, String NOBtntext, String OKBtntext, OnItemClickListener mListener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        this.mNOBtntext = NOBtntext;
        this.mOKBtntext = OKBtntext;
        this.mItemListener = mListener;
    }


    public interface OnItemClickListener {

        /**
         * 取消
         */
        void doCancel();

        /**
         * 确认
         */
        void doComfirm();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        // Calls doCancel when an item listener is set, and always closes the dialog.
        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.doCancel();
                }
                PushDialog.this.dismiss();

            }
        });

        // Calls both listener kinds in order, doComfirm and then dologin, skipping whichever is
        // null, and then closes the dialog.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.doComfirm();
                }
                if (mListener != null) {
                    mListener.dologin();
                }
                PushDialog.this.dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);


    }

    @Override
    protected void onStop() {
        super.onStop();

        SPUtil spUtil = SPUtil.getInstance();
        // Written every time the dialog stops, so "first_open" stays true from the first time the
        // dialog closes.
        spUtil.setBoolean("first_open", true);//代表已经显示过推送dialog
        boolean isShowRedBag = spUtil.getBoolean("first_redbag");//是否已经显示过首次红包
        // Shows the red-packet dialog only if "first_redbag" has not been set yet, then sets it,
        // so it appears once across both push dialogs.
        if (!isShowRedBag) {
            NoLoginRedbagDialog redbagDialog = new NoLoginRedbagDialog(MyApplication.getInstance().getMainActivity());
            redbagDialog.show();
            spUtil.setBoolean("first_redbag", true);
        }

    }


}
