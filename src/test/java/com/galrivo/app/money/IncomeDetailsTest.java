/*
 * Robolectric tests of the income detail screens against the fake server. On the newer pager
 * screen, the credited coins show as a whole part and a fraction, and credits are listed on the
 * third tab. That tab pages by fifteen rows as it is swiped up, stops growing past its end, and
 * reloads from the top on pull-down. The older screen groups income by day and does not repeat
 * rows when asked for more. Each test logs in its own phone number and credits it before starting
 * an activity, so the first request already finds the data.
 */
package com.galrivo.app.money;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.IncomeDetailsActivity;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;
import com.galrivo.app.view.activitie.MainActivity;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IncomeDetailsTest extends MoneyTestBase {
    @Test
    public void tabsShowTheServersFiguresAndRowsOfTheirKind() {
        String phone = "13821000001";
        loginAs(phone);
        // 250 coins show as 2.5, split on screen into "2" and ".5", which are checked below.
        server.credit(phone, 250);
        IncomeDetailsActivity2 a = start(IncomeDetailsActivity2.class);
        // Loading is asynchronous, so the test waits until the figure arrives.
        waitFor(() -> text(a, R.id.loose_change).equals("2"));
        assertEquals(".5", text(a, R.id.loose_change_lower));
        assertEquals("2.5", text(a, R.id.gold));
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        // Fragment index 2 is the tab holding credit rows. Index 0 is checked below not to list
        // the same credit.
        waitFor(() -> shows(a.getSupportFragmentManager().getFragments().get(2).getView(), "测试入账"));
        assertTrue(shows(a.getSupportFragmentManager().getFragments().get(2).getView(), "250金币"));
        assertFalse(shows(a.getSupportFragmentManager().getFragments().get(0).getView(), "测试入账"));
    }

    /** From the me tab: swiping the list up to its end loads the older records, past the end it stops, and the pull-down still works. */
    @Test
    public void swipingUpLoadsOlderRecordsAndPastTheEndTheListStillRefreshes() {
        String phone = "13821000003";
        loginAs(phone);
        // Eighteen credits of 101 to 118 coins make one full page of fifteen plus three older
        // records.
        for (int i = 1; i <= 18; i++) server.credit(phone, 100 + i);
        MainActivity m = start(MainActivity.class);
        click(m, R.id.radio_four);
        // Drains intents started so far, so the next one recorded comes from the detail link.
        while (nextStarted() != null) { }
        Intent[] opened = new Intent[1];
        // Repeats the click until it starts something. The one-slot array carries the intent out
        // of the lambda.
        waitFor(() -> { click(m, R.id.ll_detail); return (opened[0] = nextStarted()) != null; });
        IncomeDetailsActivity2 a = start(IncomeDetailsActivity2.class, opened[0]);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        View tab = a.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        BGARefreshLayout refresh = tab.findViewById(R.id.refresh_view);
        // The first page holds fifteen rows.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Swipes up only while the older three are missing, reaching 15 + 3 = 18.
        waitFor(() -> { if (list.getAdapter().getItemCount() != 18) swipe(list, 200, 20); return list.getAdapter().getItemCount() == 18; });
        // Row 17, the last, holds the first credit of 101 coins, so the list runs newest first.
        assertTrue(shows(row(list, 17), "101金币"));
        // One more swipe adds a nineteenth item beyond the eighteen records.
        waitFor(() -> { swipe(list, 200, 20); return list.getAdapter().getItemCount() == 19; });
        waitFor(() -> { advance(100); return !refresh.isLoadingMore(); });
        // Swiping again past the end must finish loading without adding anything, which keeps the
        // count at 19.
        swipe(list, 200, 20);
        waitFor(() -> { advance(100); return !refresh.isLoadingMore(); });
        assertEquals(19, list.getAdapter().getItemCount());
        // A new credit appears only after the pull-down, which resets the list to one page with
        // the 200-coin record on top.
        server.credit(phone, 200);
        list.scrollToPosition(0);
        waitFor(() -> { swipe(refresh, 20, 220); return list.getAdapter().getItemCount() == 15; });
        assertTrue(shows(row(list, 0), "200金币"));
    }

    @Test
    public void afterARefreshTheEndOfTheListIsMarkedAgain() {
        String phone = "13821000004";
        loginAs(phone);
        for (int i = 1; i <= 18; i++) server.credit(phone, 100 + i);
        IncomeDetailsActivity2 a = start(IncomeDetailsActivity2.class);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        View tab = a.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        BGARefreshLayout refresh = tab.findViewById(R.id.refresh_view);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        waitFor(() -> { swipe(list, 200, 20); return list.getAdapter().getItemCount() == 19; });
        list.scrollToPosition(0);
        waitFor(() -> { swipe(refresh, 20, 220); return list.getAdapter().getItemCount() == 15; });
        waitFor(() -> { swipe(list, 200, 20); return list.getAdapter().getItemCount() == 19; });
    }

    /** A finger drag over the view from y0 to y1 and the moment after it. */
    static void swipe(View v, int y0, int y1) {
        // The drag direction chooses the gesture: from 200 to 20 on the list loads more, and from
        // 20 to 220 on the refresh layout refreshes. The 400 ms advance lets the layout react.
        drag(v, y0, y1);
        advance(400);
    }

    /**
     * Scrolls first so the row is bound, then advances 100 ms for layout before asking for its
     * holder.
     */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        advance(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void olderScreenListsIncomeByDayAndPagesWithoutRepeating() {
        String phone = "13821000002";
        loginAs(phone);
        // 120 and 30 coins give a day total of 150, shown as "收入：1.5", and a 30-coin row shown as
        // "¥0.3".
        server.credit(phone, 120);
        server.credit(phone, 30);
        IncomeDetailsActivity a = start(IncomeDetailsActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Three items for two credits: the day's line plus the two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(shows(list, "收入：1.5"));
        assertTrue(shows(list, "¥0.3"));
        BGARefreshLayout refresh = a.findViewById(R.id.refresh_view);
        // Asking for more must end loading without repeating rows, so the count stays 3.
        refresh.beginLoadingMore();
        waitFor(() -> { advance(100); return !refresh.isLoadingMore(); });
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
