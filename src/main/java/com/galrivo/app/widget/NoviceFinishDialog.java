package com.galrivo.app.widget;

import android.content.Context;

/**
 * Shown when the last beginner step is rewarded.
 */
public class NoviceFinishDialog extends BaseTipDialog {

    public NoviceFinishDialog(Context context) {
        super(context, "恭喜完成新手任务", "新手奖励已发放到你的账户，继续阅读、分享和收徒赚取更多收益吧", null, "我知道了");
    }
}
