/*
 * Shows a full-screen guide overlay that closes when its background is tapped or by itself after
 * four seconds, and it also hides the system bars. onStop clears the handler, so a pending timed
 * dismiss never runs after the dialog has stopped.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.galrivo.app.R;

public class NoviceDiscoverDialog extends Dialog {

    private Context mContext;
    private DialogInterface.OnClickListener listener;
    private LinearLayout mLayout;
    private int type;
    Handler mHandler = new Handler();

    public NoviceDiscoverDialog(Context context) {
        super(context, R.style.NoviceDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_novice_discover);

        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);

        mLayout = findViewById(R.id.lay_bg);
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Closes the overlay 4000 ms after setup, unless onStop has removed this callback first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 4000);


        Window dialogWindow = getWindow();
        // -1 is MATCH_PARENT, so the overlay fills the window in both width and height.
        dialogWindow.setLayout(-1,-1);
        hideBottomUIMenu();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    protected void hideBottomUIMenu() {
        // API 12 to 18 hide the navigation and status bars. API 19 and up add sticky immersive
        // mode, so bars swiped into view hide again. API 11 and below change nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { //低版本sdk hide view
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing all callbacks with a null token also drops the pending 4000 ms dismiss.
        mHandler.removeCallbacksAndMessages(null);
    }
}
