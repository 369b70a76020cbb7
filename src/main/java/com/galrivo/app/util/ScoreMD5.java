package com.galrivo.app.util;

import java.security.MessageDigest;

/**
 * Password hash sent to the server: MD5 of the UTF-8 text as 32 lowercase hex digits.
 */
public class ScoreMD5 {
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
