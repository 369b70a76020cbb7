/*
 * Checks the unread badge on the earnings row of MessageCentreActivity. Two credits give a badge
 * of 2. Opening the row starts EaringActivity, sets the LitePal-stored MessageCenterBean count for
 * msgType 4 to 0 and hides the badge. One more credit then shows 1 on a new screen, so counting
 * restarts after a read.
 */
package com.galrivo.app.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.MessageCenterBean;
import com.galrivo.app.view.activitie.EaringActivity;
import com.galrivo.app.view.activitie.MessageCentreActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import static org.junit.Assert.assertEquals;

public class MessageCentreTest extends MsgTestBase {
    /**
     * Throws if the earnings row is not laid out, so callers wait for the row first.
     */
    static TextView badge(RecyclerView rv) { return rowWith(rv, "收益消息").findViewById(R.id.count); }

    @Test
    public void unreadCountsKeptLocallyAndClearedWhenRead() {
        String phone = "13812000001";
        loginAs(phone);
        server.credit(phone, 30);
        server.credit(phone, 20);
        MessageCentreActivity a = start(MessageCentreActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitFor(() -> rowWith(rv, "收益消息") != null);
        assertEquals("2", badge(rv).getText().toString());
        rowWith(rv, "收益消息").performClick();
        assertEquals(EaringActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, DataSupport.where("msgType = ?", "4").find(MessageCenterBean.class).get(0).getCount());
        assertEquals(View.GONE, badge(rv).getVisibility());

        server.credit(phone, 10);
        RecyclerView rv2 = start(MessageCentreActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> rowWith(rv2, "收益消息") != null && badge(rv2).getVisibility() == View.VISIBLE);
        assertEquals("1", badge(rv2).getText().toString());
    }
}
