/*
 * Turns view requests for articles, wallets, boxes, updates, novice tasks and sharing into
 * HomePageModel calls, and routes each outcome to a callback on the attached IArticleView. Most
 * methods first check connectivity and call mView.noNet() instead of sending. They then pass an
 * RxSubscribe whose _onNext, _onError, _onNoData and _onAccountError overrides map to view
 * methods. Every view call inside a callback tests mView for null, since BasePresenter's
 * detachView may clear it before a response arrives. Account error -1 calls the application's
 * exit() and then accountError; where other codes are handled, a LoginDialog leads to
 * WeChatLoginActivity, which needs mContext to be an Activity.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.PosterInformationBean;
import com.galrivo.app.bean.ShareAppBean;
import com.galrivo.app.bean.UpdatedVersionBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.model.WifiProxyModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IArticleView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

/**
 * The view must be set through attach before any method here runs, because the offline branches
 * call mView.noNet() without testing mView for null.
 */
public class ArticlePresenter extends BasePresenter<IArticleView> {

    /**
     * One model instance serves every request from this presenter, and each call hands it a fresh
     * RxSubscribe, so the presenter itself keeps no per-request state.
     */
    private HomePageModel mUserModel = new HomePageModel();
    /**
     * Used for the connectivity and proxy checks and as the RxSubscribe context. It also backs the
     * LoginDialog and, cast to Activity, the page jump once login is chosen.
     */
    private Context mContext;

