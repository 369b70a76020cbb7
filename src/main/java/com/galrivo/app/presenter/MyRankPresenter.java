package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.MyRankBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IMyRankView;
import com.galrivo.app.widget.LoginDialog;

/**
 * Loads the current user's rank. It follows the same contract as the other presenters: noNet is
 * called before any request when offline, account error -1 goes to the view, and any other code
 * opens the login dialog.
 */
public class MyRankPresenter extends BasePresenter<IMyRankView> {
    private MyDataModel mMyDataModel;
    private Context mContext;
    public MyRankPresenter(Context context) {
        mContext = context;
        this.mMyDataModel = new MyDataModel();
    }
    /**
     * The login callback casts mContext to Activity to start WeChatLoginActivity, so this
     * presenter must be built with an Activity.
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
    /**
     * The response goes to Success, errors go to requestFailture, and an empty response goes to
     * noData.
     */
    public void getMyRank(){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.getMyRank(new RxSubscribe<MyRankBean>(mContext, false) {
            @Override
            protected void _onNext(MyRankBean withdrawRecordListBeen) {
                if (mView != null) {
                    mView.Success(withdrawRecordListBeen);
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
