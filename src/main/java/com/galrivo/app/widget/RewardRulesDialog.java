/*
 * Shows a remote image loaded with GlideUtil, plus a share view whose tap is passed to a listener
 * supplied by the caller. The constructor stores the context and image address. onCreate binds the
 * views before initView loads the image and sets the share handler. initView also centres a window
 * 90% of the screen wide.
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
import com.galrivo.app.util.GlideUtil;

public class RewardRulesDialog extends Dialog {
    ImageView ivContent;
    View vShare;
    private Context mContext;
    private String imgUrl;

    public RewardRulesDialog(Context context, String imgUrl) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rewardrules);
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {

        setCanceledOnTouchOutside(true);
        // Passes the dialog's context as given, not the application context that ReShareDialog
        // uses.
        GlideUtil.glide(mContext, imgUrl, ivContent);

        vShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is read at tap time, so setListener may come after show but must come
                // before the first tap. Tapping does not dismiss the dialog.
                listener.doShare();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // e.g. a 720 px screen gives a width of 648.
        lp.width = (int) (metrics.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void doShare();
    }
}
