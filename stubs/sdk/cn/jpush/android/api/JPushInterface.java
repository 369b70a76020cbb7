// Stand-in for JPush's cn.jpush.android.api.JPushInterface: no push service; the stopped state
// is kept in the app's preferences. A host hands the app a push as the service would: the
// service's broadcast, with its extras, to the app's receivers (none while push is stopped).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    /** A custom message (title, message, extras JSON) reaches the app. */
    public static void receiveMessage(Context context, String title, String message, String extra) {
        send(context, new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extra));
    }

    /** The user opens the notification (title, alert, extras JSON) the service showed. */
    public static void openNotification(Context context, String title, String alert, String extra) {
        send(context, new Intent(ACTION_NOTIFICATION_OPENED).putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_EXTRA, extra));
    }

    private static void send(Context context, Intent intent) {
        if (!isPushStopped(context)) {
            context.sendBroadcast(intent.addCategory(context.getPackageName()).setPackage(context.getPackageName()));
        }
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", stopped).apply();
    }
}
