/*
 * Shows a full-screen overlay from the "myself" guide layout that closes when its background is
 * tapped. When it stops, it shows a NoLoginRedbagDialog once. It shares the "first_redbag" flag
 * with the home overlay, so whichever of the two stops first shows the red-bag dialog.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;

public class NoviceMyselfDialog extends Dialog {

    private Context mContext;
    private DialogInterface.OnClickListener listener;
    private LinearLayout mLayout;

    public NoviceMyselfDialog(Context context) {
        super(context, R.style.NoviceDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_novice_myself);

        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);

        mLayout = findViewById(R.id.lay_bg);
        // A tap on the root layout is the only way this overlay closes, because outside touches
        // are turned off.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(-1,-1);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onStop() {
        super.onStop();

        SPUtil spInstance = SPUtil.getInstance();
        // The red-bag dialog is opened from the stored context after this dialog stops, and the
        // flag is saved at once so it does not appear again.
        if (!spInstance.getBoolean("first_redbag")) {
            new NoLoginRedbagDialog(mContext).show();
            spInstance.setBoolean("first_redbag", true);
        }
    }

    protected void hideBottomUIMenu() {
        // API 12 to 18 hide the navigation and status bars. API 19 and up add sticky immersive
        // mode so the bars hide again after a swipe.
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
}
