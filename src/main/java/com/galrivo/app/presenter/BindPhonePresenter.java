/*
 * Drives the phone-binding and login screen by checking connectivity, asking UserModel for one
 * request and routing each RxSubscribe outcome to the attached IBindPhoneView. Four of the five
 * requests share one callback shape: success goes to a method named for that request, errors to
 * requestFailture and empty results to noData. In that shape, account errors split on code -1 (the
 * view's accountError) versus any other code (a LoginDialog that leads to WeChatLoginActivity).
 * inviteCode differs, with no connectivity check and empty callbacks. Every request shares the
 * constructor's context, which must be an Activity for the dialog's jump to work.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.UserModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IBindPhoneView;
import com.galrivo.app.widget.LoginDialog;

public class BindPhonePresenter extends BasePresenter<IBindPhoneView>{

    /**
     * Used for the connectivity check, for every RxSubscribe and as the LoginDialog host, and cast
     * to Activity when jumping screens; passing a non-Activity context would throw
     * ClassCastException only once the dialog's login action runs.
     */
    private Context mContext;

    /**
     * Created once per presenter and reused by every request, so all calls go through the same
     * model instance.
     */
    private UserModel mUserModel;

    public BindPhonePresenter(Context context){
        mUserModel = new UserModel();
        this.mContext = context;
    }

    /**
     * Shared by every account-error branch whose code is not -1: shows a LoginDialog whose login
     * action opens WeChatLoginActivity from the presenter's context.
     */
    private void showdialog(){
        LoginDialog dialog = new LoginDialog(mContext, new LoginDialog.OnClickListener()
        {
            @Override
            public void dologin()
            {
                PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
            }
        });
        dialog.show();
    }

    /**
     * The mobile parameter is final because the success callback hands it back to the view
     * together with the Integer result, so the view knows which number was checked.
     */
    public void doLoginCheck(final String mobile){
        // When offline the view is told through noNet and no request is made; this call has no
        // null check, so a view must be attached before any of these methods are called.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doLoginCheck(mobile, new RxSubscribe<Integer>(mContext,false) {
            @Override
            protected void _onNext(Integer codeBean) {
                // The callback can arrive after the view has been detached, so each delivery is
                // guarded by a null check instead of assuming mView is still set.
                if(null != mView){
                    mView.LoginCheckSuccess(mobile,codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if(null != mView){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if(null != mView){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // Code -1 goes to the view's accountError; every other code, for example 0 or 401,
                // falls to the else branch and opens the login dialog.
                if(code ==-1){
                    if(null != mView){ mView.accountError(); }
                }else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Sends the mobile number and the valid string to UserModel.doCode and passes the returned
     * CodeBean to CodeSuccess; failure handling matches doLoginCheck.
     */
    public void doCode(String mobile,String valid){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doCode(mobile,valid,new RxSubscribe<CodeBean>(mContext,false) {
            @Override
            protected void _onNext(CodeBean codeBean) {
                if(null != mView){
                    mView.CodeSuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if(null != mView){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if(null != mView){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if(code ==-1){
                    if(null != mView){ mView.accountError(); }
                }else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Submits the mobile number and the verification code for binding; a CodeBean result reaches
     * BindPhoneSuccess, and errors and account codes follow the same routing as the other
     * requests.
     */
    public void doBinding(String mobile,String validCode){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doBinding(mobile,validCode,new RxSubscribe<CodeBean>(mContext,false) {
            @Override
            protected void _onNext(CodeBean codeBean) {
                if(null != mView){
                    mView.BindPhoneSuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if(null != mView){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if(null != mView){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if(code ==-1){
                    if(null != mView){ mView.accountError(); }
                }else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Forwards all ten login fields to UserModel.doLogin in the same order they are received, so
     * callers must keep that order.
     */
    public void doLogin(String username,String password,
                        String nickName,
                        String faceUrl,
                        int loginWay,
                        String openID,
                        String channel,
                        String provinceName,
                        String cityName,
                        String promoteCode
    ){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doLogin(username,password,nickName,faceUrl,loginWay,openID,channel,provinceName,cityName,promoteCode,new RxSubscribe<LoginBean>(mContext,false) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                if(null != mView){
                    // The LoginBean reaches the view only through loginSuccess; the presenter
                    // stores nothing from it.
                    mView.loginSuccess(loginBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if(null != mView){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if(null != mView){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if(code ==-1){
                    if(null != mView){ mView.accountError(); }
                }else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Unlike the other requests, this one skips the connectivity check and hands no outcome of any
     * kind to the view.
     */
    public void inviteCode(String userToken){
        mUserModel.inviteCode(userToken,new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String codeBean) {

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
