/*
 * Shows a centered dialog, 80% of the screen wide, that presents a pushed article or an
 * announcement with a cancel and a confirm button. The constructor stores the title, content, type
 * and listener. onCreate sets the layout, and ButterKnife.bind fills the view fields through
 * PushArticleDialog$$ViewBinder, which has to happen before initView, because initView writes to
 * those fields. Either button calls the matching listener method and then closes the dialog. When
 * the dialog stops, the first-time red-packet dialog is shown once, tracked by the "first_redbag"
 * preference.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;

public class PushArticleDialog extends Dialog {
    Button btnRight;
    Button btnLetf;
    TextView titleTv;
    TextView contentTv;
    TextView tvType;
    private Context mContext;
    private OnItemClickListener mItemListener;
    private String mTitle = "";
    private String mContent = "";
    /**
     * Only 1 (article push) and 2 (announcement) set a label. Any other value leaves tvType with
     * whatever text the layout has.
     */
    private int type;//1-好文推送 2-公告

    public PushArticleDialog(Context context, String title, String content, int type, OnItemClickListener mListener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mTitle = title;
        this.type = type;
        this.mContent = content;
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
        setContentView(R.layout.dialog_push_article);
        // Must run before initView, because until then titleTv, contentTv, tvType and both buttons
        // are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(mTitle);
        contentTv.setText(mContent);
        if (type == 1) {
            tvType.setText("好文推送");
        } else if (type == 2) {
            tvType.setText("公告消息");
        }
        // Unlike the buttons, a touch outside closes the dialog without calling doCancel or
        // doComfirm.
        setCanceledOnTouchOutside(true);
        btnLetf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.doCancel();
                }
                PushArticleDialog.this.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.doComfirm();
                }
                PushArticleDialog.this.dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog width of 864 pixels.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的0.8
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SPUtil spUtil = SPUtil.getInstance();
        // The flag reads as false until it has been set, so the red-packet dialog appears on the
        // first stop and is not shown again after the flag is saved.
        boolean isShowRedBag = spUtil.getBoolean("first_redbag");//是否已经显示过首次红包
        if (!isShowRedBag) {
            // The red-packet dialog is attached to the application's main activity, not to this
            // dialog's context.
            NoLoginRedbagDialog redbagDialog = new NoLoginRedbagDialog(MyApplication.getInstance().getMainActivity());
            redbagDialog.show();
            spUtil.setBoolean("first_redbag", true);
        }
    }
}
