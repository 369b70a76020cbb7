/*
 * Builds three activities directly with Robolectric against the fake server. The three-step
 * withdrawal refuses until both shares are done and then asks for real-name checking. The revenue
 * ranking places the logged-in user by earnings. The share-record list groups shares by day with
 * their reads. Each test logs in its own phone number and seeds data before building the activity.
 */
package com.galrivo.app.money;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.galrivo.app.R;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.service.HomePageService;
import com.galrivo.app.view.activitie.RevenueRankingActivity;
import com.galrivo.app.view.activitie.ShareDetailActivity;
import com.galrivo.app.view.activitie.ThreeWithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens nothing in the code opens, started through their manifest entries. */
public class OrphanScreensTest extends MoneyTestBase {
    @Test
    public void threeStepWithdrawalNeedsBothSharesThenAsksTheServer() {
        String phone = "13821000041";
        loginAs(phone);
        server.credit(phone, 600);
        installWeChat();
        ActivityController<ThreeWithdrawActivity> c = Robolectric.buildActivity(ThreeWithdrawActivity.class).setup();
        ThreeWithdrawActivity a = c.get();
        // Tapped before any share, the button only shows a toast.
        a.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请先完成分享任务", lastToast());
        // Repeats the tap until the share starts an activity.
        waitFor(() -> { click(a, R.id.tv_share_wx); return nextStarted() != null; });
        // Pausing and resuming stands for coming back from the share, after which the step shows
        // as done.
        c.pause().resume();
        click(a, R.id.tv_share_pyq);
        // The timeline share is recognised by the started class name ending in ShareToTimeLineUI.
        waitFor(() -> { Intent n = nextStarted(); return n != null && n.getComponent().getClassName().endsWith("ShareToTimeLineUI"); });
        c.pause().resume();
        assertEquals("已完成", text(a, R.id.tv_share_wx));
        assertEquals("已完成", text(a, R.id.tv_share_pyq));
        click(a, R.id.tv_withdraw);
        waitFor(() -> "请先完成实名认证".equals(lastToast()));
        // The refusal leaves the 600 credited coins untouched.
        assertEquals(600, server.user(phone).getIntValue("balance"));
    }

    @Test
    public void revenueRankingPlacesTheUserByEarnings() {
        String phone = "13821000042";
        String nick = loginAs(phone).getString("nickName");
        // 987600 coins show as 9876.0, both in the header and in the user's row.
        server.credit(phone, 987600);
        RevenueRankingActivity a = Robolectric.buildActivity(RevenueRankingActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> text(a, R.id.user_id).equals(nick));
        assertEquals("9876.0", text(a, R.id.revenue_tv));
        // Scans rows from position 1 until one shows the nickname. That position must equal the
        // rank text; for example, a match at row 3 means "3".
        int row = 1;
        while (!shows(list.findViewHolderForAdapterPosition(row).itemView, nick)) row++;
        assertEquals(String.valueOf(row), text(a, R.id.ranking_tv));
        assertTrue(shows(list.findViewHolderForAdapterPosition(row).itemView, "9876.0"));
    }

    @Test
    public void shareRecordsAreGroupedByDayWithTheirReads() {
        String phone = "13821000043";
        loginAs(phone);
        // Posts a share of post 102 through the app's own service, so the server creates the
        // record the screen will list.
        NetHttpApi.getInstance().getService(HomePageService.class).postShare(102, 1).toBlocking().first();
        JSONArray shares = server.records("shares");
        // Marks the newest share as read by one friend.
        server.readShare(shares.getJSONObject(shares.size() - 1).getIntValue("id"), "friend-1");
        ShareDetailActivity a = Robolectric.buildActivity(ShareDetailActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Two items: the day line and the share row.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(list, shares.getJSONObject(shares.size() - 1).getString("day")));
        assertTrue(shows(list, "高铁新线开通"));
        assertTrue(shows(list, "累计收益：20金币"));
        BGARefreshLayout refresh = a.findViewById(R.id.refresh_view);
        // Loading more must not repeat the day or the share.
        refresh.beginLoadingMore();
        waitFor(() -> { advance(100); return !refresh.isLoadingMore(); });
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
