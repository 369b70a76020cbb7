package com.galrivo.app.widget;

import android.content.Context;

/**
 * Tips for sharing an article so that friends read it.
 */
public class ReadTipDialog extends BaseTipDialog {

    public ReadTipDialog(Context context) {
        super(context, "分享技巧",
                "1. 分享到3个以上的微信群，阅读的人更多；\n2. 配上一句推荐语，好友更愿意点开；\n3. 早上7-9点、中午12点、晚上8-10点分享效果最好；\n4. 好友阅读越多，你获得的奖励越多。",
                null, "我知道了");
    }
}
