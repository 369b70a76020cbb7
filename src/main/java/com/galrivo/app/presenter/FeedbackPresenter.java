/*
 * Presents the feedback screen. Each public request first checks connectivity and, when offline,
 * only calls noNet on the view. Otherwise it calls the settings model with an RxSubscribe
 * callback. The callback sends success to a request-specific view method, errors to
 * requestFailture and empty results to noData. An account error goes to accountError for code -1
 * and to the showdialog login dialog for any other code. doFeedback also attaches a network label
 * from getNetWorkStatus, which hands mobile connections to getNetWorkClass. mContext serves as the
 * network-check context, the RxSubscribe context and, cast to Activity, the source of the login
 * page jump.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.galrivo.app.bean.FeedBackIndexBean;
import com.galrivo.app.bean.FileBean;
import com.galrivo.app.model.SettingModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IFeedbackView;
import com.galrivo.app.widget.LoginDialog;

import java.io.File;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {
    private SettingModel mUserModel;
    /**
     * Used for connectivity checks, system services, the login dialog and page jumps; the dialog's
     * login action casts it to Activity, so it must be an Activity whenever that path can run.
     */
    private Context mContext;

    public FeedbackPresenter(Context context) {
        mUserModel = new SettingModel();
        mContext = context;
    }


    /**
     * Builds a new LoginDialog on every call; WeChatLoginActivity opens, with false as the jump
     * flag, only when the dialog's login action fires.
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
     * Sends the feedback with four device facts read at call time: the network label, system
     * version, device name and app version name. When offline, no request is made and only noNet
     * reaches the view.
     */
    public void doFeedback(String content, String img, int feedbackType) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.doFeedback(getNetWorkStatus(mContext), APPUtil.getSystemVersion(), APPUtil.getDeviceName(), APPUtil.getVersionName(), content, img, feedbackType, new RxSubscribe<String>(mContext, false) {
                @Override
                protected void _onNext(String Bean) {
                    // mView is read when the response arrives, not when the request starts, so
                    // every callback checks it for null first.
                    if (mView != null) {
                        mView.feedbackSuccess(Bean);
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
                    // Code -1 goes straight to the view; every other account code, whatever its
                    // value, opens the login dialog instead.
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

    /**
     * Loads the data the feedback screen starts from, with the same offline check and callback
     * routing as doFeedback.
     */
    public void feedbackIndex() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.feedbackIndex(new RxSubscribe<FeedBackIndexBean>(mContext, false) {
                @Override
                protected void _onNext(FeedBackIndexBean Bean) {
                    if (mView != null) {
                        mView.feedbackIndexSuccess(Bean);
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
    }

    /**
     * Uploads a single file. On success the view receives only the image URL taken from the
     * returned FileBean, not the bean itself. Unlike the other two requests here, its RxSubscribe
     * is built with true.
     */
    public void uploadFiles(File files) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
        } else {
            mUserModel.uploadFiles(files, new RxSubscribe<FileBean>(mContext, true) {
                @Override
                protected void _onNext(FileBean fileBean) {
                    if (mView != null) {
                        mView.upImgSuccess(fileBean.getImgUrl());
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
    }


    // 获取当前网络联接状态
    public String getNetWorkStatus(Context context) {
        // Stays "unknow" when there is no active network, when it is not connected, or when its
        // type is neither Wi-Fi nor mobile. Example: a connected Wi-Fi network yields "wifi", and
        // a connected mobile network on LTE yields "4G" through getNetWorkClass.
        String netType = "unknow";
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                netType = getNetWorkClass(context);
            }
        }
        return netType;
    }

    /**
     * Maps the telephony radio type to a display label, some tagged with a 2g or 3g generation.
     * LTE becomes "4G", and any type not listed, such as newer generations, returns "unknow". It
     * reads the radio type without checking that mobile data is the active connection, which is
     * why getNetWorkStatus calls it only for mobile networks.
     */
    public String getNetWorkClass(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS（联通2g）";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE（移动2g）";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS（联通3g）";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA（电信2g）";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "EVDO 版本0.（电信3g）";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "EVDO 版本A （电信3g）";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA（联通3g）";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA+";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "iDen";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "EVDO 版本B（电信3g）";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "eHRPD";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPA+";
            default:
                return "unknow";
        }
    }

}
