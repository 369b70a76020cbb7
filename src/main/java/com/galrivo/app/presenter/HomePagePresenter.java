/*
 * Loads home-page banners of a given type through the home-page model and hands the list to the
 * view. When offline, the call stops at noNet. Otherwise the callbacks map to bannerSuccess,
 * requestFailture, noData or an account-error branch.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.BannerBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IHomePageView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class HomePagePresenter extends BasePresenter<IHomePageView> {

    private HomePageModel mUserModel;
    /**
     * Used for the connectivity check, the RxSubscribe and the login dialog; it is cast to
     * Activity for the page jump, so it must be an Activity.
     */
    private Context mContext;

    public HomePagePresenter(Context context) {
        mUserModel = new HomePageModel();
        mContext = context;
    }

    public void doBanner(String type) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.doBanner(type, new RxSubscribe<List<BannerBean>>(mContext, true) {
                @Override
                protected void _onNext(List<BannerBean> Bean) {
                    if (mView != null) {
                        mView.bannerSuccess(Bean);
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
                    // Code -1 only notifies the view. Any other code builds the login dialog
                    // inline, and its login action opens WeChatLoginActivity with false.
                    if (code == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    } else {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            }
                        }).show();
                    }
                }
            });
        }
    }
}
