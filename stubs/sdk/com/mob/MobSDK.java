// Stand-in for com.mob.MobSDK (MobTech SDK set-up); there is no service to set up, it keeps the
// application context, where the platforms keep their authorization.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context c, String appKey, String appSecret) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
