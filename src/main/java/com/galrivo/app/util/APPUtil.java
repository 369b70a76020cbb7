/*
 * Reads PackageManager data for the running app and fixed Build fields. Lookup failures become
 * fixed defaults ("", "0") instead of exceptions.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galrivo.app.MyApplication;

/**
 * App and device facts sent with requests.
 */
public class APPUtil {

    /** A manifest meta-data value as text, "" when absent. */
    public static String getAppMetaData(Context context, String key) {
        try {
            // Without GET_META_DATA, metaData comes back null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf covers values the manifest stores as numbers or booleans. For
                // example, a numeric 100 yields "100".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static PackageInfo packageInfo() {
        // Uses the application instance, so callers need not supply a context.
        Context context = MyApplication.getInstance();
        try {
            // Flags 0 is enough to read versionCode and versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app looking up its own package should always succeed, but a failure is mapped to
            // null and then to the defaults below.
            return null;
        }
    }

    /** Decimal versionCode, "0" when unknown. */
    public static String getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // versionName can be absent from the manifest, hence the null check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getDeviceName() {
        // The device model string as set by the manufacturer.
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
