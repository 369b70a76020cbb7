/*
 * Checks the video section. Four videos are published to channel 3 before MainActivity starts, and
 * radio_three switches to the VideoFragment. Its list must hold 3 + 6 positions, led by a new
 * video and with no home-feed title. A swipe up adds one item, which opens VideoDetailActivity
 * with postid 303.
 */
package com.galrivo.app.reading;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.VideoDetailActivity;
import com.galrivo.app.view.fragment.VideoFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VideoFeedTest extends ReadingBase {
    @Test
    public void videoTabShowsTheVideoChannelAndLoadsMore() {
        loginAs("13809000011");
        for (int i = 1; i <= 4; i++) server.publish(3, "新视频" + i, true);
        MainActivity a = start(MainActivity.class);
        waitFor(() -> page((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager), 0) != null);
        click(a, R.id.radio_three);
        // A one-element array lets the lambda below store the list it finds.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof VideoFragment) rv[0] = f.getView().findViewById(R.id.iRecyclerView);
            return rv[0] != null && rv[0].getAdapter().getItemCount() == 3 + 6;
        });
        assertTrue(text(row(rv[0], 0)).contains("新视频"));
        for (int i = 0; i < 6; i++) assertFalse(text(row(rv[0], i)).contains("城市夜跑热潮"));

        // The swipe alone, with no scroll to the end first, must load the next page and raise the
        // count to 3 + 7.
        swipeUp(rv[0]);
        waitFor(() -> rv[0].getAdapter().getItemCount() == 3 + 7);
        assertTrue(text(row(rv[0], 6)).contains("三分钟做一碗葱油拌面"));

        row(rv[0], 6).performClick();
        Intent next = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(303, next.getIntExtra("postid", 0));
    }
}
