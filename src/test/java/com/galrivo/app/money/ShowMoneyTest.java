/*
 * Follows an income share from start to finish. The income tab's share button starts the
 * show-money screen. Two WeChat shares there reward 20 coins only once and leave RESULT_OK.
 * Handing that result back makes the income screen list the reward and show the higher balance.
 */
package com.galrivo.app.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;
import com.galrivo.app.view.activitie.ShowMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowMoneyTest extends MoneyTestBase {
    @Test
    public void firstShareOfTheDayIsRewardedOnceAndListed() {
        String phone = "13821000011";
        loginAs(phone);
        server.credit(phone, 250);
        // Every media source reports 200 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        installWeChat();

        IncomeDetailsActivity2 income = start(IncomeDetailsActivity2.class);
        waitFor(() -> text(income, R.id.loose_change).equals("2"));
        ((ViewPager) income.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> shows(income.getSupportFragmentManager().getFragments().get(2).getView(), "测试入账"));
        click(income, R.id.lay_share);
        Intent toShow = nextStarted();
        ActivityController<ShowMoneyActivity> c = Robolectric.buildActivity(ShowMoneyActivity.class, toShow).setup();
        ShowMoneyActivity show = c.get();
        assertEquals("2.5", text(show, R.id.tv_money2)); // at once: its background comes from the assets

        // Shares twice, resuming after each. The balance must be 250 + 20 = 270 both times, so the
        // second share earns nothing.
        for (int i = 0; i < 2; i++) {
            show.findViewById(R.id.iv_share_friend).performClick();
            waitFor(() -> { Intent it = nextStarted(); return it != null && "com.tencent.mm".equals(it.getComponent().getPackageName()); });
            c.pause().resume();
            waitFor(() -> server.user(phone).getIntValue("balance") == 270);
        }
        // Only one show record is of the BaskInShare kind.
        assertEquals(1, server.records("shows").stream().filter(x -> x.toString().contains("BaskInShare")).count());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog award = ShadowDialog.getLatestDialog();
        assertTrue(shows(award.getWindow().getDecorView(), "获得晒收入奖励"));
        assertTrue(shows(award.getWindow().getDecorView(), "20"));
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());

        // Delivers the show screen's result to the income screen as the framework would for the
        // intent it started.
        shadowOf(income).receiveResult(toShow, Activity.RESULT_OK, null);
        waitFor(() -> shows(income.getSupportFragmentManager().getFragments().get(2).getView(), "晒收入"));
        // 270 coins show as 2.7.
        waitFor(() -> text(income, R.id.gold).equals("2.7"));
    }
}
