/*
 * Drives the novice flow under Robolectric against the stub server. The first test runs a fresh
 * start: the notice, the no-login red bag, code login, and the invite guide, which must appear
 * only once. The second test checks that the three-step guide dialog shows the same amounts the
 * server credits. Dialogs are found through ShadowDialog's record of every dialog shown during the
 * test, so the counts are totals that only grow.
 */
package com.galrivo.app.tasks;

import android.content.Intent;
import android.widget.EditText;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.service.MyDataService;
import com.galrivo.app.view.activitie.LoginActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.TaskActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.widget.NoLoginRedbagDialog;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.NoviceBootFirstDialog;
import com.galrivo.app.widget.NoticeDialog;
import com.galrivo.app.widget.NoviceInviteDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class NoviceTest extends AppTestBase {
    /**
     * Counts every dialog of the given type shown so far, closed ones included, so a test waits
     * for a total to be reached rather than for a dialog to be open.
     */
    static long shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    /**
     * Returns the earliest shown dialog of the type; Optional.get throws NoSuchElementException
     * when none has been shown, failing the test at that point.
     */
    static android.app.Dialog first(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void firstRunRedBagLeadsToLoginAndANewUserGetsTheInviteGuideOnce() throws Exception {
        MainActivity a = start(MainActivity.class);
        // On a fresh run the notice dialog comes first, and its agree button is tapped before the
        // red bag dialog is looked up.
        first(NoticeDialog.class).findViewById(R.id.agree_btn).performClick();
        // After pending work runs, the following loop drops every intent queued so far, so the
        // nextStarted below sees only what the red bag's right-hand button starts.
        idle();
        while (nextStarted() != null) ;
        first(NoLoginRedbagDialog.class).findViewById(R.id.tip_right).performClick();
        assertEquals(WeChatLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        String phone = "13810000011";
        LoginActivity l = start(LoginActivity.class);
        ((EditText) l.findViewById(R.id.phone_et)).setText(phone);
        click(l, R.id.code_btn);
        // The stub server records each code it sends, so a recorded code means the code request
        // was answered.
        waitFor(() -> server.lastCode(phone) != null);
        // Sleeps on the wall clock, which the scheduler's advance does not move, before the code
        // is typed in.
        Thread.sleep(2100);
        ((EditText) l.findViewById(R.id.password_et)).setText(server.lastCode(phone));
        click(l, R.id.login_btn);
        // An access token stored in SPUtil marks the finished login; a new user's novice status is
        // then 1.
        waitFor(() -> !SPUtil.getInstance().getString("access_token").isEmpty());
        String uid = server.user(phone).getString("id");
        assertEquals(1, SPUtil.getInstance().getNoviceStatus(uid));

        SPUtil.getInstance().setBoolean("logged_on", true);
        // Every media source reports a 200 ms duration with no preparation delay, so MediaPlayer
        // calls made by the screen complete under Robolectric.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        start(MainActivity.class, new Intent().putExtra("position", 1));
        // Opening the task tab (position 1) the first time shows the invite guide.
        waitFor(() -> shown(NoviceInviteDialog.class) == 1);
        start(MainActivity.class, new Intent().putExtra("position", 1));
        // The second opening counts as settled once the server records the day's sign-in (keep 1).
        // After one more second of scheduler time, the invite guide total must still be 1.
        waitFor(() -> server.user(phone).getIntValue("keep") == 1);
        advance(1000);
        assertEquals(1, shown(NoviceInviteDialog.class));
    }

    /** The guide dialog as TaskActivity opens it, at the stored step. */
    static NoviceBootFirstDialog guide(TaskActivity t, NoviceTypeBean b, String uid, int step) {
        // The step is stored before the dialog is built, so the dialog sees it from construction
        // on.
        SPUtil.getInstance().setNoviceStatus(uid, step);
        NoviceBootFirstDialog d = new NoviceBootFirstDialog(t, b, false);
        // The listener does nothing; the test checks each step's effect through the server balance
        // and the award dialogs.
        d.setListener(new NoviceBootFirstDialog.OnClickListener() {
            public void doComfirm() { }
            public void doClose() { }
        });
        d.show();
        return d;
    }

    static String text(android.app.Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }

    /** The amounts of GetNoviceBootType are what each step credits. */
    @Test
    public void guideShowsEachStepsRewardAndCreditsThatAmount() {
        String phone = "13810000012", uid = loginAs(phone).getString("id");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        TaskActivity t = start(TaskActivity.class);
        // Fetches the reward table through the same service call the app uses, blocking on its
        // first emission, so the dialog shows the stub server's amounts.
        NoviceTypeBean b = NetHttpApi.getInstance().getService(MyDataService.class).doNoviceBootType().toBlocking().first().getData();
        int before = server.user(phone).getIntValue("balance");
        NoviceBootFirstDialog d = guide(t, b, uid, 1);
        assertEquals("150金币", text(d, R.id.tv_gold_one));
        // updateUiFirst puts step 1 in its claim state; confirm then credits 150 and opens an
        // award dialog showing 150.
        d.updateUiFirst();
        d.findViewById(R.id.btn_comfirm).performClick();
        waitFor(() -> shown(NoviceAwardDialog.class) == 1);
        assertEquals("150", text(first(NoviceAwardDialog.class), R.id.tv_money));
        assertEquals(before + 150, server.user(phone).getIntValue("balance"));

        // step 2: back from the shared article (result 20001), TaskActivity puts the guide in claim mode
        NoviceBootFirstDialog d2 = guide(t, b, uid, 2);
        assertEquals("250金币", text(d2, R.id.tv_gold_two));
        d2.updateUiSecond();
        d2.findViewById(R.id.btn_comfirm).performClick();
        waitFor(() -> shown(NoviceAwardDialog.class) == 2);
        // getLatestDialog is used because first() would still return step 1's award dialog.
        assertEquals("250", text(ShadowDialog.getLatestDialog(), R.id.tv_money));
        assertEquals(before + 150 + 250, server.user(phone).getIntValue("balance"));
        // Claiming step 2 moves the stored novice status on to 3.
        assertEquals(3, SPUtil.getInstance().getNoviceStatus(uid));

        NoviceBootFirstDialog d3 = guide(t, b, uid, 3);
        // Step 3 is shown in yuan: 0.6 on screen is 60 balance units, so the three steps add 150 +
        // 250 + 60 = 460 to the starting balance.
        assertEquals("0.6元", text(d3, R.id.tv_gold_three));
        d3.findViewById(R.id.btn_comfirm).performClick();
        waitFor(() -> shown(NoviceAwardDialog.class) == 3);
        assertEquals("0.6", text(ShadowDialog.getLatestDialog(), R.id.tv_money));
        assertEquals(before + 150 + 250 + 60, server.user(phone).getIntValue("balance"));
    }
}
