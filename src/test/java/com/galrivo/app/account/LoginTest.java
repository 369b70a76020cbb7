package com.galrivo.app.account;

import android.widget.EditText;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginTest extends AppTestBase {
    @Test
    public void smsCodeLoginRegistersAndStoresToken() throws Exception {
        String phone = "13800000001";
        LoginActivity a = start(LoginActivity.class);
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        click(a, R.id.code_btn);
        waitFor(() -> server.lastCode(phone) != null);
        Thread.sleep(2100);
        ((EditText) a.findViewById(R.id.password_et)).setText(server.lastCode(phone));
        click(a, R.id.login_btn);
        waitFor(() -> !SPUtil.getInstance().getString("access_token").isEmpty());
        assertEquals(server.user(phone).getString("id"), SPUtil.getInstance().getString("user_id"));
        assertEquals("登录成功", lastToast());
    }
}
