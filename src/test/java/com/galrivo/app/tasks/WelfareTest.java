/*
 * Checks the welfare page reward against the test server. The first visit to the first welfare
 * entry shows a progress layout, then on full page load shows 30 and adds 30 to the balance. A
 * second visit with the same Intent starts with that layout gone. After loading and three more
 * seconds, the balance is unchanged and the user has exactly one welfare record.
 */
package com.galrivo.app.tasks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.WelfareWebActivity;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WelfareTest extends AppTestBase {
    /** The page reports it has loaded, as a WebView does once its content is in. */
    static void pageLoaded(android.app.Activity a) {
        WebView w = a.findViewById(R.id.wb);
        // Calling the shadowed chrome client with 100, full progress, stands in for the WebView
        // finishing its load.
        shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
    }

    @Test
    public void stayingOnTheWelfarePageEarnsItsRewardOnce() {
        String phone = "13810000006";
        MainActivity m = TaskTabTest.taskTab(phone);
        RecyclerView welfare = m.findViewById(R.id.rv_welfare);
        // The tap waits for list rows to exist and for the server's keep value to read 1, so the
        // visit does not start on an empty adapter.
        waitFor(() -> welfare.getAdapter().getItemCount() > 0 && server.user(phone).getIntValue("keep") == 1);
        android.content.Intent it = TaskTabTest.tap(welfare, 0);
        // Read before the page is built, so the later plus-30 check covers only this visit.
        int before = server.user(phone).getIntValue("balance");
        org.robolectric.android.controller.ActivityController<WelfareWebActivity> c = org.robolectric.Robolectric.buildActivity(WelfareWebActivity.class, it).setup();
        WelfareWebActivity a = c.get();
        waitFor(() -> a.findViewById(R.id.lay_progress).getVisibility() == View.VISIBLE);
        assertEquals("参与游戏或浏览页面15秒，即可获得随机金币奖励", text(a, R.id.tv_tip));
        // The award layout must not appear until this load signal is sent.
        pageLoaded(a);
        waitFor(() -> a.findViewById(R.id.lay_award).getVisibility() == View.VISIBLE);
        assertEquals("30", text(a, R.id.tv_money));
        assertEquals(before + 30, server.user(phone).getIntValue("balance"));
        // The first page is destroyed before the second visit.
        c.destroy();

        WelfareWebActivity again = start(WelfareWebActivity.class, it);
        waitFor(() -> again.findViewById(R.id.lay_progress).getVisibility() == View.GONE);
        pageLoaded(again);
        // Three simulated seconds give any timer started by the load time to fire before the
        // balance is checked again.
        advance(3000);
        assertEquals(before + 30, server.user(phone).getIntValue("balance"));
        // Counts welfare records whose uid matches this user's id. One record proves the repeat
        // visit stored nothing.
        assertEquals(1, server.records("welfare").stream().filter(w -> ((com.alibaba.fastjson.JSONObject) w).getIntValue("uid") == server.user(phone).getIntValue("id")).count());
    }
}
