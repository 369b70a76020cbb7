/*
 * Loads the red-rain money amount and the red-rain disciple list through an InComeModel and
 * reports them to an IIncomeWebView held in mView. Both methods skip the request when offline and
 * call mView.noNet instead. Otherwise they forward success, error and empty results through
 * null-checked view calls. Their account-error handling is identical: code -1 exits the app
 * instance, opens WeChatLoginActivity and then notifies the view, while any other code shows a
 * LoginDialog.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.RedRainBean;
import com.galrivo.app.bean.RedRainDiscipleBean;
import com.galrivo.app.model.InComeModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IIncomeWebView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class IncomeWebPresenter extends BasePresenter<IIncomeWebView> {
    /**
     * Must be an Activity, because the account-error handlers cast it for page jumps.
     */
    private Context mContext;
    private InComeModel mInComeModel;


    public IncomeWebPresenter(Context mContext) {
        this.mInComeModel = new InComeModel();
      this.mContext= mContext;
    }

    /**
     * Fetches a single RedRainBean and passes it to getRedRainMoneySucc.
     */
    public void getRedRainMoney(){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mInComeModel.getRedRainMoney(new RxSubscribe<RedRainBean>(mContext,false) {

            @Override
            protected void _onNext(RedRainBean Bean) {
                if (mView != null) mView.getRedRainMoneySucc(Bean);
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
                // Exit runs before the login page is opened, and accountError is reported only
                // after both.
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
     * Fetches the disciples as a List of RedRainDiscipleBean and passes the list to
     * getRedRainDiscipleSucc. No empty-list check is made on this side.
     */
    public void getRedRainDisciple(){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mInComeModel.getRedRainDisciple(new RxSubscribe<List<RedRainDiscipleBean>>(mContext,false) {

            @Override
            protected void _onNext(List<RedRainDiscipleBean> Bean) {
                if (mView != null) mView.getRedRainDiscipleSucc(Bean);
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
                    // For codes other than -1 the session is kept and the user only sees a dialog.
                    // Pressing login opens WeChatLoginActivity with the flag false, unlike the
                    // true used after exit.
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
}
