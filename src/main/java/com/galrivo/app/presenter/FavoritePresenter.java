/*
 * Loads the user's favorites and deletes entries, passing each outcome to the attached
 * IFavoriteView. Both methods check connectivity and then call one shared HomePageModel with an
 * anonymous RxSubscribe. The callbacks test mView for null because responses arrive
 * asynchronously. Only the list request handles account errors: flag -1 calls the application's
 * exit() and accountError(), and any other flag shows a login dialog.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IFavoriteView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class FavoritePresenter extends BasePresenter<IFavoriteView>{
    /**
     * Used for connectivity checks and RxSubscribe; the login dialog casts it to Activity, so it
     * must be one.
     */
    private Context mContext;

    private HomePageModel mUserModel = new HomePageModel();

    public FavoritePresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取关注列表数据
     */
    public void getFavoriteList( int page) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // The page number is forwarded unchanged; the list result goes to success(), and an
            // empty result goes to noData().
            mUserModel.getFavoriteList( page, new RxSubscribe<List<FavoriteBean>>(mContext, false) {

                @Override
                protected void _onNext(List<FavoriteBean> Bean) {
                    if(mView!=null){
                        mView.success(Bean);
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
                    if(mView != null) {
                        mView.noData();
                    }
                }
                @Override
                protected void _onAccountError(int  flag) {
                    if (flag == -1) {
                        MyApplication.getInstance().exit();
                        if(mView!=null){
                            mView.accountError();
                        }
                    }else{
                        // Builds the dialog inline rather than through a helper. After the jump to
                        // WeChatLoginActivity, dologin also calls the application's exit().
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
        } else {
            mView.noNet();
        }
    }
    /**
     * 删除个人关注
     */
    public void delFavorite( int page) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // The int argument is forwarded unchanged; only the String reply and errors reach the
            // view, while empty responses and account errors are dropped.
            mUserModel.delFavorite( page, new RxSubscribe<String>(mContext, false) {

                @Override
                protected void _onNext(String Bean) {
                    if(mView!=null){
                        mView.delSuccess(Bean);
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

                }

                @Override
                protected void _onAccountError(int  flag) {

                }
            });
        } else {
            mView.noNet();
        }
    }


}
