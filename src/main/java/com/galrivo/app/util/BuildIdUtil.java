package com.galrivo.app.util;

import android.os.Build;
import android.provider.Settings;

import com.galrivo.app.MyApplication;

import java.util.UUID;

/**
 * Device id where the IMEI cannot be read: a UUID made from ANDROID_ID and the build fields,
 * the same on every call on one device.
 */
public class BuildIdUtil {
    public static String getAndroidUniqueID() {
        String androidId = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
    }
}
