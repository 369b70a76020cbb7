package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.UserModel;
import com.galrivo.app.model.WifiProxyModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.ILoginView;
import com.galrivo.app.widget.LoginDialog;

/**
 * Handles login, verification codes and login checks. doLogin, doCode and doLoginCheck refuse to
 * send anything while a Wi-Fi proxy is detected.
 */
public class UserPresenter extends BasePresenter<ILoginView> {
    private Context mContext;
    private UserModel mUserModel;

    public UserPresenter(Context ctx) {
        mUserModel = new UserModel();
        mContext = ctx;
    }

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
     * Passes every login field through to the model unchanged. When offline or behind a proxy, it
     * returns without a request.
     */
    public void doLogin(String username, String password,String nickName,String faceUrl,int number,String openId,
                        String channel,String provinceName,String cityName,String inviteCode) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // A detected proxy shows a toast asking the user to turn the proxy off, then aborts the
        // request.
        if (NetWorkUtil.isWifiProxy(mContext)){
            ToastUtils.showLong("请关闭网络代理再使用");
            // The stored "isWifiProxy" flag limits the proxy report to one: once set, later
            // blocked attempts only show the toast. Nothing here clears the flag.
            if (!SPUtil.getInstance().getBoolean("isWifiProxy")) {
                new WifiProxyModel().upWifiProxy(mContext);
                SPUtil.getInstance().setBoolean("isWifiProxy",true);
            }
            return;
        }
        mUserModel.doLogin(username, password,nickName,faceUrl,number,openId,channel,provinceName,cityName,inviteCode, new RxSubscribe<LoginBean>(mContext, false) {

            @Override
            protected void _onNext(LoginBean loginBean) {
                if (mView != null)mView.loginSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null)mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)
                    mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1){
                    if (mView != null) {
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }
            }

        });
    }

    /**
     * Requests a code for mobile using valid. It has the same offline and proxy guards as doLogin.
     */
    public void doCode(String mobile, String valid) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        if (NetWorkUtil.isWifiProxy(mContext)){
            ToastUtils.showLong("请关闭网络代理再使用");
            if (!SPUtil.getInstance().getBoolean("isWifiProxy")) {
                new WifiProxyModel().upWifiProxy(mContext);
                SPUtil.getInstance().setBoolean("isWifiProxy",true);
            }
            return;
        }
        mUserModel.doCode(mobile, valid, new RxSubscribe<CodeBean>(mContext, false) {

            @Override
            protected void _onNext(CodeBean codeBean) {
                if (mView != null)mView.CodeSuccess(codeBean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null)mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)
                    mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1){
                    if (mView != null) {
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }
            }

        });
    }

    /**
     * Checks mobile before login. It has the same offline and proxy guards as doLogin.
     */
    public void doLoginCheck(String mobile) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        if (NetWorkUtil.isWifiProxy(mContext)){
            ToastUtils.showLong("请关闭网络代理再使用");
            if (!SPUtil.getInstance().getBoolean("isWifiProxy")) {
                new WifiProxyModel().upWifiProxy(mContext);
                SPUtil.getInstance().setBoolean("isWifiProxy",true);
            }
            return;
        }
        mUserModel.doLoginCheck(mobile, new RxSubscribe<Integer>(mContext, false) {

            @Override
            protected void _onNext(Integer codeBean) {
                // mobile is passed back with the result so the view knows which number the Integer
                // refers to.
                if (mView != null)mView.LoginCheckSuccess(mobile,codeBean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null)mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)
                    mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1){
                    if (mView != null) {
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }
            }

        });
    }

    /**
     * Reports version with no connectivity check. Every callback is empty, so the result and any
     * error are discarded.
     */
    public void doLoginTime(String version) {
        mUserModel.doLoginTime(version, new RxSubscribe<CodeBean>(mContext, false) {

            @Override
            protected void _onNext(CodeBean codeBean) {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }

        });
    }

    /**
     * Sends inviteCode with no connectivity check and empty callbacks. The outcome never reaches
     * the view.
     */
    public void inviteCode(String inviteCode) {
        mUserModel.inviteCode(inviteCode, new RxSubscribe<String>(mContext, false) {

            @Override
            protected void _onNext(String msg) {
            }

            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
            }

        });
    }
}
