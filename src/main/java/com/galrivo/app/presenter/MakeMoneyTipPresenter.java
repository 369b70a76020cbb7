/*
 * Turns share and link requests from a screen into calls on HomePageModel, and sends each outcome
 * back to the attached IMakeMoneyView. Every public method first checks connectivity and returns
 * after noNet() when the device is offline. Otherwise it hands the model an RxSubscribe whose
 * callbacks pass data, errors and empty results to the view. The callbacks re-check mView for null
 * because the reply arrives after the request, but the offline branch uses mView directly, so a
 * view must be attached before any method is called.
 */
package com.galrivo.app.presenter;

import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.iview.IMakeMoneyView;

public class MakeMoneyTipPresenter extends BasePresenter<IMakeMoneyView> {

    /**
     * Used for the connectivity check and passed into every RxSubscribe this presenter creates.
     */
    private Context mContext;
    private HomePageModel mUserModel;

    public MakeMoneyTipPresenter(Context context) {
        mUserModel=new HomePageModel();
        this.mContext=context;
    }

    /**
     * Asks the model for a customer share of id, always passing a fixed 1 as the second argument.
     * Both this method and postShare report success through articleInfoSucc, so the view gets the
     * same callback whichever of the two requests answered.
     */
    public void customerShare(int id) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.customerShare(id,1,new RxSubscribe<AeticleDetailBean>(mContext,false) {
            @Override
            protected void _onNext(AeticleDetailBean beanList) {
                if (mView!=null){
                    mView.articleInfoSucc(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                // Only status -1 is acted on: the app is exited through MyApplication first and
                // the view is told afterwards. Any other status is dropped silently.
                if (status==-1){
                    MyApplication.getInstance().exit();
                    if (mView!=null){
                        mView.accountError();
                    }
                }
            }
        });
    }
    /**
     * Same flow and callbacks as customerShare, but it goes through the model's postShare with the
     * same fixed 1.
     */
    public void postShare(int id) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.postShare(id,1,new RxSubscribe<AeticleDetailBean>(mContext,false) {
            @Override
            protected void _onNext(AeticleDetailBean beanList) {
                if (mView!=null){
                    mView.articleInfoSucc(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int status) {
                if (status==-1){
                    MyApplication.getInstance().exit();
                    if (mView!=null){
                        mView.accountError();
                    }
                }
            }
        });
    }

    /**
     * Resolves link through the model and passes the resulting LinkBean to getDataSuccess.
     */
    public void getLink(String link) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getLink(link,new RxSubscribe<LinkBean>(mContext,false) {
            @Override
            protected void _onNext(LinkBean beanList) {
                if (mView!=null){
                    mView.getDataSuccess(beanList);
                }

            }

            @Override
            protected void _onError(String message) {
                if (mView!=null){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView!=null){
                    mView.noData();
                }
            }

            // Account errors of every status are ignored for link lookups, unlike the two share
            // requests, which exit on -1.
            @Override
            protected void _onAccountError(int status) {

            }
        });
    }
}
