package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.model.WifiProxyModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IMyselfView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

/**
 * Presenter for the user's own data screen. Every request except doEcoDialog first checks
 * connectivity and calls noNet instead of sending. Otherwise it passes an RxSubscribe to
 * MyDataModel, whose callbacks forward the result to mView while a view is attached.
 */
public class MyDataPresenter extends BasePresenter<IMyselfView> {
    private MyDataModel mMyDataModel;
    /**
     * Used for the network checks, for RxSubscribe and for the login dialog. showdialog casts it
     * to Activity, so it must be an Activity whenever an account error code other than -1 can
     * arrive.
     */
    private Context mContext;


    public MyDataPresenter(Context context) {
        this.mMyDataModel = new MyDataModel();
        this.mContext = context;
    }

    /**
     * Shown for any account error code other than -1. Choosing login in the dialog starts
     * WeChatLoginActivity from mContext, so the cast needs mContext to be an Activity.
     */
    private void showdialog() {
        LoginDialog ldialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        ldialog.show();
    }


    /**
     * Order matters here: the network check runs first, then the proxy check. While a Wi-Fi proxy
     * is active, the user-data request is never sent and the view gets no callback at all.
     */
    public void doMyData(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        if (NetWorkUtil.isWifiProxy(mContext)){
            // The toast appears on every call while a proxy is active; only the upload below is
            // limited by the stored flag.
            ToastUtils.showLong("请关闭网络代理再使用");
            // report the proxy only once
            if (!SPUtil.getInstance().getBoolean("isWifiProxy")){
                WifiProxyModel wifiProxyModel=new WifiProxyModel();
                wifiProxyModel.upWifiProxy(mContext);
                // The flag is set right after upWifiProxy is called and does not depend on any
                // result from it. Later calls skip the upload for as long as the stored value
                // stays true.
                SPUtil.getInstance().setBoolean("isWifiProxy",true);
            }
            return;
        }
        mMyDataModel.doMyData(userID, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean Bean) {
                // The view can be detached before the response arrives, so each callback is
                // guarded by this null check.
                if (mView != null) {
                    mView.MydataSuccess(Bean);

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
                // Code -1 is passed to the view as accountError. Any other code opens the login
                // dialog instead of notifying the view.
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }
        });
    }

    /**
     * Sign-in for the given type. Errors go to SigniFail rather than requestFailture, so the view
     * can tell a failed sign-in apart from other request failures.
     */
    public void doSignin(int type) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doSignin(type, new RxSubscribe<SigninBean>(mContext, false) {
            @Override
            protected void _onNext(SigninBean Bean) {
                if (mView != null) {
                    mView.SigninSuccess(Bean);

                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.SigniFail(message);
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
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }

            }
        });
    }

    /**
     * Sends the three given profile fields. On success the view receives the returned LoginBean
     * through UpDateSuccess.
     */
    public void doUpdate(String openid, String nickname, String faceUrl) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doUpdate(openid, nickname, faceUrl, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean Bean) {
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

                if (mView != null) {

                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {

                    if (mView != null) {
                        mView.accountError();
                    }
                } else {

                    showdialog();
                }
            }
        });
    }


    /**
     * The result string goes to SigninShareSuccess and errors go to SigninShareFail.
     */
    public void siginShare(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.signinShare(userID, new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.SigninShareSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.SigninShareFail(message);
                }
            }

            // A no-data response is dropped here. The view gets neither a success nor a failure
            // callback.
            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {

                    if (mView != null) {
                        mView.accountError();
                    }
                } else {

                    showdialog();
                }
            }
        });
    }

    /**
     * The result string goes to shareBox and errors go to shareBoxFail. A no-data response is
     * ignored.
     */
    public void shareBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.shareBox(userID, new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.shareBox(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.shareBoxFail(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }

            }
        });
    }

    /**
     * Takes no arguments. The result string goes to bindingWeChatSucc and errors to the generic
     * requestFailture.
     */
    public void bindingWeChat() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.bindingWeChat(new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.bindingWeChatSucc(Bean);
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

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }

            }
        });
    }

    /**
     * On success the view gets the OpenBoxBean; errors go to openBoxFail. A no-data response is
     * ignored.
     */
    public void openBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.openBox(userID, new RxSubscribe<OpenBoxBean>(mContext, false) {
            @Override
            protected void _onNext(OpenBoxBean Bean) {
                if (mView != null) {
                    mView.openBoxSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.openBoxFail(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    showdialog();
                }
            }
        });
    }

    /**
     * This request skips both the connectivity and the proxy checks. Errors and account errors are
     * dropped silently, so only a list or a no-data response reaches the view.
     */
    public void doEcoDialog(String time){
        mMyDataModel.doEcoDialog(time, new RxSubscribe<List<com.galrivo.app.bean.ActivityBean>>(mContext,false) {
                    @Override
                    protected void _onNext(List<ActivityBean> Bean) {
                        if (mView != null) {
                            mView.ecoDialogSuccess(Bean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNoData() {
                        if (mView != null) {
                            mView.noData();
                        }
                    }

                    @Override
                    protected void _onAccountError(int code) {

                    }
                });
    }
}
