/*
 * Asks for a name in a centered dialog at 90% of screen width. The name reaches the listener only
 * if it is non-empty and every char lies in the common CJK ideograph range. A failed check shows
 * the error both inline and as a toast, then returns without dismissing. setListener must be
 * called before confirm is pressed.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.util.ToastUtils;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Pattern;

public class EditDialog extends Dialog{

	private OnClickListener listener;
	private Context mContext;
	
	public EditDialog(Context context) {
		super(context, R.style.MyDialogStyle);
		mContext = context;
	}
	
	public interface OnClickListener{
		public void doComfirm(String content);
	}

	public void setListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_dialog_item);
		initView();
	}

	private void initView() {
		setCanceledOnTouchOutside(true);
		final EditText contentEt = (EditText) findViewById(R.id.conten_et);
		final TextView errorTv = (TextView) findViewById(R.id.error_tv);
		
		Button comfirmBtn = (Button) findViewById(R.id.comfirm_btn);
		comfirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = contentEt.getText().toString();
				if(TextUtils.isEmpty(content)){
					errorTv.setText("请输入您的姓名");
					ToastUtils.showShort("请输入您的姓名");
					return;
				}else if (!checkName(content)) {
					errorTv.setText("只能输入中文噢");
					ToastUtils.showShort("只能输入中文噢");
					return;
				}
				// A valid name leaves the dialog open; only cancel, an outside touch or dissDialog
				// dismisses it.
				listener.doComfirm(content);
			}
		});
		
		Button cancelBtn = (Button) findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		Window dialogWindow = getWindow();  
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide display gives a 972-pixel window width.
        lp.width = (int)(d.widthPixels * 0.9); 
        dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
	}

	public boolean checkNameChese(String name) {
        boolean res = true;
        // Each replacement swaps one char for one char, so cTemp keeps name's length and the index
        // stays in bounds.
        char[] cTemp = name.replace("，", ",").replace("。", ".").toCharArray();
        for (int i = 0; i < name.length(); i++) {
            if (!isChinese(cTemp[i])) {
                res = false;
                break;
            }
        }
        return res;
    }

	/**
	 * Accepts a char from any of six Unicode blocks: ideographs, CJK and general punctuation, and
	 * half- and full-width forms.
	 */
	public boolean isChinese(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			return true;
		}
		return false;
	}

	public Boolean checkName(String string) {
		// Tests one char at a time. The four listed chars fall inside U+4E00 to U+9FA5 yet are
		// rejected explicitly, and any char outside that range returns false at once. An empty
		// string passes, so the caller checks emptiness first. For example, a name containing "L"
		// fails on that char.
		for (int i = 0; i < string.length(); ++i) {
			String string2 = string.substring(i, i + 1);
			if (string2.equals("丶") || string2.equals("丨") || string2.equals("灬") || string2.equals("丿")) {
				return false;
			} else {
				boolean weatherMatch = Pattern.matches("[\u4e00-\u9fa5]", string2);
				if (!weatherMatch) {
					return weatherMatch;
				}
			}
		}
		return true;
	}

	public void showDialog(){
		show();
	}
	public void dissDialog(){
		dismiss();
	}
}
