// Stand-in for JPush's cn.jpush.android.api.JPushInterface: no push service; the stopped state
// is kept in the app's preferences.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", stopped).apply();
    }
}
