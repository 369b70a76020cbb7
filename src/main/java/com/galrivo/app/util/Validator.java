package com.galrivo.app.util;

import java.util.regex.Pattern;

public class Validator {
    /** A WeChat id: 6 to 20 letters, digits, '_' or '-', starting with a letter. */
    private static final Pattern WECHAT = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_-]{5,19}$");

    public static boolean isWechat(String id) {
        return id != null && WECHAT.matcher(id).matches();
    }
}
