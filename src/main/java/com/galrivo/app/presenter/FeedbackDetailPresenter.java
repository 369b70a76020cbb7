/*
 * Loads the detail of one feedback entry and sends follow-up messages, reporting each outcome to
 * the attached IFeedbackDetailView. Both methods check connectivity and call a shared SettingModel
 * through an anonymous RxSubscribe. The callbacks test mView for null before use. Flag -1 reports
 * accountError(), and any other account-error flag shows a login dialog from showdialog().
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.FeedBackDetailBean;
import com.galrivo.app.bean.FeedBackMessageBean;
import com.galrivo.app.model.SettingModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IFeedbackDetailView;
import com.galrivo.app.widget.LoginDialog;

public class FeedbackDetailPresenter extends BasePresenter<IFeedbackDetailView>{
    /**
     * Used for connectivity checks, RxSubscribe and the login dialog; showdialog casts it to
     * Activity.
     */
    private Context mContext;
    private SettingModel mUserModel = new SettingModel();

    public FeedbackDetailPresenter(Context context) {
        mContext = context;
    }

    /**
     * Creates and shows a new dialog on each call; tapping login jumps to WeChatLoginActivity and,
     * unlike FavoritePresenter, does not call exit().
     */
    private void showdialog() {
        LoginDialog  loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        loginDialog.show();
    }

    /**
     * 意见反馈详情
     */
    public void feedbackDetail( int feedbackId) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // The feedback ID is forwarded unchanged; an empty response goes to noData() rather
            // than being treated as an error.
            mUserModel.feedbackDetail(feedbackId, new RxSubscribe<FeedBackDetailBean>(mContext, false) {

                @Override
                protected void _onNext(FeedBackDetailBean Bean) {
                    if(mView!=null){
                        mView.feedbackDetailSuccess(Bean);
                    }
                }

                @Override
                protected void _onError(String message) {
                    if(mView!=null){
                        mView.requestFailture(message);
                    }
                }

                @Override
                protected void _onNoData() {
                    if(mView!=null){
                        mView.noData();
                    }
                }

                @Override
                protected void _onAccountError(int  flag) {
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }
    /**
     * 意见反馈内容
     */
    public void feedbackMessage( int feedbackId, String content) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Sends the content for the given feedback ID; the returned FeedBackMessageBean goes
            // to feedbackMessageSucc(), and both calls share the same error and account handling.
            mUserModel.feedbackMessage( feedbackId, content, new RxSubscribe<FeedBackMessageBean>(mContext, false) {

                @Override
                protected void _onNext(FeedBackMessageBean Bean) {
                    if(mView!=null){
                        mView.feedbackMessageSucc(Bean);
                    }
                }

                @Override
                protected void _onError(String message) {
                    if(mView!=null){
                        mView.requestFailture(message);
                    }
                }

                @Override
                protected void _onNoData() {
                    if(mView!=null){
                        mView.noData();
                    }
                }

                @Override
                protected void _onAccountError(int  flag) {
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }
}
