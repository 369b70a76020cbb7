package com.galrivo.app.invite;

import android.content.Intent;

import com.galrivo.app.R;
import com.galrivo.app.view.activitie.InviteActivity;
import com.galrivo.app.view.activitie.InviteCodeActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class InviteCodeTest extends InviteTestBase {
    @Test
    public void masterCodeBindsOnceAndOwnOrUnknownCodeIsRefused() {
        String master = "13811000011", me = "13811000012";
        String code = loginAs(master).getString("inviteCode"), mine = loginAs(me).getString("inviteCode");

        enterCode(me, mine);
        assertEquals("不能填写自己的邀请码", lastToast());
        enterCode(me, "99999999");
        assertEquals("邀请码不存在", lastToast());
        assertEquals(0, server.user(me).getIntValue("masterId"));

        InviteCodeActivity a = enterCode(me, code);
        assertEquals("绑定师傅成功", lastToast());
        assertEquals(server.user(master).getIntValue("id"), server.user(me).getIntValue("masterId"));
        advance(2000);
        assertTrue(a.isFinishing());
        enterCode(me, code);
        assertEquals("您已经有师傅了", lastToast());

        InviteActivity i = start(InviteActivity.class, new Intent().putExtra("intent_date_key", mine));   // started by the host
        assertEquals(mine, text(i, R.id.tv_code));
    }
}
