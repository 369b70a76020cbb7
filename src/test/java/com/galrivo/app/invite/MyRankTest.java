/*
 * Checks MyRankActivity's level header and task rows, and the level change that follows an invite.
 * A fresh user sees LV1 and a gap of 100 experience to LV2 in row 0. The enter-code task opens
 * InviteCodeActivity, and the last task sets the gongzhonghao preference and starts
 * com.tencent.mm. The user then binds to another master and a third phone binds to the user.
 * Reopening the screen shows LV2, which is also saved in SPUtil.
 */
package com.galrivo.app.invite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.InviteCodeActivity;
import com.galrivo.app.view.activitie.MyRankActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class MyRankTest extends InviteTestBase {
    @Test
    public void levelTasksAndLevelUpFromAnInvite() {
        String me = "13811000041";
        String code = loginAs(me).getString("inviteCode");
        installApps("com.tencent.mm");
        MyRankActivity a = start(MyRankActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals("LV1", row(rv, 0, R.id.tv_lv));
        assertEquals("还差100经验值即可升级至LV2", row(rv, 0, R.id.tv_vip_tip));
        assertEquals("输入邀请码", row(rv, 1, R.id.task_todo));
        // Keeps the task row's reward text, compared after binding with "+" followed by the
        // server's money value.
        String award = row(rv, 1, R.id.task_red);
        row(rv, 1).performClick();
        assertEquals(InviteCodeActivity.class.getName(), nextStarted().getComponent().getClassName());

        int last = rv.getAdapter().getItemCount() - 1;
        assertEquals("关注公众号", row(rv, last, R.id.task_todo));
        row(rv, last).performClick();
        // tv_save in the dialog sets the gongzhonghao preference and leads to the com.tencent.mm
        // start checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertTrue(SPUtil.getInstance().getBoolean("gongzhonghao"));
        Intent[] wx = new Intent[1];
        waitFor(() -> (wx[0] = nextStarted()) != null);
        assertEquals("com.tencent.mm", wx[0].getComponent().getPackageName());

        enterCode(me, loginAs("13811000043").getString("inviteCode"));   // entering a master's code pays the row's award
        // Both sides must format alike: the award text has to equal "+" followed by the money
        // float exactly as Java prints it.
        assertEquals(award, "+" + server.user(me).getFloatValue("money"));
        // The 100 experience from this invite makes up the 100 row 0 said were missing for LV2.
        enterCode("13811000042", code);   // inviting a friend earns 100 experience
        loginAs(me);
        // A new MyRankActivity is started so the level is loaded again from the server.
        RecyclerView rv2 = (RecyclerView) start(MyRankActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> "LV2".equals(row(rv2, 0, R.id.tv_lv)));
        // Reaching LV2 also saves the int Vip as 2 in SPUtil.
        assertEquals(2, SPUtil.getInstance().getInt("Vip"));
    }
}
