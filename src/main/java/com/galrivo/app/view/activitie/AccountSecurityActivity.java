/*
 * Account and security screen: it shows the bound phone and WeChat name and opens the flows to
 * bind a phone, bind WeChat or set a password. bindEvent calls doAccountInfo, and so do child
 * screens that finish with result code 3 or 4. AccountInfoSuccess caches hasPassword and the
 * mobile number, which onClick later passes on. WeChat binding runs through WeiXinAuthorizedUtil,
 * whose callback passes openid and nickname to doUpdate. UpDateSuccess then fetches the account
 * info again.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.AccountBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.AccountSecurityPresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.iview.IAccountSecurityView;
import com.galrivo.app.widget.NoviceAwardDialog;

import java.util.HashMap;

public class AccountSecurityActivity extends BaseActivity implements IAccountSecurityView, View.OnClickListener {
    Toolbar toolbar;
    RelativeLayout bindphoneRl;
    RelativeLayout bingwechatRl;
    RelativeLayout passwordsetRl;
    TextView wxTv;
    TextView phoneTv;
    ImageView wxImg;
    /**
     * 1 means a password is already set, as checked in onClick; stays 0 until account info
     * arrives.
     */
    private int isPassword = 0;
    /**
     * Empty until AccountInfoSuccess; forwarded to BindPhoneActivity.
     */
    private String Mobile = "";
    private WeiXinAuthorizedUtil WX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        WX = new WeiXinAuthorizedUtil(this, new WeiXinAuthorizedUtil.OnClickListener() {
            @Override
            public void dologin(Message message) {
                // message.obj is expected to be a HashMap carrying openid and nickname; a
                // different object type throws ClassCastException here.
                HashMap map = (HashMap) message.obj;
                // 获取用户信息
                String openId = (String) map.get("openid");
                String nickname = (String) map.get("nickname");
                // The callback can fire when no presenter is set; in that case the authorisation
                // result is dropped.
                if (mPresenter != null) {
                    ((AccountSecurityPresenter) mPresenter).doUpdate(openId, nickname);
                }
            }
        });
        // init runs once here, before any tap can reach doWxLogin.
        WX.init();
    }

    @Override
    public BasePresenter getPresenter() {
        return new AccountSecurityPresenter(this);
    }

    @Override
    public void initView() {
        // The rows get their listeners here, not in the view binder.
        bindphoneRl.setOnClickListener(this);
        bingwechatRl.setOnClickListener(this);
        passwordsetRl.setOnClickListener(this);
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "账户与安全", true);
        ((AccountSecurityPresenter) mPresenter).doAccountInfo("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so a refresh happens only when a child
        // sets result 3 or 4. RESULT_OK (-1) and RESULT_CANCELED (0) do nothing.
        switch (resultCode) {
            case 3:
                ((AccountSecurityPresenter) mPresenter).doAccountInfo("");
                break;
            case 4:
                ((AccountSecurityPresenter) mPresenter).doAccountInfo("");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindphone_rl:
                Bundle bundle_info = new Bundle();
                bundle_info.putBoolean("isBindPhone", true);
                bundle_info.putString("Mobile", Mobile);
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtras(bundle_info);
                // Request code 3; the result code is what decides whether account info is
                // reloaded.
                startActivityForResult(intent, 3);
                break;
            case R.id.bingwechat_rl:
                WX.doWxLogin();
                break;
            case R.id.passwordset_rl:
                // With a password set, the screen opens without extras; otherwise it gets the
                // isPassword string so it can tell that no password exists yet.
                if (isPassword == 1) {
                    PageJumpPresenter.junmp(this, SetPasswordActivity.class, 4, false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("isPassword", "未设置密码");
                    PageJumpPresenter.junmp(this, SetPasswordActivity.class, bundle, 4, false);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void AccountInfoSuccess(AccountBean bean) {
        isPassword = bean.getHasPassword();
        Mobile = bean.getMobile();
        // An empty mobile leaves phoneTv showing its layout text.
        if (!TextUtils.isEmpty(Mobile)) {
            phoneTv.setText(Mobile);
        }
        if (!TextUtils.isEmpty(bean.getWxName())) {
            wxTv.setText(bean.getWxName());
            wxImg.setVisibility(View.GONE);
            // Once a WeChat name is present, the arrow is hidden and the row stops accepting taps,
            // so doWxLogin cannot be started again.
            bingwechatRl.setClickable(false);
        }

    }

    @Override
    public void UpDateSuccess(LoginBean bean) {
        ((AccountSecurityPresenter) mPresenter).doAccountInfo("");
    }

    @Override
    public void bindingWeChatSucc(String msg) {
        // An empty message shows nothing; otherwise a sound plays and the award dialog shows the
        // message.
        if (!TextUtils.isEmpty(msg)) {
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, msg, true, 9).show();
        }
    }

    @Override
    public void requestFailture(String message) {
        // Server error text goes straight to a short toast.
        ToastUtils.showShort(message);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {
        // On an account error the user is sent to the WeChat login screen.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
