package com.galrivo.app.widget;

import android.content.Context;

/**
 * The notification permission is on, so read pushes will arrive.
 */
public class DiscoverPushDialog extends BaseTipDialog {

    public DiscoverPushDialog(Context context) {
        super(context, "阅读推送已开启", "你已开启通知权限，点击收到的文章推送并阅读即可获得奖励", null, "我知道了");
    }
}
