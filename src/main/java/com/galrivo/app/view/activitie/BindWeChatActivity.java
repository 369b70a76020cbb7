/*
 * Binds WeChat to the account that has just logged in. A tap on tv_bind calls doWxLogin. The
 * listener given to WeiXinAuthorizedUtil passes the openid and nickname from its message to
 * SettingPresenter.doUpdate. UpDateSuccess then stores the name and the login flag. Account errors
 * send the user to WeChatLoginActivity.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.SettingPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.iview.ISettingView;

import java.util.HashMap;

/**
 * Reached after a login whose account has no WeChat bound. The login (logged_on) is kept only
 * once WeChat is bound; then the app starts over at MainActivity.
 */
public class BindWeChatActivity extends BaseActivity implements ISettingView {
    /**
     * Assigned by the ViewBinder from the same package, so it cannot be private.
     */
    Toolbar toolbar;

    private WeiXinAuthorizedUtil WX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
        ButterKnife.bind(this);
        WX = new WeiXinAuthorizedUtil(this, new WeiXinAuthorizedUtil.OnClickListener() {
            @Override
            public void dologin(Message message) {
                // message.obj must be a HashMap holding String values under openid and nickname;
                // any other type fails the casts with a ClassCastException.
                HashMap map = (HashMap) message.obj;
                // The cast to SettingPresenter holds because getPresenter below returns one.
                if (mPresenter != null) {
                    ((SettingPresenter) mPresenter).doUpdate((String) map.get("openid"), (String) map.get("nickname"));
                }
            }
        });
        WX.init();
    }

    @Override
    public BasePresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "绑定微信", true);
    }

    @Override
    public void bindEvent() {
    }

    public void onViewClicked() {
        WX.doWxLogin();
    }

    @Override
    public void UpDateSuccess(LoginBean bean) {
        // A missing or empty nickname leaves the stored user_name as it was.
        if (bean != null && !TextUtils.isEmpty(bean.getNickName())) {
            SPUtil.getInstance().setString("user_name", bean.getNickName());
        }
        // apply() updates the in-memory preferences at once, so screens opened after this line
        // read logged_on as true.
        SPUtil.getInstance().setBoolean("logged_on", true);
        ActivityPageManager.getInstance().finishAllActivity();
        PageJumpPresenter.junmp(this, MainActivity.class, true);
        if (MyApplication.getInstance().getMainActivity() != null) {
            MyApplication.getInstance().getMainActivity().refreshDialog();
        }
    }

    @Override
    public void MydataSuccess(LoginBean bean) {
    }

    @Override
    public void InformationSucc(String s) {
    }

    @Override
    public void changeHeadSuccess(String s) {
    }

    @Override
    public void requestFailture(String msg) {
        // A server error only shows a toast; the user stays here and may tap bind again.
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        // An account error opens WeChatLoginActivity so the user can sign in again.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
    }
}
