package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.UserModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.INewPasswordView;
import com.galrivo.app.widget.LoginDialog;

/**
 * Drives the new-password screen. It can log in through UserModel.doLogin and change a password
 * using a mobile number and a verification code. Both requests are skipped with noNet when
 * offline.
 */
public class NewPasswordPresenter extends BasePresenter<INewPasswordView> {
    private UserModel mUserModel;
    private Context mContext;


    public NewPasswordPresenter(Context context) {
        this.mUserModel = new UserModel();
        this.mContext = context;
    }

    private void showdialog() {
        LoginDialog ldialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        ldialog.show();
    }

    /**
     * Every parameter is forwarded to UserModel.doLogin in the same order, with one fixed argument
     * inserted after type. A successful login delivers the LoginBean through loginSuccess.
     */
    public void doLogin(String username, String password, String nickName, String faceUrl,
                        int type, String channel,String provinceName,String cityName,
                        String inviteCode){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // no referrer on this login path
        mUserModel.doLogin(username, password, nickName, faceUrl, type, "",
                channel,provinceName,cityName,inviteCode, new RxSubscribe<LoginBean>(mContext, false) {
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
                        // Code -1 is reported to the view. Any other code asks the user to log in
                        // again through the dialog.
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
     * Sets a new password for the mobile number, authorised by the verification code. On success
     * the returned CodeBean goes to NewPasswordSuccess.
     */
    public void doChangePassword(String mobile, String validCode,
                                 String password) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doChangePassword(mobile, validCode, password, new RxSubscribe<CodeBean>(mContext, false) {
            @Override
            protected void _onNext(CodeBean codeBean) {
                if (mView != null) {
                    mView.NewPasswordSuccess(codeBean);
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
