/*
 * Builds a tip dialog from four strings that are held until onCreate. There they fill the
 * dialog_widget_tip views, and the window is sized to 85% of the screen width. Both button clicks
 * go through onLeft and onRight, which only dismiss here, so a subclass changes a button by
 * overriding one of them. setContent lets a subclass change the text later.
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
import android.widget.TextView;

import com.galrivo.app.R;

/**
 * Centered dialog with a title, a text and one or two buttons (dialog_widget_tip). A null left
 * text hides the left button. Each button closes the dialog unless a subclass says otherwise.
 */
class BaseTipDialog extends Dialog {
    protected Context mContext;
    private CharSequence mTitle;
    private CharSequence mContent;
    private String mLeft;
    private String mRight;
    private TextView tvContent;

    public BaseTipDialog(Context context, CharSequence title, CharSequence content, String left, String right) {
        // All tip dialogs share the MyDialogStyle theme.
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        this.mLeft = left;
        this.mRight = right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_widget_tip);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.tip_title)).setText(mTitle);
        // Kept in a field so setContent can reach the view. It stays null until onCreate runs;
        // before then setContent only stores the text, which the next line applies.
        tvContent = (TextView) findViewById(R.id.tip_content);
        tvContent.setText(mContent);
        TextView tvLeft = (TextView) findViewById(R.id.tip_left);
        // With a null left text the button keeps the visibility set in the layout, and its click
        // listener is attached either way.
        if (mLeft != null) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(mLeft);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeft(v);
            }
        });
        TextView tvRight = (TextView) findViewById(R.id.tip_right);
        tvRight.setText(mRight);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight(v);
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // 85% of the screen width, e.g. a screen 1080 px wide gives 918 px.
        lp.width = (int) (d.widthPixels * 0.85);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Replaces the text, also while the dialog is showing.
     */
    protected void setContent(CharSequence content) {
        mContent = content;
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    protected void onLeft(View v) {
        dismiss();
    }

    protected void onRight(View v) {
        dismiss();
    }
}
