/*
 * Loads one page of income records through the income model and shows the list in the view. When
 * offline, the call ends at noNet. Otherwise the RxSubscribe routes the list, failures, empty data
 * and account errors to the view.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.InComeBean;
import com.galrivo.app.model.InComeModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IInComeView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class InComePresenter extends BasePresenter<IInComeView> {

    private InComeModel mInComeModel;
    private Context mContext;

    public InComePresenter(Context context) {
        mInComeModel = new InComeModel();
        mContext = context;
    }

    /**
     * pageId selects which page the model fetches. Each call delivers that page's list to
     * getDataSuccess on its own, with no merging here.
     */
    public void getInCome(int pageId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mInComeModel.getInCome(pageId, new RxSubscribe<List<InComeBean>>(mContext, false) {
                @Override
                protected void _onNext(List<InComeBean> Bean) {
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
                        // For code -1, three steps run in order: jump to WeChatLoginActivity with
                        // true as the flag, call the application's exit(), then tell the view
                        // accountError. The cast requires mContext to be an Activity.
                        PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, true);
                        MyApplication.getInstance().exit();
                        if (mView != null) {
                            mView.accountError();
                        }
                    } else {
                        // Any other code leaves the current page in place and only shows the
                        // dialog, whose login action jumps with false.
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
