/*
 * Fetches one page of withdrawal records and forwards the list to the attached
 * IWithdrawRecordView, using the same connectivity check and callback routing as the other
 * presenters.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.WithdrawRecordListBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IWithdrawRecordView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

/********************************
 * 描述：提现记录页面的数据层
 *****************************/
public class WithdrawRecordPresenter extends BasePresenter<IWithdrawRecordView> {

    private MyDataModel mMyDataModel = new MyDataModel();

    private Context mContext;

    public WithdrawRecordPresenter(Context context) {
        mContext = context;

    }


    /**
     * Login prompt for account codes other than -1; it opens WeChatLoginActivity without calling
     * exit and needs mContext to be an Activity.
     */
    private void showdialog() {
        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        }).show();
    }

    /**
     * loadType and pageId go to the model unchanged, so paging is decided there; the list reaches
     * Success as delivered, and the no-data callback reports noData.
     */
    public void getWithdrawRecord(int loadType, int pageId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }

        mMyDataModel.getWithdrawRecord(loadType, pageId, new RxSubscribe<List<WithdrawRecordListBean>>(mContext, false) {
            @Override
            protected void _onNext(List<WithdrawRecordListBean> withdrawRecordListBeen) {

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
                // Code -1 only notifies the view; other codes show the login prompt.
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
