/*
 * Drives the login flows through Robolectric against the test server: SMS-code login, the captcha
 * branch, a repeat login, password login on a device with a new release that must be confirmed by
 * SMS, WeChat login that attaches a phone and keeps the install link's inviter, and resetting a
 * forgotten password. started waits for an activity's intent and start builds that activity from
 * it, so each hop follows the app's own navigation. Fingerprints, release versions and server
 * flags are set before the steps that depend on them.
 */
package com.galrivo.app.account;

import android.content.Intent;
import android.widget.EditText;

import com.fm.openinstall.OpenInstall;
import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.BindPhoneActivity;
import com.galrivo.app.view.activitie.BindWeChatActivity;
import com.galrivo.app.view.activitie.ForgotpasswordActivity;
import com.galrivo.app.view.activitie.LoginActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.NewPasswordActivity;
import com.galrivo.app.view.activitie.PasswordLoginActivity;
import com.galrivo.app.view.activitie.SetPasswordActivity;
import com.galrivo.app.view.activitie.SplashActivity2;
import com.galrivo.app.view.activitie.VerifyPhoneActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AccountTestBase {
    @Test
    public void smsCodeLoginRegistersAndStoresToken() throws Exception {
        String phone = "13800000001";
        LoginActivity a = start(LoginActivity.class);
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        click(a, R.id.code_btn);
        // The server records each SMS code it sends, so the test reads the code there instead of
        // from a message.
        waitFor(() -> server.lastCode(phone) != null);
        Thread.sleep(2100);
        ((EditText) a.findViewById(R.id.password_et)).setText(server.lastCode(phone));
        click(a, R.id.login_btn);
        // A non-empty access_token in preferences marks the end of the login, and the stored
        // user_id must then match the server's id for this phone.
        waitFor(() -> !SPUtil.getInstance().getString("access_token").isEmpty());
        assertEquals(server.user(phone).getString("id"), SPUtil.getInstance().getString("user_id"));
        assertEquals("登录成功", lastToast());
    }

    @Test
    public void captchaBranchThenCodeLoginAndBindWeChat() throws Exception {
        ShadowBuild.setFingerprint("job8/captcha");
        String phone = "13808000011";
        // The captcha flag makes the server require a captcha before it sends a code to this
        // phone.
        server.flag(phone, "captcha");
        start(MainActivity.class);
        click(start(WeChatLoginActivity.class), R.id.tv_phone_login);
        LoginActivity a = start(LoginActivity.class, started(LoginActivity.class));
        click(a, R.id.code_btn);
        // With no phone typed, the code request is refused at once with the empty-phone toast.
        assertEquals("手机号不能为空", lastToast());
        Thread.sleep(2100);
        type(a, R.id.phone_et, phone);
        click(a, R.id.code_btn);
        // passCaptcha runs the captcha activity that LoginActivity started with request 1 and
        // returns its result, after which the verified toast is expected.
        passCaptcha(a);
        assertEquals("验证成功", lastToast());
        String code = newCode(phone, null);
        Thread.sleep(2100);
        // Picks a wrong code that always differs from the real one: if the real code is "111111"
        // it types "222222", otherwise "111111".
        type(a, R.id.password_et, code.equals("111111") ? "222222" : "111111");
        click(a, R.id.login_btn);
        waitFor(() -> "验证码错误或已过期".equals(lastToast()));
        Thread.sleep(2100);
        type(a, R.id.password_et, code);
        click(a, R.id.login_btn);
        // A correct code logs in and moves on to binding WeChat, but logged_on stays false until
        // the bind succeeds.
        BindWeChatActivity b = start(BindWeChatActivity.class, started(BindWeChatActivity.class));
        assertEquals("登录成功", lastToast());
        assertFalse(SPUtil.getInstance().getBoolean("logged_on"));
        click(b, R.id.tv_bind);
        started(MainActivity.class);
        assertTrue(SPUtil.getInstance().getBoolean("logged_on"));
        // After binding, the server record carries a WeChat account and the app counts as logged
        // on.
        assertFalse(server.user(phone).getString("accWeixin").isEmpty());
    }

    @Test
    public void loggingInAgainWithMainActivityClosedCompletes() throws Exception {
        String phone = "13808000041";
        loginAs(phone);
        click(start(BindWeChatActivity.class), R.id.tv_bind);
        started(MainActivity.class);
        // logOut only captures MainActivity's intent without building it, so no MainActivity
        // exists when the second login finishes.
        logOut();
        logInWithCode(phone);
        started(MainActivity.class);
        assertEquals("登录成功", lastToast());
        assertTrue(SPUtil.getInstance().getBoolean("logged_on"));
    }

    @Test
    public void passwordLoginOnNewDeviceIsCheckedBySms() throws Exception {
        String phone = "13808000021";
        // The first login reports release "14"; switching to "15" later makes the password login
        // look like it comes from a new device.
        ShadowBuild.setVersionRelease("14");
        LoginActivity a = logInWithCode(phone);
        started(BindWeChatActivity.class);
        // Opens the password screen with the extra value for an account that has no password, so
        // only a new password is typed.
        SetPasswordActivity s = start(SetPasswordActivity.class, new Intent().putExtra("isPassword", "未设置密码"));
        type(s, R.id.newpassword_et, "abc123");
        click(s, R.id.set_btn);
        waitFor(() -> "设置密码成功".equals(lastToast()));
        logOut();

        ShadowBuild.setVersionRelease("15");
        server.advanceClock(61000);
        Thread.sleep(2100);
        click(a, R.id.password_login_tv);
        PasswordLoginActivity p = start(PasswordLoginActivity.class, started(PasswordLoginActivity.class));
        type(p, R.id.phone_et, phone);
        // "abc" has three characters, below the 6–20 range, so the length toast appears without a
        // server call.
        type(p, R.id.password_et, "abc");
        click(p, R.id.login_btn);
        assertEquals("请输入6~20位密码", lastToast());
        Thread.sleep(1100);
        // A six-character wrong password reaches the server and is refused as a wrong account or
        // password.
        type(p, R.id.password_et, "abc124");
        click(p, R.id.login_btn);
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        Thread.sleep(1100);
        type(p, R.id.password_et, "abc123");
        click(p, R.id.login_btn);
        // The right password from release "15" leads to phone verification rather than straight
        // into MainActivity, with the phone filled in.
        VerifyPhoneActivity v = start(VerifyPhoneActivity.class, started(VerifyPhoneActivity.class));
        assertEquals(phone, text(v, R.id.phone_et));
        // The last code is captured before asking, so newCode waits for a code that is newer than
        // this one.
        String code = server.lastCode(phone);
        click(v, R.id.get_verification_code);
        type(v, R.id.verification_code, newCode(phone, code));
        click(v, R.id.determine_btn);
        started(MainActivity.class);
        assertEquals("登录成功", lastToast());
        assertTrue(SPUtil.getInstance().getBoolean("logged_on"));
        // After verification the server lists release "15" among the user's devices.
        assertTrue(server.user(phone).getJSONArray("devices").contains("15"));
    }

    @Test
    public void weChatLoginAttachesPhoneOnFirstLogin() throws Exception {
        ShadowBuild.setFingerprint("job8/wechat");
        String master = "13808000032", phone = "13808000031";
        server.login(master);
        // Install data carries the master's invite code, and the splash screen below runs with it
        // before any login.
        OpenInstall.setInstall("", "{\"InviteCode\":\"" + server.user(master).getString("inviteCode") + "\"}");
        start(SplashActivity2.class);
        advance(2000);
        start(MainActivity.class);
        WeChatLoginActivity w = start(WeChatLoginActivity.class);
        click(w, R.id.wx_img);
        // A WeChat user with no phone is sent to BindPhoneActivity to attach one.
        BindPhoneActivity b = start(BindPhoneActivity.class, started(BindPhoneActivity.class));
        type(b, R.id.phone_et, phone);
        click(b, R.id.get_verification_code);
        type(b, R.id.verification_code, newCode(phone, null));
        click(b, R.id.determine_btn);
        started(MainActivity.class);
        assertEquals("绑定手机成功", lastToast());
        // a new user who came through WeChat first still gets the install link's master
        assertEquals(server.user(master).getIntValue("id"), server.user(phone).getIntValue("masterId"));
        String openId = server.user(phone).getString("accWeixin");
        assertTrue(openId.startsWith("o"));
        assertEquals(server.user(phone).getString("id"), SPUtil.getInstance().getString("user_id"));

        logOut();
        // user_id is removed so that the next WeChat login must store it again, as the last
        // assertions check.
        SPUtil.getInstance().remove("user_id");
        w = start(WeChatLoginActivity.class);
        click(w, R.id.wx_img);
        Thread.sleep(2100);
        click(w, R.id.wx_img);
        started(MainActivity.class);
        assertEquals("登录成功", lastToast());
        assertEquals(server.user(phone).getString("id"), SPUtil.getInstance().getString("user_id"));
        assertTrue(SPUtil.getInstance().getBoolean("logged_on"));
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        String phone = "13808000051";
        loginAs(phone);
        logOut();
        PasswordLoginActivity p = start(PasswordLoginActivity.class);
        type(p, R.id.phone_et, phone);
        click(p, R.id.forgot_tv);
        ForgotpasswordActivity f = start(ForgotpasswordActivity.class, started(ForgotpasswordActivity.class));
        // The typed phone carries over to the forgotten-password screen.
        assertEquals(phone, text(f, R.id.phone_et));
        click(f, R.id.get_verification_code);
        String code = newCode(phone, null);
        Thread.sleep(1100);
        // Same wrong-code choice as in the captcha test: it is always the other of "111111" and
        // "222222".
        type(f, R.id.verification_code, code.equals("111111") ? "222222" : "111111");
        click(f, R.id.determine_btn);
        waitFor(() -> "验证码错误或已过期".equals(lastToast()));
        Thread.sleep(1100);
        type(f, R.id.verification_code, code);
        click(f, R.id.determine_btn);
        NewPasswordActivity n = start(NewPasswordActivity.class, started(NewPasswordActivity.class));
        type(n, R.id.password_et, "new123");
        type(n, R.id.password_secend_et, "new124");
        click(n, R.id.determine_btn);
        // Mismatched entries ("new123" and "new124") show the tip and do not move on.
        assertTrue(n.findViewById(R.id.tv_tip).isShown());
        Thread.sleep(3100);
        type(n, R.id.password_secend_et, "new123");
        click(n, R.id.determine_btn);
        started(MainActivity.class);
        assertEquals("登录成功", lastToast());
        assertTrue(SPUtil.getInstance().getBoolean("logged_on"));
        assertEquals(server.user(phone).getString("id"), SPUtil.getInstance().getString("user_id"));
        // The reset stores the MD5 of the new password, and that login ends in MainActivity as the
        // same user.
        assertEquals(com.galrivo.app.util.ScoreMD5.md5("new123"), server.user(phone).getString("password"));
    }
}
