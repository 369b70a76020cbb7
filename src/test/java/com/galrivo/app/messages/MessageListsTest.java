/*
 * Covers the message lists: notices, earnings, withdrawals, disciples, sign-in reminders, daily
 * reports and feedback replies. Each test puts data on the server through credits, service calls
 * or clock shifts. It then opens the list activity, waits for a row holding a given text, and
 * checks what the row shows or starts. Clock shifts by DAY are undone in finally so later tests
 * run on the present day. The earnings tests also check what is kept locally for each account
 * between screens.
 */
package com.galrivo.app.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galrivo.app.R;
import com.galrivo.app.service.InviteService;
import com.galrivo.app.service.MyDataService;
import com.galrivo.app.service.SettingService;
import com.galrivo.app.util.EncryptionUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.*;
import com.galrivo.app.widget.MultiStateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class MessageListsTest extends MsgTestBase {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 86400000L;

    static RecyclerView list(Activity a) { return a.findViewById(R.id.recycler_view); }

    @Test
    public void noticeOpensItsPage() {
        loginAs("13812000011");
        MessageNoticeActivity a = start(MessageNoticeActivity.class);
        waitFor(() -> rowWith(list(a), "欢迎使用") != null);
        server.notice("版本公告", "新版本上线", "levels.html");
        // Passing null calls the refresh callback directly, without a refresh layout view.
        a.onBGARefreshLayoutBeginRefreshing(null);
        waitFor(() -> rowWith(list(a), "版本公告") != null);
        // The older notice is still there after the refresh, so new notices are added, not swapped
        // in.
        assertNotNull(rowWith(list(a), "欢迎使用"));
        rowWith(list(a), "版本公告").performClick();
        Intent i = nextStarted();
        assertEquals(NoticeWebActivity.class.getName(), i.getComponent().getClassName());
        // The notice's relative page levels.html is joined to the web base to form the bannerurl
        // extra.
        assertEquals("http://web.app.example/levels.html", i.getStringExtra("bannerurl"));
        start(NoticeWebActivity.class, i);
    }

    @Test
    public void earningsKeepWhatWasReadAndAskOnlyForNewer() {
        String phone = "13812000012";
        loginAs(phone);
        server.credit(phone, 30);
        EaringActivity a = start(EaringActivity.class);
        waitFor(() -> rowWith(list(a), "30金币") != null);
        String uid = SPUtil.getInstance().getString("user_id");
        // After a load, SPUtil holds a non-empty message_earn entry keyed by the user id.
        assertFalse(SPUtil.getInstance().getString("message_earn" + uid).isEmpty());
        server.credit(phone, 45);
        EaringActivity b = start(EaringActivity.class);
        waitFor(() -> rowWith(list(b), "45金币") != null);
        assertNotNull(rowWith(list(b), "30金币"));
        // The second screen shows the new 45-coin row plus the 30-coin row kept from before, 2
        // rows in all with no duplicate.
        assertEquals(2, list(b).getAdapter().getItemCount());
    }

    @Test
    public void withdrawalRefusedForNameThenNameFixed() {
        String phone = "13812000013";
        loginAs(phone);
        server.credit(phone, 100);
        call(svc(MyDataService.class).doUpdate("张三"));
        // Withdraws 0.3 with the encrypted user id and appid, which creates the withdrawal record
        // that is then settled as refused with a reason.
        call(svc(MyDataService.class).doWithdraw(EncryptionUtils.encrypStr(SPUtil.getInstance().getString("user_id")), EncryptionUtils.appid, 0.3f));
        int id = server.records("withdrawals").getJSONObject(server.records("withdrawals").size() - 1).getIntValue("id");
        server.settleWithdrawal(id, false, "实名信息与微信不符");
        WithdActivity a = start(WithdActivity.class);
        waitFor(() -> rowWith(list(a), "实名信息与微信不符") != null);
        assertNotNull(rowWith(list(a), "提现申请已提交"));
        rowWith(list(a), "实名信息与微信不符").performClick();
        // idle lets the dialog opened by the row tap show before it is fetched.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.conten_et)).setText("李四");
        d.findViewById(R.id.comfirm_btn).performClick();
        waitFor(() -> "实名认证成功".equals(lastToast()));
        assertEquals("李四", server.user(phone).getString("name"));
    }

    @Test
    public void discipleJoinShownToMaster() {
        String master = "13812000014", disciple = "13812000015";
        String code = loginAs(master).getString("inviteCode");
        // The disciple's token is put in SPUtil directly, so the invite call runs as the disciple
        // without going through the login screen.
        SPUtil.getInstance().setString("access_token", server.login(disciple));
        call(svc(InviteService.class).inviteCode(code));
        loginAs(master);
        DiscipleActivity a = start(DiscipleActivity.class);
        waitFor(() -> rowWith(list(a), "新徒弟加入") != null);
        // The phone appears masked, keeping its first 3 and last 4 digits: 13812000015 becomes
        // 138****0015.
        assertTrue(texts(rowWith(list(a), "新徒弟加入")).contains("138****0015"));
    }

    @Test
    public void signReminderSignsInWhenTapped() {
        String phone = "13812000016";
        loginAs(phone);
        // Signing in with the clock set a day back records yesterday's sign-in, so tapping the
        // reminder today makes a second day in a row and keep becomes 2.
        server.advanceClock(-DAY);
        try {
            call(svc(InviteService.class).doSignin(1));
        } finally {
            server.advanceClock(DAY);
        }
        // The intent_date_key extra is present but null.
        Intent in = new Intent().putExtra("intent_date_key", (java.io.Serializable) null);
        SignActivity a = start(SignActivity.class, in);
        // The reminder row is found by the msgDate of the server's newest message.
        String sent = server.records("messages").getJSONObject(server.records("messages").size() - 1).getString("msgDate");
        waitFor(() -> rowWith(list(a), sent) != null);
        rowWith(list(a), sent).performClick();
        waitFor(() -> "签到成功".equals(lastToast()));
        assertEquals(2, server.user(phone).getIntValue("keep"));
    }

    @Test
    public void dailyReportOfYesterdayAndItsDetail() {
        String phone = "13812000017";
        // The login and the 120 credit both happen a day back, so the report lists them as
        // yesterday's, shown as 1.20.
        server.advanceClock(-DAY);
        try {
            loginAs(phone);
            server.credit(phone, 120);
        } finally {
            server.advanceClock(DAY);
        }
        EarningsReportActivity a = start(EarningsReportActivity.class);
        waitFor(() -> rowWith(list(a), "1.20") != null);
        rowWith(list(a), "1.20").performClick();
        Intent i = nextStarted();
        // The row's intent is pointed at DailyReportDetailActivity and run through an
        // ActivityController so that the screen can be recreated later.
        i.setClass(RuntimeEnvironment.getApplication(), DailyReportDetailActivity.class);
        ActivityController<DailyReportDetailActivity> c = Robolectric.buildActivity(DailyReportDetailActivity.class, i).setup();
        DailyReportDetailActivity d = c.get();
        advance(500);
        // Yesterday is formatted in the default time zone to match the first tab's title.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - DAY));
        assertEquals(yesterday, ((android.support.design.widget.TabLayout) d.findViewById(R.id.tablayout)).getTabAt(0).getText().toString());
        assertEquals("1.20", text(d, R.id.intraday));
        // Re-created by the system (a rotation), the report still shows its day.
        d = c.recreate().get();
        advance(500);
        assertEquals("1.20", text(d, R.id.intraday));
    }

    @Test
    public void feedbackRepliesKeptAndPagedByCursor() {
        String phone = "13812000018";
        loginAs(phone);
        // Files a ticket directly through SettingService; its type 1 comes back as the label
        // checked in the reply row below.
        call(svc(SettingService.class).doFeedback("wifi", "Android", "phone", "1.0.0", "提现没到账", "", 1));
        int ticket = server.records("feedback").getJSONObject(server.records("feedback").size() - 1).getIntValue("id");
        server.replyFeedback(ticket, "已为您处理");
        FeedbackMessageActivity a = start(FeedbackMessageActivity.class);
        waitFor(() -> rowWith(list(a), "已为您处理") != null);
        assertTrue(texts(rowWith(list(a), "已为您处理")).contains("提现问题"));
        server.replyFeedback(ticket, "请重新查看余额");
        FeedbackMessageActivity b = start(FeedbackMessageActivity.class);
        waitFor(() -> rowWith(list(b), "请重新查看余额") != null);
        // 2 rows: the earlier reply is kept alongside the newer one, with none doubled.
        assertEquals(2, list(b).getAdapter().getItemCount());
    }

    @Test
    public void anotherAccountsEarningsSurviveTheTrimToThirty() {
        String first = "13812000019", second = "13812000020";
        loginAs(first);
        server.credit(first, 12);
        EaringActivity a = start(EaringActivity.class);
        waitFor(() -> rowWith(list(a), "12金币") != null);
        loginAs(second);
        // 31 credits make one more earnings entry than the 30 the list ends with for this account.
        for (int i = 0; i < 31; i++) server.credit(second, 20);
        EaringActivity b = start(EaringActivity.class);
        waitFor(() -> list(b).getAdapter().getItemCount() == 30);
        loginAs(first);
        EaringActivity c = start(EaringActivity.class);
        // Waits for loading to end and not for a row, because the check below is about whether the
        // first account's 12-coin entry was kept through the other account's trim.
        waitFor(() -> ((MultiStateView) c.findViewById(R.id.m_multiStateView)).getViewState() != MultiStateView.VIEW_STATE_LOADING);
        assertNotNull(rowWith(list(c), "12金币"));
    }
}
