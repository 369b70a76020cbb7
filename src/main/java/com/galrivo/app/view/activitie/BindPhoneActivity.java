/*
 * Lets a user enter a phone number and an SMS code, either to replace an already bound number or
 * to finish a WeChat login by binding one. The isBindPhone extra picks the layout, the toolbar
 * title and the final presenter call: doBinding in replace mode, or doLogin with the WeChat
 * profile extras otherwise. Requesting a code first runs doLoginCheck. Its result type decides
 * whether a code is sent at once, a captcha must be passed first, the user is sent to
 * AbnormalUserInfoActivity, or a review notice is shown. Sending a code starts a countdown that
 * onDestroy cancels.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.BindPhonePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.RegularUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.TimeCount;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IBindPhoneView;
import com.tencent.captchasdk.TCaptchaPopupActivity;

import java.net.URLEncoder;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements IBindPhoneView, View.OnClickListener {

    Toolbar toolbar;
    EditText phoneEt;
    EditText verificationCode;
    TextView getVerificationCode;
    TextView determineBtn;
    TextView titleTv;
    private TimeCount timeCount;
    private String accWeixin;
    private String nickNameWeixin;
    private String faceUrl;

    private boolean isBindPhone;

    /**
     * In replace mode this must hold the current number, since initView wraps it in a
     * StringBuffer.
     */
    private String Mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        isBindPhone = intent.getBooleanExtra("isBindPhone", false);
        Mobile = intent.getStringExtra("Mobile");

        if (isBindPhone) {
            setContentView(R.layout.activity_update_mobile_layout);
        } else {
            // The WeChat nickname, avatar url and account are read only in login mode and are
            // passed on to doLogin.
            nickNameWeixin = intent.getStringExtra("nickNameWeixin");
            faceUrl = intent.getStringExtra("faceUrl");
            accWeixin = intent.getStringExtra("accWeixin");

            setContentView(R.layout.activity_bind_phone);
        }

        ButterKnife.bind(this);

    }

    @Override
    public void initView() {

        if (isBindPhone) {
            StringBuffer buffer = new StringBuffer(Mobile);
            StringBuffer str = null;
            // Numbers longer than seven characters have characters 3 to 6 masked in place, so
            // 13812345678 becomes 138****5678.
            if (buffer.length() > 7) {
                str = buffer.replace(3, 7, "****");
            }
            titleTv.setText("您已绑定手机号" + str + "，更换绑定手机后请使用新手机号登录");
        }

        determineBtn.setOnClickListener(this);
        getVerificationCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEt.getText().toString();
        // Both buttons need the phone field to pass RegularUtil.editIsNull; any result other than
        // 3 stops here.
        int code = RegularUtil.editIsNull(this, phone);
        if (code != 3) return;
        switch (v.getId()) {
            case R.id.determine_btn:

                String code2 = verificationCode.getText().toString();
                if (TextUtils.isEmpty(code2)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // Replace mode sends only the phone and code. Login mode adds the WeChat data, the
                // UMENG_CHANNEL manifest value, area, city and the stored install invite code.
                if (isBindPhone) {
                    ((BindPhonePresenter) mPresenter).doBinding(phone, code2);
                } else {
                    String invitecode = SPUtil.getInstance().getString("install_invitecode");
                    ((BindPhonePresenter) mPresenter).doLogin(phone, code2, nickNameWeixin, faceUrl, 10, accWeixin, APPUtil.getAppMetaData(mContext, "UMENG_CHANNEL"), MyApplication.getInstance().getArea(), MyApplication.getInstance().getCity(), invitecode);
                }


                break;
            case R.id.get_verification_code:

                ((BindPhonePresenter) mPresenter).doLoginCheck(phone);

                // Focus returns to the phone field once the check request has been sent.
                phoneEt.requestFocus();

                break;
        }
    }

    @Override
    public void bindEvent() {
        if (isBindPhone) {
            ToolBarUtils.showToolbar(this, toolbar, "更改绑定手机", true);
        } else {
            ToolBarUtils.showToolbar(this, toolbar, "绑定手机号", true);
        }

    }

    @Override
    public BasePresenter getPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void BindPhoneSuccess(CodeBean bean) {
        ToastUtils.showShort("更换绑定手机成功");
        // Result code 3 tells the calling activity that the number was changed, before this one
        // closes.
        setResult(3);
        finish();

    }

    @Override
    public void CodeSuccess(CodeBean bean) {

    }

    @Override
    public void loginSuccess(LoginBean bean) {
        ToastUtils.showShort("绑定手机成功");
        String access_token = bean.getAccessToken();
        String user_id = String.valueOf(bean.getId());
        // The session is saved in preferences, including the logged_on flag that
        // ArticleDetailActivity2 checks before sharing. Then every open activity is finished,
        // MainActivity is started, and its dialog is refreshed if one is still registered.
        SPUtil instance = SPUtil.getInstance();
        instance.setString("user_id", user_id);
        instance.setString("access_token", access_token);
        instance.setString("mobileNumber", bean.getMobileNumber());
        instance.setPassId("user_id", bean.getPaasId() + "");
        instance.setBoolean("logged_on", true);
        instance.setString("user_name", bean.getNickName());
        ActivityPageManager.getInstance().finishAllActivity();
        PageJumpPresenter.junmp(this, MainActivity.class, true);
        if (MyApplication.getInstance().getMainActivity() != null) {
            MyApplication.getInstance().getMainActivity().refreshDialog();
        }
    }

    @Override
    public void LoginCheckSuccess(String phone, int type) {
        // Routes the doLoginCheck result: 1 requests a code directly, 2 shows the captcha first, 3
        // opens the abnormal-user page, and any other value only shows a review notice.
        switch (type) {
            case 1:
                getCode(phone);
                break;
            case 2:
                abnormalVerification(phone);
                break;
            case 3:
                abnormalCardVerification(phone);
                break;
            default:
                ToastUtils.showShort("审核中");
                break;
        }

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
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the countdown from ticking on after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        super.onDestroy();
    }


    //用户异常情况处理
    private void abnormalVerification(String phone) {
        // Opens the captcha screen with request code 1, whose result arrives in onActivityResult.
        // The map extra, a URL-encoded JSON object, is added only for a non-empty phone.
        try {
            //初始化Intent对象 参数1为上下文  参数2为要跳转到的Activity
            Intent intent = new Intent(this, TCaptchaPopupActivity.class);
            //设置appid
            intent.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
            //传递自定义参数

            if (phone != null && phone.length() > 0) {
                JSONObject jsObj = new JSONObject();
                jsObj.put("uin", 1234);
                intent.putExtra("map", URLEncoder.encode(jsObj.toString(), "utf-8"));
            }
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //异常卡用户返回
    private void abnormalCardVerification(String phone) {

        try {
            Intent intent = new Intent(this, AbnormalUserInfoActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //异常回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled: RESULT_OK with data parses the retJson extra and passes
        // it on, RESULT_CANCELED shows a toast, and any other result code is ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            String retJson = data.getStringExtra("retJson");
                            JSONObject jsonObject = new JSONObject(retJson);
                            handleCallback(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            default:
                break;
        }
    }

    //异常回调
    private void handleCallback(JSONObject jsonObject) {
        try {
            // ret 0 means the captcha passed, so a code is requested for the number currently in
            // the phone field. -1001 is a captcha load error, and any other value counts as not
            // verified. Each case ends in a toast.
            int ret = jsonObject.getInt("ret");
            String info;
            if (ret == 0) {
                info = String.format("验证成功");
                String phone = phoneEt.getText().toString();
                getCode(phone);

            } else if (ret == -1001) {
                info = String.format("验证码加载错误");
            } else {
                info = String.format("关闭验证码未验证成功");
            }


            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCode(String phone) {

        // The sent code is two random parts placed around a compressed form of the phone number.
        // Long.parseLong requires the phone to be all digits within long range; otherwise it
        // throws NumberFormatException here.
        String Code = RandomUtils.getCodeRandom(2) + RandomUtils.CompressNumber(Long.parseLong(phone)) + RandomUtils.getCodeRandom(2);

        ((BindPhonePresenter) mPresenter).doCode(phone, Code);

        // Each send starts a countdown of 90000 ms in 1000 ms steps, tied to the get-code view.
        timeCount = new TimeCount(this, 90000, 1000, getVerificationCode);
        timeCount.start();
    }
}
