package com.galrivo.app.widget;

import android.content.Context;

/**
 * Beginner guide on the first visit of the invite page.
 */
public class NoviceInviteDialog extends BaseTipDialog {

    public NoviceInviteDialog(Context context) {
        super(context, "新手任务：收徒", "把你的邀请链接或二维码分享给好友，好友注册后你就能获得收徒奖励，徒弟阅读还会给你带来分成", null, "去邀请");
    }
}
