/*
 * Shows a full-screen novice-article overlay in NoviceDialogStyle that a touch outside does not
 * close, while a tap on its background layout dismisses it. onCreate inflates the layout, then
 * initView wires the tap and stretches the window.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.galrivo.app.R;

/**
 * 新手文章弹窗
 */

public class NoviceArticleDialog extends Dialog {

    private Context mContext;
    private LinearLayout mLayout;
    private DialogInterface.OnClickListener listener;

    public NoviceArticleDialog(Context context) {
        super(context, R.style.NoviceDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_novice_article);

        initView();
    }

    /**
     * 初始化视图
     *
     */
    private void initView() {
        setCanceledOnTouchOutside(false);

        mLayout = (LinearLayout) findViewById(R.id.lay_bg);

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        // Setting both dimensions to MATCH_PARENT stretches the window over the whole screen
        // instead of sizing it to the layout's content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);// 显示在中间
    }
}
