/*
 * Tests the withdrawal record screen after a withdrawal made with WithdrawalTest.withdrawAs. A
 * refused withdrawal is listed with its reason, and each of its three links opens its own help
 * screen. A pull-down shows a settlement made after the list loaded. Leaving the screen before an
 * expired-session answer arrives must not crash.
 */
package com.galrivo.app.money;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.HelpBankActivity;
import com.galrivo.app.view.activitie.HelpIdentityActivity;
import com.galrivo.app.view.activitie.HelpWXNameActivity;
import com.galrivo.app.view.activitie.WithdrawalActivity;
import com.galrivo.app.view.activitie.WithdrawalRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawalRecordTest extends MoneyTestBase {
    @Test
    public void refusedWithdrawalIsListedWithItsReasonAndHelp() throws Exception {
        String phone = "13821000031";
        WithdrawalActivity w = WithdrawalTest.withdrawAs(phone, "王五");
        JSONArray all = server.records("withdrawals");
        // Refuses the newest withdrawal. The 30 coins go back, so the 20 left after withdrawing
        // return to 50.
        server.settleWithdrawal(all.getJSONObject(all.size() - 1).getIntValue("id"), false, "微信实名不一致");
        assertEquals(50, server.user(phone).getIntValue("balance"));

        // Drops the pending intent so the next one comes from the toolbar item.
        nextStarted();
        find(w.findViewById(R.id.toolbar), "提现记录").performClick();
        Intent toRecords = nextStarted();
        assertEquals(WithdrawalRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        WithdrawalRecordActivity r = start(WithdrawalRecordActivity.class, toRecords);
        waitFor(() -> shows(r.findViewById(R.id.recycler_view), "提现失败：微信实名不一致"));
        // The refused amount of 30 coins shows as 0.3.
        assertTrue(shows(r.findViewById(R.id.recycler_view), "0.3"));

        // Pairs each link by index with the help screen it must start. Each screen's text begins
        // with its first numbered point.
        int[] ids = {R.id.lay_search, R.id.tv_method_one, R.id.tv_method_two};
        List<Class<? extends HelpWXNameActivity>> helps = Arrays.asList(HelpWXNameActivity.class, HelpIdentityActivity.class, HelpBankActivity.class);
        for (int i = 0; i < 3; i++) {
            click(r, ids[i]);
            Intent it = nextStarted();
            assertEquals(helps.get(i).getName(), it.getComponent().getClassName());
            assertTrue(text(start(helps.get(i), it), R.id.tv_content).startsWith("1、"));
        }
    }

    @Test
    public void pullingTheRecordsDownShowsASettlementThatCameMeanwhile() throws Exception {
        String phone = "13821000032";
        WithdrawalTest.withdrawAs(phone, "赵六");
        WithdrawalRecordActivity r = start(WithdrawalRecordActivity.class);
        View list = r.findViewById(R.id.recycler_view);
        waitFor(() -> shows(list, "0.3"));
        JSONArray all = server.records("withdrawals");
        server.settleWithdrawal(all.getJSONObject(all.size() - 1).getIntValue("id"), false, "微信实名不一致");
        // Repeats the pull-down until the refusal appears.
        waitFor(() -> { drag(r.findViewById(R.id.refresh_view), 20, 220); advance(400); return shows(list, "提现失败：微信实名不一致"); });
    }

    @Test
    public void leavingTheRecordsBeforeAnExpiredSessionAnswersKeepsTheAppRunning() {
        String phone = "13821000034";
        loginAs(phone);
        // This flag makes the server answer the user's requests as an expired session.
        server.flag(phone, "expire");
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler was = main.getUncaughtExceptionHandler();
        // Collects uncaught exceptions on this thread instead of failing at once. The old handler
        // is restored in finally.
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Created and destroyed before any answer is handled.
            Robolectric.buildActivity(WithdrawalRecordActivity.class).create().postCreate(null).destroy();
            // Waits until the error answer has been logged, so its handling has run after the
            // destroy.
            waitFor(() -> ShadowLog.getLogsForTag("rao").stream().anyMatch(l -> l.msg.startsWith("onError:")));
        } finally {
            main.setUncaughtExceptionHandler(was);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
