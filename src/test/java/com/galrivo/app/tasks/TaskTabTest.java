/*
 * Tests MainActivity's task tab. Its daily and welfare lists come from the server, and each row
 * leads to its screen. The invite row's amount must match what an invite actually pays. The static
 * helpers open the tab as a logged-in user and tap list rows, and other task tests reuse them.
 */
package com.galrivo.app.tasks;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;
import com.galrivo.app.view.activitie.InviteCodeActivity;
import com.galrivo.app.view.activitie.InviteDiscipleActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.WelfareWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class TaskTabTest extends AppTestBase {
    /** Opens the task tab of MainActivity as a logged-in user who agreed to the notice. */
    static MainActivity taskTab(String phone) {
        loginAs(phone);
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", 0).edit().putBoolean("isAgreeNotice", true).commit();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        // Position 1 in the start intent selects the task tab.
        return start(MainActivity.class, new Intent().putExtra("position", 1));
    }

    static void tapRow(RecyclerView rv, int i) {
        // A RecyclerView creates view holders only during layout, so an exact 1080 by 1920 pass (1
        // << 30 is MeasureSpec.EXACTLY) comes before the lookup, which returns null for rows not
        // laid out.
        rv.measure(1080 | 1 << 30, 1920 | 1 << 30);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    /** Taps a row and returns the Intent it started. */
    static Intent tap(RecyclerView rv, int i) {
        while (nextStarted() != null) ;
        // Intents queued earlier were dropped just above, so the one returned belongs to this tap,
        // or is null if the tap started nothing.
        tapRow(rv, i);
        return nextStarted();
    }

    @Test
    public void taskTabListsServerTasksAndLeadsToThem() {
        String phone = "13810000001";
        MainActivity a = taskTab(phone);
        RecyclerView daily = a.findViewById(R.id.rv_daily_task), welfare = a.findViewById(R.id.rv_welfare);
        // Waiting also for the 1-day streak text lets the day's sign-in land before the checks.
        waitFor(() -> welfare.getAdapter().getItemCount() > 0 && text(a, R.id.tv_continue_sign).endsWith("1天"));
        assertEquals(3, daily.getAdapter().getItemCount());
        // The money text must equal the server's float value as String.valueOf prints it.
        assertEquals(String.valueOf(server.user(phone).getFloatValue("money")), text(a, R.id.tv_money));
        // Daily row 0 returns to MainActivity, rows 1 and 2 open the invite and income screens,
        // and welfare row 0 opens the welfare web page.
        assertEquals(MainActivity.class.getName(), tap(daily, 0).getComponent().getClassName());
        assertEquals(InviteDiscipleActivity.class.getName(), tap(daily, 1).getComponent().getClassName());
        assertEquals(IncomeDetailsActivity2.class.getName(), tap(daily, 2).getComponent().getClassName());
        assertEquals(WelfareWebActivity.class.getName(), tap(welfare, 0).getComponent().getClassName());
        click(a, R.id.rl_money);
        assertEquals(IncomeDetailsActivity2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void inviteRowShowsWhatAnInvitePays() {
        String phone = "13810000002";
        MainActivity a = taskTab(phone);
        RecyclerView daily = a.findViewById(R.id.rv_daily_task);
        waitFor(() -> daily.getAdapter().getItemCount() == 3);
        daily.measure(1080 | 1 << 30, 1920 | 1 << 30);
        daily.layout(0, 0, 1080, 1920);
        // The invite row's text is read while the first user is still logged in, before the second
        // login below.
        String shown = ((TextView) daily.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_jb)).getText().toString();
        String code = server.user(phone).getString("inviteCode");
        // A second user redeems the first user's code; a masterId above 0 shows the link was made.
        loginAs("13810000003");
        InviteCodeActivity c = start(InviteCodeActivity.class);
        ((EditText) c.findViewById(R.id.edt_code)).setText(code);
        click(c, R.id.tv_submit);
        waitFor(() -> server.user("13810000003").getIntValue("masterId") > 0);
        int paid = 0;   // the daily invite task's credit
        // The loop keeps the coins of the last income record titled 邀请好友.
        for (Object o : server.records("income")) if ("邀请好友".equals(((JSONObject) o).getString("detail"))) paid = ((JSONObject) o).getIntValue("coins");
        // Coins are shown in yuan with two trailing spaces, so 200 coins reads +2元 followed by the
        // spaces; the next check makes sure integer division dropped no remainder.
        assertEquals("+" + paid / 100 + "元  ", shown);
        assertEquals(0, paid % 100);
    }
}
