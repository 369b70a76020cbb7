/*
 * The three shorter overloads all funnel into the five-argument one. They pass null for no extras
 * and -1 for no request code.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen, with optional extras and request code; isFinish closes the calling activity.
 */
public class PageJumpPresenter {

    public static void junmp(Context context, Class<?> cls, boolean isFinish) {
        junmp(context, cls, null, -1, isFinish);
    }

    public static void junmp(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
        junmp(context, cls, bundle, -1, isFinish);
    }

    public static void junmp(Context context, Class<?> cls, int requestCode, boolean isFinish) {
        junmp(context, cls, null, requestCode, isFinish);
    }

    public static void junmp(Context context, Class<?> cls, Bundle bundle, int requestCode, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an activity, such as the application, cannot start an activity in
        // its own task, so NEW_TASK is added. In this branch both requestCode and isFinish are
        // ignored.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Activity activity = (Activity) context;
        // Only zero or greater counts as a request code. For example, 0 calls
        // startActivityForResult, while the -1 passed by the overloads does a plain start.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
        // finish runs after the start call, so the new screen is already launched when this one
        // closes.
        if (isFinish) {
            activity.finish();
        }
    }
}
