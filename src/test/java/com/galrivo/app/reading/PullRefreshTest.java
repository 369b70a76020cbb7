package com.galrivo.app.reading;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 700, 0));
        waitFor(() -> rv.getAdapter().getItemCount() == 3 + 9);
        assertTrue(text(rv.findViewHolderForAdapterPosition(2).itemView).contains("公园新开放夜间步道"));
        rv.dispatchTouchEvent(MotionEvent.obtain(t + 900, t + 900, MotionEvent.ACTION_DOWN, 100, 100, 0));   // the list takes taps again
        rv.dispatchTouchEvent(MotionEvent.obtain(t + 900, t + 950, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
        assertEquals(ArticleDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
