/*
 * Sets a first password or changes an existing one through SettingModel, and both paths report to
 * the same ISetPasswordView callbacks. Each call checks connectivity, sends the request, and
 * forwards success, failure and no-data results to the view if it is still attached. An account
 * error with code -1 goes to accountError. Other codes call showdialog, which offers a jump to
 * WeChatLoginActivity.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.AccountBean;
import com.galrivo.app.model.SettingModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.ISetPasswordView;
import com.galrivo.app.widget.LoginDialog;

public class SetPasswordPresenter extends BasePresenter<ISetPasswordView> {
    /**
     * SettingModel instance that sends both password requests.
     */
    private SettingModel mUserModel = new SettingModel();
    private Context mContext;

    /**
     * 构造函数
     */
    public SetPasswordPresenter(Context context) {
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
     * 设置密码
     *
     * @param password
     */
    public void doSetNewPassword(String password) {
        // Offline calls go to mView unguarded, so a view must be attached first.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // The password is passed to SettingModel as given; no length or empty check is made here.
        mUserModel.doSetNewPassword(password, new RxSubscribe<AccountBean>(mContext, false) {
            @Override
            protected void _onNext(AccountBean Bean) {
                if (mView != null) {
                    mView.SetPasswordSuccess(Bean);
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
                // Code -1 is only reported to the view. Unlike the search and share presenters, no
                // exit call is made here.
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

    /**
     * 修改密码
     *
     * @param oldPassword, newPassword
     */
    public void doUpdatePass(String oldPassword, String newPassword) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Success lands in SetPasswordSuccess, the same callback doSetNewPassword uses. The view
        // therefore sees no difference between setting and changing a password.
        mUserModel.doUpdatePass(oldPassword, newPassword, new RxSubscribe<AccountBean>(mContext, false) {
            @Override
            protected void _onNext(AccountBean Bean) {
                if (mView != null) {
                    mView.SetPasswordSuccess(Bean);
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
