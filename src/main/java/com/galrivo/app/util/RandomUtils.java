package com.galrivo.app.util;

import java.util.Random;

/**
 * Random padding around ids and codes. The server strips the padding by length, so each
 * method returns exactly the number of characters asked for.
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();
    private static final String LOWER_DIGITS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static String pick(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Lowercase letters and digits. */
    public static String getRandom(int length) {
        return pick(LOWER_DIGITS, length);
    }

    public static String getNumberRandom(int length) {
        return pick("0123456789", length);
    }

    /** Letters only. */
    public static String getCodeRandom(int length) {
        return pick(LETTERS, length);
    }

    /** The number in base 36 (digits and lowercase letters): 13800138000 gives "6c88umo". */
    public static String CompressNumber(long number) {
        return Long.toString(number, 36);
    }
}
