/*
 * Screen where a user sets a new password. It reads a phone number and a verification code from
 * the launching intent, checks that the two entries match and pass RegularUtil, hashes the
 * password with ScoreMD5 and asks NewPasswordPresenter to change it. When NewPasswordSuccess is
 * called, the same phone and hash are sent on to doLogin. loginSuccess then stores the session in
 * SPUtil, finishes every open activity and opens MainActivity. The fields phone, validCode and
 * password_md5 carry state between these steps.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.R;
import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.NewPasswordPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.RegularUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ScoreMD5;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.INewPasswordView;

public class NewPasswordActivity extends BaseActivity implements INewPasswordView, View.OnClickListener {


    Toolbar toolbar;
    EditText passwordEt;
    EditText passwordSecendEt;
    AppCompatButton loginBtn;
    ImageView showpasswordImg;

    TextView tvTip;


    /**
     * Time of the last accepted click, in milliseconds; it starts at 0, so the first click always
     * gets through.
     */
    private long mLastTime = 0;
    /**
     * Tracks whether both fields are masked; it starts true and is flipped each time the eye icon
     * is handled.
     */
    private boolean passwordHidden = true;
    private String phone = "";
    /**
     * Set only in doChangePassword and read again in NewPasswordSuccess, so the follow-up login
     * sends the hash of the password that was just submitted.
     */
    private String password_md5 = "";
    private String validCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        loginBtn.setOnClickListener(this);
        showpasswordImg.setOnClickListener(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras with both keys; the values are kept for the
        // change request and the later login.
        phone = bundle.getString("phone");
        validCode = bundle.getString("validCode");




    }

    @Override
    public void onClick(View v) {
        // One 3000 ms window covers both buttons. For example, a confirm tap at t=10000 makes a
        // show-password tap at t=12000 be ignored, while one at t=13000 is handled.
        if ((System.currentTimeMillis() - mLastTime) < 3000) { //两次点击的间隔时间大于最小时间间隔3s，才有效
            return;
        }
        mLastTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.determine_btn:
                doChangePassword();//修改密码
                break;
            case R.id.showpassword_img:
                // Switches both password fields together between plain and masked text and swaps
                // the icon to match.
                if (passwordHidden) {
                    passwordHidden = false;
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordSecendEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yaning2));

                } else {
                    passwordHidden = true;
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordSecendEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yanjing));
                }
                //切换后将EditText光标置于末尾
                passwordEt.setSelection(passwordEt.getText().toString().length());
                break;

        }
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "设置新密码", true);
    }


    /**
     * 修改密码
     */
    private void doChangePassword() {
        String password = passwordEt.getText().toString();
        String password2 = passwordSecendEt.getText().toString();

        // On a mismatch tvTip is shown and nothing is sent; on a match it becomes INVISIBLE, which
        // keeps its space in the layout.
        if (!password.equals(password2)) {
            tvTip.setVisibility(View.VISIBLE);
            return;
        } else {
            tvTip.setVisibility(View.INVISIBLE);
        }

        // Any return code other than 3 ends the method here without a request.
        int returnCode = RegularUtil.editPassword(this, password);
        if (returnCode == 3) { //验证通过可以请求
            // Only the MD5 hash is passed to the presenter; it is also kept in password_md5 for
            // the login step.
            password_md5 = ScoreMD5.md5(password);
            ((NewPasswordPresenter) mPresenter).doChangePassword(phone, validCode, password_md5);
        }
    }


    @Override
    public BasePresenter getPresenter() {
        // The casts of mPresenter to NewPasswordPresenter in this class rely on this method
        // returning that type.
        return new NewPasswordPresenter(this);
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        ToastUtils.showShort("登录成功");
        Logger.e(String.valueOf(bean.toString()));
        String token = bean.getAccessToken();
        String id = String.valueOf(bean.getId());
        //中间过程保证单一主页
        ActivityPageManager.getInstance().finishAllActivity();
        // The session values are written after the other activities are finished but before the
        // jump, so MainActivity starts with them already in place.
        SPUtil.getInstance().setBoolean("logged_on", true);
        SPUtil.getInstance().setString("access_token", token);
        SPUtil.getInstance().setString("user_id", id);
        SPUtil.getInstance().setString("mobileNumber", bean.getMobileNumber());

        SPUtil.getInstance().setPassId("user_id", bean.getPaasId() + "");
        SPUtil.getInstance().setBoolean("IsPusher", bean.isPusher());


        PageJumpPresenter.junmp(NewPasswordActivity.this, MainActivity.class, true);
    }

    @Override
    public void NewPasswordSuccess(CodeBean bean) {
        // Logs in right away with the stored phone and password_md5; the remaining arguments are
        // empty strings and the number 1.
        ToastUtils.showShort("修改密码成功");

        ((NewPasswordPresenter) mPresenter).doLogin(phone, password_md5, "", "", 1, "", "", "", "");

    }

    @Override
    public void requestFailture(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void noData() {

    }

    @Override
    public void accountError() {
        // An account error reported by the presenter opens WeChatLoginActivity.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }
}
