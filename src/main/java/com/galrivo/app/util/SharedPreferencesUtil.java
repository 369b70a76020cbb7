/*
 * Reads and writes one typed value in a named private SharedPreferences file through static
 * methods. Each call opens the file by name, stores it in the static sp field and, for writes,
 * commits synchronously on the calling thread, so a save is on disk when it returns but blocks
 * that thread. A missing key reads as null for sets, "" for strings, 0, 0L, false or 0f. sp only
 * holds the last file opened, and every method reassigns it before use.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * @Description: :SharedPreferences 封装的工具类
 */
public class SharedPreferencesUtil {

    private static SharedPreferences sp;

    /**
     * set
     */
    public static void save(Context context, String fileName, String key, Set<String> values) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putStringSet(key, values);
        // commit writes synchronously and returns a success flag, which is not checked here.
        edit.commit();
    }

    public static Set<String> getSet(Context context, String fileName, String key) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns null when the key is absent; the returned set must not be modified by the
        // caller, so copy it before changing it.
        Set<String> string = sp.getStringSet(key, null);
        return string;
    }

    /**
     * String
     */
    public static void save(Context context, String fileName, String key, String value) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(Context context, String fileName, String key) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // An absent key returns "", so a missing entry and a saved empty string read the same.
        String string = sp.getString(key, "");
        return string;
    }

    /**
     * int
     */
    public static void save(Context context, String fileName, String key, int value) {
        // Returns without writing when context, fileName or key is null; the other overloads have
        // no such check.
        if(context==null||fileName==null||key==null){
            return ;
        }
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(Context context, String fileName, String key) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A stored 0 and a missing key both read as 0.
        int i = sp.getInt(key, 0);
        return i;
    }

    /**
     * long
     */
    public static void save(Context context, String fileName, String key, long value) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static long getLong(Context context, String fileName, String key) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        long l = sp.getLong(key, 0L);
        return l;
    }

    /**
     * boolean
     */
    public static void save(Context context, String fileName, String key, boolean
            value) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String fileName, String key) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        boolean b = sp.getBoolean(key, false);
        return b;
    }

    /**
     * float
     */
    public static void save(Context context, String fileName, String key, float value) {

        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putFloat(key, value);
        edit.commit();

    }

    public static float getFloat(Context context, String fileName, String key) {

        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The literal 0 widens to 0f, the value returned for an absent key.
        return sp.getFloat(key, 0);
    }

    /**
     * 清除 spf
     */
    public static void clear(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Removes every key in this one file only; other preference files are untouched.
        edit.clear();
        edit.commit();
    }

}
