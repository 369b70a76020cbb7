package com.galrivo.app.widget;

import android.content.Context;

/**
 * The share to WeChat Moments did not go through.
 */
public class ShareFailDialog extends BaseTipDialog {

    public ShareFailDialog(Context context) {
        super(context, "分享失败", "分享到朋友圈失败了，请检查微信是否已登录，稍后再试一次", null, "我知道了");
    }
}
