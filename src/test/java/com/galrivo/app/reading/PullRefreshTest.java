/*
 * Pulls the first home channel down in two cases. Online, after a post is published, the list must
 * grow from 3 + 7 to 3 + 9 positions, show the new title first and still accept a tap. Offline,
 * the drag must leave the fragment in its content state, hide the tip and keep the 3 + 7 count.
 */
package com.galrivo.app.reading;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.widget.MultiStateView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pull-to-refresh on the home feed (its own class: it publishes a post into the feed that HomeFeedTest counts). */
public class PullRefreshTest extends ReadingBase {
    @Test
    public void pullingDownOnTheTopRowRefreshes() {
        loginAs("13809000002");
        MainActivity a = start(MainActivity.class);
        ViewPager vp = a.findViewById(R.id.viewpager);
        waitFor(() -> vp.getAdapter() != null && page(vp, 0) != null && page(vp, 0).getAdapter().getItemCount() == 3 + 7);
        RecyclerView rv = page(vp, 0);
        server.publish(1, "下拉测试：公园新开放夜间步道", false);
        // The drag runs from y 100 to y 700, a 600 px pull downward; swipeUp's drag(v, 300, 100)
        // moves up 200 px.
        drag(rv, 100, 700);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 + 9);
        // Adapter position 2 is the first post, the same offset row() uses.
        assertTrue(text(rv.findViewHolderForAdapterPosition(2).itemView).contains("公园新开放夜间步道"));
        // The tap is built from raw DOWN and UP events at (100, 100), 50 ms apart, instead of
        // performClick, so it passes through the same touch handling the pull just used.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));   // the list takes taps again
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
        assertEquals(ArticleDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullingDownOfflineKeepsTheFeedAndClaimsNoNewPosts() {
        loginAs("13809000005");
        MainActivity a = start(MainActivity.class);
        ViewPager vp = a.findViewById(R.id.viewpager);
        waitFor(() -> vp.getAdapter() != null && page(vp, 0) != null && page(vp, 0).getAdapter().getItemCount() == 3 + 7);
        RecyclerView rv = page(vp, 0);
        // The tip and the MultiStateView sit in the fragment's root view, not inside the list.
        View tab = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView();
        // A null active network makes the connectivity manager report no connection during the
        // pull.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        drag(rv, 100, 700);
        idle();
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) tab.findViewById(R.id.m_multiStateView)).getViewState());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(3 + 7, rv.getAdapter().getItemCount());
    }
}
