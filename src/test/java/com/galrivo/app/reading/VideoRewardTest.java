/*
 * Checks the video reward on VideoDetailActivity. Tapping the red bag whenever it shows must lead
 * to one read record whose coins match both the balance and the dialog. Reopening the same video
 * adds a view but shows no ring and adds no second read. A second video started in the same
 * WebView earns its own read.
 */
package com.galrivo.app.reading;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VideoRewardTest extends ReadingBase {
    @Test
    public void watchingAVideoCreditsTheRewardOnce() {
        String phone = "13809000031";
        int uid = loginAs(phone).getIntValue("id");
        VideoDetailActivity a = open(VideoDetailActivity.class, detail(301));
        pageStarted(a);
        waitFor(() -> {
            if (a.findViewById(R.id.gif_hb).getVisibility() == View.VISIBLE) a.findViewById(R.id.gif_hb).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        List<JSONObject> reads = mine("reads", uid);
        assertEquals(1, reads.size());
        assertEquals(301, reads.get(0).getIntValue("postId"));
        assertEquals(reads.get(0).getIntValue("coins"), server.user(phone).getIntValue("balance"));
        // getString on coins gives the same digits the dialog shows in tv_money.
        assertEquals(reads.get(0).getString("coins"), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());

        VideoDetailActivity again = open(VideoDetailActivity.class, detail(301));
        pageStarted(again);
        // Two views means the reopened screen's visit has been recorded, after which the ring must
        // be gone.
        waitFor(() -> mine("views", uid).size() == 2);
        idle();
        assertEquals(View.GONE, again.findViewById(R.id.lay_progress).getVisibility());
        assertEquals(1, mine("reads", uid).size());
    }

    @Test
    public void aSecondVideoOpenedInTheSameScreenEarnsItsOwnAward() {
        String phone = "13809000091";
        int uid = loginAs(phone).getIntValue("id");
        VideoDetailActivity a = open(VideoDetailActivity.class, detail(301));
        pageStarted(a);
        waitFor(() -> {
            if (a.findViewById(R.id.gif_hb).getVisibility() == View.VISIBLE) a.findViewById(R.id.gif_hb).performClick();
            return mine("reads", uid).size() == 1;
        });
        WebView wv = a.findViewById(R.id.wb);
        // Reporting a new page start for 303.html simulates the user following a link to another
        // video in the same screen.
        shadowOf(wv).getWebViewClient().onPageStarted(wv, "http://web.app.example/app/303.html", null);
        waitFor(() -> {
            if (a.findViewById(R.id.gif_hb).getVisibility() == View.VISIBLE) a.findViewById(R.id.gif_hb).performClick();
            return mine("reads", uid).size() == 2;
        });
        // The second record, at index 1, must belong to post 303.
        assertEquals(303, mine("reads", uid).get(1).getIntValue("postId"));
    }
}
