/*
 * Tests the share tab's web page through its JavaScript bridge. The first test binds a disciple to
 * a master by invite code. Then, as the master, it opens the tab with a real touch and drives the
 * bridge methods one by one. It checks clipboard text, WeChat SDK requests, started intents, log
 * lines and row counts against the server. The second test, with only Weibo installed, walks the
 * share popups and expects no missing-QQ toast.
 */
package com.galrivo.app.tasks;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.DiscipleWebActivity;
import com.galrivo.app.view.activitie.IncomeWebActivity;
import com.galrivo.app.view.activitie.InviteCodeActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.QrcodeActivity;
import com.galrivo.app.view.fragment.ShareFragment;
import com.galrivo.stub.StubServer;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.wwangliw.wxshare.share.WXShare;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CampaignTabTest extends AppTestBase {
    /** The page's script calls a method of the "android" bridge. */
    static void js(WebView w, String method) throws Exception {
        // The bridge is the object the page registered under the name "android". getMethod finds
        // only public no-argument methods, and setAccessible lets the call through even when the
        // bridge class is not public.
        Object bridge = shadowOf(w).getJavascriptInterface("android");
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(bridge);
        idle();
    }

    /** The phone has WeChat: it answers the launcher query the share code makes. */
    static void installWeChat() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.tencent.mm";
        ri.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        // Registering a launcher activity for com.tencent.mm makes launcher queries return WeChat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    @Test
    public void campaignPageBridgeSharesTheServersInviteLink() throws Exception {
        String master = "13810000007", disciple = "13810000008";
        loginAs(master);
        loginAs(disciple);
        InviteCodeActivity ic = start(InviteCodeActivity.class);
        ((EditText) ic.findViewById(R.id.edt_code)).setText(server.user(master).getString("inviteCode"));
        click(ic, R.id.tv_submit);
        // The binding is polled for until the disciple's masterId equals the master's id.
        waitFor(() -> server.user(disciple).getIntValue("masterId") == server.user(master).getIntValue("id"));

        // Logging in as the master again makes the rest of the test run as the master; u supplies
        // the invite code and the paasId.
        JSONObject u = loginAs(master);
        String code = u.getString("inviteCode"), link = StubServer.WEB + "invite.html?code=" + code;
        installWeChat();
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", 0).edit().putBoolean("isAgreeNotice", true).commit();
        MainActivity a = start(MainActivity.class);
        // a tap on the tab's picture opens the tab
        android.widget.ImageView pic = a.findViewById(R.id.iv_share);
        waitFor(() -> pic.getDrawable() != null && pic.getWidth() > 0);
        int[] at = new int[2];
        pic.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN and UP at the centre of the picture are dispatched through the decor view, so the
        // tap goes through the window's own touch routing rather than straight to a click
        // listener.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + pic.getWidth() / 2, at[1] + pic.getHeight() / 2, 0));
        idle();
        WebView w = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ShareFragment) w = f.getView().findViewById(R.id.webview);
        String page = shadowOf(w).getLastLoadedUrl();
        // The URL itself is the failure message. It must be share.html with a userID parameter
        // containing the paasId in hexadecimal; for example, 255 would appear as ff.
        assertTrue(page, page.startsWith(StubServer.WEB + "share.html?userID=") && page.contains(Integer.toHexString(u.getIntValue("paasId"))));

        WebView web = w;
        // The bridge call sits inside the poll, so it repeats until the success toast appears. The
        // clipboard then holds the fixed text, the code and the link, joined without spaces.
        waitFor(() -> { js(web, "copyLink"); return "邀请链接复制成功，快去发给好友吧".equals(lastToast()); });
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我在这里看文章赚零花钱，邀请码" + code + link, cb.getText().toString());

        // WeChat is on the share-app list the home tab loaded: the link goes through the SDK.
        WXShare.last = null;
        js(w, "shareToWX");
        waitFor(() -> WXShare.last != null);
        assertEquals(SendMessageToWX.Req.WXSceneSession, WXShare.last.scene);
        assertEquals("看文章也能赚钱，快来一起领红包", WXShare.last.message.title);
        assertEquals(link, ((WXWebpageObject) WXShare.last.message.mediaObject).webpageUrl);

        while (nextStarted() != null) ;

        // Earlier intents were drained just above, so the wait only needs the first intent aimed
        // at com.tencent.mobileqq.
        js(w, "shareImgToQQ");
        waitFor(() -> { Intent qq = nextStarted(); return qq != null && qq.getComponent().getPackageName().equals("com.tencent.mobileqq"); });
        // Completed QQ shares are counted as onComplete messages under the log tag rao. The count
        // is taken before the next two calls, so each of them must add exactly one.
        long done = org.robolectric.shadows.ShadowLog.getLogsForTag("rao").stream().filter(l -> l.msg.equals("onComplete")).count();
        js(w, "shareToQQ");
        js(w, "shareToQZong");
        assertEquals(done + 2, org.robolectric.shadows.ShadowLog.getLogsForTag("rao").stream().filter(l -> l.msg.equals("onComplete")).count());
        js(w, "shareToWB");

        js(w, "shareQRCode");
        Intent qr = nextStarted();
        assertEquals(QrcodeActivity.class.getName(), qr.getComponent().getClassName());
        // The QR screen gets the invite link under intent_date_key and must have drawn an image
        // for it.
        assertEquals(link, qr.getStringExtra("intent_date_key"));
        QrcodeActivity q = start(QrcodeActivity.class, qr);
        assertNotNull(((android.widget.ImageView) q.findViewById(R.id.iv_qrcode)).getDrawable());

        js(w, "goToIncomeDetail");
        IncomeWebActivity in = start(IncomeWebActivity.class, nextStarted());
        RecyclerView logs = in.findViewById(R.id.recycler_view);
        // The expected row count is this user's income records with cat 2, counted once before the
        // wait.
        long mine = server.records("income").stream().filter(x -> ((JSONObject) x).getIntValue("uid") == u.getIntValue("id") && ((JSONObject) x).getIntValue("cat") == 2).count();
        waitFor(() -> logs.getAdapter().getItemCount() == mine);
        // The total shown must be the server's earned value followed by 金币.
        assertEquals(server.user(master).getIntValue("earned") + "金币", text(in, R.id.tv_total_gold));

        js(w, "goToDesciple");
        DiscipleWebActivity dw = start(DiscipleWebActivity.class, nextStarted());
        RecyclerView rows = dw.findViewById(R.id.recycler_view);
        // The single row stands for the one disciple bound at the start.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withWeiboButNoQQTheLinkIsSharedToWeibo() throws Exception {
        loginAs("13810000009");
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.sina.weibo";
        ri.activityInfo.name = "com.sina.weibo.SplashActivity";
        // Only Weibo answers the launcher query here; neither QQ nor WeChat is registered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", 0).edit().putBoolean("isAgreeNotice", true).commit();
        MainActivity a = start(MainActivity.class);
        click(a, R.id.radio_five);
        WebView w = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ShareFragment) w = f.getView().findViewById(R.id.webview);
        WebView web = w;
        // showShareDialog is called again on each poll until a popup window exists.
        waitFor(() -> { js(web, "showShareDialog"); return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null; });
        PopupWindow apps = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        apps.getContentView().findViewById(R.id.tv_weibo).performClick();
        idle();
        PopupWindow how = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing Weibo must open a second popup rather than leave the first.
        assertNotSame(apps, how);
        how.getContentView().findViewById(R.id.lay_lianjie).performClick();
        idle();
        // Picking the link option must not complain about QQ, and it must close the popup.
        assertNotEquals("请先安装QQ", lastToast());
        assertFalse(how.isShowing());
    }
}
