/*
 * Covers AboutWeActivity and SettingActivity. The tests check the service contacts and the copied
 * account id, the push and coin-sound switches, and cache clearing, including a cache file written
 * while the clear runs. They also check the version check against the server's versions and the
 * forced-update dialog on MainActivity. Tests that change the server's latest version put it back
 * to 1 and 1.0.0 in finally, so later tests see no update even after a failed assertion.
 */
package com.galrivo.app.messages;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.AboutWeActivity;
import com.galrivo.app.view.activitie.MainActivity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galrivo.app.updateversion.UpdatedVersionDialog;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.SettingActivity;
import com.galrivo.app.widget.VersionUpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class AboutSettingsTest extends AppTestBase {
    @Test
    public void aboutShowsServiceContactsAndCopiesWeChatId() {
        loginAs("13812000031");
        AboutWeActivity a = start(AboutWeActivity.class);
        // consult_tv fills in only after the contact data arrives, so its ending is waited for
        // before the other fields are read.
        waitFor(() -> text(a, R.id.consult_tv).endsWith("800800800"));
        assertEquals("V1.0.0", text(a, R.id.version_tv));
        assertEquals("官方客服QQ群: 123456789", text(a, R.id.tv_qqgroup));
        click(a, R.id.tv_join_group);
        // The join-group tap starts an intent whose data string ends with the group key.
        assertTrue(nextStarted().getDataString().endsWith("groupkey0001"));
        click(a, R.id.tv_join_wx);
        Dialog d = ShadowDialog.getLatestDialog();
        // login_btn in the dialog does the copy; the clipboard and the toast are checked after it.
        d.findViewById(R.id.login_btn).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("galrivo_kefu", cm.getText().toString());
        assertEquals("微信号已复制成功", lastToast());
    }

    @Test
    public void settingsSwitchPushAndCoinSoundAndClearCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            // 5 * 1024 = 5120 bytes, which the settings screen shows as 5.00KB.
            out.write(new byte[5 * 1024]);
        }
        SettingActivity a = start(SettingActivity.class);
        assertEquals("5.00KB", text(a, R.id.cache_tv));
        // The first tap turns is_push on, and the second turns it off.
        click(a, R.id.cb_push);
        assertTrue(SPUtil.getInstance().getBoolean("is_push"));
        click(a, R.id.cb_push);
        // Turning push off stops JPush too, so the library's state is checked along with the
        // preference.
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(SPUtil.getInstance().getBoolean("is_push"));
        // The coin-sound box starts checked; music_check is read after one tap on it.
        assertTrue(((CheckBox) a.findViewById(R.id.cb_music)).isChecked());
        click(a, R.id.cb_music);
        assertTrue(SPUtil.getInstance().getBoolean("music_check"));
        MediaHelper.playSound(); // returns before MediaPlayer.create, which gives null here
        click(a, R.id.cache_rl);
        waitFor(() -> "清理完成".equals(lastToast()));
        // An empty cache reads "0K", a different format from the KB figures, and the directory
        // must list no files at all.
        assertEquals("0K", text(a, R.id.cache_tv));
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void aFileWrittenWhileTheCacheClearsStillEndsTheClear() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir(), old = new File(cache, "old.cache");
        try (FileOutputStream out = new FileOutputStream(old)) {
            out.write(new byte[5 * 1024]);
        }
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.cache_rl);
        // old being gone shows the clear has started; the next file is written while the clear is
        // still running.
        waitFor(() -> !old.exists());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "in-use.cache"))) {
            out.write(new byte[2 * 1024]);
        }
        waitFor(() -> "清理完成".equals(lastToast()));
        // Only the 2 * 1024 = 2048 bytes written during the clear remain, shown as 2.00KB, and the
        // clear still reaches its done toast.
        assertEquals("2.00KB", text(a, R.id.cache_tv));
    }

    @Test
    public void versionCheckSaysUpToDateThenDownloadsNewerApk() throws Exception {
        loginAs("13812000032");
        SettingActivity a = start(SettingActivity.class);
        assertEquals("V1.0.0", text(a, R.id.version_tv));
        click(a, R.id.version_rl);
        // The version answer comes from the server, so the dialog type is waited for.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        assertEquals("当前已是最新版本，无需更新", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // From here the server offers version code 2, named 1.1.0, not forced.
        server.setLatestVersion(2, "1.1.0", false);
        try {
            click(a, R.id.version_rl);
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本1.1.0，是否更新", ((TextView) d.findViewById(R.id.tv_tip)).getText().toString());
            d.findViewById(R.id.comfirm_btn).performClick();
            Intent[] install = new Intent[1];
            waitFor(() -> (install[0] = nextStarted()) != null);
            // The install intent carries the APK MIME type, and its data is a file path.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The downloaded file, read as UTF-8, must hold exactly the release text for 1.1.0
            // code 2.
            assertEquals("release 1.1.0 code 2", new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath()), "UTF-8"));
        } finally {
            server.setLatestVersion(1, "1.0.0", false);
        }
    }

    @Test
    public void homeTabOffersForcedUpdate() {
        loginAs("13812000033");
        // Version code 3 with the forced flag, which the home screen must show without any tap.
        server.setLatestVersion(3, "2.0.0", true);
        try {
            start(MainActivity.class);
            Dialog[] up = new Dialog[1];
            waitFor(() -> {
                // All shown dialogs are scanned, not just the latest, because other dialogs can
                // open on MainActivity after the update dialog.
                for (Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof UpdatedVersionDialog) up[0] = x;
                return up[0] != null;
            });
            Dialog d = up[0];
            assertEquals("发现新版本:2.0.0", ((TextView) d.findViewById(R.id.textView5)).getText().toString());
            // With a forced update the cancel button reads as exiting the app.
            assertEquals("退出应用", ((TextView) d.findViewById(R.id.cancel_btn)).getText().toString());
            d.findViewById(R.id.comfirm_btn).performClick();
            // Started intents are pulled until one has the APK MIME type, so other starts from
            // MainActivity are skipped.
            waitFor(() -> {
                Intent i = nextStarted();
                return i != null && "application/vnd.android.package-archive".equals(i.getType());
            });
        } finally {
            server.setLatestVersion(1, "1.0.0", false);
        }
    }
}
