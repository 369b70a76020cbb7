/*
 * Tests the personal-centre fragment MyselfFragmet inside MainActivity. The test credits the
 * account, opens the fourth tab, finds the fragment's view and checks the profile figures. It then
 * binds a disciple and refreshes, expecting the disciple count and level to rise with a level-up
 * dialog. Last it taps each entry and the first invite banner to check which activity each starts.
 * The tab field holds the fragment view found after the tab click, and t reads a TextView from it,
 * so t works only after that assignment.
 */
package com.galrivo.app.invite;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.*;
import com.galrivo.app.view.fragment.MyselfFragmet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.*;

public class MyselfTest extends InviteTestBase {
    @Test
    public void personalCentreShowsProfileAndOpensItsScreens() throws Exception {
        String me = "13811000051";
        String code = loginAs(me).getString("inviteCode");
        // A credit of 1234 shows as 12.34 in both the total and the balance fields checked below.
        server.credit(me, 1234);
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", Context.MODE_PRIVATE).edit().putBoolean("isAgreeNotice", true).commit();
        MainActivity a = start(MainActivity.class);
        click(a, R.id.radio_four);
        // Keeps the view of the last MyselfFragmet in the manager's list; if none is found, tab
        // stays null and every t call throws.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof MyselfFragmet) tab = f.getView();
        JSONObject u = server.user(me);
        waitFor(() -> u.getString("nickName").equals(t(R.id.user_id)));
        assertEquals("LV1", t(R.id.user_vip));
        assertEquals("12.34", t(R.id.tv_total_money));
        assertEquals("12.34", t(R.id.balance_tv));
        assertEquals("0", t(R.id.student_number_tv));
        assertEquals("个人ID:" + u.getString("paasId"), t(R.id.toolBar_title));
        // The banner adapter and the dot row both have 2 entries, one dot per banner page.
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.v_invite_tip)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) tab.findViewById(R.id.ll_dot)).getChildCount());

        enterCode("13811000052", code);   // a disciple joins: level 2
        // Logs back in as me so the refresh loads this account and not the disciple who was just
        // logged in.
        loginAs(me);
        ((BGARefreshLayout) tab.findViewById(R.id.refresh_view)).beginRefreshing();
        waitFor(() -> "1".equals(t(R.id.student_number_tv)));
        assertEquals("LV2", t(R.id.user_vip));
        // The newest dialog is the level-up notice, and it names Lv2.
        assertEquals("升级Lv2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_lv)).getText().toString());

        Object[][] links = {{R.id.ll_invite, InviteDiscipleActivity.class}, {R.id.ll_advice, FeedbackActivity.class},
                {R.id.ll_message, MessageCentreActivity.class}, {R.id.ll_detail, IncomeDetailsActivity2.class},
                {R.id.lay_today, IncomeDetailsActivity2.class}, {R.id.ll_total_money, IncomeDetailsActivity2.class},
                {R.id.ll_collection, FavoriteActivity.class}, {R.id.ll_wfgl, WebViewActivity.class},
                {R.id.ll_customer_service, AboutWeActivity.class}, {R.id.student_number, MyDiscipleActivity.class},
                {R.id.user_vip, MyRankActivity.class}, {R.id.ll_stars, MyRankActivity.class},
                {R.id.toolBar_right_text, SettingActivity.class}, {R.id.user_img, UserInfoActivity.class}};
        // Drains every start recorded so far, so each nextStarted below returns the start caused
        // by its own click.
        while (nextStarted() != null) { }
        for (Object[] l : links) {
            tab.findViewById((Integer) l[0]).performClick();
            // idle runs posted work, so a start queued by the click is recorded before it is read.
            idle();
            assertEquals(((Class<?>) l[1]).getName(), nextStarted().getComponent().getClassName());
        }
        ViewPager banner = (ViewPager) tab.findViewById(R.id.v_invite_tip);
        // Measuring lets the ViewPager build its page views, which getChildAt(0) needs.
        banner.measure(0, 0);
        banner.getChildAt(0).performClick();   // the first banner's code "4" opens the invite screen
        assertEquals(InviteDiscipleActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Root view of the MyselfFragmet, set once the fourth tab has been opened.
     */
    View tab;

    /**
     * Text of the TextView with this id inside tab; needs tab set first.
     */
    String t(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }
}
