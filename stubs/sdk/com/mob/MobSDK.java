// Stand-in for com.mob.MobSDK (MobTech SDK set-up); there is no service to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
