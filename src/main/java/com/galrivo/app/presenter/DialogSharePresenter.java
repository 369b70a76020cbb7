/*
 * Sends one of two share requests for an article through HomePageModel and hands the returned
 * AeticleDetailBean to the attached IDialogShareView. Both methods check connectivity first and
 * route errors and empty results identically. They differ only in the model call they make. On
 * account code -1 the application is exited before the view is told; other account codes are
 * ignored.
 */
package com.galrivo.app.presenter;

import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.widget.IDialogShareView;

public class DialogSharePresenter extends BasePresenter<IDialogShareView>{

    private Context mContext;

    /**
     * Despite its name, this holds a HomePageModel, created once in the constructor and used by
     * both share requests.
     */
    private HomePageModel mUserModel;

    public DialogSharePresenter(Context context){
        mUserModel = new HomePageModel();
        this.mContext = context;
    }

    /**
     * Calls HomePageModel.customerShare with the article id and a fixed 1; the result goes to
     * articleInfoSucc, the same view method postShare uses.
     */
    public void customerShare(final int articleID){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.customerShare(articleID,1, new RxSubscribe<AeticleDetailBean>(mContext,false) {
            @Override
            protected void _onNext(AeticleDetailBean bean) {
                if(null != mView){
                    mView.articleInfoSucc(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if(null != mView){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if(null != mView){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // MyApplication.getInstance().exit() runs before the view's accountError, and only
                // for code -1; any other account code produces no reaction at all.
                if(code ==-1){
                    MyApplication.getInstance().exit();
                    if(null != mView){
                        mView.accountError();
                    }
                }
            }
        });
    }

    /**
     * Same flow as customerShare but calls HomePageModel.postShare; the view cannot tell from the
     * callback which of the two requests produced the bean.
     */
    public void postShare(final int articleID){
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.postShare(articleID,1, new RxSubscribe<AeticleDetailBean>(mContext,false) {
            @Override
            protected void _onNext(AeticleDetailBean bean) {
                if(null != mView){
                    mView.articleInfoSucc(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if(null != mView){
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if(null != mView){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if(code ==-1){
                    MyApplication.getInstance().exit();
                    if(null != mView){
                        mView.accountError();
                    }
                }
            }
        });
    }


}
