package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IMyselfView;
import com.galrivo.app.widget.LoginDialog;

/**
 * Drives an IMyselfView through doMyData only. Unlike MyDataPresenter.doMyData, there is no Wi-Fi
 * proxy check, so the request goes out whenever the network is connected.
 */
public class MyRankPrsenter extends BasePresenter<IMyselfView> {
    private MyDataModel mMyDataModel;
    private Context mContext;


    public MyRankPrsenter(Context context) {
        this.mMyDataModel = new MyDataModel();
        this.mContext = context;
    }

    /**
     * mContext is cast to Activity when login is chosen, so it must be an Activity.
     */
    private void showdialog() {
        LoginDialog ldialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        ldialog.show();
    }


    public void doMyData(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doMyData(userID, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.MydataSuccess(Bean);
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
                // Code -1 goes to the view, guarded by the null check. Any other code opens the
                // login dialog.
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }
        });
    }
}
