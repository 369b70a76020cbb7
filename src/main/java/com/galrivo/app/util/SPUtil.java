package com.galrivo.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrivo.app.MyApplication;

/**
 * Preferences of the app, in the file AppConstants.SP_USER_FILE. Missing values read as "", 0,
 * 0f and false unless a default is given; the per-user helpers key their value by user id.
 */
public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(AppConstants.SP_USER_FILE, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /** Callers store System.currentTimeMillis() here; a float keeps it to about two minutes. */
    public float getFloat(String key) {
        return sp().getFloat(key, 0f);
    }

    public void setFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** The server's paasId, kept apart from the local id stored under the same key name. */
    public String getPassId(String key, String def) {
        return getString("passId_" + key, def);
    }

    public void setPassId(String key, String value) {
        setString("passId_" + key, value);
    }

    /** Novice guide step: 0 none, 1 to 3 in progress, 4 done. */
    public int getNoviceStatus(String userId) {
        return getInt("novice_status" + userId, 0);
    }

    public void setNoviceStatus(String userId, int status) {
        setInt("novice_status" + userId, status);
    }

    public void setNoviceSwitch(String userId, boolean on) {
        setBoolean("novice_switch" + userId, on);
    }

    /** True until the novice invite dialog has been shown once to this user. */
    public boolean getNoviceFirstInvite(String userId) {
        return getBoolean("novice_first_invite" + userId, true);
    }

    public void setNoviceFistInvite(String userId, boolean first) {
        setBoolean("novice_first_invite" + userId, first);
    }

    public boolean getArticleFirstTip(String userId) {
        return getBoolean("article_first_tip" + userId, true);
    }

    public void setArticleFirstTip(String userId, boolean show) {
        setBoolean("article_first_tip" + userId, show);
    }

    /** yyyyMMdd of the user's last rewarded income share. */
    public String getShareTime(String userId, String def) {
        return getString("share_time" + userId, def);
    }

    public void setShareTime(String userId, String date) {
        setString("share_time" + userId, date);
    }

    /** yyyyMMdd of the user's last sign-in. */
    public void setSignTime(String userId, String date) {
        setString("sign_time" + userId, date);
    }

    /** The sign-in banner shows until the current user has signed in today. */
    public String getShowBannerTime(String def) {
        return getString("sign_time" + getString("user_id"), def);
    }

    public String getWelfareTime(String def) {
        return getString("welfare_time", def);
    }

    public void setWelfareTime(String date) {
        setString("welfare_time", date);
    }
}
