/*
 * Builds a daily signature by concatenating appid, the user name, today's date as yyyyMMdd in the
 * device's default time zone, and key, then returning the MD5 hash as lowercase hex. The result
 * changes at local midnight, so both sides must compute it on the same calendar day.
 */
package com.galrivo.app.util;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EncryptionUtils {
    public static String key = "YOUR_SIGN_KEY";
    public static String appid = "YOUR_APP_ID";

    public static String encrypStr(String userName) {
        String signStr = getSignStr(userName);
        return EncryptUtils.encryptMD5ToString(signStr).toLowerCase();
    }

    private static String getSignStr(String userName) {
        return appid + userName + getDate() + key;
    }

    private static String getDate() {
        final long nowMills = TimeUtils.getNowMills();
        Date date = new Date(nowMills);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        return df.format(date);
    }

}
