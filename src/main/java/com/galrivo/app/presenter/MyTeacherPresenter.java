package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.MyTeacherBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IMyTeacherView;
import com.galrivo.app.widget.LoginDialog;

/**
 * Loads the user's master record through MyDataModel.doMyMaster. It checks connectivity first and
 * forwards success, errors and empty data to the matching view callbacks.
 */
public class MyTeacherPresenter extends BasePresenter<IMyTeacherView> {
    private MyDataModel mMyDataModel;
    private Context mContext;


    public MyTeacherPresenter(Context context) {
        this.mMyDataModel = new MyDataModel();
        this.mContext = context;
    }

    /**
     * Login from this dialog casts mContext to Activity, so the presenter must be constructed with
     * an Activity.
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
    public void doMyMaster(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doMyMaster(userID, new RxSubscribe<MyTeacherBean>(mContext, false) {
            @Override
            protected void _onNext(MyTeacherBean Bean) {
                if (mView != null) {
                    mView.MyMasterSuccess(Bean);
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
                // Code -1 goes to the view. Any other account error code opens the login dialog.
                if (code == -1){
                   if (mView != null) {
                       mView.accountError();
                   }
                }else {
                    showdialog();
                }
            }
        });
    }
}
