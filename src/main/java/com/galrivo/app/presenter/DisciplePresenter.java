/*
 * Loads disciple data for the attached IMyDiscipleView: a relation page by level, an apprentice
 * page by sort type, and a search by apprentice id. Each method checks connectivity, calls
 * DiscipleModel once and routes the RxSubscribe callbacks to the view, guarding every delivery
 * with a null check. All three share account-error handling. Code -1 exits the application and
 * then calls accountError, while other codes show a LoginDialog whose login action opens
 * WeChatLoginActivity. The two page loads report results through getDataSuccess and failures
 * through requestFailture, whereas the search uses searchSucc and searchFail.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.ApprenticeInfoBean;
import com.galrivo.app.bean.DiscipleBean;
import com.galrivo.app.bean.DiscipleRelationData;
import com.galrivo.app.model.DiscipleModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IMyDiscipleView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class DisciplePresenter extends BasePresenter<IMyDiscipleView> {

    /**
     * Shared by the connectivity checks, every RxSubscribe and the LoginDialog, and cast to
     * Activity for the login jump, so it must be an Activity.
     */
    private Context mContext;

    private DiscipleModel mModel;

    public DisciplePresenter(Context context){
        this.mContext = context;
        mModel = new DiscipleModel();
    }

    /**
     * Passes the page index and level straight to DiscipleModel.getDiscipleRelation; a
     * DiscipleRelationData result goes to getDataSuccess.
     */
    public void getDiscipleRelation(final int pageIndex,int level){
        // When offline only noNet is called and no request is sent; mView is not null-checked
        // here, so a view must already be attached.
        if(!NetWorkUtil.isNetConnected(mContext)){
            mView.noNet();return;}
        mModel.getDiscipleRelation(pageIndex, level, new RxSubscribe<DiscipleRelationData>(mContext, false) {
            @Override
            protected void _onNext(DiscipleRelationData bean) {
                if (null != mView) {
                    mView.getDataSuccess(bean);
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
                // For -1 the application exit runs first, then the view is told if still attached;
                // for any other code the dialog is built here with the presenter's context rather
                // than through a shared helper.
                if(code ==-1){
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                }else {
                    LoginDialog dialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Requests one page of apprentices in the given sort order; the ApprenticeInfoBean result is
     * delivered through getDataSuccess, the same view method used for relation data.
     */
    public void getDisciple(int pageIndex,int sortType){
        if(!NetWorkUtil.isNetConnected(mContext)){
            mView.noNet();return;}
        mModel.getDisciple(pageIndex,sortType, new RxSubscribe<ApprenticeInfoBean>(mContext, false) {
            @Override
            protected void _onNext(ApprenticeInfoBean bean) {
                if (null != mView) {
                    mView.getDataSuccess(bean);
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
                    if (null != mView) {
                        mView.accountError();
                    }
                }else {
                    LoginDialog dialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Searches by apprentice id and delivers the whole List of DiscipleBean to searchSucc; an
     * empty result goes to noData rather than searchSucc, through the separate callback.
     */
    public void searchApprenticeInfo(String apprenticeID){
        if(!NetWorkUtil.isNetConnected(mContext)){
            mView.noNet();return;}
        mModel.searchApprenticeInfo(apprenticeID,new RxSubscribe<List<DiscipleBean>>(mContext,false) {
            @Override
            protected void _onNext(List<DiscipleBean> bean) {
                if (null != mView) {
                    mView.searchSucc(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                // Search errors go to searchFail instead of requestFailture, letting the view
                // treat a failed search apart from a failed page load.
                if(null != mView){
                    mView.searchFail(message);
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
                    if (null != mView) {
                        mView.accountError();
                    }
                }else {
                    // Same dialog as the other two account-error branches: tapping login casts
                    // mContext to Activity and jumps to WeChatLoginActivity.
                    LoginDialog dialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity)mContext, WeChatLoginActivity.class,false);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }
}
