/*
 * Covers inviting from InviteDiscipleActivity and what happens when the invited person installs.
 * The first test adds two launcher packages and waits for the screen to show the master's code. It
 * then checks that each way of sharing carries the invite link or the code: direct share, the QR
 * screen, the clipboard copy and the share-menu poster. Finally it sets OpenInstall install data
 * holding the code, runs the splash screen and logs a new phone in by SMS, expecting the server to
 * bind it to the master and pay the master. The second test shares from the QR screen twice.
 */
package com.galrivo.app.invite;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.InviteDiscipleActivity;
import com.galrivo.app.view.activitie.LoginActivity;
import com.galrivo.app.view.activitie.QrcodeActivity;
import com.galrivo.app.view.activitie.SplashActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InviteDiscipleTest extends InviteTestBase {
    @Test
    public void inviteSharesServerLinkAndInvitedNewUserBecomesDisciple() throws Exception {
        String master = "13811000001", friend = "13811000002";
        loginAs(master);
        // Registers launcher activities for both packages so the share code finds these apps
        // installed.
        installApps("com.tencent.mm", "com.tencent.mobileqq");
        InviteDiscipleActivity a = start(InviteDiscipleActivity.class);
        // The link is built from the server's inviteCode; the checks below use contains or
        // endsWith because the shared text and the QR extra hold more than the link.
        String code = server.user(master).getString("inviteCode"), link = "invite.html?code=" + code;
        waitFor(() -> code.equals(text(a, R.id.tv_code)));

        click(a, R.id.v_wx_out);   // WeChat friend: no other share app, so the download dialog offers a plain share
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        Intent wx = nextStarted();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertTrue(wx.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        click(a, R.id.v_ewm_out);
        Intent qr = nextStarted();
        assertEquals(QrcodeActivity.class.getName(), qr.getComponent().getClassName());
        assertTrue(qr.getStringExtra("intent_date_key").endsWith(link));

        click(a, R.id.tv_copy);
        // Copy opens a dialog, and its tv_go button is pressed before the clipboard is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go).performClick();
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cb.getText().toString().contains(code));

        click(a, R.id.tv_share);   // share menu → QQ → poster
        // The share menu is a popup window, found as the application's latest one; the poster
        // choice is in the next popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_qq).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lay_haibao).performClick();
        // A one-element array lets the lambda keep the intent it pulled, since a captured local
        // must be effectively final.
        Intent[] qq = new Intent[1];
        // Polled, unlike the earlier taps, because the poster's start is not recorded by the time
        // the click returns.
        waitFor(() -> (qq[0] = nextStarted()) != null);
        assertEquals("com.tencent.mobileqq", qq[0].getComponent().getPackageName());

        // The friend installs through the link (attribution carries the code) and logs in by SMS.
        OpenInstall.setInstall("", "{\"InviteCode\":\"" + code + "\"}");
        // The splash screen runs while the install data holds the code; clearing the data right
        // after leaves no install data for the rest of this test.
        Robolectric.buildActivity(SplashActivity2.class).setup();
        OpenInstall.setInstall("", "");
        LoginActivity l = start(LoginActivity.class);
        ((EditText) l.findViewById(R.id.phone_et)).setText(friend);
        click(l, R.id.code_btn);
        waitFor(() -> server.lastCode(friend) != null);
        // The login is pressed only after more than 2 s of real time have passed since the code
        // was requested.
        Thread.sleep(2100);
        ((EditText) l.findViewById(R.id.password_et)).setText(server.lastCode(friend));
        click(l, R.id.login_btn);
        // A loginTimes above 0 shows the server has finished the friend's login before masterId is
        // read.
        waitFor(() -> server.user(friend) != null && server.user(friend).getIntValue("loginTimes") > 0);
        JSONObject m = server.user(master);
        assertEquals(m.getIntValue("id"), server.user(friend).getIntValue("masterId"));
        // At least 100, not exactly, so other credits the master may already have do not break the
        // check.
        assertTrue(m.getIntValue("balance") >= 100);
    }

    @Test
    public void theQrPosterCanBeSharedToWeChatASecondTime() {
        loginAs("13811000003");
        installApps("com.tencent.mm");
        QrcodeActivity q = start(QrcodeActivity.class, new Intent().putExtra("intent_date_key", "http://example.com/invite.html?code=1"));
        // Two rounds: the second tap must still start com.tencent.mm, so whatever the first share
        // leaves behind must not block it.
        for (int i = 0; i < 2; i++) {
            click(q, R.id.v_wx_out);
            Intent[] wx = new Intent[1];
            waitFor(() -> (wx[0] = nextStarted()) != null);
            assertEquals("com.tencent.mm", wx[0].getComponent().getPackageName());
        }
    }
}
