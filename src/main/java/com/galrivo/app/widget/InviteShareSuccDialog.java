package com.galrivo.app.widget;

import android.content.Context;

/**
 * Shown after the income poster has been shared.
 */
public class InviteShareSuccDialog extends BaseTipDialog {

    public InviteShareSuccDialog(Context context) {
        super(context, "分享成功", "好友通过你分享的链接注册后即成为你的徒弟，徒弟越多收益越多", null, "我知道了");
    }
}
