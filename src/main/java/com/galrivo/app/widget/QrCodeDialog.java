/*
 * Shows a given bitmap centered in a dialog 90% of the screen wide. Touches outside do not close
 * it, and a close icon reports through the OnClickListener. If the bitmap is null, the image view
 * keeps what the layout gives it.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galrivo.app.R;

/**
 * @描述 二维码
 */

public class QrCodeDialog extends Dialog {
    private Bitmap mbitmap;
    private Context mContext;
    private QrCodeDialog.OnClickListener listener;


    public QrCodeDialog(Context context, Bitmap bitmap) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        // The bitmap is stored as is and shown in onCreate; changing the field later does not
        // update a dialog that is already showing.
        mbitmap = bitmap;
    }

    public interface OnClickListener {
        void doCancle();
    }

    public void setListener(QrCodeDialog.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_dialog_item);
        initView();
    }

    private void initView() {

        ImageView cancleIv = (ImageView) findViewById(R.id.cancle_iv);
        ImageView QrCode = (ImageView) findViewById(R.id.qrcode_img);
        if (mbitmap != null) {
            QrCode.setImageBitmap(mbitmap);
        }

        setCanceledOnTouchOutside(false);
        // The icon does not dismiss the dialog itself. Closing is left to the listener's doCancle,
        // so setListener must be called before the icon is tapped.
        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doCancle();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog width of 972 pixels.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

}
