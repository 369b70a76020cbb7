/*
 * Shows a full-screen guide overlay from the favorite layout that stays open until its background
 * is tapped. Touches outside the window do not close it.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.galrivo.app.R;

public class NoviceFavoriteDialog extends Dialog {

    private Context mContext;
    private DialogInterface.OnClickListener listener;
    private LinearLayout mLayout;

    public NoviceFavoriteDialog(Context context) {
        super(context, R.style.NoviceDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_novice_favorite);

        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);

        mLayout = findViewById(R.id.lay_bg);
        // A tap anywhere on the root layout closes the overlay.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        // -1 is MATCH_PARENT, so the overlay fills the window in both width and height.
        dialogWindow.setLayout(-1,-1);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
