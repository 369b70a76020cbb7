package com.galrivo.app.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.bean.MessageCenterBean;
import com.galrivo.app.view.activitie.EaringActivity;
import com.galrivo.app.view.activitie.MessageCentreActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import static org.junit.Assert.assertEquals;

public class MessageCentreTest extends AppTestBase {
    /** The row of a list whose view with the id shows the text. */
    static View row(RecyclerView rv, int id, String text) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (text.equals(((TextView) v.findViewById(id)).getText().toString())) return v;
        }
        return null;
    }

    @Test
    public void unreadCountsKeptLocallyAndClearedWhenRead() {
        String phone = "13812000001";
        loginAs(phone);
        server.credit(phone, 30);
        server.credit(phone, 20);
        MessageCentreActivity a = start(MessageCentreActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        View earn = row(rv, R.id.type, "收益消息");
        assertEquals("2", ((TextView) earn.findViewById(R.id.count)).getText().toString());
        earn.performClick();
        assertEquals(EaringActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, DataSupport.where("msgType = ?", "4").find(MessageCenterBean.class).get(0).getCount());
        assertEquals(View.GONE, row(rv, R.id.type, "收益消息").findViewById(R.id.count).getVisibility());

        server.credit(phone, 10);
        MessageCentreActivity b = start(MessageCentreActivity.class);
        RecyclerView rv2 = b.findViewById(R.id.recycler_view);
        waitFor(() -> rv2.getAdapter().getItemCount() > 0 && row(rv2, R.id.type, "收益消息").findViewById(R.id.count).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) row(rv2, R.id.type, "收益消息").findViewById(R.id.count)).getText().toString());
    }
}
