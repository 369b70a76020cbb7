/*
 * Screen where the phone number passed in the "Mobile" extra is confirmed with an SMS code and
 * then used to log in. initView fills in and locks the phone field and points both buttons at
 * onClick. The code button validates the number, asks UserPresenter to send a code and starts a
 * 90-second countdown on itself. The confirm button validates again and calls the presenter's
 * doLogin with login type 10. Results come back through the ILoginView callbacks: loginSuccess
 * stores the session in SPUtil and opens MainActivity, while failures only show a toast.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.R;
import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.UserPresenter;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.RegularUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.TimeCount;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.ILoginView;

/**
 * 验证手机号页面
 */

public class VerifyPhoneActivity extends BaseActivity implements ILoginView, View.OnClickListener {
    /**
     * Filled by the generated view binder, which is why these fields are package-private and not
     * final; they stay null until ButterKnife.bind runs in onCreate.
     */
    Toolbar toolbar;
    EditText phoneEt;
    TextView tv;
    TextView getVerificationCode;
    EditText verificationCode;
    TextView determineBtn;
    /**
     * Countdown for the code button, created on each code request and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // onClick and doLogin cast mPresenter to UserPresenter, so this has to return that type.
        return new UserPresenter(this);
    }

    @Override
    public void initView() {
        //显示密码登录的方式
        tv.setVisibility(View.VISIBLE);
        determineBtn.setOnClickListener(this);
        getVerificationCode.setOnClickListener(this);
        // getExtras() must not be null: this screen has to be started with a "Mobile" string
        // extra.
        String mobile = getIntent().getExtras().getString("Mobile");
        phoneEt.setText(mobile);
        // With both kinds of focus off the number cannot be edited, so codes and logins use
        // exactly the number passed in.
        phoneEt.setFocusable(false);
        phoneEt.setFocusableInTouchMode(false);
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "验证手机号", true);
    }

    @Override
    public void noData() {


    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // Saves the token, id, phone number, pass id and pusher flag, and sets logged_on last. It
        // then calls finishAllActivity before the jump to MainActivity.
        ToastUtils.showShort("登录成功");
        String access_token = bean.getAccessToken();
        String user_id = String.valueOf(bean.getId());
        SPUtil spUtil = SPUtil.getInstance();
        spUtil.setString("access_token", access_token);
        spUtil.setString("user_id", user_id);
        spUtil.setString("mobileNumber", bean.getMobileNumber());
        spUtil.setPassId("user_id", bean.getPaasId() + "");
        spUtil.setBoolean("IsPusher", bean.isPusher()); //是否为收徒达人
        spUtil.setBoolean("logged_on", true);
        ActivityPageManager.getInstance().finishAllActivity();
        PageJumpPresenter.junmp(this, MainActivity.class,true);
    }


    @Override
    public void requestFailture(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    /**
     * This screen needs none of these ILoginView callbacks, so CodeSuccess, LoginCheckSuccess and
     * accountError do nothing.
     */
    @Override
    public void CodeSuccess(CodeBean bean) {

    }

    @Override
    public void LoginCheckSuccess(String mobile, int system) {

    }

    @Override
    public void accountError() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine_btn:      //确定按钮
                doLogin();
                break;
            case R.id.get_verification_code:
                String phone = phoneEt.getText().toString();
                // Only a result of 3 lets the request go on; any other value stops it here.
                int isNotNull = RegularUtil.editIsNull(this, phone);
                if (isNotNull != 3) {
                    return;
                }
                phoneEt.requestFocus();
                // The second argument is RandomUtils.CompressNumber of the number placed between
                // two RandomUtils.getCodeRandom(2) parts. Long.parseLong throws
                // NumberFormatException on non-digits, so this relies on editIsNull having
                // rejected such input.
                String CodeRandom = RandomUtils.getCodeRandom(2) + RandomUtils.CompressNumber(Long.parseLong(phone)) + RandomUtils.getCodeRandom(2);
                ((UserPresenter) mPresenter).doCode(phone, CodeRandom);
                // 90000 ms in total with 1000 ms ticks gives a 90-second countdown shown on the
                // code button.
                timeCount = new TimeCount(this, 90000L, 1000L, getVerificationCode);
                timeCount.start();//开始计时
                break;
        }
    }

    /**
     * Applies the same editIsNull check as the code request and rejects an empty code, then sends
     * the number and code as a type 10 login. The empty strings fill the nickname, avatar, channel
     * and location slots that WeChatLoginActivity fills.
     */
    private void doLogin() {
        // 验证手机号码
        String phone = phoneEt.getText().toString();
        String Code = verificationCode.getText().toString();
        int isNotNull = RegularUtil.editIsNull(this, phone);
        if (isNotNull != 3) {
            return;
        }
        if (TextUtils.isEmpty(Code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        int type = 10;
        ((UserPresenter) mPresenter).doLogin(phone, Code, "", "", type, "", "", "", "", "");  //执行登录

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks on the button once the activity is gone; the null check covers a
        // visit where no code was ever requested.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }
}
