/*
 * Writes the message to Logcat at error level under the tag rao, but only while AppConstants.DEBUG
 * is true.
 */
package com.galrivo.app.util;

import android.util.Log;

public class LogUtil {
    public static void log(String message){
        if (AppConstants.DEBUG){
            Log.e("rao",message);
        }
    }
}
