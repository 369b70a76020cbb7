/*
 * Runs the login screen: phone number plus verification code, WeChat login, and links to password
 * login, the agreement page and a customer-service dialog. The code button asks UserPresenter to
 * check the number; LoginCheckSuccess then requests a code, opens a captcha whose result returns
 * through onActivityResult and handleCallback, opens an identity-check page, or shows a
 * review-pending notice. The login button and the WeChat callback both end in
 * UserPresenter.doLogin, whose outcome comes back through loginSuccess or the failure callbacks.
 * isLogin blocks repeat phone logins while one is pending, type records which path started the
 * login, and mLastTime throttles clicks.
 */
package com.galrivo.app.view.activitie;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.UserPresenter;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.RegularUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.TimeCount;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.iview.ILoginView;
import com.galrivo.app.widget.DefaultDialog;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    Toolbar toolbar;
    EditText phoneEt;
    EditText passwordEt;
    TextView loginBtn;
    TextView getVerificationCode;
    TextView passwordloginTv;
    ImageView wxImg;
    LinearLayout agreementRl;
    TextView tvQq;
    /**
     * True from a login-button press until doLogin rejects the input or a presenter callback
     * (success, failure, no network, account error, no data) clears it; while true, further
     * login-button presses are ignored.
     */
    private boolean isLogin;
    /**
     * Countdown shown on the code button; kept in a field so onDestroy can cancel it.
     */
    private TimeCount timeCount;
    private WeiXinAuthorizedUtil WX;
    /**
     * Login channel passed to doLogin: 3 for WeChat, 10 for phone. It is set in onClick before the
     * login starts, so the WeChat callback reads the value left by the last accepted click.
     */
    private int type;
    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private long mLastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The callback receives the WeChat profile as a HashMap in msg.obj; only openid, nickname
        // and headimgurl reach doLogin, with openid in the position the phone number takes in the
        // phone login.
        WX = new WeiXinAuthorizedUtil(this, new WeiXinAuthorizedUtil.OnClickListener() { //登录接口回调
            @Override
            public void dologin(Message msg) {
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                String unionid = (String) map.get("unionid");
                String openid = (String) map.get("openid");
                String nickname = (String) map.get("nickname");
                String headimgurl = (String) map.get("headimgurl");
                String country = (String) map.get("country");
                String province = (String) map.get("province");
                String city = (String) map.get("city");
                int sex = (int) map.get("sex");
                if (mPresenter != null) {
                    ((UserPresenter) mPresenter).doLogin(openid, "", nickname, headimgurl, type, "", APPUtil.getAppMetaData(mContext, "UMENG_CHANNEL"), MyApplication.getInstance().getArea(), MyApplication.getInstance().getCity(), "");
                }
            }
        });
        WX.init();
    }

    @Override
    public void initView() {
        // Every listener is this activity's onClick, so all six views share its two-second
        // throttle; the fields must already be bound or these calls throw NullPointerException.
        wxImg.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        passwordloginTv.setOnClickListener(this);
        getVerificationCode.setOnClickListener(this);
        agreementRl.setOnClickListener(this);
        tvQq.setOnClickListener(this);
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "用户登录", true);
        // The navigation arrow opens MainActivity directly, outside onClick's throttle.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intHome();
            }
        });
        //随机分组并记录日志
        Random random = new Random();
        int i = random.nextInt(2);
        if (i == 0) {
            LogUtil.log("A");
        } else {
            LogUtil.log("B");
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // Cleared first so a later login attempt is possible whichever branch follows.
        isLogin = false;
        MyApplication.getInstance().setLogin(true);
        SPUtil spUtil = SPUtil.getInstance();
        // Code 2 sends the user to BindPhoneActivity with the WeChat nickname, avatar and account;
        // no token or user id is saved in this branch.
        if (bean.getCode() == 2) {
            if (bean.getLoginTimes() == 1) {
                spUtil.setNoviceStatus(bean.getId() + "", 1);
            }
            Bundle bundle = new Bundle();
            bundle.putString("nickNameWeixin", bean.getNickNameWeixin());
            bundle.putString("faceUrl", bean.getFaceUrl());
            bundle.putString("accWeixin", bean.getAccWeixin());
            PageJumpPresenter.junmp(this, BindPhoneActivity.class, bundle, false);
        } else {
            ToastUtils.showShort("登录成功");
            String access_token = bean.getAccessToken();
            String id = String.valueOf(bean.getId());
            spUtil.setString("access_token", access_token);
            spUtil.setString("user_id", id);
            spUtil.setString("mobileNumber", bean.getMobileNumber());
            spUtil.setPassId("user_id", bean.getPaasId() + "");
            spUtil.setBoolean("IsPusher", bean.isPusher());
            if (!TextUtils.isEmpty(bean.getFaceUrl()))
                spUtil.setString("user_head_img" + id, bean.getFaceUrl());
            if (bean.getLoginTimes() == 1) {
                spUtil.setNoviceStatus(id, 1);
            }
            // With a WeChat account on record the login is complete: every open activity is
            // finished and MainActivity opened; without one the user goes to BindWeChatActivity
            // instead.
            if (!TextUtils.isEmpty(bean.getAccWeixin())) {
                spUtil.setBoolean("logged_on", true);
                ActivityPageManager.getInstance().finishAllActivity();
                PageJumpPresenter.junmp(this, MainActivity.class, true);
                if (MyApplication.getInstance().getMainActivity() != null) {
                    MyApplication.getInstance().getMainActivity().refreshDialog();
                }
            } else {
                PageJumpPresenter.junmp(this, BindWeChatActivity.class, true);
            }
        }
    }

    @Override
    public void CodeSuccess(CodeBean bean) {
    }

    @Override
    public void requestFailture(String str) {
        isLogin = false;
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
        isLogin = false;
    }

    @Override
    public void accountError() {
        isLogin = false;
    }

    @Override
    public void noData() {
        isLogin = false;
    }

    @Override
    public void onClick(View v) {
        // Clicks within 2000 ms of the last accepted one are dropped: after an accepted click at
        // t=1000, a click at t=2500 is ignored and leaves mLastTime at 1000, while one at t=3000
        // passes.
        if ((System.currentTimeMillis() - mLastTime) < 2000) {
            return;
        }
        mLastTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.wx_img:
                MobclickAgent.onEvent(mContext, "rx_login_wx2", "登录-微信");
                type = 3;
                WX.doWxLogin();
                break;
            case R.id.code_btn:
                MobclickAgent.onEvent(mContext, "rx_login_phone2", "登录-手机号");
                String phone = phoneEt.getText().toString();
                // Only a result of 3 from RegularUtil.editIsNull lets the check go on; any other
                // value stops here.
                int b = RegularUtil.editIsNull(this, phone);
                if (b != 3)
                    return;
                // Moves focus to the second field, which doLogin treats as the verification code.
                passwordEt.requestFocus();
                ((UserPresenter) mPresenter).doLoginCheck(phone);

                break;
            case R.id.login_btn:
                // Raised before doLogin runs; each of doLogin's early returns clears it, otherwise
                // a presenter callback does.
                if (!isLogin) {
                    isLogin = true;
                    type = 10;
                    doLogin();
                }

                break;
            case R.id.password_login_tv:
                PageJumpPresenter.junmp(this, PasswordLoginActivity.class, false);
                break;
            case R.id.agreement_rl:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                PageJumpPresenter.junmp(this, WebViewActivity.class, bundle, false);
                break;
            case R.id.tv_qq:
                ShowDialog();
                break;
        }
    }

    @Override
    public void LoginCheckSuccess(String phone, int type) {
        // The presenter's check result picks the next step: 1 requests the code at once, 2
        // requires the captcha first, 3 opens the identity check, and any other value only shows a
        // notice.
        if (type == 1) {
            getCode(phone);
        } else if (type == 2) {
            abnormalVerification(phone);
        } else if (type == 3) {
            abnormalCardVerification(phone);
        } else {
            ToastUtils.showShort("审核中");
        }
    }

    private void doLogin() {
        String phone = phoneEt.getText().toString();
        String passWord = passwordEt.getText().toString();
        int b = RegularUtil.editIsNull(this, phone);
        // Each rejection clears isLogin so the login button works again.
        if (b != 3) {
            isLogin = false;
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.showShort("验证码不能为空");
            isLogin = false;
            return;
        }
        SPUtil spUtil = SPUtil.getInstance();
        // The stored install invite code goes as the last doLogin argument; the WeChat path leaves
        // that argument empty.
        String im = spUtil.getString("install_invitecode");
        ((UserPresenter) mPresenter).doLogin(phone, passWord, "", "", type, "", APPUtil.getAppMetaData(mContext, "UMENG_CHANNEL"), MyApplication.getInstance().getArea(), MyApplication.getInstance().getCity(), im);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also opens MainActivity, and the event still goes to super, so the default
        // back handling runs after the jump.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void intHome() {
        PageJumpPresenter.junmp(this, MainActivity.class, true);
    }

    private void ShowDialog() {
        new DefaultDialog(this, new DefaultDialog.OnClickListener() {
            @Override
            public void dologin() {
                //取得剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置内容到剪贴板
                cm.setText("service_wx_001");
                // The ID is copied before WeChat is opened, so it stays on the clipboard even when
                // WeChat is not installed.
                ToastUtils.showShort("微信号已复制成功");
                getWechatApi();
            }

        }, "联系客服", "请前往微信搜索并添加客服service_wx_001好友。", "取消", "前往").show();
    }

    /**
     * Opens WeChat's launcher screen in a new task; the ActivityNotFoundException thrown when that
     * component is missing becomes a toast asking to install WeChat.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("请先安装微信");
        }
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    //异常验证
    private void abnormalVerification(String phone) {
        try {
            Intent intent = new Intent(this, TCaptchaPopupActivity.class);
            intent.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
            if (null != phone && phone.length() > 0) {
                JSONObject map = new JSONObject();
                // Math.random() lies in [0,1), so uin falls in 1..10000; e.g. 0.42 gives 4200 + 1
                // = 4201.
                int uin = (int) (Math.random() * 10000 + 1);
                map.put("uin", uin);
                intent.putExtra("map", URLEncoder.encode(map.toString(), "utf-8"));
            }
            // Request code 1 ties this launch to the check in onActivityResult; any exception
            // above is printed and no captcha opens.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //异常身份验证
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
        // Only request code 1, the captcha, is handled here; other results are ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    try {
                        String retJson = data.getStringExtra("retJson");
                        // A missing retJson or malformed JSON throws and is printed, so neither a
                        // toast nor a code request follows.
                        JSONObject jsonObj = new JSONObject(retJson);
                        handleCallback(jsonObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //异常验证回调
    private void handleCallback(JSONObject data) {
        String msg = "";
        try {
            // A missing "ret" key throws and is caught below, so no toast appears. ret 0 means the
            // captcha passed and triggers the code request, -1001 is a load error, and every other
            // value counts as not verified.
            int ret = data.getInt("ret");
            if (ret == 0) {
                msg = String.format("验证成功");
                String phone = phoneEt.getText().toString();
                getCode(phone);
            } else if (ret == -1001) {
                msg = String.format("验证码加载错误");
            } else {
                msg = String.format("关闭验证码未验证成功");
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //手机号压缩后前后各加两位随机码
    private void getCode(String phone) {
        // The value sent to doCode wraps the compressed phone in a prefix and a suffix from
        // getCodeRandom(2): if those return P and S, it is P + compressed + S, sent alongside the
        // plain phone.
        String ranUp=RandomUtils.getCodeRandom(2);
        String ranDown=RandomUtils.getCodeRandom(2);
        // Long.parseLong needs an all-digit phone; any other text throws NumberFormatException
        // here.
        String comMiddle = RandomUtils.CompressNumber(Long.parseLong(phone));
        String ran = ranUp + comMiddle + ranDown;
        ((UserPresenter) mPresenter).doCode(phone,ran);
        // Counts down 90000 ms in 1000 ms steps, 90 ticks, on the code button.
        timeCount = new TimeCount(this, 90000L, 1000L, getVerificationCode);
        timeCount.start();
    }
}
