package com.galrivo.app.widget;

import android.app.Activity;

/**
 * Withdrawal rules; the text comes from the server through setRuleText.
 */
public class WithdrawRuleDialog extends BaseTipDialog {

    public WithdrawRuleDialog(Activity activity) {
        super(activity, "提现规则", "", null, "我知道了");
    }

    public void setRuleText(CharSequence text) {
        setContent(text);
    }
}
