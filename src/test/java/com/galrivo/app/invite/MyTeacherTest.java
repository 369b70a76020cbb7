/*
 * Binds 13811000032 to a master, then checks that MyTeacherActivity shows the master's nickname, a
 * disciple count of 1, and the master's created time formatted as yyyy-MM-dd in the default time
 * zone.
 */
package com.galrivo.app.invite;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.MyTeacherActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class MyTeacherTest extends InviteTestBase {
    @Test
    public void showsMyMaster() {
        String master = "13811000031";
        loginAs(master);
        enterCode("13811000032", server.user(master).getString("inviteCode"));
        MyTeacherActivity a = start(MyTeacherActivity.class);   // started by the host
        JSONObject m = server.user(master);
        // m is read once, before the screen loads, and the wait ends when the name shown matches
        // its nickName.
        waitFor(() -> m.getString("nickName").equals(text(a, R.id.user_id)));
        assertEquals("1", text(a, R.id.disciples_tv));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(m.getLongValue("created"))), text(a, R.id.time_tv));
    }
}
