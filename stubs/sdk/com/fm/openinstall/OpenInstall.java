// Stand-in for OpenInstall's com.fm.openinstall.OpenInstall: no attribution service. The next
// install reported carries the data of the link it came from (setInstall; none by default); a
// wake-up is reported only for an Intent with a URI.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static AppData install = new AppData("", "");

    /** The channel and bind data of the install link the user followed. */
    public static void setInstall(String channel, String data) {
        install = new AppData(channel, data);
    }

    public static void getInstall(AppInstallAdapter adapter) {
        AppData data = install;
        install = new AppData("", "");
        if (adapter != null) adapter.onInstall(data);
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (adapter != null && intent != null && intent.getData() != null) adapter.onWakeUp(new AppData("", ""));
    }
}
