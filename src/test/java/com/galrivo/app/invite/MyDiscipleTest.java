/*
 * Checks MyDiscipleActivity's disciple list for a master with eleven disciples. Phones 13811000101
 * to 13811000111 bind with the master's code and one of them is credited. Then, logged in as the
 * master, the test expects: a first page of 10 rows with the newest first and a count of 11; after
 * a re-sort by tribute, the credited disciple on top; and an 11th row after loading more.
 */
package com.galrivo.app.invite;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.MyDiscipleActivity;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.*;

public class MyDiscipleTest extends InviteTestBase {
    @Test
    public void disciplesAreSortedAndPaged() throws Exception {
        String master = "13811000021";
        String code = loginAs(master).getString("inviteCode");
        // i from 101 to 111 gives eleven phones, one more than the first page of 10 holds, so
        // loading more has a row to fetch.
        for (int i = 101; i <= 111; i++) enterCode("13811000" + i, code);
        server.credit("13811000105", 2000);   // its tribute to the master: 10%
        loginAs(master);
        MyDiscipleActivity a = start(MyDiscipleActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("活跃徒弟(11)", text(a, R.id.tv_count));
        assertEquals(server.user("13811000111").getString("nickName"), row(rv, 0, R.id.user_name));   // newest first

        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);   // by tribute (Robolectric fires the listener twice)
        waitFor(() -> server.user("13811000105").getString("nickName").equals(row(rv, 0, R.id.user_name)));
        // Once the order has settled, a short real sleep and idle let the second listener call's
        // reload finish before the money cell is read.
        Thread.sleep(300);
        idle();
        // 10% of the 2000 credit is 200, which the money cell shows as "2".
        assertEquals("2", row(rv, 0, R.id.money));

        ((BGARefreshLayout) a.findViewById(R.id.refresh_view)).beginLoadingMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
    }
}
