/*
 * Logs a user in with phone number and password. onClick throttles the login button and calls
 * doLogin, which validates both fields, passes the password through ScoreMD5.md5 and sends the
 * request through PasswordLoginPresenter. Outcomes arrive in the IPasswordLoginView callbacks.
 * Each failure callback clears isLogin so the user can try again. loginSuccess either routes to
 * phone verification or saves the session in SPUtil and opens MainActivity.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.PasswordLoginPresenter;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.RegularUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ScoreMD5;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IPasswordLoginView;

public class PasswordLoginActivity extends BaseActivity implements IPasswordLoginView, View.OnClickListener {

    Toolbar toolbar;
    EditText phoneEt;
    EditText passwordEt;
    TextView loginBtn;
    TextView forgotTv;
    ImageView showpasswordImg;

    private long mLastTime = 0;
    /**
     * True while a login request is pending. onClick sets it, and a failed validation or any
     * result callback clears it.
     */
    private boolean isLogin;
    private boolean isPasswordHidden = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        loginBtn.setOnClickListener(this);
        forgotTv.setOnClickListener(this);
        showpasswordImg.setOnClickListener(this);
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.login_btn:
                // Two guards apply. A tap within 1000 ms of the last one is dropped, and a later
                // tap only logs in when no request is pending. For example, taps at 0, 600 and
                // 1500 ms start one request: the 600 ms tap fails the time check, and the 1500 ms
                // tap is stopped by isLogin if no answer has come yet.
                if (System.currentTimeMillis() - mLastTime < 1000) {
                    return;
                }
                mLastTime = System.currentTimeMillis();
                if (!isLogin) {
                    isLogin = true;
                    doLogin();
                }
                break;
            case R.id.forgot_tv:
                bundle = new Bundle();
                // Hands the typed phone number, possibly empty, to ForgotpasswordActivity under
                // the key phone.
                bundle.putString("phone", phoneEt.getText().toString());
                PageJumpPresenter.junmp(this, ForgotpasswordActivity.class, bundle, false);
                break;
            case R.id.showpassword_img:
                if (isPasswordHidden) {
                    isPasswordHidden = false;
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yaning2));
                } else {
                    isPasswordHidden = true;
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yanjing));
                }
                // Puts the cursor back at the end of the text after the transformation change.
                passwordEt.setSelection(passwordEt.getText().toString().length());
                break;
            default:
                break;
        }
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "密码登录", true);
    }


    @Override
    public BasePresenter getPresenter() {
        // doLogin casts the inherited mPresenter to PasswordLoginPresenter, and that cast fails
        // for any other presenter type.
        return new PasswordLoginPresenter(this);
    }

    @Override
    public void requestFailture(String message) {
        isLogin = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void noData() {
        isLogin = false;
    }

    @Override
    public void noNet() {
        isLogin = false;
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        isLogin = false;
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        Bundle bundle;
        isLogin = false;
        // Set before the code is checked, so the app counts as logged in on the code 2 path too.
        MyApplication.getInstance().setLogin(true);
        // Code 2 routes to VerifyPhoneActivity with the typed number under Mobile instead of
        // finishing the login. If the number fails editIsNull, the method returns and nothing
        // navigates.
        if (bean.getCode() == 2) {
            String phoneNumber = phoneEt.getText().toString();
            if (RegularUtil.editIsNull(this, phoneNumber) != 3) {
                return;
            }
            bundle = new Bundle();
            bundle.putString("Mobile", phoneNumber);
            PageJumpPresenter.junmp(this, VerifyPhoneActivity.class, bundle, false);
        } else {
        ToastUtils.showShort("登录成功");
            Logger.e(bean.toString() + "");
        String access_token = bean.getAccessToken();
        String user_id = String.valueOf(bean.getId());
        // Closes every tracked activity before the session values are written and MainActivity is
        // opened.
        ActivityPageManager.getInstance().finishAllActivity();
        SPUtil spUtil = SPUtil.getInstance();
        spUtil.setString("access_token", access_token);
        spUtil.setString("mobileNumber", bean.getMobileNumber());
        spUtil.setString("user_id", user_id);
        // paasId is turned into a string by concatenation and saved through setPassId under the
        // user_id key.
        spUtil.setPassId("user_id", bean.getPaasId() + "");
        spUtil.setBoolean("IsPusher", bean.isPusher());
            spUtil.setBoolean("logged_on", true);
        // The avatar URL is stored per user: user id 42 gives the key user_head_img42. An empty or
        // null URL stores nothing.
        if (!TextUtils.isEmpty(bean.getFaceUrl())) {
            LogUtil.log(bean.getFaceUrl());
            spUtil.setString("user_head_img" + user_id, bean.getFaceUrl());
        }
        PageJumpPresenter.junmp(this, MainActivity.class, true);
    }
    }

    private void doLogin() {
        String phoneNumber = phoneEt.getText().toString();
        String password = passwordEt.getText().toString();
        // Any result other than 3 from either check ends the attempt and clears isLogin, so the
        // button works again.
        if (RegularUtil.editIsNull(this, phoneNumber) != 3) {
            isLogin = false;
            return;
        }
        if (RegularUtil.editPassword(this, password) != 3) {
            isLogin = false;
            return;
        }
        // Only the value returned by ScoreMD5.md5 is sent as the password; the remaining arguments
        // are fixed values.
        password = ScoreMD5.md5(password);
        ((PasswordLoginPresenter) mPresenter).doLogin(phoneNumber, password, "", "", 1, "", "", "", "");
    }
}
