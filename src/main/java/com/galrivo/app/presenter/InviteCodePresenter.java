/*
 * Fetches a share link for an area and submits an invite code through a DiscipleModel, reporting
 * results to an IInviteCodeView held in mView. Each public method checks connectivity first and,
 * when offline, calls mView.noNet without sending anything. Callbacks forward success, error and
 * empty results to the view after a null check. On account code -1 both methods call
 * MyApplication.exit and notify the view but open no login page themselves; other codes show a
 * LoginDialog.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.model.DiscipleModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IInviteCodeView;
import com.galrivo.app.widget.LoginDialog;

public class InviteCodePresenter extends BasePresenter<IInviteCodeView> {
    private DiscipleModel mModel;
    /**
     * Must be an Activity, because the login dialog's action casts it for the page jump.
     */
    private Context mContext;

    public InviteCodePresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel=new DiscipleModel();
    }

    /**
     * Builds a LoginDialog whose login action opens WeChatLoginActivity with the flag false.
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
     * Passes area to the model and delivers the LinkBean to getDataSuccess.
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
                // On -1 the app is exited and the view is told through accountError; no page jump
                // is made here.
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
     * Submits the code as given, with no format check on this side. The String reply goes to
     * inviteCodeSucc and failures go to requestFailture.
     */
    public void inviteCode(String inviteCode) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.inviteCode(inviteCode,new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String str) {
                if (mView != null) mView.inviteCodeSucc(str);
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
                    // For codes other than -1 the session is kept and the user is offered a login
                    // dialog instead.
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
}
