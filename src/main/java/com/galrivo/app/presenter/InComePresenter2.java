/*
 * Fetches gold and income records, a time-filtered income detail and the user's own data, updates
 * the profile and binds WeChat, all through one InComeModel. Each outcome is relayed to an
 * IGoldFragmetView held in the inherited mView. Every public method first checks connectivity with
 * mContext; when offline it calls mView.noNet and sends no request. Otherwise it hands the model
 * an anonymous RxSubscribe whose callbacks forward success, error and empty results to mView after
 * a null check. The three income requests share one account-error path: code -1 clears the app and
 * opens the WeChat login page, and any other code offers a login dialog.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.IncomeBean2;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.model.InComeModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IGoldFragmetView;
import com.galrivo.app.widget.LoginDialog;

public class InComePresenter2 extends BasePresenter<IGoldFragmetView> {
    /**
     * Used both for the connectivity check and as the Activity for page jumps and the login
     * dialog. The caller must pass an Activity, or the casts in the account-error handlers throw
     * ClassCastException.
     */
    private Context mContext;
    /**
     * Created once in the constructor and shared by every request method; each call passes it a
     * fresh subscriber.
     */
    private InComeModel mInComeModel;

    public InComePresenter2(Context mContext) {
        this.mInComeModel = new InComeModel();
        this.mContext= mContext;
    }

    /**
     * Loads one page of gold records for pageId and delivers the IncomeBean2 to mView.getData. Its
     * callbacks match the two-argument overload, which differs only in also sending a type.
     */
    public void getGold(int pageId){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mInComeModel.getGold(pageId,new RxSubscribe<IncomeBean2>(mContext,false) {

            @Override
            protected void _onNext(IncomeBean2 Bean) {
                // If no view is attached when the result arrives, the null check drops the result
                // instead of throwing.
                if (mView != null) mView.getData(Bean);
            }

            @Override
            protected void _onError(String message) {
                // Every request in this class reports errors through the same requestFailture, so
                // the view cannot tell from the callback alone which call failed.
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                // Code -1 ends the session: MyApplication.exit runs first, then the jump to
                // WeChatLoginActivity, and accountError is reported last. Any other code keeps the
                // user on the page and shows a LoginDialog, whose login action opens the same page
                // with the flag false instead of true.
                if (code==-1){
                    MyApplication.getInstance().exit();
                    PageJumpPresenter.junmp(((Activity) mContext),WeChatLoginActivity.class,true);
                    if (mView != null) mView.accountError();
                } else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(((Activity) mContext), WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Same flow as getGold(int), with type passed to the model alongside pageId. Results land in
     * the same mView.getData, so the view cannot tell which overload produced them.
     */
    public void getGold(int type,int pageId){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mInComeModel.getGold(type,pageId,new RxSubscribe<IncomeBean2>(mContext,false) {

            @Override
            protected void _onNext(IncomeBean2 Bean) {
                if (mView != null) mView.getData(Bean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    MyApplication.getInstance().exit();
                    PageJumpPresenter.junmp(((Activity) mContext),WeChatLoginActivity.class,true);
                    if (mView != null) mView.accountError();
                } else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(((Activity) mContext), WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Asks the model for income detail matching the time string and passes the raw String result
     * to getNewWhereTimeSucc. The time value is neither parsed nor validated here.
     */
    public void incomeDetailNewWhereTime(String time){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mInComeModel.incomeDetailNewWhereTime(time, new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) mView.getNewWhereTimeSucc(Bean);
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    MyApplication.getInstance().exit();
                    PageJumpPresenter.junmp(((Activity) mContext),WeChatLoginActivity.class,true);
                    if (mView != null) mView.accountError();
                } else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(((Activity) mContext), WeChatLoginActivity.class,false);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Submits str to the model and hands the resulting LoginBean to MydataSuccess.
     */
    public void doMyData(String str){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
         mInComeModel.doMyData(str, new RxSubscribe<LoginBean>(mContext,false) {

             @Override
             protected void _onNext(LoginBean Bean) {
                 if (mView != null) mView.MydataSuccess(Bean);
             }

             @Override
             protected void _onError(String message) {
                 if (mView != null) mView.requestFailture(message);
             }

             @Override
             protected void _onNoData() {
                 if (mView != null)mView.noData();
             }

             @Override
             protected void _onAccountError(int code) {
                 // Only code -1 is acted on, and only by notifying the view. Unlike the income
                 // requests there is no exit, page jump or login dialog, and other codes are
                 // ignored.
                 if (code==-1){
                     if (mView != null) mView.accountError();
                 }
             }
         });
    }

    /**
     * Sends openid, nickname and faceUrl in one request and reports the returned LoginBean through
     * UpDateSuccess. Account errors follow the same -1-only rule as doMyData.
     */
    public  void doUpdate(String openid,String nickname,String faceUrl){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mInComeModel.doUpdate(openid, nickname, faceUrl,new RxSubscribe<LoginBean>(mContext,false) {

            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) mView.UpDateSuccess(Bean);

            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            @Override
            protected void _onNoData() {
                if (mView != null)mView.noData();
            }

            @Override
            protected void _onAccountError(int code) {
                if (code==-1){
                    if (mView != null) mView.accountError();
                }
            }
        });
    }
    // 绑定微信
    public  void bindingWeChat(){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Takes no arguments; the String reply goes to bindingWeChatSucc.
        mInComeModel.bindingWeChat(new RxSubscribe<String>(mContext,false) {

            @Override
            protected void _onNext(String Bean) {
                if (mView != null) mView.bindingWeChatSucc(Bean);

            }

            @Override
            protected void _onError(String message) {
                if (mView != null) mView.requestFailture(message);
            }

            // Empty results are ignored, so the view gets no callback at all when this request
            // yields no data.
            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                // As in doMyData, codes other than -1 produce no dialog or callback.
                if (code==-1){
                    if (mView != null) mView.accountError();
                }
            }
        });
    }
}
