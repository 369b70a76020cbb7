/*
 * Covers older task screens against the stub server, each test under its own phone number. One
 * test checks the welfare page, which pays once for staying on a loaded, touched web page. Another
 * walks the three-tap novice guide and then the quiz answer page. The last taps the older task
 * centre's box and checks how a disabled account is handled.
 */
package com.galrivo.app.tasks;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.view.activitie.JsAgentWebActivity;
import com.galrivo.app.view.activitie.NoviceGuideActivity;
import com.galrivo.app.view.activitie.TaskActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.activitie.WelfareActivity;
import com.galrivo.stub.StubServer;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OldTaskScreensTest extends AppTestBase {
    @Test
    public void stayingOnTheOlderWelfareScreenEarnsItsRewardOnce() {
        String phone = "13840000001";
        loginAs(phone);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        int before = server.user(phone).getIntValue("balance");
        // The bean reaches WelfareActivity under intent_date_key; its stop time of 15 is the 15
        // seconds named in the tip text.
        ConvertedBean b = new ConvertedBean();
        b.setId(1);
        b.setStopTime(15);
        b.setProgress(100);
        b.setUrl(StubServer.WEB + "welfare1.html");
        Intent it = new Intent().putExtra("intent_date_key", b);
        WelfareActivity a = start(WelfareActivity.class, it);
        waitFor(() -> a.findViewById(R.id.lay_progress).getVisibility() == View.VISIBLE);
        assertEquals("参与游戏或浏览页面15秒，即可获得随机金币奖励", text(a, R.id.tv_tip));
        WebView w = a.findViewById(R.id.wb);
        // Full load progress and a touch on the WebView both come before the award shows; the
        // award is 30 coins, also credited on the server.
        shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(() -> a.findViewById(R.id.lay_award).getVisibility() == View.VISIBLE);
        assertEquals("30", text(a, R.id.tv_money));
        assertEquals(before + 30, server.user(phone).getIntValue("balance"));

        // Reopening with the same bean hides the progress layout and pays nothing, and the server
        // holds exactly one welfare record for this user.
        WelfareActivity again = start(WelfareActivity.class, it);
        waitFor(() -> again.findViewById(R.id.lay_progress).getVisibility() == View.GONE);
        assertEquals(before + 30, server.user(phone).getIntValue("balance"));
        assertEquals(1, server.records("welfare").stream().filter(x -> ((com.alibaba.fastjson.JSONObject) x).getIntValue("uid") == server.user(phone).getIntValue("id")).count());
    }

    @Test
    public void noviceGuideEndsOkAndTheAnswerPageCreditsTheQuizOnce() throws Exception {
        String phone = "13840000002";
        loginAs(phone);
        NoviceGuideActivity g = start(NoviceGuideActivity.class);
        // The first two taps reveal the third frame; the third tap finishes the guide with
        // RESULT_OK.
        click(g, R.id.v_click);
        click(g, R.id.v_click_2);
        assertEquals(View.VISIBLE, g.findViewById(R.id.fl_three).getVisibility());
        click(g, R.id.v_click_3);
        assertTrue(g.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(g).getResultCode());

        int before = server.user(phone).getIntValue("balance");
        JsAgentWebActivity a = start(JsAgentWebActivity.class);
        WebView w = a.findViewById(R.id.wb);
        // The answer page loads the quiz URL. Its answerSucc JS call finishes the page with result
        // code 20006, sets noviceAnswer to 1 and adds 10 to the balance.
        assertTrue(shadowOf(w).getLastLoadedUrl().endsWith(com.galrivo.app.net.NetUrl.ANSWERQUESTION));
        CampaignTabTest.js(w, "answerSucc");
        waitFor(a::isFinishing);
        assertEquals(20006, shadowOf(a).getResultCode());
        assertEquals(1, server.user(phone).getIntValue("noviceAnswer"));
        assertEquals(before + 10, server.user(phone).getIntValue("balance"));
    }

    @Test
    public void olderTaskCentreAsksTheServerAndSendsADisabledAccountToLogin() {
        String phone = "13840000003";
        loginAs(phone);
        while (nextStarted() != null) ;
        // Intents queued by login were dropped just above, so the null check below covers only
        // what the box tap starts.
        TaskActivity a = start(TaskActivity.class);
        idle();
        advance(1000);
        // On a normal account the box tap starts nothing, shows no toast and leaves the screen
        // open.
        click(a, R.id.lay_box);
        assertNull(nextStarted());
        assertNull(lastToast());
        assertFalse(a.isFinishing());

        // Once the server flags the account as disabled, a new task centre finishes itself and
        // starts the WeChat login screen.
        server.flag(phone, "disabled");
        TaskActivity b = start(TaskActivity.class);
        waitFor(b::isFinishing);
        assertEquals(WeChatLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
