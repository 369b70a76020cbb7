/*
 * Backs the withdrawal screen: each public method checks connectivity, makes one MyDataModel
 * request and forwards the outcome through an anonymous RxSubscribe to the attached IWithdrawView.
 * Account error code -1 only notifies the view, while every other code goes through showdialog, a
 * login prompt shared by all four calls. doWithdraw adds a proxy check that blocks the request and
 * reports the proxy once, remembered through an SPUtil flag. doMyData drops errors and no-data
 * silently.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.WithdrawBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.model.WifiProxyModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IWithdrawView;
import com.galrivo.app.widget.LoginDialog;

/********************************
 * 描述：提现页面的数据层
 *****************************/
public class WithdrawPresenter extends BasePresenter<IWithdrawView> {

    private MyDataModel mMyDataModel = new MyDataModel();


    /**
     * Shared with the network check, every subscriber and showdialog, which casts it to Activity.
     */
    private Context mContext;

    public WithdrawPresenter(Context context) {
        mContext = context;

    }


    /**
     * Unlike the video and welfare presenters, this prompt only opens WeChatLoginActivity and
     * never calls MyApplication exit; the cast needs mContext to be an Activity.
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
     * Loads the withdrawal info and hands the WithdrawBean to WithdrawInfoSuccess; a view must be
     * attached, since the offline branch calls mView directly.
     */
    public void getWithdraw() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }

        mMyDataModel.getWithdraw(new RxSubscribe<WithdrawBean>(mContext, false) {
            @Override
            protected void _onNext(WithdrawBean Bean) {
                if (mView != null) {
                    mView.WithdrawInfoSuccess(Bean);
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
     * The amount passes through unchecked; the request goes out only when the device is online and
     * no WiFi proxy is detected.
     */
    public void doWithdraw(float amount) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // With a proxy detected the user is asked to turn it off and the method returns without
        // withdrawing, on every call while the proxy stays on.
        if (NetWorkUtil.isWifiProxy(mContext)) {
            ToastUtils.showLong("请关闭网络代理再使用");
            // The isWifiProxy flag limits upWifiProxy to one call: the first proxied attempt makes
            // the call and sets the flag, and later attempts only show the toast.
            if (!SPUtil.getInstance().getBoolean("isWifiProxy")) {
                new WifiProxyModel().upWifiProxy(mContext);
                SPUtil.getInstance().setBoolean("isWifiProxy", true);
            }
            return;
        }
        mMyDataModel.doWithdraw(amount, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.WithdrawSuccess(Bean);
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
                // Code -1 only notifies the view; every other code prompts for login through
                // showdialog.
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
     * Sends the name and reports the returned LoginBean through CertificationNameSuccess.
     */
    public void doUpdate(String name) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doUpdate(name, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.CertificationNameSuccess(Bean);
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
     * Forwards a LoginBean to MydataSuccess; failures and no-data are dropped without telling the
     * view, so only success and account errors are visible.
     */
    public void doMyData(String str) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mMyDataModel.doMyData(str, new RxSubscribe<LoginBean>(mContext, false) {
            @Override
            protected void _onNext(LoginBean Bean) {
                if (mView != null) {
                    mView.MydataSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {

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
}
