/*
 * Tests the withdrawal screen with the fake server. A named user withdraws the first amount, the
 * balance drops, and the main screen marks the me tab while the request is pending. An amount
 * above the balance is refused, and so is a blacklisted user. Tapping the rules with no network
 * keeps the screen open. The static helpers open, nameAs and withdrawAs build on each other in
 * that order and are reused by WithdrawalRecordTest.
 */
package com.galrivo.app.money;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.InviteDiscipleActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawalTest extends MoneyTestBase {
    /**
     * Logs in, credits the coins and starts the screen with an empty name and realNameStatus true.
     * It returns only once four amounts are listed, the button reads 申请提现, and the private field
     * loadMydataSucc is true.
     */
    static WithdrawalActivity open(String phone, int coins) {
        loginAs(phone);
        server.credit(phone, coins);
        WithdrawalActivity a = start(WithdrawalActivity.class, new Intent().putExtra("name", "").putExtra("realNameStatus", true));
        RecyclerView opts = a.findViewById(R.id.recycler_view);
        // the button does nothing until the profile has loaded (MydataSuccess)
        waitFor(() -> opts.getAdapter().getItemCount() == 4 && text(a, R.id.withdrawal_btn).equals("申请提现")
                && org.robolectric.util.ReflectionHelpers.<Boolean>getField(a, "loadMydataSucc"));
        return a;
    }

    /** Taps the button, then names the user in the real-name dialog it opens. */
    static void nameAs(WithdrawalActivity a, String name) {
        click(a, R.id.withdrawal_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.conten_et)).setText(name);
        d.findViewById(R.id.comfirm_btn).performClick();
        // Waits for the toast confirming the name was submitted.
        waitFor(() -> "提交认证成功".equals(lastToast()));
    }

    /** Opens the screen with 50 coins, names the user and applies for the first amount. */
    static WithdrawalActivity withdrawAs(String phone, String name) throws InterruptedException {
        WithdrawalActivity a = open(phone, 50);
        nameAs(a, name);
        // Real time, not scheduler time, must pass: the second tap comes over five seconds after
        // the first.
        Thread.sleep(5100);
        click(a, R.id.withdrawal_btn);
        waitFor(() -> "提现申请成功".equals(lastToast()));
        return a;
    }

    @Test
    public void namedUserWithdrawsAndTheBalanceDrops() throws Exception {
        String phone = "13821000021";
        WithdrawalActivity a = open(phone, 50);
        // 50 coins show as 0.5.
        assertEquals("0.5", text(a, R.id.money_tv));
        assertTrue(shows(a.findViewById(R.id.recycler_view), "新人专享"));
        nameAs(a, "张三");
        assertEquals("张三", server.user(phone).getString("name"));
        Thread.sleep(5100);
        click(a, R.id.withdrawal_btn);
        waitFor(() -> "提现申请成功".equals(lastToast()));
        // The first amount is 30 coins, so 50 − 30 = 20 remain, shown as 0.2.
        assertEquals(20, server.user(phone).getIntValue("balance"));
        JSONObject w = (JSONObject) server.records("withdrawals").stream().filter(x -> ((JSONObject) x).getIntValue("uid") == server.user(phone).getIntValue("id")).findFirst().get();
        assertEquals(0.3f, w.getFloatValue("amount"), 0.001);
        assertEquals("0.2", text(a, R.id.money_tv));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "首次提现申请已提交"));

        // while it is pending the main screen marks the me tab, until that tab is opened
        MainActivity m = start(MainActivity.class);
        View dot = m.findViewById(R.id.iv_me_red_dot);
        waitFor(dot::isShown);
        // The dot must be placed over the me tab's button.
        assertTrue(liesOn(dot, m.findViewById(R.id.radio_four)));
        click(m, R.id.radio_four);
        assertFalse(dot.isShown());
    }

    @Test
    public void amountAboveBalanceAndBlackListAreRefused() throws Exception {
        WithdrawalActivity a = open("13821000022", 50);
        RecyclerView opts = a.findViewById(R.id.recycler_view);
        // Position 1 is an amount above the 50 coins held, so the notice reports too little
        // balance and the button opens the invite screen.
        opts.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("可提现余额不足", text(a, R.id.tv_notice));
        click(a, R.id.withdrawal_btn);
        assertEquals(InviteDiscipleActivity.class.getName(), nextStarted().getComponent().getClassName());

        String listed = "13821000023";
        // Flagging the number before logging in makes the server refuse the withdrawal, so the
        // balance stays at 50.
        server.flag(listed, "blacklist");
        WithdrawalActivity b = open(listed, 50);
        nameAs(b, "李四");
        Thread.sleep(5100);
        click(b, R.id.withdrawal_btn);
        waitFor(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已被拉黑"));
        assertEquals(50, server.user(listed).getIntValue("balance"));
    }

    @Test
    public void tappingTheRulesWhileTheAmountsAreMissingKeepsTheScreen() {
        loginAs("13821000024");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network while the screen starts, so the amounts cannot arrive. The finally
        // block restores the previous network for later tests.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            WithdrawalActivity a = start(WithdrawalActivity.class, new Intent().putExtra("name", "").putExtra("realNameStatus", true));
            click(a, R.id.tv_tip);
            assertFalse(a.isFinishing());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }
}
