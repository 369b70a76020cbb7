// Stand-in for the QQ SDK's com.tencent.tauth.Tencent: no QQ client; a share is reported as done
// through the listener.
package com.tencent.tauth;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Context activity, Bundle params, IUiListener listener) {
        if (listener != null) listener.onComplete(new JSONObject());
    }

    public void shareToQzone(Context activity, Bundle params, IUiListener listener) {
        if (listener != null) listener.onComplete(new JSONObject());
    }
}
