/*
 * Turns two per-user requests on MyDataModel into calls on an attached IShowMoneyView: baskinShare
 * returns a String result and doMyData returns a LoginBean. Each public method first checks
 * connectivity; when offline it reports noNet and sends nothing. Otherwise it hands the model an
 * RxSubscribe whose callbacks forward success, error, empty and account-error outcomes to the
 * view, and skips them if mView is null by then. An account error code of -1 maps to accountError,
 * and in doMyData any other code opens a login dialog instead.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IShowMoneyView;
import com.galrivo.app.widget.LoginDialog;

public class ShowMoneyPresenter extends BasePresenter<IShowMoneyView> {
    private Context mContext;
    private MyDataModel mMyDataModel;


    public ShowMoneyPresenter(Context ctx) {
        mMyDataModel = new MyDataModel();
        mContext = ctx;
    }

    /**
     * The offline branch calls mView without a null check, so a view must be attached before this
     * is called. Here account error codes other than -1 are dropped, unlike in doMyData, and an
     * empty result produces no view callback at all.
     */
    public void baskinShare(String userId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.baskinShare(userId,new RxSubscribe<String>(mContext, false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.BaskInShareSuccess(Bean);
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
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1 && mView != null) {
                    mView.accountError();
                }
            }

        });
    }

    public void doMyData(String userId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doMyData(userId, new RxSubscribe<LoginBean>(mContext, false) {

            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.MydataSuccess(Bean);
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
                // Code -1 is reported to the view; every other code goes to showdialog so the user
                // can log in again.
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
     * Pressing login casts mContext to Activity, so the presenter must be built with an Activity
     * context or the cast throws ClassCastException at that moment.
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
}
