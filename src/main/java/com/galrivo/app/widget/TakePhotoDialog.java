/*
 * Shows a choice sheet anchored to the bottom, with two caller-supplied labels and a cancel entry,
 * each passing its tap to the listener. The layout is inflated by hand and its views are looked up
 * on that root view. None of the taps dismisses the dialog, so the listener decides when to call
 * dissDialog.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galrivo.app.R;

public class TakePhotoDialog extends Dialog {
    private OnClickListener listener;
    private Context mContext;
    private String selectOneText;
    private String selectTwoText;
    /**
     * Must be set before any tap, because the handlers call it without a null check.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public TakePhotoDialog(Context context, String selectOneText, String selectTwoText) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.selectOneText = selectOneText;
        this.selectTwoText = selectTwoText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.camera_photo_item, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        TextView camera = (TextView) view.findViewById(R.id.camera_tv);
        TextView photo = (TextView) view.findViewById(R.id.photo_tv);
        // The cancel entry keeps its text from the layout; only the first two entries are
        // relabelled.
        TextView cancel = (TextView) view.findViewById(R.id.cancle_tv);
        camera.setText(selectOneText);
        photo.setText(selectTwoText);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; the dialog stays open until the listener dismisses
                // it.
                listener.doCamera();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.doPhoto();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.doCancle();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度0.9
        // With BOTTOM gravity, y is an offset from the bottom edge, lifting the dialog by 50 px;
        // the width is 90% of the screen width.
        lp.y = 50;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Thin wrappers over show and dismiss; the first show triggers onCreate.
     */
    public void showDialog() {
        show();
    }

    public void dissDialog() {
        dismiss();
    }

    public interface OnClickListener {
        void doCamera();

        void doPhoto();

        void doCancle();
    }

}
