/*
 * Uploads an article by url and title, and lists uploaded articles, through HomePageModel,
 * reporting results to an attached IUploadArticleView. Both methods check connectivity first and
 * report noNet when offline. In each, an account error code of -1 calls
 * MyApplication.getInstance().exit() before the view's accountError. Every other code is ignored,
 * so no login dialog appears here.
 */
package com.galrivo.app.presenter;

import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.UploadArticleBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.iview.IUploadArticleView;

public class UploadArticlePresenter extends BasePresenter<IUploadArticleView> {
    private Context mContext;
    private HomePageModel mUserModel;

    public UploadArticlePresenter(Context ctx) {
        mUserModel = new HomePageModel();
        mContext = ctx;
    }

    public void uploadAticle(String url, String title) {
        // mView is used without a null check on this path, so the view must be attached before
        // calling.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // This subscriber is built with true where the list request passes false. The success
        // value is a plain message String handed to uploadSucc.
        mUserModel.uploadAticle(url, title, new RxSubscribe<String>(mContext, true) {

            @Override
            protected void _onNext(String msg) {
                if (mView != null)
                    mView.uploadSucc(msg);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null)
                    mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)
                    mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null)
                        mView.accountError();
                }
            }

        });
    }

    /**
     * Takes no arguments. The result arrives as one UploadArticleBean passed straight to
     * articleListSucc, and an empty result maps to noData.
     */
    public void uploadArticlesList() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.uploadArticlesList(new RxSubscribe<UploadArticleBean>(mContext, false) {

            @Override
            protected void _onNext(UploadArticleBean beanList) {
                if (mView != null)
                    mView.articleListSucc(beanList);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null)
                    mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)
                    mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null)
                        mView.accountError();
                }
            }

        });
    }

}
