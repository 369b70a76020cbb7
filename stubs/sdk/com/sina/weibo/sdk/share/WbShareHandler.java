// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.share.WbShareHandler: no Weibo client; a
// share is reported, on the main thread, to the Activity when it implements WbShareCallback.
package com.sina.weibo.sdk.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Context activity;

    public WbShareHandler(Context activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(final WeiboMultiMessage message, boolean clientOnly) {
        if (!(activity instanceof WbShareCallback)) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WbShareCallback cb = (WbShareCallback) activity;
                if (message.textObject == null && message.imageObject == null) cb.onWbShareFail();
                else cb.onWbShareSuccess();
            }
        });
    }
}
