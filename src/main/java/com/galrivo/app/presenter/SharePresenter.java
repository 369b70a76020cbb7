/*
 * Fetches share details for a page through HomePageModel and passes the ShareBean list to the
 * attached IShareView. Without a connection, it reports noNet and sends nothing. On an account
 * error with code -1, it calls MyApplication's exit before calling accountError. Other codes show
 * a LoginDialog whose confirm action jumps to WeChatLoginActivity and then exits.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.ShareBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IShareView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class SharePresenter extends BasePresenter<IShareView> {
    /**
     * A HomePageModel, used here only for the share-detail request.
     */
    private HomePageModel mUserModel = new HomePageModel();
    private Context mContext;

    /**
     * 构造函数
     */
    public SharePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取分享详情
     */
    public void getShareDetail(String page) {
        // page is a String and is passed through unchanged. The unguarded mView call requires an
        // attached view.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getShareDetail(page, new RxSubscribe<List<ShareBean>>(mContext, false) {
            @Override
            protected void _onNext(List<ShareBean> Bean) {
                if (mView != null) {
                    mView.getDataSuccess(Bean);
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
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    // A new dialog is built for each account error, so repeated errors can each
                    // open one.
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            MyApplication.getInstance().exit();
                        }
                    });
                    loginDialog.show();
                }
            }
        });
    }

}
