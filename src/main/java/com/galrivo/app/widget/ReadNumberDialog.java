/*
 * Shows a dialog with a count computed from the application's read counters, plus two views that
 * close it. onCreate inflates and binds the layout before initView runs. initView sets the count
 * text and the close handlers, and sizes the window to 90% of the screen width, centred.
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

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;

public class ReadNumberDialog extends Dialog {
    private Context mContext;

    View vClose;
    View vKonw;
    TextView tvCount;

    public ReadNumberDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaglog_readnumber);
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        setCanceledOnTouchOutside(true);

        // Shows getReadTop minus getReadNumber as text, e.g. 10 and 3 give "7". No clamping is
        // applied to the difference.
        tvCount.setText((MyApplication.getInstance().getReadTop() - MyApplication.getInstance().getReadNumber()) + "");

        // vClose and vKonw both only dismiss, and neither reports back to the caller.
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        vKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Width is 90% of the display, truncated to int, e.g. 1080 px gives 972.
        lp.width = (int) (metrics.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }
}
