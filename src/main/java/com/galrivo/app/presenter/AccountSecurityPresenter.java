/*
 * Loads account details, updates the account with an openid and nickname, and binds WeChat, each
 * through SettingModel, with results reported to IAccountSecurityView. All three methods skip the
 * request and call noNet when offline. doAccountInfo and doUpdate handle problems the same way:
 * failures, empty replies and account error -1 go to the view, and other account codes open a
 * LoginDialog that jumps to WeChatLoginActivity. bindingWeChat reports only success and failure,
 * and drops empty replies and account errors without telling the view.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.AccountBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.SettingModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IAccountSecurityView;
import com.galrivo.app.widget.LoginDialog;

public class AccountSecurityPresenter extends BasePresenter<IAccountSecurityView> {

    private SettingModel mUserModel;

    private Context mContext;

    /**
     * showdialog casts this context to Activity, so the presenter must be created with an
     * Activity.
     */
    public AccountSecurityPresenter(Context context) {
        mUserModel = new SettingModel();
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
     * The content string is passed to doAccountInfo as is, and the AccountBean reply goes to
     * AccountInfoSuccess.
     */
    public void doAccountInfo(String content) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doAccountInfo(content, new RxSubscribe<AccountBean>(mContext,false) {
            @Override
            protected void _onNext(AccountBean Bean) {
                if (mView != null) {
                    mView.AccountInfoSuccess(Bean);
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
                if(mView!=null){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // -1 is left to the view. Every other code prompts a new login through the dialog.
                if (code==-1){
                    if(mView!=null){
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }



            }});

    }
    /**
     * openid and nickname are passed to SettingModel.doUpdate as given, and the LoginBean reply
     * goes to UpDateSuccess.
     */
    public void doUpdate(String openid,String nickname) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doUpdate(openid,nickname, new RxSubscribe<LoginBean>(mContext,false) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.UpDateSuccess(Bean);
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
                if(mView!=null){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // Same split as in doAccountInfo: -1 goes to accountError, and other codes open
                // the login dialog.
                if (code==-1){
                    if(mView!=null){
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }

            }});

    }

    /**
     * Takes no arguments. The String reply goes to bindingWeChatSucc and failures go to
     * requestFailture.
     */
    public void bindingWeChat() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.bindingWeChat( new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.bindingWeChatSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            // Empty replies are ignored here, so the view gets no noData for a binding request.
            @Override
            protected void _onNoData() {
            }

            // Every account error, including -1, is ignored for binding, so no dialog appears and
            // accountError is not called.
            @Override
            protected void _onAccountError(int code) {


            }});

    }
}
