/*
 * Tests the hot-article ranking screen: its share-ranking and read-ranking pages load ten rows
 * each, sorted by count in descending order. Rows use different holders depending on their
 * pictures. Sharing the top article records a share on the server, and a pull-to-refresh shows its
 * count raised by one while it stays first. at reads a TextView of a laid-out row.
 */
package com.galrivo.app.finding;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.HotArticleRankActivity;

import org.junit.Test;

import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HotArticleRankTest extends FindingBase {
    static String at(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    @Test
    public void sharingFromTheShareRankingCountsAndRanksIt() {
        String phone = "13819000003";
        int uid = loginAs(phone).getIntValue("id");
        HotArticleRankActivity a = start(HotArticleRankActivity.class);
        // Fragment order is relied on: index 0 is the share ranking and index 1 the read ranking.
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        View sharePage = pages.get(0).getView(), readPage = pages.get(1).getView();
        RecyclerView shares = sharePage.findViewById(R.id.recycler_view), reads = readPage.findViewById(R.id.recycler_view);
        // Both pages load in parallel, so the test waits for both to hold ten rows.
        waitFor(() -> count(shares) == 10 && count(reads) == 10);
        String top = at(shares, 0, R.id.title);
        int n = Integer.parseInt(at(shares, 0, R.id.tv_count));
        assertEquals("分享", at(shares, 0, R.id.source_tv));
        // Rows are sorted by count in descending order, so row 0 is at least row 1.
        assertTrue(n >= Integer.parseInt(at(shares, 1, R.id.tv_count)));
        assertEquals("阅读", at(reads, 0, R.id.source_tv));
        assertTrue(Integer.parseInt(at(reads, 0, R.id.tv_count)) >= Integer.parseInt(at(reads, 1, R.id.tv_count)));
        // rows 2, 4, 6, 7 and 9 take the three-picture holder; row 6 has three pictures, row 4 one
        assertEquals(View.VISIBLE, row(shares, 6).findViewById(R.id.rl_three).getVisibility());
        assertEquals(View.VISIBLE, row(shares, 4).findViewById(R.id.rl_right).getVisibility());
        reusedRowShowsOneTitle(shares, 6, 4);

        // Sharing from the list must record a share by the logged-in user; the last record is
        // checked because earlier tests may have left others.
        row(shares, 0).findViewById(R.id.lay_share).performClick();
        waitFor(() -> !server.records("shares").isEmpty());
        assertEquals(uid, server.records("shares").getJSONObject(server.records("shares").size() - 1).getIntValue("uid"));

        ((BGARefreshLayout) sharePage.findViewById(R.id.refresh_view)).beginRefreshing();
        // With n the count before sharing, e.g. 57, the refreshed top row must read 58, and the
        // same article stays first.
        waitFor(() -> at(shares, 0, R.id.tv_count).equals(String.valueOf(n + 1)));
        assertEquals(top, at(shares, 0, R.id.title));
    }
}
