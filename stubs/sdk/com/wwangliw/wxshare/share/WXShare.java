// Stand-in for com.wwangliw.wxshare.share.WXShare: no WeChat client; a share is reported as done,
// and the last request handed over is kept where a test can look at it.
package com.wwangliw.wxshare.share;

import android.app.Activity;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.lang.ref.WeakReference;

public class WXShare {
    public interface OnShareListener {
        void onSuccess();

        void onFailure(int errCode);
    }

    public static volatile SendMessageToWX.Req last;

    public static void share(SendMessageToWX.Req req, WeakReference<Activity> activity, OnShareListener listener) {
        last = req;
        if (listener == null) return;
        if (req == null || req.message == null) listener.onFailure(-1);
        else listener.onSuccess();
    }
}
