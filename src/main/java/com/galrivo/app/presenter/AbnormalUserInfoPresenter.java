/*
 * Uploads an image file and then sends card details (a name, a mobile number, front and back image
 * strings and a user id) to the server through SettingModel. Each RxSubscribe callback is routed
 * to the attached IAbnormalUserInfoView. Both requests follow the same steps: when offline they
 * report noNet and send nothing; otherwise results, errors and empty replies reach the view only
 * while it is still attached. An account error code of -1 goes to the view, and any other code
 * opens a LoginDialog whose button moves to WeChatLoginActivity.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.model.SettingModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IAbnormalUserInfoView;
import com.galrivo.app.widget.LoginDialog;

import java.io.File;

public class AbnormalUserInfoPresenter extends BasePresenter<IAbnormalUserInfoView> {

    private SettingModel mUserModel;

    private Context mContext;

    /**
     * The context is used for the connectivity check, by both RxSubscribe callbacks and by the
     * login dialog. showdialog casts it to Activity, so the presenter must be created with an
     * Activity.
     */
    public AbnormalUserInfoPresenter(Context context) {
        mUserModel = new SettingModel();
        mContext = context;
    }
    /**
     * A new dialog is built on every call, so each non -1 account error opens its own LoginDialog.
     * The false passed to junmp is forwarded as given.
     */
    private void showdialog() {
        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        }).show();
    }
    /**
     * When offline, noNet is called on mView without the null check that the callbacks use, so a
     * view must be attached before this runs.
     */
    public void  uploadFiles(File files){//上传图片
        if (!NetWorkUtil.isNetConnected(mContext)) {
           mView.noNet();
            return;
        }

        mUserModel.uploadFilesCard(files, new RxSubscribe<String>(mContext,true) {
            @Override
            protected void _onNext(String fileBean) {
                // The view can be detached while the upload is still running, so each callback
                // checks mView before using it.
                if(mView!=null){
                    mView.changeHeadSuccess(fileBean);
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
                // Only -1 is handed to the view. Any other code, for example 1, asks the user to
                // log in again through the dialog.
                if (code==-1){
                    if(mView!=null){
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }
            }
        });

    }
    /**
     * The five strings go to SettingModel.doUpCarddate unchanged, and the server's Integer reply
     * is passed to UpDateSuccess as it arrives.
     */
    public void doUpCarddate(String name,String mobileNumber,String frontImg,String backImg,String userID) {//上传名片正反面地址
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doUpCarddate(name,mobileNumber,frontImg,backImg,userID,new RxSubscribe<Integer>(mContext,true) {
            @Override
            protected void _onNext(Integer Bean) {
                if (mView != null) {
                    mView.UpDateSuccess(Bean);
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
                if(mView!=null){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // Same split as in uploadFiles: -1 goes to accountError, and every other code
                // opens the login dialog.
                if (code==-1){
                    if(mView!=null){
                        mView.accountError();
                    }
                }else {
                    showdialog();
                }

            }});

    }

}
