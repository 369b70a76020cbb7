/*
 * Shows the constructor's text in a dialog that closes on an outside touch or a tap anywhere on
 * rl_bg.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galrivo.app.R;

public class FirstWithdrawalDialog extends Dialog{

    String str;
	public FirstWithdrawalDialog(Context context,String str) {
		super(context, R.style.MyDialogStyle);
        this.str = str;
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_withdrawal);
        setCanceledOnTouchOutside(true);
        TextView tv = (TextView) findViewById(R.id.textView1);
        // str is read only here, so the text is fixed once the dialog is first created.
        tv.setText(str);

        findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
