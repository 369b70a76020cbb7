// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.WbSdk; there is no service to set up.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo authInfo) {
    }
}
