/*
 * Exercises the reading reward on ArticleDetailActivity: after the page starts, a progress ring
 * appears, and reading to the end opens a reward dialog. The tests check four things. One read is
 * recorded with its coins credited. A repeat visit shows no ring. Used-up reads lead to
 * NoReadCountDialog. Followed links are rewritten to carry isHigh.
 */
package com.galrivo.app.reading;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.widget.NoReadCountDialog;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ReadRewardTest extends ReadingBase {
    /** Swipes the page (or taps the red bag) until the reading reward's dialog shows. */
    static void readToTheEnd(ArticleDetailActivity a) {
        View page = a.findViewById(R.id.wb);
        // Each poll either taps the red bag, if it shows, or swipes the page up; LongPage's 2000
        // px content gives the swipes room to scroll. Any dialog ends the loop.
        waitFor(() -> {
            if (a.findViewById(R.id.gif_hb).getVisibility() == View.VISIBLE) a.findViewById(R.id.gif_hb).performClick();
            else swipeUp(page);
            return ShadowDialog.getLatestDialog() != null;
        });
    }

    @Test
    public void readingFillsTheRingAndTheRewardIsCreditedOnce() {
        String phone = "13809000021";
        int uid = loginAs(phone).getIntValue("id");
        ArticleDetailActivity a = open(ArticleDetailActivity.class, detail(103));
        pageStarted(a);
        waitFor(() -> a.findViewById(R.id.lay_progress).getVisibility() == View.VISIBLE);
        readToTheEnd(a);
        List<JSONObject> reads = mine("reads", uid);
        assertEquals(1, reads.size());
        assertEquals(103, reads.get(0).getIntValue("postId"));
        int coins = reads.get(0).getIntValue("coins");
        // The server balance must equal this read's coins, and the dialog below must show the same
        // number.
        assertEquals(coins, server.user(phone).getIntValue("balance"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(coins), ((TextView) d.findViewById(R.id.tv_money)).getText().toString());

        int views = mine("views", uid).size();
        ArticleDetailActivity again = open(ArticleDetailActivity.class, detail(103));
        pageStarted(again);
        // The repeat visit counts as handled once its view record arrives; idle() then lets the
        // screen settle before the ring is checked.
        waitFor(() -> mine("views", uid).size() == views + 1);
        idle();
        assertEquals(View.GONE, again.findViewById(R.id.lay_progress).getVisibility());
        assertEquals(1, mine("reads", uid).size());
    }

    @Test
    public void onceTheDaysReadsAreUsedUpTheRingOffersToShare() {
        String phone = "13809000022";
        loginAs(phone);
        // Reads are used up on the server before the screen opens. Post 103 can still be read to
        // the end here, while a ring tap on the next post leads to NoReadCountDialog.
        server.useReads(phone, 1);
        ArticleDetailActivity a = open(ArticleDetailActivity.class, detail(103));
        pageStarted(a);
        waitFor(() -> a.findViewById(R.id.lay_progress).getVisibility() == View.VISIBLE);
        click(a, R.id.lay_progress);
        // Tapping the ring before the end must show no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        readToTheEnd(a);

        ArticleDetailActivity b = open(ArticleDetailActivity.class, detail(104));
        pageStarted(b);
        waitFor(() -> b.findViewById(R.id.lay_progress).getVisibility() == View.VISIBLE);
        waitFor(() -> {
            click(b, R.id.lay_progress);
            return ShadowDialog.getLatestDialog() instanceof NoReadCountDialog;
        });
    }

    @Test
    public void aLinkAfterAHighValuePageOpensItsArticle() {
        loginAs("13809000023");
        ArticleDetailActivity a = open(ArticleDetailActivity.class, detail(103));
        WebView wv = a.findViewById(R.id.wb);
        String web = "http://web.app.example/app/";
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, web + "105.html?PostIndexIsHigh=true");
        // A URL that already has a query gets &isHigh=1 appended, as in
        // 105.html?PostIndexIsHigh=true&isHigh=1; the next check shows that 104.html, which has no
        // query, gets ?isHigh=1.
        assertEquals(web + "105.html?PostIndexIsHigh=true&isHigh=1", shadowOf(wv).getLastLoadedUrl());
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, web + "104.html");
        assertEquals(web + "104.html?isHigh=1", shadowOf(wv).getLastLoadedUrl());
    }
}
