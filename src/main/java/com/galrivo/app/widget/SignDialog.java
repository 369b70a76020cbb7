package com.galrivo.app.widget;

import android.content.Context;

/**
 * Sign-in prompt: the sign-in counts once the user has shared; closed by the screen when the
 * share is confirmed.
 */
public class SignDialog extends BaseTipDialog {

    public SignDialog(Context context) {
        super(context, "签到", "分享一篇文章即可完成今日签到，连续签到奖励更多", null, "我知道了");
    }
}
