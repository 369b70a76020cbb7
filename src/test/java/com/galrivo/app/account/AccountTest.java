/*
 * Drives the account screens end to end through Robolectric against the test server: setting and
 * changing a password, binding WeChat, changing the phone, the ID-card upload for a flagged
 * account, profile edits, the novice-task reward, and losing the session or logging out. When one
 * screen starts another for a result, open stores that request in the static field request and
 * back hands the child's result code and data to the parent. Each open therefore needs its back
 * before the next open, because a second open overwrites request.
 */
package com.galrivo.app.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.util.ScoreMD5;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.AbnormalUserInfoActivity;
import com.galrivo.app.view.activitie.AccountSecurityActivity;
import com.galrivo.app.view.activitie.BindPhoneActivity;
import com.galrivo.app.view.activitie.LoginActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.ModifyActivity;
import com.galrivo.app.view.activitie.SetPasswordActivity;
import com.galrivo.app.view.activitie.SettingActivity;
import com.galrivo.app.view.activitie.UserInfoActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.widget.DialogLoading;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.TakePhotoDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AccountTestBase {
    /**
     * Holds the intent from the latest open, which back replays as the request that the result
     * answers. It is static, so every test in the class shares it.
     */
    static Intent request;

    /** Starts the screen a opened for the request code. */
    static <T extends Activity> T open(Activity a, int requestCode, Class<T> c) {
        // request waits until a has started an activity for this code, then takes that intent off
        // a's queue. start gets a copy made with the Intent copy constructor, so the captured
        // intent stays as it was for back.
        request = request(a, requestCode);
        return start(c, new Intent(request));
    }

    /** The opened screen's result goes back to the screen that opened it. */
    static void back(Activity from, Activity to) {
        // Reads the result code and data from the child's shadow, that is, whatever the child
        // passed to setResult. If the child never set one, the code it reports is the default.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Edits a profile row in ModifyActivity, saves, and waits until the profile shows the value. */
    static void edit(UserInfoActivity u, int row, int shown, String value) {
        click(u, row);
        ModifyActivity md = open(u, 1, ModifyActivity.class);
        type(md, R.id.modify_et, value);
        // The save action has no id in this lookup. tapText finds it by its label among the
        // toolbar's views and taps every TextView whose text matches exactly.
        tapText(md.findViewById(R.id.toolbar), "保存");
        back(md, u);
        // The check passes once the shown row reads the saved value, for example "12345678" in
        // tv_qq.
        waitFor(() -> text(u, shown).equals(value));
    }

    /** Picks a photo with TakePhotoDialog (camera or gallery), cropped with Durban when crop. */
    static void pickPhoto(Activity a, int button, boolean crop) throws Exception {
        dialog(TakePhotoDialog.class).findViewById(button).performClick();
        // The file is named after the button id, so a camera pick and a gallery pick in the same
        // test write two different files.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo("p" + button)));
        // The request code follows the button: camera_tv gives 1001, and any other button, such as
        // photo_tv, gives 1002. The paths go back under the key that the picker result is read
        // from.
        answer(a, button == R.id.camera_tv ? 1001 : 1002, Activity.RESULT_OK, new Intent().putStringArrayListExtra("KEY_OUTPUT_IMAGE_LIST", paths));
        // The crop request can only be answered once the first answer has been delivered, because
        // request waits for code 1003 to reach the head of a's queue. It returns the same paths
        // under the crop key.
        if (crop) answer(a, 1003, Activity.RESULT_OK, new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", paths));
    }

    @Test
    public void accountSecuritySetsPasswordBindsWeChatAndChangesPhone() throws Exception {
        ShadowBuild.setFingerprint("job8/security");
        String phone = "13808000061", newPhone = "13808000062";
        loginAs(phone);
        SettingActivity st = start(SettingActivity.class);
        click(st, R.id.accountsecurity_rl);
        AccountSecurityActivity s = start(AccountSecurityActivity.class, started(AccountSecurityActivity.class));
        // phone_tv shows the logged-in phone once the account data has loaded, which makes it a
        // sign that the screen is ready.
        waitFor(() -> text(s, R.id.phone_tv).equals(phone));

        click(s, R.id.passwordset_rl);
        SetPasswordActivity p = open(s, 4, SetPasswordActivity.class);
        type(p, R.id.newpassword_et, "abc123");
        click(p, R.id.set_btn);
        waitFor(() -> "设置密码成功".equals(lastToast()));
        back(p, s);
        // The server keeps the MD5 of the password, so the stored value equals
        // ScoreMD5.md5("abc123"), not the plain text.
        assertEquals(ScoreMD5.md5("abc123"), server.user(phone).getString("password"));
        Thread.sleep(1000);
        idle();
        click(s, R.id.passwordset_rl);
        SetPasswordActivity c = open(s, 4, SetPasswordActivity.class);
        // A wrong old password ("abc999" against the stored "abc123") must be rejected before the
        // retry on the same screen below.
        type(c, R.id.oldpassword_et, "abc999");
        type(c, R.id.newpassword_et, "xyz789");
        click(c, R.id.set_btn);
        waitFor(() -> "原密码错误".equals(lastToast()));
        Thread.sleep(3100);
        type(c, R.id.oldpassword_et, "abc123");
        click(c, R.id.set_btn);
        waitFor(() -> "修改密码成功".equals(lastToast()));
        // Only after the retry does the stored hash change, now to the hash of "xyz789".
        assertEquals(ScoreMD5.md5("xyz789"), server.user(phone).getString("password"));

        click(s, R.id.bingwechat_rl);
        // Binding WeChat opens no screen that the test drives. The test watches the server record
        // gain an accWeixin value, then waits for wx_tv to show the nickname the server holds.
        waitFor(() -> !server.user(phone).getString("accWeixin").isEmpty());
        waitFor(() -> text(s, R.id.wx_tv).equals(server.user(phone).getString("nickNameWeixin")));

        click(s, R.id.bindphone_rl);
        BindPhoneActivity b = open(s, 3, BindPhoneActivity.class);
        // The title masks the middle four digits: 13808000061 becomes 138****0061.
        assertTrue(text(b, R.id.title_tv).contains("138****0061"));
        type(b, R.id.phone_et, newPhone);
        click(b, R.id.get_verification_code);
        type(b, R.id.verification_code, newCode(newPhone, null));
        click(b, R.id.determine_btn);
        waitFor(() -> "更换绑定手机成功".equals(lastToast()));
        back(b, s);
        waitFor(() -> text(s, R.id.phone_tv).equals(newPhone));
        // After the change the old number no longer finds a user on the server.
        assertNull(server.user(phone));
    }

    @Test
    public void flaggedAccountUploadsIdCard() throws Exception {
        String phone = "13808000071";
        // The idcard flag on the server sends this phone to AbnormalUserInfoActivity when a code
        // is requested, without any code being typed.
        server.flag(phone, "idcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.phone_et, phone);
        click(l, R.id.code_btn);
        AbnormalUserInfoActivity a = start(AbnormalUserInfoActivity.class, started(AbnormalUserInfoActivity.class));
        // The checks run in order: the name first, then the portrait-side photo. The toasts are
        // asserted right away, without polling, because they appear as soon as the button is
        // clicked.
        click(a, R.id.btn_card_upload);
        assertEquals("请输入真实姓名", lastToast());
        type(a, R.id.et_card_name, "张三");
        click(a, R.id.btn_card_upload);
        assertEquals("请上传人像面照片", lastToast());
        // Uploads are counted relative to the current total, because the server's upload records
        // may already hold entries from other tests.
        int before = server.records("uploads").size();
        click(a, R.id.iv_card_front);
        pickPhoto(a, R.id.camera_tv, true);
        // The next photo is picked only after the loading dialog has closed, meaning the previous
        // upload has finished. dialog returns null when no such dialog is showing.
        waitFor(() -> dialog(DialogLoading.class) == null);
        click(a, R.id.iv_card_reverse);
        pickPhoto(a, R.id.photo_tv, true);
        waitFor(() -> dialog(DialogLoading.class) == null);
        assertEquals(before + 2, server.records("uploads").size());
        click(a, R.id.btn_card_upload);
        waitFor(() -> "数据提交成功，等待审核".equals(lastToast()));
        // Takes the newest identity record, the one this submission just added.
        com.alibaba.fastjson.JSONObject id = (com.alibaba.fastjson.JSONObject) server.records("identity").get(server.records("identity").size() - 1);
        assertEquals("张三", id.getString("name"));
        assertEquals(phone, id.getString("mobile"));
        // The two sides come from different files, p plus the camera id and p plus the gallery id,
        // so their stored images must differ.
        assertNotEquals(id.getString("frontImg"), id.getString("backImg"));

        // Logging in again while the identity is under review gives the under-review toast instead
        // of a session.
        l = start(LoginActivity.class);
        type(l, R.id.phone_et, phone);
        click(l, R.id.code_btn);
        waitFor(() -> "审核中".equals(lastToast()));
    }

    @Test
    public void profileEditsReachTheServer() throws Exception {
        String phone = "13808000081";
        loginAs(phone);
        MainActivity m = start(MainActivity.class);
        click(m, R.id.radio_four);
        // A non-empty user_id on the fourth tab shows the profile has loaded before the avatar is
        // tapped.
        waitFor(() -> !text(m, R.id.user_id).isEmpty());
        click(m, R.id.user_img);
        UserInfoActivity u = start(UserInfoActivity.class, started(UserInfoActivity.class));
        assertEquals(server.user(phone).getString("nickName"), text(u, R.id.tv_name));

        click(u, R.id.lay_name);
        ModifyActivity md = open(u, 1, ModifyActivity.class);
        // The space in "新 名" breaks the nickname rule, so saving is refused with a toast, asserted
        // at once, and the row keeps its old name.
        type(md, R.id.modify_et, "新 名");
        tapText(md.findViewById(R.id.toolbar), "保存");
        assertEquals("昵称只能中英文和数字噢", lastToast());
        type(md, R.id.modify_et, "新名字");
        tapText(md.findViewById(R.id.toolbar), "保存");
        back(md, u);
        waitFor(() -> text(u, R.id.tv_name).equals("新名字"));

        edit(u, R.id.lay_qq, R.id.tv_qq, "12345678");
        edit(u, R.id.lay_wx, R.id.tv_wx, "wx_abc123");

        click(u, R.id.lay_sex);
        // Item 1 of the sex list shows "女" and is stored as sex 2 on the server, as the last
        // assertion checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> text(u, R.id.tv_sex).equals("女"));

        click(u, R.id.lay_head);
        pickPhoto(u, R.id.photo_tv, false);
        // faceUrl gains "/files/" only once the chosen photo has been uploaded and saved on the
        // user.
        waitFor(() -> server.user(phone).getString("faceUrl").contains("/files/"));
        com.alibaba.fastjson.JSONObject me = server.user(phone);
        assertEquals("新名字", me.getString("nickName"));
        assertEquals("12345678", me.getString("qQNumber"));
        assertEquals("wx_abc123", me.getString("wXNumber"));
        assertEquals(2, me.getIntValue("sex"));
    }

    @Test
    public void completingTheProfileForTheNoviceTaskShowsItsReward() throws Exception {
        String phone = "13808000082";
        loginAs(phone);
        UserInfoActivity u = start(UserInfoActivity.class, new Intent().putExtra("intent_date_key", true));
        // The new user's sex reads as unset, so the sex choice below is the last field filled,
        // after the avatar, QQ and WeChat.
        waitFor(() -> text(u, R.id.tv_sex).equals("未设置"));
        click(u, R.id.lay_head);
        pickPhoto(u, R.id.photo_tv, false);
        // the photo's update answers with the old fields; it has to arrive before the next edit
        waitFor(() -> server.user(phone).getString("faceUrl").contains("/files/") && dialog(DialogLoading.class) == null);
        edit(u, R.id.lay_qq, R.id.tv_qq, "abc12345");
        edit(u, R.id.lay_wx, R.id.tv_wx, "abc12345");
        // Every data source gets a 200 ms duration and no preparation delay. Without a provider,
        // ShadowMediaPlayer throws when it meets a data source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        click(u, R.id.lay_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> dialog(NoviceAwardDialog.class) != null);
        NoviceAwardDialog d = dialog(NoviceAwardDialog.class);
        assertEquals("完善资料奖励", ((TextView) d.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("10", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(10, server.user(phone).getIntValue("balance"));
        // The profile screen leaves result code 10086 for the screen that opened it once the
        // reward is shown.
        assertEquals(10086, shadowOf(u).getResultCode());
    }

    @Test
    public void expiredOrMissingSessionAsksToLogInAndLogoutEndsIt() {
        String phone = "13808000091";
        // With no session, the screen opens LoginDialog, and its login button leads to
        // WeChatLoginActivity.
        AccountSecurityActivity s = start(AccountSecurityActivity.class);
        waitFor(() -> dialog(LoginDialog.class) != null);
        dialog(LoginDialog.class).findViewById(R.id.login_btn).performClick();
        started(WeChatLoginActivity.class);

        loginAs(phone);
        // After the expire flag, the same screen sends even a logged-in user to WeChat login.
        server.flag(phone, "expire");
        start(AccountSecurityActivity.class);
        started(WeChatLoginActivity.class);

        loginAs(phone);
        MainActivity m = start(MainActivity.class);
        click(m, R.id.radio_four);
        click(m, R.id.toolBar_right_text);
        // The settings screen is reached from the right toolbar text on the fourth tab, and
        // logging out there starts MainActivity again.
        click(start(SettingActivity.class, started(SettingActivity.class)), R.id.logout_btn);
        m = start(MainActivity.class, started(MainActivity.class));
        assertFalse(SPUtil.getInstance().getBoolean("logged_on"));
        // Logging out clears the token to an empty string rather than removing the key.
        assertEquals("", SPUtil.getInstance().getString("access_token"));
        click(m, R.id.radio_four);
        assertNotNull(dialog(LoginDialog.class));
    }
}
