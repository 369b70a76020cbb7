/*
 * Shows a generic message dialog with a title, body text and optional cancel and confirm buttons.
 * Each constructor stores the texts and one of two listener kinds. onCreate sets the layout and
 * lets ButterKnife fill the view fields, and initView then applies the texts, hides any button
 * whose text is empty and wires the clicks. The cancel button reports only to an
 * OnItemClickListener, the confirm button reports to whichever listener was supplied, and both
 * then dismiss.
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

public class DefaultDialog extends Dialog {
    /**
     * Empty defaults are replaced by the constructor arguments; null button texts count as empty
     * in initView.
     */
    private String mTitle = "";
    private String mContent = "";
    private String mNOBtntext = "";
    private String mOKBtntext = "";
    private Context mContext;
    /**
     * Set only by the first constructor; the second sets mItemListener instead.
     */
    private OnClickListener mListener;
    private OnItemClickListener mItemListener;

    // bound by DefaultDialog$$ViewBinder
    Button downBtn;
    /**
     * Package-visible so the binder in the same package can assign them directly.
     */
    Button loginBtn;
    TextView titleTv;
    TextView contentTv;

    public DefaultDialog(Context context, OnClickListener onListener, String title, String content, String NOBtntext, String OKBtntext) {
        super(context, R.style.MyDialogStyle);
        mTitle = title;
        mContent = content;
        mNOBtntext = NOBtntext;
        mOKBtntext = OKBtntext;
        mContext = context;
        mListener = onListener;
    }

    public DefaultDialog(Context context, String title, String content, String NOBtntext, String OKBtntext, OnItemClickListener onListener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        mTitle = title;
        mContent = content;
        mNOBtntext = NOBtntext;
        mOKBtntext = OKBtntext;
        mItemListener = onListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_dialog_item);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(mTitle);
        contentTv.setText(mContent);
        // A null or empty text hides the button, and setText still runs on the hidden button.
        if (TextUtils.isEmpty(mNOBtntext)) {
            downBtn.setVisibility(View.GONE);
        }
        downBtn.setText(mNOBtntext);

        if (TextUtils.isEmpty(mOKBtntext)) {
            loginBtn.setVisibility(View.GONE);
        }
        loginBtn.setText(mOKBtntext);
        // Unlike the box dialogs, a touch outside this dialog dismisses it.
        setCanceledOnTouchOutside(true);
        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the first constructor there is no cancel callback, so the button only
                // dismisses.
                if (mItemListener != null) {
                    mItemListener.doCancel();
                }
                dismiss();
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are told before the dialog is dismissed.
                if (mItemListener != null) {
                    mItemListener.doComfirm();
                }
                if (mListener != null) {
                    mListener.dologin();
                }
                dismiss();
            }
        });

        //dialog弹窗宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The window takes 90% of the screen width, e.g. 1080 px gives 972 px.
        lp.width = (int) (metrics.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface OnClickListener {
        void dologin();
    }

    public interface OnItemClickListener {
        void doComfirm();

        void doCancel();
    }
}