    public ArticlePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取资讯信息
     */
    public void getArticleList(int page, int pageid, int channelId) {
        // Without a connection the request is never sent, and the view gets only noNet; no other
        // callback follows for this call.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Responses come back through these overrides: data goes to success, an error message to
        // requestFailture, an empty result to noData, and account problems to _onAccountError.
        mUserModel.getArticleList(page, pageid, channelId, new RxSubscribe<HomeBean>(mContext, false) {
            @Override
            protected void _onNext(HomeBean Bean) {
                // The view may have been detached while the request was in flight, so each
                // callback skips the view when mView is null.
                if (null != mView) {
                    mView.success(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // Code -1 ends the session at once: exit() runs first, and then the view, if still
                // attached, gets accountError. Any other code asks the user to log in instead.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
                    // The dialog acts only when the user picks login. Until then the current
                    // screen stays as it is, and no view callback is made for this error.
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            // Requires mContext to be an Activity. The cast throws
                            // ClassCastException if the presenter was built with another Context,
                            // such as the application context.
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            // exit() is called after junmp, so the login page is requested before
                            // the application's exit routine runs.
                            MyApplication.getInstance().exit();
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 获取资讯信息
     */
    public void getArticleListNew(List<Integer> postIdListstr, List<Integer> highpostIdList,
                                  String firstTime, String endTime, String customerendTime, int channelId) {
        // Same connectivity rule as getArticleList; the proxy check below runs only when a network
        // is present.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }

        // While a Wi-Fi proxy is detected, the article request is refused. The user sees a long
        // toast asking to turn the proxy off, and the view gets neither data nor a failure
        // callback.
        if(NetWorkUtil.isWifiProxy(mContext)){
            ToastUtils.showLong("请关闭网络代理再使用");
            // The stored flag limits the proxy report to the first detection; later detections
            // only show the toast. The flag is set right after upWifiProxy is called, so a later
            // detection does not report again.
            if(!SPUtil.getInstance().getBoolean("isWifiProxy")){
                WifiProxyModel wifiProxyModel = new WifiProxyModel();
                wifiProxyModel.upWifiProxy(mContext);
                //首次提交wifi代理信息
                SPUtil.getInstance().setBoolean("isWifiProxy",true);
            }
            // Returning here means the request is sent only once the proxy is off and this method
            // is called again.
            return;
        }
        // Both id lists and the three time strings go to the model unchanged. Results reach the
        // view through the same success, requestFailture and noData callbacks as getArticleList.
        mUserModel.getArticleListNew(postIdListstr, highpostIdList, firstTime, endTime, customerendTime, channelId, new RxSubscribe<HomeBean>(mContext, false) {
            @Override
            protected void _onNext(HomeBean Bean) {
                if (null != mView) {
                    mView.success(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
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
    }

    /**
     * 开钱包
     */
    public void getWallet(int bagId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // The model yields a Float, which is handed straight to OpenWalletSuccess; failures share
        // the generic requestFailture and noData callbacks.
        mUserModel.getWallet(bagId, new RxSubscribe<Float>(mContext, false) {
            @Override
            protected void _onNext(Float Bean) {
                if (null != mView) {
                    mView.OpenWalletSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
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
    }

    /**
     * 开钱包
     */
    public void getWalletList(List<Integer> bagIds, String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Takes several bag ids and a user id in one request but, like getWallet, yields a single
        // Float passed to OpenWalletSuccess, so the view cannot tell which of the two methods
        // produced it.
        mUserModel.getWalletList(bagIds, userID, new RxSubscribe<Float>(mContext, false) {
            @Override
            protected void _onNext(Float Bean) {
                if (null != mView) {
                    mView.OpenWalletSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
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
    }

    /**
     * 获取更新信息
     */
    public void doUpdate() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Update info arrives as UpdatedVersionBean. Failures use the same requestFailture and
        // noData callbacks as the list requests, so the view must track which request it made.
        mUserModel.doUpdate(new RxSubscribe<UpdatedVersionBean>(mContext, false) {
            @Override
            protected void _onNext(UpdatedVersionBean Bean) {
                if (null != mView) {
                    mView.UpdatedVersionSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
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
    }

    /**
     * 获取活动弹窗列表
     */
    public void doEcoDialog(String time) {
        // No connectivity check here: the request goes to the model even without a network, and
        // the view learns of problems only through the callbacks below.
        mUserModel.doEcoDialog(time, new RxSubscribe<List<ActivityBean>>(mContext, false) {
            @Override
            protected void _onNext(List<ActivityBean> Bean) {
                if (null != mView) {
                    mView.ecoDialogSuccess(Bean);
                }
            }

            // Errors and empty results both collapse into ecoDialogFail, so the view gets one
            // failure signal, without the message.
            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.ecoDialogFail();
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.ecoDialogFail();
                }
            }

            // Account errors are ignored for this request: there is no exit, no dialog and no view
            // callback.
            @Override
            protected void _onAccountError(int code) {

            }
        });
    }

    /**
     * 新手任务
     */
    public void doNoviceBootType() {
        // Only a successful result reaches the view. Errors, empty results and account errors are
        // dropped, and there is no connectivity check, so on any failure the view gets no callback
        // at all.
        mUserModel.doNoviceBootType(new RxSubscribe<NoviceTypeBean>(mContext, false) {
            @Override
            protected void _onNext(NoviceTypeBean Bean) {
                if (null != mView) {
                    mView.noviceTypeSuccess(Bean);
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

            }
        });
    }

    /**
     * 我的收藏列表
     */
    public void getFavoriteList(int page) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Errors, empty pages and account errors are all ignored here. A caller paging through
        // favorites gets favoriteListSuccess or nothing, so it must not wait for a failure
        // callback.
        mUserModel.getFavoriteList(page, new RxSubscribe<List<FavoriteBean>>(mContext, false) {
            @Override
            protected void _onNext(List<FavoriteBean> Bean) {
                if (null != mView) {
                    mView.favoriteListSuccess(Bean);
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

            }
        });
    }

    /**
     * 获取海报信息
     */
    public void getPosterInformation() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // As with favorites, only success reaches the view, through getPosterInformationSucc;
        // every other outcome is silent.
        mUserModel.getPosterInformation(new RxSubscribe<PosterInformationBean>(mContext, false) {
            @Override
            protected void _onNext(PosterInformationBean Bean) {
                if (null != mView) {
                    mView.getPosterInformationSucc(Bean);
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

            }
        });
    }

    /**
     * 异常信息上报
     */
    public void abnormityAcquisition(int type) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // The report is fire-and-forget: every callback is empty, so the outcome is never shown.
        // Only the offline case reaches the view, through noNet.
        mUserModel.abnormityAcquisition(type, new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String Bean) {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }

    /**
     * 开宝箱
     */
    public void openBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Box failures go to openBoxFail with the message rather than to requestFailture, and
        // empty results are ignored.
        mUserModel.openBox(userID, new RxSubscribe<OpenBoxBean>(mContext, false) {
            @Override
            protected void _onNext(OpenBoxBean Bean) {
                if (null != mView) {
                    mView.openBoxSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.openBoxFail(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                // Only code -1 is handled, and unlike the list requests it just notifies
                // accountError without calling exit(). Other codes are dropped, with no login
                // dialog.
                if (code == -1) {
                    if (null != mView) {
                        mView.accountError();
                    }
                }
            }
        });
    }

    /**
     * 宝箱分享回调
     */
    public void shareBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Mirrors openBox: success goes to shareBox, failure to shareBoxFail, and -1 to
        // accountError. Empty results and other codes produce nothing.
        mUserModel.shareBox(userID, new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String Bean) {
                if (null != mView) {
                    mView.shareBox(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.shareBoxFail(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    if (null != mView) {
                        mView.accountError();
                    }
                }
            }
        });
    }

    /**
     * 页面加载信息
     */
    public void getPageLoadInfo(String time) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Page-load data comes back as HomeBean through the same success callback as the article
        // lists, so the view handles both the same way unless it tracks which request it made.
        mUserModel.getPageLoadInfo(time, new RxSubscribe<HomeBean>(mContext, false) {
            @Override
            protected void _onNext(HomeBean Bean) {
                if (null != mView) {
                    mView.success(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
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
    }

    /**
     * 获取分享App各平台信息
     */
    public void getShareApp() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // The model method is shareSignatures, but the result is a list of ShareAppBean passed to
        // shareAppSucc. Error and account handling follow the full pattern of getArticleList.
        mUserModel.shareSignatures(new RxSubscribe<List<ShareAppBean>>(mContext, false) {
            @Override
            protected void _onNext(List<ShareAppBean> Bean) {
                if (null != mView) {
                    mView.shareAppSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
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
    }

    /**
     * 新手步骤完成判断接口
     */
    public void doNoviceBeginnersTutorial() {
        // Runs without a connectivity check, and empty results and account errors produce no
        // callback. A success is logged under the devlog tag before firstSuccess.
        mUserModel.doNoviceBeginnersTutorial(new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String codeBean) {
                Log.e("devlog", "doNoviceBeginnersTutorial");
                if (null != mView) {
                    mView.firstSuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }

    /**
     * 分享文章完成判断接口
     */
    public void doArticleSharing() {
        // Same shape as doNoviceBeginnersTutorial without the log line, with the result going to
        // sencondSuccess. Each of the three check methods has its own success callback, while all
        // their failures share requestFailture.
        mUserModel.doArticleSharing(new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String codeBean) {
                if (null != mView) {
                    mView.sencondSuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }

    /**
     * 分享收徒完成判断接口
     */
    public void doSharepprentice() {
        // The third check method: success goes to thirdSuccess and failures to requestFailture,
        // while empty results and account errors are ignored.
        mUserModel.doSharepprentice(new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String codeBean) {
                if (null != mView) {
                    mView.thirdSuccess(codeBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }
        });
    }

    /**
     * 打开提醒消息接口
     */
    public void openRemindMessage(int messageId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // Sends the message id and follows the full callback pattern; a successful String result
        // goes to openRemindMessageSucc.
        mUserModel.openRemindMessage(messageId, new RxSubscribe<String>(mContext, false) {
            @Override
            protected void _onNext(String Bean) {
                if (null != mView) {
                    mView.openRemindMessageSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                } else {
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
    }

    /**
     * Requests article details for postId through the model's customerShare, always passing 1 as
     * the second argument, and reports them through articleInfoSucc.
     */
    public void customerShare(int postId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.customerShare(postId, 1, new RxSubscribe<AeticleDetailBean>(mContext, false) {
            @Override
            protected void _onNext(AeticleDetailBean Bean) {
                if (null != mView) {
                    mView.articleInfoSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // Only -1 is handled, with exit() and then accountError. Other account codes
                // produce neither a dialog nor a callback.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                }
            }
        });
    }

    /**
     * Same as customerShare except for the model method it calls. Both send the constant 1 and
     * report through articleInfoSucc, so the view cannot tell which one answered.
     */
    public void postShare(int postId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.postShare(postId, 1, new RxSubscribe<AeticleDetailBean>(mContext, false) {
            @Override
            protected void _onNext(AeticleDetailBean Bean) {
                if (null != mView) {
                    mView.articleInfoSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != mView) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (null != mView) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (null != mView) {
                        mView.accountError();
                    }
                }
            }
        });
    }
}
