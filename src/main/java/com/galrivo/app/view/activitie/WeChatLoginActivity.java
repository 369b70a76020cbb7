/*
 * Login screen offering WeChat sign-in, a link to the user agreement and a switch to phone login.
 * onCreate sets up WeiXinAuthorizedUtil with a callback. After the WeChat image is clicked and
 * authorization returns, that callback reads the profile map and calls UserPresenter.doLogin with
 * the openid and the type set by the click. loginSuccess branches on the response: code 2 sends
 * the WeChat profile to BindPhoneActivity; otherwise the session is saved and the user goes to
 * MainActivity or BindWeChatActivity, depending on whether a WeChat account is linked. The back
 * key and the toolbar navigation both jump to MainActivity.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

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
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.iview.ILoginView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class WeChatLoginActivity extends BaseActivity implements ILoginView {
    /**
     * Login type sent to the presenter. It starts at 0 and becomes 3 only when the WeChat image is
     * clicked, so the callback sends 3 only after that click.
     */
    private int type;
    /**
     * Reset to false by loginSuccess and by every failure callback; nothing in this class sets it
     * to true.
     */
    private boolean isLogin;
    private WeiXinAuthorizedUtil WX;
    Toolbar toolbar;
    /**
     * Time of the last accepted tap in onViewClicked, used for its two-second lock.
     */
    private long mLastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_login);
        ButterKnife.bind(this);
        // The callback receives the authorized user's profile as a HashMap in msg.obj.
        WX = new WeiXinAuthorizedUtil(this, new WeiXinAuthorizedUtil.OnClickListener() {
            @Override
            public void dologin(Message msg) {
                // The casts are unchecked, so each entry must hold the type read here; a missing
                // "sex" entry makes the int unboxing throw.
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                String unionid = (String) map.get("unionid");
                String openid = (String) map.get("openid");
                String nickname = (String) map.get("nickname");//返回用户昵称
                String headimgurl = (String) map.get("headimgurl");//返回用户头像路径
                String country = (String) map.get("country");//返回用户国家
                String province = (String) map.get("province");//返回用户所属省份
                String city = (String) map.get("city");//返回用户所属地区
                int sex = (int) map.get("sex");//返回用户性别
                // If there is no presenter, the request is skipped and nothing is shown.
                if (mPresenter != null) {
                    ((UserPresenter) mPresenter).doLogin(openid, "", nickname, headimgurl, type, "", APPUtil.getAppMetaData(mContext, "UMENG_CHANNEL"), MyApplication.getInstance().getArea(), MyApplication.getInstance().getCity(), "");
                }
            }
        });
        // Set up here so the helper is ready before any click can call doWxLogin.
        WX.init();
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        isLogin = false;
        MyApplication.getInstance().setLogin(true);
        SPUtil spUtil = SPUtil.getInstance();
        // A response code of 2 saves no session. Instead the WeChat nickname, avatar and account
        // go to BindPhoneActivity in the extras.
        if (bean.getCode() == 2) {
            // A first login (login times of 1) marks novice status for the user id; the other
            // branch does the same.
            if (bean.getLoginTimes() == 1)
                spUtil.setNoviceStatus(bean.getId() + "", 1);
            String nickNameWeixin = bean.getNickNameWeixin();
            String faceUrl = bean.getFaceUrl();
            String accWeixin = bean.getAccWeixin();
            Bundle extras = new Bundle();
            extras.putString("nickNameWeixin", nickNameWeixin);
            extras.putString("faceUrl", faceUrl);
            extras.putString("accWeixin", accWeixin);
            PageJumpPresenter.junmp(this, BindPhoneActivity.class, extras, true);
        } else {
            ToastUtils.showShort("登录成功");
            String access_token = bean.getAccessToken();
            String user_id = String.valueOf(bean.getId());
            spUtil.setString("access_token", access_token);
            spUtil.setString("user_id", user_id);
            spUtil.setString("mobileNumber", bean.getMobileNumber());
            spUtil.setPassId("user_id", bean.getPaasId() + "");
            spUtil.setBoolean("IsPusher", bean.isPusher()); //是否为收徒达人
            spUtil.setString("user_name", bean.getNickName());
            // The avatar key carries the user id, so each account keeps its own entry; user 42
            // uses "user_head_img42".
            if (!TextUtils.isEmpty(bean.getFaceUrl())) {
                spUtil.setString("user_head_img" + user_id, bean.getFaceUrl());
            }
            if (bean.getLoginTimes() == 1) {
                spUtil.setNoviceStatus(user_id, 1);
            }
            // logged_on is set only when a WeChat account is already linked; otherwise the user
            // moves on to BindWeChatActivity without it.
            if (!TextUtils.isEmpty(bean.getAccWeixin())) {   //已绑定微信的情况下
                //报存登陆
                spUtil.setBoolean("logged_on", true);
                ActivityPageManager.getInstance().finishAllActivity();
                PageJumpPresenter.junmp(this, MainActivity.class, true);
                // This runs after the jump. Once MainActivity has closed, MyApplication holds none.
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
    public void LoginCheckSuccess(String mobile, int system) {

    }

    @Override
    public BasePresenter getPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "微信登录", true);
        // Set after showToolbar so the navigation icon leads to MainActivity, the same as the back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intHome();
            }
        });
    }


    /**
     * Back jumps to MainActivity and still falls through to super.onKeyDown, so the default back
     * handling also runs; other keys pass straight through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                intHome();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back key and the toolbar navigation.
     */
    private void intHome() {
        PageJumpPresenter.junmp(this, MainActivity.class, true);
    }

    @Override
    public void bindEvent() {

    }


    @Override
    public void requestFailture(String str) {
        // Every failure path clears isLogin; only this one and noNet also show a toast.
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

    public void onViewClicked(View view) {
        // A tap within 2000 ms of the last accepted one is ignored. After an accepted tap at 9000,
        // a tap at 10500 returns here, while one at 11000 goes through and becomes the new mark.
        if (System.currentTimeMillis() - mLastTime < 2000) {
            return;
        }
        mLastTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.wx_img:
                // Set before authorization starts, because the dologin callback reads type when
                // the profile comes back.
                type = 3;
                WX.doWxLogin();
                MobclickAgent.onEvent(mContext, "rx_login_wx2", "登录-微信");
                break;
            case R.id.ll_agreementl:
                Bundle extras = new Bundle();
                // The TYPE extra selects the AGREEMENT branch of WebViewActivity.getUrl.
                extras.putInt(WebViewActivity.TYPE, WebViewActivity.AGREEMENT);
                PageJumpPresenter.junmp(this, WebViewActivity.class, extras, false);
                break;
            // The phone-login text and icon share one action.
            case R.id.tv_phone_login:
            case R.id.iv_phone_login:
                PageJumpPresenter.junmp(this, LoginActivity.class, true);
                MobclickAgent.onEvent(mContext, "rx_login_phone", "登录-手机号");
                break;
        }
    }
}
