/*
 * Lets a user reset a password by phone. One button requests a verification code and starts a
 * 90-second countdown; the other has ForgotpasswordPresenter validate the entered code. When
 * validation succeeds, ValidationCodeSuccess opens NewPasswordActivity with the phone and code
 * captured at click time. onClick gates both buttons on a one-second guard and a phone check, and
 * onDestroy stops the countdown.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.ForgotpasswordPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.RegularUtil;
import com.galrivo.app.util.TimeCount;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IForgotPasswordView;

public class ForgotpasswordActivity extends BaseActivity implements IForgotPasswordView, View.OnClickListener {
    Toolbar toolbar;
    EditText phoneEt;
    TextView getVerificationCode;
    EditText verificationCode;
    TextView determineBtn;
    private long mLastTime = 0;
    /**
     * phone and validCode keep the values read in onClick, so the success callback forwards the
     * exact values that were validated.
     */
    private String phone = "";
    private String validCode = "";
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new ForgotpasswordPresenter(this);
    }

    @Override
    public void initView() {
        // Prefills the phone passed in by the caller and puts the cursor after it.
        String phone = this.getIntent().getExtras().getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            phoneEt.setText(phone);
            phoneEt.setSelection(phone.length());
        }

        determineBtn.setOnClickListener(this);
        getVerificationCode.setOnClickListener(this);
    }

    @Override
    public void CodeSuccess(CodeBean bean) {

    }

    @Override
    public void ValidationCodeSuccess(CodeBean bean) {
        Bundle mBundle = new Bundle();
        mBundle.putString("phone", phone);
        mBundle.putString("validCode", validCode);
        PageJumpPresenter.junmp(this, NewPasswordActivity.class, mBundle, false);
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "忘记密码", true);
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
    public void accountError() {
        //账号有误，要登录
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {

    }

    @Override
    public void onClick(View view) {
        // Clicks within 1000 ms of the last accepted one are ignored.
        if ((System.currentTimeMillis() - mLastTime) < 1000) {
            return;
        }
        mLastTime = System.currentTimeMillis();
        phone = phoneEt.getText().toString();
        // Only result 3 lets the click proceed; 2 and every other value return.
        switch (RegularUtil.editIsNull(this, phone)) {
            case 2: {
                return;
            }
            case 3:
                break;
            default:
                return;
        }
        switch (view.getId()) {
            case R.id.get_verification_code: {
                phoneEt.requestFocus();
                //开始计时
                timeCount = new TimeCount(this, 90 * 1000L, 1000L, getVerificationCode);
                timeCount.start();
                // The request token wraps the phone number, parsed as a long and passed through
                // RandomUtils.CompressNumber, between two random parts.
                String codeRandom = RandomUtils.getCodeRandom(2) + RandomUtils.CompressNumber(Long.parseLong(phone)) + RandomUtils.getCodeRandom(2);
                //获取验证码
                ((ForgotpasswordPresenter) mPresenter).doCode(phone, codeRandom);
            }
            break;
            case R.id.determine_btn: {
                //确定
                validCode = verificationCode.getText().toString();
                if (TextUtils.isEmpty(validCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                } else {
                    ((ForgotpasswordPresenter) mPresenter).doValidationCode(phone, validCode);
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops the reference before the activity finishes tearing down.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        super.onDestroy();
    }
}
