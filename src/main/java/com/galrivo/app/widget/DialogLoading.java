/*
 * Loading dialog whose message is set in onCreate. showDialog shows it, and dissDialog dismisses
 * it only while it is showing, so a second close call does nothing.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.galrivo.app.R;

/**
 * Loading spinner with a message, shown while a request runs.
 */
public class DialogLoading extends Dialog {
    private String mMsg;

    public DialogLoading(Context context, String msg) {
        super(context, R.style.MyDialogStyle);
        this.mMsg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_widget_loading);
        // A touch outside does not close it.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.loading_msg)).setText(mMsg);
    }

    public void showDialog() {
        this.show();
    }

    public void dissDialog() {
        if (isShowing()) {
            this.dismiss();
        }
    }
}
