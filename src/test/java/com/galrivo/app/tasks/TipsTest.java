/*
 * Tests the money-making tips screen and the novice tutorials. Each share is checked through the
 * stub server's share records: which post, which user, and the server route it came through. Each
 * tutorial ends by returning to the tips screen. The WeChat invite is checked through the last
 * message WXShare captured, and the rating screen must open an app store.
 */
package com.galrivo.app.tasks;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.AppTestBase;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.CommentCourseActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.MakeMoneyTipsActivity;
import com.galrivo.app.view.activitie.NoviceHighArticleActivity;
import com.galrivo.app.view.activitie.NoviceInviteActivity;
import com.galrivo.app.view.activitie.NoviceTutorialActivity;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.wwangliw.wxshare.share.WXShare;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class TipsTest extends AppTestBase {
    static JSONObject lastShare() {
        JSONArray s = server.records("shares");
        // Returns the newest share record; with no records the index is -1 and the lookup throws.
        return s.getJSONObject(s.size() - 1);
    }


    /** The screen started once the share's answer has landed and the page's 400 ms jump ran. */
    static Intent started() {
        // A one-slot array carries the intent out of the lambda, and each poll advances the
        // scheduler 100 ms so the delayed jump can run.
        Intent[] i = {null};
        waitFor(() -> { advance(100); return (i[0] = nextStarted()) != null; });
        return i[0];
    }

    @Test
    public void tipsAndTutorialsShareThroughTheServer() {
        String phone = "13810000010";
        JSONObject u = loginAs(phone);
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", 0).edit().putBoolean("isAgreeNotice", true).commit();
        start(MainActivity.class);
        // The share below is checked against MyApplication's post list, so the test waits for it
        // to load first.
        waitFor(() -> MyApplication.getInstance().getPosts().size() > 0);

        MakeMoneyTipsActivity tips = start(MakeMoneyTipsActivity.class);
        assertEquals(View.VISIBLE, tips.findViewById(R.id.rl_high).getVisibility());
        int n = server.records("shares").size();
        click(tips, R.id.v_share1);
        waitFor(() -> server.records("shares").size() == n + 1);
        // The shared post must be the first post whose isIsHigh is false.
        int plain = MyApplication.getInstance().getPosts().stream().filter(p -> !p.isIsHigh()).findFirst().get().getId();
        assertEquals(plain, lastShare().getIntValue("postId"));
        assertEquals(u.getIntValue("id"), lastShare().getIntValue("uid"));

        while (nextStarted() != null) ;
        click(tips, R.id.iv_novice1);
        // The tutorial is started with the intent the tips screen started.
        NoviceTutorialActivity t = start(NoviceTutorialActivity.class, nextStarted());
        click(t, R.id.v_click);
        click(t, R.id.v_click_2);
        assertEquals(View.VISIBLE, t.findViewById(R.id.fl_three).getVisibility());
        // The third tap shares through Post/PostShare and then jumps back to the tips screen.
        click(t, R.id.v_click_3);
        waitFor(() -> server.records("shares").size() == n + 2);
        assertEquals("Post/PostShare", lastShare().getString("via"));
        assertEquals(MakeMoneyTipsActivity.class.getName(), started().getComponent().getClassName());

        NoviceHighArticleActivity h = start(NoviceHighArticleActivity.class);
        // The high article's tap shares through Post/CustomerShare instead.
        click(h, R.id.v_click_3);
        waitFor(() -> server.records("shares").size() == n + 3);
        assertEquals("Post/CustomerShare", lastShare().getString("via"));
        assertEquals(MakeMoneyTipsActivity.class.getName(), started().getComponent().getClassName());

        // WeChat is on the share-app list the home tab loaded: the invite goes through the SDK.
        CampaignTabTest.installWeChat();
        NoviceInviteActivity inv = start(NoviceInviteActivity.class);
        WXShare.last = null;
        // The invite button is tapped again on each poll while no WeChat message has been
        // captured.
        waitFor(() -> { if (WXShare.last == null) click(inv, R.id.v_click_2); return WXShare.last != null; });
        assertEquals("看文章也能赚钱，快来一起领红包", WXShare.last.message.title);
        // The shared link carries the user's invite code.
        assertEquals(com.galrivo.stub.StubServer.WEB + "invite.html?code=" + u.getString("inviteCode"),
                ((WXWebpageObject) WXShare.last.message.mediaObject).webpageUrl);
    }

    @Test
    public void rateTheAppOpensTheStore() {
        CommentCourseActivity c = start(CommentCourseActivity.class);
        click(c, R.id.tv_go);
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_APP_MARKET));
    }
}
