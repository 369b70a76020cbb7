/*
 * Tests the treasure box on the home screen and on the task tab against the stub server. A box
 * opens when its counter reads 立即开启 and the server agrees, and it pays the coins in the server's
 * box record. A share from the result dialog then adds half those coins again. The home test also
 * moves the server clock to the next box. Through reflection on MediaHelper's static player, it
 * checks whether opening a box plays a sound.
 */
package com.galrivo.app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.galrivo.app.AppTestBase;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.widget.BoxResultDialog;
import com.galrivo.app.widget.BoxShareDialog;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.OpenBoxFailDialog;
import com.galrivo.app.widget.WaitBoxHomeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;

public class TreasureBoxTest extends AppTestBase {
    /**
     * Four hours in milliseconds, 14,400,000.
     */
    static final long HOURS_4 = 4 * 3600000L;

    /**
     * Reads MediaHelper's private static mPlayer; null means no player is held.
     */
    static Object player() {
        return ReflectionHelpers.getStaticField(MediaHelper.class, "mPlayer");
    }

    @Test
    public void homeBoxOpensOnItsTimerAndItsShareEarnsMore() {
        String phone = "13810000004";
        loginAs(phone);
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", 0).edit().putBoolean("isAgreeNotice", true).commit();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The activity is built through a controller so the test can pause and resume it later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity a = c.get();
        waitFor(() -> text(a, R.id.tv_box).equals("立即开启") && MyApplication.getInstance().getPosts().size() > 0);

        click(a, R.id.lay_box);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoxShareDialog);
        JSONArray boxes = server.records("boxes");
        // coins comes from the newest box record, and the balance equals it, so nothing else has
        // been credited yet.
        int coins = boxes.getJSONObject(boxes.size() - 1).getIntValue("coins");
        assertEquals(coins, server.user(phone).getIntValue("balance"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("+" + coins + "金币", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());
        assertNotNull(player());

        d.findViewById(R.id.iv_share1).performClick();
        waitFor(() -> server.records("shares").size() > 0);
        // Pausing and resuming, as on return from sharing, brings the share's award dialog. The
        // award is half the coins by integer division: 25 coins adds 12, for a balance of 37.
        c.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoviceAwardDialog);
        assertEquals(coins + coins / 2, server.user(phone).getIntValue("balance"));
        assertEquals(String.valueOf(coins / 2), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());

        // Once the box is opened, the counter no longer reads 立即开启; a tap then shows the waiting
        // dialog, whose share adds one record.
        waitFor(() -> !text(a, R.id.tv_box).equals("立即开启"));
        int shares = server.records("shares").size();
        click(a, R.id.lay_box);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WaitBoxHomeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_share).performClick();
        waitFor(() -> server.records("shares").size() == shares + 1);
        // The server clock moves to 60 s before the next box, so the new screen's countdown reads
        // about 01:00 or 00:59.
        server.advanceClock(HOURS_4 - 60000);
        MainActivity b = start(MainActivity.class);
        waitFor(() -> text(b, R.id.tv_box).startsWith("01:0") || text(b, R.id.tv_box).startsWith("00:5"));
        // After 61 s of scheduler time the counter reads 立即开启, but the server clock is still 60 s
        // short. The tap is refused with a toast and the fail dialog, which also offers a share.
        advance(61000);
        assertEquals("立即开启", text(b, R.id.tv_box));
        click(b, R.id.lay_box);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenBoxFailDialog);
        assertEquals("宝箱还未到开启时间", lastToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_share).performClick();
        waitFor(() -> server.records("shares").size() == shares + 2);

        // With music_check set, the next opening, once the server clock catches up, leaves no
        // player held.
        SPUtil.getInstance().setBoolean("music_check", true);
        server.advanceClock(60000);
        click(b, R.id.lay_box);
        waitFor(() -> server.records("boxes").size() == boxes.size() + 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoxShareDialog);
        assertNull(player());
    }

    @Test
    public void taskTabBoxShowsItsResultAndItsShareEarnsMore() throws Exception {
        String phone = "13810000005";
        MainActivity a = TaskTabTest.taskTab(phone);
        // The box views are looked up inside NewTaskFragment's view, so the ids resolve within the
        // task tab.
        android.view.View tab = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof com.galrivo.app.view.fragment.NewTaskFragment) tab = f.getView();
        TextView tvBox = tab.findViewById(R.id.tv_box);
        // the day's sign-in (10 coins, its own dialog) has landed before the box is tapped
        waitFor(() -> tvBox.getText().toString().equals("立即开启") && text(a, R.id.tv_continue_sign).endsWith("1天"));
        tab.findViewById(R.id.lay_box).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoxResultDialog && ShadowDialog.getLatestDialog().isShowing());
        // The day's sign-in paid 10, which is subtracted to get the box's own coins.
        int coins = server.user(phone).getIntValue("balance") - 10;
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("+" + coins + "金币", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());
        d.findViewById(R.id.lay_share).performClick();
        // The share adds half of coins, rounded down, on top of 10 + coins.
        waitFor(() -> server.user(phone).getIntValue("balance") == 10 + coins + coins / 2);

        Thread.sleep(2100);
        idle(); // the share's answer (it closes the dialog) lands before the next tap
        // A second tap during the wait brings back the same dialog object, now showing the
        // countdown.
        tab.findViewById(R.id.lay_box).performClick();
        advance(1000);
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tv_time)).getText().toString().endsWith("后开启宝箱"));
        // The countdown is minutes and seconds out of a 240-minute wait, so just after opening it
        // reads like 239:59, with minutes from 200 to 239.
        assertTrue(((TextView) d.findViewById(R.id.tv_time)).getText().toString().matches("2[0-3]\\d:[0-5]\\d后开启宝箱"));
        assertTrue(tvBox.getText().toString(), tvBox.getText().toString().matches("2[0-3]\\d:[0-5]\\d"));
        // Only one box record exists for this user, so the second tap opened no box.
        assertEquals(1, server.records("boxes").stream().filter(b -> ((com.alibaba.fastjson.JSONObject) b).getIntValue("uid") == server.user(phone).getIntValue("id")).count());
    }
}
