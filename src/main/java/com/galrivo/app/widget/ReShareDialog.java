/*
 * Shows a dialog with a QR code built from url, plus the group image and title, and lets the user
 * share a snapshot of it. The constructor only stores its inputs. onCreate inflates and binds the
 * views, and initView then fills each view and its "1"-suffixed twin, renders the QR bitmap and
 * wires the clicks. Either share button copies layCode's drawing cache into a bitmap and hands it
 * to Sharing_tools. It then writes the time under "ShareTime", logs an analytics event, calls
 * doReshare and dismisses. onStop writes "ShareTime" as well.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.TwoCodeUtil;
import com.umeng.analytics.MobclickAgent;

public class ReShareDialog extends Dialog {
    ImageView btnReshare;
    TextView tvTip;
    ImageView ivCode;
    ImageView ivGroupImg;
    TextView tvGroup;
    ImageView imgPYQ;
    ImageView ivCode1;
    TextView tvTip1;
    TextView tvGroup1;
    ImageView ivGroupImg1;
    RelativeLayout layCode;
    RelativeLayout layContent;

    Bitmap myBitmap;

    private Context mContext;
    private OnClickListener mListener;

    String title;
    String url;
    String img;
    Handler mHandler = new Handler();
    /**
     * Validity window in hours, used only in the two tip texts.
     */
    int hour;


    /**
     * listener must be non-null whenever a share button can be tapped, because both share handlers
     * call doReshare directly.
     */
    public ReShareDialog(Context context, String img, String title, String url, int hour, OnClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mListener = listener;

        this.img = img;
        this.title = title;
        this.url = url;
        this.hour = hour;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_codegroup);
        // Has to follow setContentView so the binder can find the ids, and precede initView, which
        // uses every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        GlideUtil.glide(mContext.getApplicationContext(), img, ivGroupImg1);
        GlideUtil.glide(mContext.getApplicationContext(), img, ivGroupImg);

        // Enables the cache up front so the share clicks can read layCode's rendering through
        // getDrawingCache.
        layCode.setDrawingCacheEnabled(true);
        layCode.buildDrawingCache();

        tvGroup.setText(title);
        tvGroup1.setText(title);

        // Both tips embed hour, e.g. hour 24 puts 24 in the middle of the sentence.
        tvTip.setText("该二维码" + hour + "小时内有效，请在有效时间内使用");
        tvTip1.setText("该二维码" + hour + "小时内有效，请在有效时间内使用");

        // The display width in pixels goes to TwoCodeUtil. The QR bitmap is built from url once,
        // and that same Bitmap is set on both code views.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;

        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(url);
        ivCode.setImageBitmap(mBitmap_twoCode);
        ivCode1.setImageBitmap(mBitmap_twoCode);

        btnReshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a bitmap from layCode's cached drawing as it looks at tap time.
                Bitmap bmp = Bitmap.createBitmap(layCode.getDrawingCache());
                if (bmp != null) {
                    Sharing_tools.inviteReShareWX(mContext, bmp);

                    // Records the current millis as a float under "ShareTime", the same key onStop
                    // writes.
                    SPUtil.getInstance().setFloat("ShareTime", System.currentTimeMillis());
                    MobclickAgent.onEvent(mContext, "ReShareDialog", "微信好友");

                    mListener.doReshare();
                }
                // Runs whether or not a bitmap was produced.
                dismiss();
            }
        });

        imgPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bitmap bmp = Bitmap.createBitmap(layCode.getDrawingCache());
                if (bmp != null) {
                    // Same steps as the friend share, but through inviteReShare with four empty
                    // strings and a different analytics label.
                    Sharing_tools.inviteReShare(mContext, "", "", "", "", bmp);

                    SPUtil.getInstance().setFloat("ShareTime", System.currentTimeMillis());
                    MobclickAgent.onEvent(mContext, "ReShareDialog", "微信朋友圈");

                    mListener.doReshare();
                }
                dismiss();
            }
        });

        // Taps on the code area or the outer content only close the dialog, like a touch outside.
        layCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        layContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // Widens the window to the full display width, e.g. 1080 on a 1080-px-wide screen, and
        // centres it.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        lp.width = metrics.widthPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    /**
     * Called after either share button has handed a bitmap to Sharing_tools, just before the
     * dialog dismisses.
     */
    public interface OnClickListener {
        void doReshare();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so "ShareTime" is refreshed even when the dialog closes without a
        // share.
        SPUtil.getInstance().setFloat("ShareTime", System.currentTimeMillis());
    }
}
