/*
 * Drives password recovery through two user-model requests: one asks for a verification code for a
 * mobile number, and the other checks the code the user entered. When offline, each request is
 * skipped and the view gets noNet. Otherwise its RxSubscribe sends success, failure, empty data
 * and account errors back to the view, and account codes other than -1 open the showdialog login
 * dialog.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.model.UserModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IForgotPasswordView;
import com.galrivo.app.widget.LoginDialog;

public class ForgotpasswordPresenter extends BasePresenter<IForgotPasswordView> {

    private UserModel mUserModel;
    /**
     * Cast to Activity when the dialog's login action jumps to WeChatLoginActivity, so it must be
     * an Activity context.
     */
    private Context mContext;

    public ForgotpasswordPresenter(Context context) {
        mUserModel = new UserModel();
        mContext = context;
    }

    private void showdialog() {
        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        }).show();
    }

    /**
     * Requests a code for mobile; valid is passed to the model unchanged and the returned CodeBean
     * goes to CodeSuccess.
     */
    public void doCode(String mobile, String valid) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.doCode(mobile, valid, new RxSubscribe<CodeBean>(mContext, false) {
                @Override
                protected void _onNext(CodeBean codeBean) {
                    if (mView != null) {
                        mView.CodeSuccess(codeBean);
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
                    // Only code -1 reaches accountError; any other account code opens the login
                    // dialog.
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

    /**
     * Sends validCode with mobile for checking and delivers the returned CodeBean to
     * ValidationCodeSuccess. Nothing in this class ties it to an earlier doCode call, so the order
     * of the two steps is left to the view.
     */
    public void doValidationCode(String mobile, String validCode) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.doValidationCode(mobile, validCode, new RxSubscribe<CodeBean>(mContext, false) {
                @Override
                protected void _onNext(CodeBean codeBean) {
                    // Null check because mView is read when the response arrives.
                    if (mView != null) {
                        mView.ValidationCodeSuccess(codeBean);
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
}
