/*
 * Drives password sign-in. doLogin checks connectivity, passes the account, password and profile
 * fields to UserModel, and routes the asynchronous result to the attached IPasswordLoginView.
 * Success, failure and no-data results go straight to the matching view callbacks, and each
 * callback is skipped if the view has detached. An account error with code -1 is reported to the
 * view. Any other code opens a LoginDialog whose confirm action calls PageJumpPresenter.junmp to
 * WeChatLoginActivity.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.UserModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IPasswordLoginView;
import com.galrivo.app.widget.LoginDialog;

/**
 * 密码登录Presenter
 */
public class PasswordLoginPresenter extends BasePresenter<IPasswordLoginView> {

    private UserModel mUserModel = new UserModel();
    /**
     * This context is used for the connectivity check, the RxSubscribe and the dialog, and it is
     * cast to Activity for navigation. It must therefore be an Activity whenever the dialog's
     * confirm action can run.
     */
    private Context mContext;

    /**
     * 构造函数
     */
    public PasswordLoginPresenter(Context context) {
        this.mContext = context;
    }


    /**
     * 弹出游客登录提示
     */
    private void showdialog() {
        LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        loginDialog.show();
    }

    /**
     * 密码登录
     */
    public void doLogin(String useraccount, String userpassword, String Nickname, String FaceUrl, int Sex, String Channel, String ProvinceName, String CityName,String inviteCode) {
        // The offline branch calls mView without a null check, so a view must be attached before
        // doLogin is called. When offline, no request is sent.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // openid 传空
        mUserModel.doLogin(useraccount, userpassword, Nickname, FaceUrl, Sex, "", Channel,ProvinceName, CityName,inviteCode, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                if (mView != null) {
                    mView.loginSuccess(loginBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView != null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }
        });
    }
}
