/*
 * Binds a user to a master through InviteCodeActivity and checks the result on the server. The
 * first test gets two accounts' codes from loginAs, then submits the user's own code, an unknown
 * code, the master's code and that code again, reading the newest toast and the server's masterId
 * after each. The second test first opens the personal tab of MainActivity so the hint texts are
 * saved, then binds and checks the credited experience and the master's reward income.
 */
package com.galrivo.app.invite;

import android.content.Context;
import android.content.Intent;

import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.InviteActivity;
import com.galrivo.app.view.activitie.InviteCodeActivity;
import com.galrivo.app.view.activitie.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class InviteCodeTest extends InviteTestBase {
    @Test
    public void masterCodeBindsOnceAndOwnOrUnknownCodeIsRefused() {
        // Each loginAs returns the account's JSON, whose inviteCode is the code other users enter
        // to bind to that account.
        String master = "13811000011", me = "13811000012";
        String code = loginAs(master).getString("inviteCode"), mine = loginAs(me).getString("inviteCode");

        enterCode(me, mine);
        assertEquals("不能填写自己的邀请码", lastToast());
        enterCode(me, "99999999");
        assertEquals("邀请码不存在", lastToast());
        // Both refusals leave masterId at 0, so neither of them bound anything.
        assertEquals(0, server.user(me).getIntValue("masterId"));

        InviteCodeActivity a = enterCode(me, code);
        assertEquals("绑定师傅成功", lastToast());
        assertEquals(server.user(master).getIntValue("id"), server.user(me).getIntValue("masterId"));
        // Moves time on by 2000 ms so the screen's delayed finish has run before isFinishing is
        // checked.
        advance(2000);
        assertTrue(a.isFinishing());
        enterCode(me, code);
        assertEquals("您已经有师傅了", lastToast());

        // InviteActivity shows the code passed in the intent_date_key extra in tv_code.
        InviteActivity i = start(InviteActivity.class, new Intent().putExtra("intent_date_key", mine));   // started by the host
        assertEquals(mine, text(i, R.id.tv_code));
    }

    @Test
    public void hintsShowWhatBindingCredits() {
        String master = "13811000013", me = "13811000014";
        String code = loginAs(master).getString("inviteCode");
        loginAs(me);
        // Sets isAgreeNotice to true in the private AgreeNotice preferences before MainActivity
        // starts, as MyselfTest does too.
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", Context.MODE_PRIVATE).edit().putBoolean("isAgreeNotice", true).commit();
        click(start(MainActivity.class), R.id.radio_four);   // the personal centre stores the hints
        // A non-empty intent_date_key in SPUtil is the sign that the tab has saved what
        // InviteCodeActivity shows below.
        waitFor(() -> !SPUtil.getInstance().getString("intent_date_key").isEmpty());
        InviteCodeActivity a = start(InviteCodeActivity.class);
        assertEquals("50.00经验", text(a, R.id.tv_invite_code_money));
        assertEquals("1元", text(a, R.id.tv_invite_code_money2));

        int exp = server.user(me).getIntValue("experience");
        ((android.widget.EditText) a.findViewById(R.id.edt_code)).setText(code);
        click(a, R.id.tv_submit);
        waitFor(() -> "绑定师傅成功".equals(lastToast()));
        assertNotEquals(0, server.user(me).getIntValue("masterId"));
        // The disciple gains exactly 50 experience, the amount the first hint names.
        assertEquals(exp + 50, server.user(me).getIntValue("experience"));
        int masterId = server.user(master).getIntValue("id");
        // Sums coins over every income record of the master with the reward title, so a reward
        // paid twice would give 200 and fail.
        assertEquals(100, server.records("income").stream().map(x -> (com.alibaba.fastjson.JSONObject) x)
                .filter(x -> x.getIntValue("uid") == masterId && "收徒奖励".equals(x.getString("title"))).mapToInt(x -> x.getIntValue("coins")).sum());
    }
}
