package com.galrivo.app.reading;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.ArticleDetailActivity;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class ReadRewardTest extends ReadingBase {
    @Test
    public void readingFillsTheRingAndTheRewardIsCreditedOnce() {
        String phone = "13809000021";
        int uid = loginAs(phone).getIntValue("id");
        ArticleDetailActivity a = open(ArticleDetailActivity.class, detail(103));
        pageStarted(a);
        waitFor(() -> a.findViewById(R.id.lay_progress).getVisibility() == View.VISIBLE);
        View page = a.findViewById(R.id.wb);
        waitFor(() -> {
            if (a.findViewById(R.id.gif_hb).getVisibility() == View.VISIBLE) a.findViewById(R.id.gif_hb).performClick();
            else swipeUp(page);
            return ShadowDialog.getLatestDialog() != null;
        });
        List<JSONObject> reads = mine("reads", uid);
        assertEquals(1, reads.size());
        assertEquals(103, reads.get(0).getIntValue("postId"));
        int coins = reads.get(0).getIntValue("coins");
        assertEquals(coins, server.user(phone).getIntValue("balance"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(coins), ((TextView) d.findViewById(R.id.tv_money)).getText().toString());

        int views = mine("views", uid).size();
        ArticleDetailActivity again = open(ArticleDetailActivity.class, detail(103));
        pageStarted(again);
        waitFor(() -> mine("views", uid).size() == views + 1);
        idle();
        assertEquals(View.GONE, again.findViewById(R.id.lay_progress).getVisibility());
        assertEquals(1, mine("reads", uid).size());
    }
}
