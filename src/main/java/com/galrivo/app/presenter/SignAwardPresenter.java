/*
 * Fetches sign-in details from MyDataModel and reports the outcome to an attached ISignAwardView.
 * The request is skipped with noNet when offline. Otherwise success yields a SignDetailBean, and
 * failures, empty results and an account error code of -1 each map to their own view callback.
 */
package com.galrivo.app.presenter;

import android.content.Context;

import com.galrivo.app.bean.SignDetailBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.iview.ISignAwardView;

public class SignAwardPresenter extends BasePresenter<ISignAwardView> {
    private Context mContext;
    private MyDataModel mMyDataModel;

    public SignAwardPresenter(Context ctx) {
        mMyDataModel = new MyDataModel();
        mContext = ctx;
    }

    /**
     * mView is used unchecked on the offline path, so attach the view first. Account error codes
     * other than -1 produce no callback at all.
     */
    public void getSigninDetail() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.getSigninDetail(new RxSubscribe<SignDetailBean>(mContext, false) {

            @Override
            protected void _onNext(SignDetailBean Bean) {
                if (mView != null) {
                    mView.SignDetailSuccess(Bean);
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
                if (code == -1 && mView != null) {
                    mView.accountError();
                }
            }

        });
    }
}
