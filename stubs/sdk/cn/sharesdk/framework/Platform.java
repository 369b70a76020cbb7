// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: no sign-in service; showUser answers
// at once through the listener with a user derived from the platform name and the device build.
package cn.sharesdk.framework;

import android.os.Build;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private boolean authValid;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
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
        authValid = true;
        if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, user);
    }
}
