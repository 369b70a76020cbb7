/*
 * Tests daily sign-in. The task tab signs in when it opens; the sign list signs in again only
 * after the server clock moves a day; from the seventh consecutive day, sign-in waits on that
 * day's share income. Server time moves with advanceClock, and each sign-in's pay is read from the
 * latest dialog's money field.
 */
package com.galrivo.app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SignActivity;
import com.galrivo.app.view.activitie.SignAwardActivity;
import com.galrivo.app.widget.SignFailDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class SignInTest extends AppTestBase {
    /**
     * One day in milliseconds, used to move the server clock.
     */
    static final long DAY = 86400000L;

    static String dialogMoney() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString();
    }

    @Test
    public void openingTheTaskTabSignsInOncePerDay() throws Exception {
        String phone = "13810000002";
        MainActivity a = TaskTabTest.taskTab(phone);
        // Day 1 pays 10 coins, shown as 10.0 in the dialog, and the tab announces 20 for tomorrow.
        waitFor(() -> text(a, R.id.tv_continue_sign).equals("已经连续签到1天"));
        assertEquals(10, server.user(phone).getIntValue("balance"));
        assertEquals("签到成功", lastToast());
        assertEquals("10.0", dialogMoney());
        assertEquals("明日签到可得", text(a, R.id.tv_qdjb));
        assertEquals("20", text(a, R.id.tv_qdjb2));

        // An empty LoginBean is passed under intent_date_key, and the list is awaited until it
        // holds one row.
        SignActivity s = start(SignActivity.class, new Intent().putExtra("intent_date_key", new LoginBean()));
        RecyclerView rows = s.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TaskTabTest.tapRow(rows, 0);
        // A second tap on the same day is refused with a toast. After a day, the same row signs in
        // for day 2 and pays 20, so the balance is 10 + 20 = 30.
        waitFor(() -> "您今天已经签到过啦".equals(lastToast()));
        server.advanceClock(DAY);
        TaskTabTest.tapRow(rows, 0);
        waitFor(() -> server.user(phone).getIntValue("keep") == 2);
        waitFor(() -> "签到成功".equals(lastToast()));
        assertEquals("20", dialogMoney());
        assertEquals(30, server.user(phone).getIntValue("balance"));

        SignAwardActivity w = start(SignAwardActivity.class);
        // The award screen shows the two-day streak and no share income today.
        waitFor(() -> text(w, R.id.tv_days).equals("已经连续签到\n2天"));
        assertEquals("今日转发收益\n0.0元", text(w, R.id.tv_money));
    }

    @Test
    public void fromTheSeventhDaySignInNeedsTodaysShareIncome() throws Exception {
        String phone = "13810000003";
        MainActivity a = TaskTabTest.taskTab(phone);
        waitFor(() -> server.user(phone).getIntValue("keep") == 1);
        SignActivity s = start(SignActivity.class, new Intent().putExtra("intent_date_key", new LoginBean()));
        RecyclerView rows = s.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Days 2 to 6 are signed through the list, each after a day's clock move; day is a copy,
        // so the lambda captures a value that does not change.
        for (int d = 2; d <= 6; d++) {
            int day = d;
            server.advanceClock(DAY);
            TaskTabTest.tapRow(rows, 0);
            waitFor(() -> server.user(phone).getIntValue("keep") == day);
        }
        // On day 7, opening the second tab brings up the sign-fail dialog, and keep stays at 6.
        server.advanceClock(DAY);
        MainActivity home = start(MainActivity.class);
        waitFor(() -> com.galrivo.app.MyApplication.getInstance().getPosts().size() > 0);
        click(home, R.id.radio_second);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignFailDialog);
        assertEquals(6, server.user(phone).getIntValue("keep"));
        // Sharing from that dialog creates a share record for this user; simulated readers are
        // then added until shareIncome reaches 200.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_share1).performClick();
        waitFor(() -> server.records("shares").size() > 0);
        com.alibaba.fastjson.JSONObject share = server.records("shares").getJSONObject(server.records("shares").size() - 1);
        assertEquals(server.user(phone).getIntValue("id"), share.getIntValue("uid"));
        for (int i = 0; server.user(phone).getIntValue("shareIncome") < 200; i++) server.readShare(share.getIntValue("id"), "reader" + i);
        // With that income, opening the task tab completes day 7, which pays 100.0.
        MainActivity again = start(MainActivity.class, new Intent().putExtra("position", 1));
        waitFor(() -> text(again, R.id.tv_continue_sign).equals("已经连续签到7天"));
        assertEquals("100.0", dialogMoney());
    }
}
