/*
 * Shows a centered dialog that renders its text as HTML beside a close icon, with the window sized
 * to 90% of the screen width. The constructor keeps only the context and the text. onCreate
 * inflates benefit_dialog_item and binds the views through BenefitDialog$$ViewBinder, and initView
 * then fills, wires and sizes the window. The close icon reports to the OnClickListener given to
 * setListener.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;

public class BenefitDialog extends Dialog {

    private Context mContext;
    private String mContent;
    TextView contentTv;
    ImageView cancleIv;

    private OnClickListener listener;

    public interface OnClickListener {
        void doCancle();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public BenefitDialog(Context context, String content) {
        super(context, R.style.MyDialogStyle);

        mContext = context;
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bind looks up its views, and initView needs the bound
        // fields, so these three steps keep this order.
        setContentView(R.layout.benefit_dialog_item);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // An outside touch leaves the dialog open.
        setCanceledOnTouchOutside(false);

        // With empty or null content the layout's default text remains; otherwise the string is
        // read as HTML.
        if (!TextUtils.isEmpty(mContent)) {
            contentTv.setText(Html.fromHtml(mContent));
        }

        // The dialog never dismisses itself on this tap; closing it is left to the listener's
        // doCancle.
        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doCancle();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕
        // Truncation example: a 1440-pixel-wide screen gives 1296, and a 1081-pixel screen gives
        // 972.9, which becomes 972.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
