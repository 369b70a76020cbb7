package com.galrivo.app.money;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.IncomeDetailsActivity;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;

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
        server.credit(phone, 250);
        IncomeDetailsActivity2 a = start(IncomeDetailsActivity2.class);
        waitFor(() -> text(a, R.id.loose_change).equals("2"));
        assertEquals(".5", text(a, R.id.loose_change_lower));
        assertEquals("2.5", text(a, R.id.gold));
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        waitFor(() -> shows(a.getSupportFragmentManager().getFragments().get(2).getView(), "测试入账"));
        assertTrue(shows(a.getSupportFragmentManager().getFragments().get(2).getView(), "250金币"));
        assertFalse(shows(a.getSupportFragmentManager().getFragments().get(0).getView(), "测试入账"));
    }

    @Test
    public void aTabPagesOnAndRefreshes() {
        String phone = "13821000003";
        loginAs(phone);
        for (int i = 1; i <= 16; i++) server.credit(phone, 100 + i);
        IncomeDetailsActivity2 a = start(IncomeDetailsActivity2.class);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> ((RecyclerView) a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 15);
        View tab = a.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        BGARefreshLayout refresh = tab.findViewById(R.id.refresh_view);
        refresh.beginLoadingMore();
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        server.credit(phone, 200);
        refresh.beginRefreshing();
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertTrue(shows(list, "200金币"));
    }

    @Test
    public void olderScreenListsIncomeByDayAndPagesWithoutRepeating() {
        String phone = "13821000002";
        loginAs(phone);
        server.credit(phone, 120);
        server.credit(phone, 30);
        IncomeDetailsActivity a = start(IncomeDetailsActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(shows(list, "收入：1.5"));
        assertTrue(shows(list, "¥0.3"));
        BGARefreshLayout refresh = a.findViewById(R.id.refresh_view);
        refresh.beginLoadingMore();
        waitFor(() -> { advance(100); return !refresh.isLoadingMore(); });
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
