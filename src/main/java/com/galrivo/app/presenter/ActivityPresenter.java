/*
 * Fetches a LinkBean for an area through DiscipleModel and passes it to IShareView.getDataSuccess.
 * When offline, noNet is reported and no request is made. Failures and empty replies go to the
 * view while it is attached. Account error -1 first calls exit on MyApplication and then notifies
 * the view. Any other code builds a LoginDialog inline that moves to WeChatLoginActivity.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.model.DiscipleModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.fragment.IShareView;
import com.galrivo.app.widget.LoginDialog;

public class ActivityPresenter extends BasePresenter<IShareView> {

    private Context mContext;
    private DiscipleModel mModel;

    /**
     * The context is cast to Activity when the login dialog's button is pressed, so it must be an
     * Activity.
     */
    public ActivityPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new DiscipleModel();
    }
    private void showdialog() {
        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        }).show();
    }
    /**
     * The area string is handed to DiscipleModel.getLink unchanged. When offline, mView.noNet is
     * called without a null check, so a view must be attached.
     */
    public void  getLink(String area){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mModel.getLink(area, new RxSubscribe<LinkBean>(mContext,false) {
            @Override
            protected void _onNext(LinkBean beanList) {
                if(mView!=null){
                    mView.getDataSuccess(beanList);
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
            protected void _onAccountError(int code) {


                // For -1, exit runs before the view check, so the app-level exit happens even when
                // mView is already null.
                if (code==-1){
                    MyApplication.getInstance().exit();
                    if(mView!=null){
                        mView.accountError();
                    }
                }else {
                    // Any code other than -1 asks the user to log in again. The dialog's button
                    // casts mContext to Activity before jumping.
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
