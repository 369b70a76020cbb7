// Stand-in for OpenInstall's com.fm.openinstall.OpenInstall: no attribution service, so an
// install carries no channel and only the data of the link it came from (installData, set where
// a run stands for a device that installed through an invite link); a wake-up is reported only
// for an Intent with a URI.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static String installData = "";

    public static void getInstall(AppInstallAdapter adapter) {
        if (adapter != null) adapter.onInstall(new AppData("", installData));
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (adapter != null && intent != null && intent.getData() != null) adapter.onWakeUp(new AppData("", ""));
    }
}
