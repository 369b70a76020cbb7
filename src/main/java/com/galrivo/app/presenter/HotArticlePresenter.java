/*
 * Fetches hot-article lists and single article details through the home-page model. Both requests
 * skip the network when offline and send noNet; otherwise results, failures and empty responses go
 * to matching view methods. The two handle account errors differently. The list request calls
 * MyApplication's exit() on code -1 and offers a login dialog for other codes, while the detail
 * request handles only code -1.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HotArticleBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IHotArticleView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class HotArticlePresenter extends BasePresenter<IHotArticleView> {

    private HomePageModel mUserModel;
    private Context mContext;

    public HotArticlePresenter(Context context) {
        mUserModel = new HomePageModel();
        mContext = context;
    }

    /**
     * postType is passed straight to the model, and the list result goes to getHotListSucc as
     * received.
     */
    public void getHotPostList(int postType) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.getHotPostList(postType, new RxSubscribe<List<HotArticleBean>>(mContext, false) {
                @Override
                protected void _onNext(List<HotArticleBean> Bean) {
                    if (mView != null) {
                        mView.getHotListSucc(Bean);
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
                    // exit() runs before the view hears accountError, so whatever the view does in
                    // response happens after that call.
                    if (code == -1) {
                        MyApplication.getInstance().exit();
                        if (mView != null) {
                            mView.accountError();
                        }
                    } else {
                        // For any other code, the dialog's login action first jumps to
                        // WeChatLoginActivity and then calls exit(); neither happens unless that
                        // action fires.
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                                MyApplication.getInstance().exit();
                            }
                        }).show();
                    }
                }
            });
        }
    }

    /**
     * Requests one post by postId; isFile is forwarded to the model unchanged and the detail bean
     * goes to getArticleDetailSucc.
     */
    public void getDetailDeta(int postId, boolean isFile) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.getDetailDeta(postId, isFile, new RxSubscribe<AeticleDetailBean>(mContext, false) {
                @Override
                protected void _onNext(AeticleDetailBean Bean) {
                    if (mView != null) {
                        mView.getArticleDetailSucc(Bean);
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
                    // Only code -1 is handled, by calling exit() and then accountError; any other
                    // account code produces no dialog and no view callback.
                    if (code == -1) {
                        MyApplication.getInstance().exit();
                        if (mView != null) {
                            mView.accountError();
                        }
                    }
                }
            });
        }
    }
}
