/*
 * Loads the earnings ranking through InComeModel and hands the RevenueBean to the attached
 * IRevenueView. When there is no connection, it reports noNet and skips the request. Account
 * errors split by code. Code -1 calls MyApplication's exit, jumps to WeChatLoginActivity with the
 * flag set to true, and then tells the view. Any other code shows a LoginDialog whose confirm
 * action makes the same jump with false.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.RevenueBean;
import com.galrivo.app.model.InComeModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IRevenueView;
import com.galrivo.app.widget.LoginDialog;

public class RevenuePresenter extends BasePresenter<IRevenueView> {
    private InComeModel mInComeModel = new InComeModel();
    private Context mContext;

    /**
     * 构造函数
     */
    public RevenuePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 盈利排行
     */
    public void moneyRanking() {
        // mView is used here without a null check, unlike in the callbacks below, so the view must
        // already be attached.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mInComeModel.moneyRanking(new RxSubscribe<RevenueBean>(mContext, false) {
            @Override
            protected void _onNext(RevenueBean Bean) {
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
                // In this branch the exit and the page jump run before the view is notified. They
                // run even if the view has already detached.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, true);
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                }
            }
        });
    }
}
