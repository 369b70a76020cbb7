/*
 * Runs the link, treasure-box, share and activity-tip requests of an ILinkView through a
 * DiscipleModel and reports each outcome to mView. All methods except doSharepprentice check
 * connectivity first and call mView.noNet instead of requesting when offline. Each request gets an
 * anonymous RxSubscribe whose callbacks forward results after a null check on mView, and several
 * ignore empty results. Most account errors notify the view on code -1 and show the shared
 * showdialog prompt otherwise. getLink also exits the app on -1, while baskinShare and
 * doSharepprentice handle less.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.model.DiscipleModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.ILinkView;
import com.galrivo.app.widget.LoginDialog;

public class LinkPresenter extends BasePresenter<ILinkView> {
    private DiscipleModel mModel;
    /**
     * Must be an Activity, because showdialog and the inline dialog cast it for the page jump.
     */
    private Context mContext;

    public LinkPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel=new DiscipleModel();
    }

    /**
     * Shared login prompt used by the account-error paths of openBox, CloseActivityTips, shareBox
     * and the two recruit shares. Its login action opens WeChatLoginActivity with the flag false.
     */
    private void showdialog() {
        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp(((Activity) mContext), WeChatLoginActivity.class,false);
            }
        }).show();
    }

    /**
     * Same link request as InviteCodePresenter.getLink, delivering the LinkBean to getDataSuccess.
     * On code -1 it exits the app and reports accountError without a page jump.
     */
    public void getLink(String area) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.getLink(area,new RxSubscribe<LinkBean>(mContext,false) {

            @Override
            protected void _onNext(LinkBean beanList) {
                if (mView != null) mView.getDataSuccess(beanList);
            }

            @Override
            protected void _onError(String message) {
                    if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    MyApplication.getInstance().exit();
                      if (mView != null) mView.accountError();
                } else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(((Activity) mContext), WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Opens the box for userID. Failures go to openBoxFail rather than the generic
     * requestFailture, so the view can handle them apart from other errors.
     */
    public void openBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.openBox(userID,new RxSubscribe<OpenBoxBean>(mContext,false) {

            @Override
            protected void _onNext(OpenBoxBean Bean) {
                if (mView != null) mView.openBoxSucc(Bean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.openBoxFail(message);
            }

            // Empty results are dropped, leaving the view with no callback for that case.
            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    if (mView != null) mView.accountError();
                } else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Success and failure both end in closeActivityTipsSucc. Success passes an empty string and
     * failure passes the error message, so that argument is all that separates them.
     */
    public void CloseActivityTips(){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.closeActivityTips(new RxSubscribe<Object>(mContext,false) {

            @Override
            protected void _onNext(Object Bean) {
                // The response object is ignored; only the fact that the request succeeded is
                // reported.
                if (mView != null) mView.closeActivityTipsSucc("");
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.closeActivityTipsSucc(message);
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    if (mView != null) mView.accountError();
                } else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Shares the box for userID. The reply String goes to shareBox and failures go to
     * shareBoxFail.
     */
    public void shareBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.shareBox(userID,new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) mView.shareBox(Bean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.shareBoxFail(message);
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    if (mView != null) mView.accountError();
                } else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Sends userID for a friend-recruit share and passes the returned String to
     * shareRecruitFriendSucc. Errors use the generic requestFailture.
     */
    public void shareRecruitFriend(String userID){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.shareRecruitFriend(userID,new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) mView.shareRecruitFriendSucc(Bean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    if (mView != null) mView.accountError();
                } else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Same shape as shareRecruitFriend, but the String result goes to shareRecruitWechatSucc.
     */
    public void shareRecruitWeChat(String userID){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.shareRecruitWeChat(userID,new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) mView.shareRecruitWechatSucc(Bean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    if (mView != null) mView.accountError();
                } else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Sends userID to the model's baskinShare and reports the String reply to BaskInShareSuccess.
     */
    public void baskinShare(String userID){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.baskinShare(userID,new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) mView.BaskInShareSuccess(Bean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                // Only -1 is handled; other account codes produce neither a dialog nor a view
                // callback.
                if (code==-1){
                    if (mView != null) mView.accountError();
                }
            }
        });
    }

    /**
     * Unlike every other request in this class, no connectivity check runs first. mView.noNet is
     * never called, and the model is called even when offline.
     */
    public void doSharepprentice() {
        mModel.doSharepprentice(new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String codeBean) {
                if (mView != null) mView.thirdSuccess(codeBean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
            }

            // Empty results and account errors are both ignored. Only success (thirdSuccess) and
            // error (requestFailture) reach the view.
            @Override
            protected void _onAccountError(int code) {
            }
        });
    }
}
