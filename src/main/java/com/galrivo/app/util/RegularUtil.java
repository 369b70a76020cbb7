/*
 * Checks phone and password text against regular expressions and shows a short toast on failure.
 * The edit methods return ISNULL for null or empty input, ISERROR for a mismatch and ISRIGHT
 * otherwise, and both use isPhoneNum as the generic matcher.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularUtil {

    /**
     * Eleven digits in total: a 1, one character from the class, one digit, then eight more
     * digits; e.g. 13812345678 matches, while 12812345678 fails on its second digit.
     */
    public static String ISPHONE = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
    /**
     * Six to twenty ASCII letters or digits: abc12 (5 characters) fails, abc123 passes, and any
     * symbol or space fails.
     */
    public static String ISPASSWORD = "^[a-zA-Z0-9]{6,20}$";

    public static final int ISNULL = 1;
    public static final int ISERROR = 2;
    public static final int ISRIGHT = 3;

    /*验证电话号码是否正确*/
    public static int editIsNull(Context context, String toString) {

        if (TextUtils.isEmpty(toString)) {
            ToastUtils.showShort("手机号不能为空");
            return ISNULL;
        } else if (!isPhoneNum(toString, ISPHONE)) {
            ToastUtils.showShort("请输入正确的手机号");
            return ISERROR;
        }

        return ISRIGHT;
    }

    /*验证密码是否正确*/
    public static int editPassword(Context context, String toString) {

        if (TextUtils.isEmpty(toString)) {
            ToastUtils.showShort("密码不能为空");
            return ISNULL;
        } else if (!isPhoneNum(toString, ISPASSWORD)) {
            ToastUtils.showShort("请输入6~20位密码");
            return ISERROR;
        }
        return ISRIGHT;
    }

    /**
     * 检测字符串是否匹配正则
     *
     * @param telNum 待检测字符串
     * @param rular  正则条件
     * @return 是否匹配
     */
    public static boolean isPhoneNum(String telNum, String rular) {
        // The pattern is compiled on every call, and matches() requires the whole string to match,
        // not just part of it.
        Pattern p = Pattern.compile(rular);
        Matcher m = p.matcher(telNum);
        return m.matches();
    }

}
