/*
 * Runs the two requests behind the welfare screen, each guarded by a connectivity check and
 * answered through an anonymous RxSubscribe that forwards results to the attached IWelfareView.
 * Both share the SearchModel and Context fields and route outcomes the same way: success to a
 * method per call, errors to requestFailture, no-data to noData, and account errors either exit
 * the app for code -1 or show a LoginDialog that opens WeChatLoginActivity and then exits.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.model.SearchModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IWelfareView;
import com.galrivo.app.widget.LoginDialog;

public class WelfarePresenter extends BasePresenter<IWelfareView> {

    private SearchModel mSearchModel = new SearchModel();


    /**
     * Cast to Activity by the login dialog's callback, so it must be an Activity whenever an
     * account error other than -1 can occur.
     */
    private Context mContext;

    public WelfarePresenter(Context context) {
        mContext = context;
    }

    /**
     * Looks up the state for convertedId and forwards the Boolean as delivered to
     * getConvertedStateSuccess; the offline branch uses mView without a null check, so a view must
     * be attached first.
     */
    public void getConvertedState(int convertedId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mSearchModel.getConvertedState(convertedId, new RxSubscribe<Boolean>(mContext, false) {
            @Override
            protected void _onNext(Boolean Bean) {
                if (mView != null) {
                    mView.getConvertedStateSuccess(Bean);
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
                // Code -1 calls MyApplication exit before accountError; any other code leaves the
                // choice to log in to the user through the dialog.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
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

    /**
     * Submits for userId and forwards the returned Integer to convertedSubmitSuccess; the
     * remaining callbacks match getConvertedState.
     */
    public void convertedSubmit(String userId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mSearchModel.convertedSubmit(userId, new RxSubscribe<Integer>(mContext, false) {
            @Override
            protected void _onNext(Integer Bean) {
                if (mView != null) {
                    mView.convertedSubmitSuccess(Bean);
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
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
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
