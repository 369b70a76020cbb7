/*
 * Robolectric tests of app start-up: the splash screen's permission request and install invite
 * code, the first-run notice dialog, which fragment each bottom tab shows with and without a
 * login, and the two-step exit dialog on back. One test also checks the server's review mode, the
 * login report and the city found from a simulated GPS fix through the Geo shadow. Tests share the
 * static Geo.at, the server and the preferences, so a test that changes a server setting turns it
 * back afterwards. Screens are driven only through clicks, key events and the helpers inherited
 * from AccountTestBase.
 */
package com.galrivo.app.account;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.fm.openinstall.OpenInstall;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.BuildIdUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.LoginActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SplashActivity2;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.widget.ExitDialog;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.NoLoginRedbagDialog;
import com.galrivo.app.widget.NoticeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AccountTestBase {
    /** The device's geocoder: the address of every point is the one given. */
    @Implements(android.location.Geocoder.class)
    public static class Geo {
        /**
         * Set by a test before the activity starts; until then the shadow answers with a
         * one-element list holding null.
         */
        static Address at;

        /**
         * Ignores the coordinates and max, so even max 0 yields one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return Collections.singletonList(at);
        }
    }

    /**
     * Fragments are checked in the manager's order and the first visible one wins; null when none
     * is visible, e.g. before the first tab is attached.
     */
    static String shown(MainActivity m) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f.getClass().getSimpleName();
        return null;
    }

    /**
     * Exactly the three permissions the splash asks for, granted on the application so every later
     * permission check in the app passes.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void splashAgreementTabsAndExit() {
        // Every media source reports a 200 ms duration and no preparation delay, so the splash's
        // media prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The install data carries invite code 100001, which the splash must copy into the
        // install_invitecode preference.
        OpenInstall.setInstall("", "{\"InviteCode\":\"100001\"}");
        SplashActivity2 sp = start(SplashActivity2.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(sp).getLastRequestedPermission();
        assertEquals(3, asked.requestedPermissions.length);
        grant();
        // A fresh int[3] is all zeros, and 0 is PERMISSION_GRANTED, so each of the three requests
        // counts as granted.
        sp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        // Moves the scheduler on by 2000 ms so the splash's timed launch of MainActivity runs.
        advance(2000);
        Intent i = nextStarted();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(BuildIdUtil.getAndroidUniqueID(), SPUtil.getInstance().getString("user_imei"));
        assertEquals("100001", SPUtil.getInstance().getString("install_invitecode"));

        // Started with the splash's own intent so any extras it passes reach MainActivity.
        MainActivity m = start(MainActivity.class, i);
        dialog(NoticeDialog.class).findViewById(R.id.agree_btn).performClick();
        assertTrue(m.getSharedPreferences("AgreeNotice", 0).getBoolean("isAgreeNotice", false));
        // With no user logged in, accepting the notice leads straight to the red-bag dialog.
        assertNotNull(dialog(NoLoginRedbagDialog.class));

        // Logged out, the second tab shows HomePageFragment and asks for a login, and its login
        // button opens the WeChat login screen.
        click(m, R.id.radio_second);
        assertEquals("HomePageFragment", shown(m));
        dialog(LoginDialog.class).findViewById(R.id.login_btn).performClick();
        assertEquals(WeChatLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(m, R.id.radio_three);
        assertEquals("VideoFragment", shown(m));

        // After a login the same second tab shows NewTaskFragment instead, and the fourth tab
        // loads the user's nickname from the server.
        loginAs("13808000001");
        click(m, R.id.radio_second);
        assertEquals("NewTaskFragment", shown(m));
        click(m, R.id.radio_four);
        waitFor(() -> text(m, R.id.user_id).equals(server.user("13808000001").getString("nickName")));
        assertEquals("MyselfFragmet", shown(m));
        // The fifth tab appears only after the remote config has loaded, so the test waits for it
        // before clicking.
        waitFor(() -> m.findViewById(R.id.radio_five).isShown());
        click(m, R.id.radio_five);
        assertEquals("ShareFragment", shown(m));

        click(m, R.id.radio_first);
        // Back on the first tab opens ExitDialog; tip_right closes it and keeps the app, while a
        // second back followed by tip_left finishes the activity.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog(ExitDialog.class).findViewById(R.id.tip_right).performClick();
        assertNull(dialog(ExitDialog.class));
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        expectExit(() -> dialog(ExitDialog.class).findViewById(R.id.tip_left).performClick());
        assertTrue(m.isFinishing());
        // Leaving through the dialog keeps the logged_on flag.
        assertTrue(SPUtil.getInstance().getBoolean("logged_on"));
    }

    @Test
    public void decliningTheAgreementExits() {
        MainActivity m = start(MainActivity.class);
        expectExit(() -> dialog(NoticeDialog.class).findViewById(R.id.exit_btn).performClick());
        // The default true is passed on purpose: reading false proves that the decline stored
        // false rather than writing nothing.
        assertFalse(m.getSharedPreferences("AgreeNotice", 0).getBoolean("isAgreeNotice", true));
    }

    @Test
    @Config(shadows = Geo.class)
    public void startReportsLoginConfiguresAndLocates() throws Exception {
        String phone = "13808000002";
        // The server knows the user, but the app's login flag is cleared so start-up has to report
        // the login itself.
        loginAs(phone);
        MyApplication.getInstance().setLogin(false);
        grant();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.13);
        l.setLongitude(113.26);
        // The last GPS fix is set to 23.13, 113.26; the shadow geocoder turns any point into the
        // Guangdong/Guangzhou address set below.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location")).simulateLocation(l);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("广东省");
        a.setLocality("广州市");
        Geo.at = a;
        String channel = APPUtil.getAppMetaData(RuntimeEnvironment.getApplication(), "UMENG_CHANNEL");
        int version = Integer.parseInt(APPUtil.getVersionCode());
        // Switches on review mode for exactly this channel and version code; the finally switches
        // it off again so the later steps and other tests see normal mode.
        server.audit(channel, version, true);
        try {
            MainActivity m = start(MainActivity.class);
            waitFor(() -> MyApplication.getInstance().isExamine());
            // In review mode the fifth tab stays hidden.
            assertFalse(m.findViewById(R.id.radio_five).isShown());
        } finally {
            server.audit(channel, version, false);
        }
        int uid = server.user(phone).getIntValue("id");
        // The start-up login record must belong to this user, and its systemCode must end in
        // "--手机".
        assertTrue(server.records("logins").stream().anyMatch(r -> ((com.alibaba.fastjson.JSONObject) r).getIntValue("uid") == uid
                && ((com.alibaba.fastjson.JSONObject) r).getString("systemCode").endsWith("--手机")));
        // A second user's invite code becomes the install invite code, so the first user's next
        // login binds that user as master, which is checked at the end.
        server.login("13808000003");
        OpenInstall.setInstall("", "{\"InviteCode\":\"" + server.user("13808000003").getString("inviteCode") + "\"}");
        start(SplashActivity2.class);
        advance(2000);
        // started(...) picks the intent the splash sent to MainActivity.
        MainActivity m = start(MainActivity.class, started(MainActivity.class));
        waitFor(() -> m.findViewById(R.id.radio_five).isShown());
        assertFalse(MyApplication.getInstance().isExamine());
        // After a normal start the domain config and the geocoded city are stored.
        assertEquals("http://web.app.example/", SPUtil.getInstance().getString("http_domain_address"));
        assertEquals("web.app.example", SPUtil.getInstance().getString("innerAppHost"));
        assertEquals("广州市", MyApplication.getInstance().getCity());
        LoginActivity login = start(LoginActivity.class);
        // Code login: request a code, wait until the server has issued it, then type it into the
        // password field.
        type(login, R.id.phone_et, phone);
        click(login, R.id.code_btn);
        waitFor(() -> server.lastCode(phone) != null);
        Thread.sleep(2100);
        type(login, R.id.password_et, server.lastCode(phone));
        click(login, R.id.login_btn);
        // The login sends the city and province from the geocoder, and the install invite code
        // sets masterId to the second user's id.
        waitFor(() -> "广州市".equals(server.user(phone).getString("cityName")));
        assertEquals("广东省", server.user(phone).getString("provinceName"));
        assertEquals(server.user("13808000003").getIntValue("id"), server.user(phone).getIntValue("masterId"));
    }

    @Test
    public void backOnTheHomeTabAsksBeforeLeaving() {
        loginAs("13808000004");
        MainActivity m = start(MainActivity.class);
        dialog(NoticeDialog.class).findViewById(R.id.agree_btn).performClick();
        // Sent as a real key-down/key-up pair through dispatchKeyEvent, then idle, so the dialog
        // comes from the activity's normal key handling.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertNotNull(dialog(ExitDialog.class));
        // The first back only asks and never finishes the activity.
        assertFalse(m.isFinishing());
    }
}
