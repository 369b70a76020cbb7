/*
 * Asks SettingModel.doGetQQ for an AboutBean built from the given content and hands it to
 * IAboutWeView.Success. When offline, the request is skipped and noNet is reported. Failures and
 * empty replies reach the view only while it is attached. Account error -1 goes to the view, and
 * any other code opens a LoginDialog that leads to WeChatLoginActivity.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.AboutBean;
import com.galrivo.app.model.SettingModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IAboutWeView;
import com.galrivo.app.widget.LoginDialog;

public class AboutWePresenter extends BasePresenter<IAboutWeView> {

    private SettingModel mUserModel;

    private Context mContext;

    /**
     * showdialog casts this context to Activity, so the presenter must be built with an Activity.
     */
    public AboutWePresenter(Context context) {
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
     * Needs an attached view, because when offline mView.noNet is called without a null check.
     */
    public void doGetQQ(String content) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doGetQQ(content, new RxSubscribe<AboutBean>(mContext,true) {
            @Override
            protected void _onNext(AboutBean Bean) {
                if (mView != null) {
                    mView.Success(Bean);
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
                // Only -1 reaches the view. A code of 1, for example, opens the login dialog
                // instead.
                if (code==-1){
                    if(mView!=null){
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }

            }});

    }

}
