package com.galrivo.app.messages;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.AboutWeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class AboutSettingsTest extends AppTestBase {
    @Test
    public void aboutShowsServiceContactsAndCopiesWeChatId() {
        loginAs("13812000031");
        AboutWeActivity a = start(AboutWeActivity.class);
        waitFor(() -> text(a, R.id.consult_tv).endsWith("800800800"));
        assertEquals("V1.0.0", text(a, R.id.version_tv));
        assertEquals("官方客服QQ群: 123456789", text(a, R.id.tv_qqgroup));
        click(a, R.id.tv_join_group);
        assertTrue(nextStarted().getDataString().endsWith("groupkey0001"));
        click(a, R.id.tv_join_wx);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.login_btn).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("galrivo_kefu", cm.getText().toString());
        assertEquals("微信号已复制成功", lastToast());
    }
}
