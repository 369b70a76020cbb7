// Stand-in for com.wwangliw.wxshare.share.WXShare: no WeChat client; a share is reported as done.
package com.wwangliw.wxshare.share;

import android.app.Activity;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.lang.ref.WeakReference;

public class WXShare {
    public interface OnShareListener {
        void onSuccess();

        void onFailure(int errCode);
    }

    public static void share(SendMessageToWX.Req req, WeakReference<Activity> activity, OnShareListener listener) {
        if (listener == null) return;
        if (req == null || req.message == null) listener.onFailure(-1);
        else listener.onSuccess();
    }
}
