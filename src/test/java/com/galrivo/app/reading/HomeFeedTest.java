/*
 * Checks the home screen against the server: each test logs in, starts MainActivity and polls
 * until the first channel's list has loaded. The first test walks that list through row recycling,
 * a refresh, a load-more page and a tap in the third channel, which must start
 * ArticleDetailActivity and write a local browse-history row. The second expects a server-flagged
 * user to get DialogVipTip instead of a new screen. The third checks the third channel's fragment
 * after the activity is recreated.
 */
package com.galrivo.app.reading;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrivo.app.R;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.fragment.HomePageFragment;
import com.galrivo.app.widget.DialogVipTip;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeFeedTest extends ReadingBase {
    @Test
    public void channelsRefreshLoadMoreAndReadHistory() throws Exception {
        String uid = loginAs("13809000001").getString("id");
        SPUtil.getInstance().setBoolean("IsFirstShare", true);
        MainActivity a = start(MainActivity.class);
        ViewPager vp = a.findViewById(R.id.viewpager);
        // The adapter counts three positions beyond the feed's posts, so 3 + 7 means the first
        // page of seven posts has arrived; row() reads adapter position i + 2 to skip two of those
        // extra positions.
        waitFor(() -> vp.getAdapter() != null && page(vp, 0) != null && page(vp, 0).getAdapter().getItemCount() == 3 + 7);
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("生活", tabs.getTabAt(2).getText());
        RecyclerView rv = page(vp, 0);
        assertTrue(text(row(rv, 0)).contains("城市夜跑热潮"));

        // a three-picture row reused for a one-picture post, and back, shows one title
        int three = -1, one = -1;
        // Rows without rl_three are skipped. Among the rest, the last row showing rl_three becomes
        // three and the last row hiding it becomes one; either stays -1 if no such row is found.
        for (int i = 0; i < 7; i++) {
            View r = row(rv, i);
            if (r.findViewById(R.id.rl_three) == null) continue;
            if (r.findViewById(R.id.rl_three).getVisibility() == View.VISIBLE) three = i; else one = i;
        }
        // The + 2 turns item indexes into adapter positions, the same offset row() applies.
        reusedRowShowsOneTitle(rv, three + 2, one + 2);

        server.publish(2, "刷新测试：小区新开菜市场", false);
        // The post is published first so that the reload this click is expected to cause has
        // something new; the wait is for nine items, and the tip must report one update.
        row(rv, 6).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 3 + 9);
        assertTrue(text(row(rv, 0)).contains("小区新开菜市场"));
        assertEquals("[热点资讯]为您更新1条资讯", text(a, R.id.tv_tip));

        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        swipeUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 + 9 + 6);
        // Item 14 lies on the appended page, which holds items 9 to 14. Comparing it with each of
        // the first nine checks that load-more brought posts not already shown.
        String older = text(row(rv, 14));
        for (int i = 0; i < 9; i++) assertNotEquals(older, text(row(rv, i)));

        tabs.getTabAt(2).select();
        waitFor(() -> page(vp, 2) != null && page(vp, 2).getAdapter().getItemCount() == 3 + 6);
        RecyclerView life = page(vp, 2);
        assertTrue(text(row(life, 1)).contains("夏天来了"));
        row(life, 1).performClick();
        Intent next = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("postid", 0));
        // The history row is polled for, by this user's id, before its first row is read.
        waitFor(() -> !DataSupport.where("userId = ?", uid).find(BrowseHistoryBean.class).isEmpty());
        List<BrowseHistoryBean> h = DataSupport.where("userId = ?", uid).find(BrowseHistoryBean.class);
        assertEquals(201, h.get(0).getPostId());
    }

    @Test
    public void flaggedUserGetsTheWarningInsteadOfTheArticle() {
        server.flag("13809000003", "captcha");
        loginAs("13809000003");
        MainActivity a = start(MainActivity.class);
        ViewPager vp = a.findViewById(R.id.viewpager);
        waitFor(() -> vp.getAdapter() != null && page(vp, 0) != null && page(vp, 0).getAdapter().getItemCount() > 3);
        while (nextStarted() != null) ;
        // The drain on the line above clears intents started while loading, so the assertNull
        // below sees only what this click starts.
        row(page(vp, 0), 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogVipTip);
        assertNull(nextStarted());
    }

    @Test
    public void aChannelTabRecreatedByTheSystemStillShowsItsChannel() {
        loginAs("13809000005");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        ViewPager vp = c.get().findViewById(R.id.viewpager);
        waitFor(() -> vp.getAdapter() != null && page(vp, 0) != null && page(vp, 0).getAdapter().getItemCount() > 3);
        ((TabLayout) c.get().findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor(() -> page(vp, 2) != null && page(vp, 2).getAdapter().getItemCount() > 3);
        MainActivity b = c.recreate().get();
        List<RecyclerView> lifeTabs = new ArrayList<>();
        // Restored fragments may not have views yet, so the lookup is polled, and the list is
        // cleared on each pass so retries collect no duplicates.
        waitFor(() -> {
            lifeTabs.clear();
            for (Fragment home : b.getSupportFragmentManager().getFragments()) {
                // FragmentPagerAdapter tags its fragments "android:switcher:<pager
                // id>:<position>", so this finds the restored slot-2 fragment in each top-level
                // fragment's child manager.
                Fragment life = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
                if (life != null && life.getView() != null) lifeTabs.add(life.getView().findViewById(R.id.iRecyclerView));
            }
            return !lifeTabs.isEmpty();
        });
        assertFalse(lifeTabs.isEmpty());
        for (RecyclerView life : lifeTabs) {
            waitFor(() -> life.getAdapter().getItemCount() > 3);
            assertTrue(text(row(life, 0)).contains("夏天来了"));
        }
    }
}
