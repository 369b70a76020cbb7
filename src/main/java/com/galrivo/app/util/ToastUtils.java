/*
 * Shows Android toasts through the application context from MyApplication, so callers need no
 * Context of their own. Every method checks the shared static isShow flag first. The CharSequence
 * overloads turn a null or empty message into an empty string, while the int overloads pass the
 * value to Toast as a string resource id.
 */
package com.galrivo.app.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.galrivo.app.MyApplication;

/**
 * Desc  Toast统一标准
 *
 */
public class ToastUtils {
    /**
     * Global switch read on each call; setting it to false silences every toast from this class
     * without touching any caller.
     */
    public static boolean isShow = true;

    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public static void showShort(CharSequence message) {
        // TextUtils.isEmpty is true for null as well as for length zero, so a null message becomes
        // an empty toast.
        if (TextUtils.isEmpty(message))
            message = "";
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public static void showShort(int message) {
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public static void showLong(CharSequence message) {
        if (TextUtils.isEmpty(message))
            message = "";
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public static void showLong(int message) {
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示Toast时间
     *
     * @param message
     * @param duration
     */
    public static void show(CharSequence message, int duration) {
        if (TextUtils.isEmpty(message))
            message = "";
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, duration).show();
    }

    /**
     * 自定义显示Toast时间
     *
     * @param message
     * @param duration
     */
    public static void show(int message, int duration) {
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, duration).show();
    }
}
