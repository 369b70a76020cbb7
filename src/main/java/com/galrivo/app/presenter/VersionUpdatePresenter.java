/*
 * Asks HomePageModel for version-update information and passes the UpdatedVersionBean, errors and
 * empty results to an attached ISettingVersionView. When offline it reports noNet and sends no
 * request, which needs mView to be attached already.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.UpdatedVersionBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.ISettingVersionView;
import com.galrivo.app.widget.LoginDialog;

public class VersionUpdatePresenter extends BasePresenter<ISettingVersionView> {
    private Context mContext;
    private HomePageModel mUserModel;

    public VersionUpdatePresenter(Context ctx) {
        mUserModel = new HomePageModel();
        mContext = ctx;
    }

    public void doUpdate() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.doUpdate(new RxSubscribe<UpdatedVersionBean>(mContext, false) {

            @Override
            protected void _onNext(UpdatedVersionBean Bean) {
                if (mView != null) {
                    mView.UpdatedVersionSuccess(Bean);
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
                // Code -1 exits through MyApplication before telling the view; any other code
                // offers a login dialog.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            // mContext must be an Activity for this cast. Here exit is called
                            // right after the jump is requested, unlike the login dialogs in the
                            // other presenters.
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            MyApplication.getInstance().exit();
                        }
                    });
                    loginDialog.show();
                }
            }

        });
    }

}
