// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: no sign-in service; showUser answers
// at once through the listener with a user derived from the platform name and the device build.
// The authorization is kept in the app's preferences, as the SDK keeps it in the app's storage.
package cn.sharesdk.framework;

import android.content.SharedPreferences;
import android.os.Build;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    private SharedPreferences auth() {
        return MobSDK.getContext().getSharedPreferences("sharesdk_" + name, 0);
    }

    public boolean isAuthValid() {
        return auth().getBoolean("valid", false);
    }

    public void removeAccount(boolean removeCookie) {
        auth().edit().remove("valid").apply();
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        String h = UUID.nameUUIDFromBytes((name + "/" + Build.FINGERPRINT).getBytes()).toString().replace("-", "");
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", "o" + h);
        user.put("unionid", "u" + h);
        user.put("nickname", name + "_" + h.substring(0, 6));
        user.put("headimgurl", "");
        user.put("country", "CN");
        user.put("province", "");
        user.put("city", "");
        user.put("sex", 0);
        auth().edit().putBoolean("valid", true).apply();
        if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, user);
    }
}
