/*
 * Backs the video tab: each public method checks connectivity, makes one request through the
 * shared HomePageModel, and passes it an anonymous RxSubscribe whose callbacks route the outcome
 * to the attached IVideoView. Success goes to a view method chosen per call, failures to
 * requestFailture or a call-specific fail method, and no-data to noData where it is handled.
 * Account errors follow three patterns: the two load methods exit for code -1 and otherwise show a
 * LoginDialog, the two share-post methods exit only for -1, and shareBox and openBox only notify
 * the view for -1.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IVideoView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

/********************************
 * 描述：视频tab页面的数据层
 *****************************/
public class VidioPresenter extends BasePresenter<IVideoView> {

    /**
     * One model instance per presenter, reused by every request method below.
     */
    private HomePageModel mUserModel = new HomePageModel();


    /**
     * Used for the connectivity check, passed to each RxSubscribe and LoginDialog, and cast to
     * Activity when the dialog's login button opens WeChatLoginActivity, so it must be an Activity
     * whenever that dialog can appear.
     */
    private Context mContext;


    public VidioPresenter(Context context) {
        mContext = context;
    }

    /**
     * All six arguments pass unchanged to HomePageModel.getArticleListNew, with no checks here,
     * and a successful HomeBean reaches the view through getVideoSucc.
     */
    public void getArticleListNew(List<Integer> postIdListstr, List<Integer> highpostIdList, String firstTime, String endTime, String customerendTime, int channelId) {
        // When offline the view is told and no request is made; mView is used here without a null
        // check, so a view must be attached before calling.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getArticleListNew(postIdListstr, highpostIdList, firstTime, endTime, customerendTime, channelId, new RxSubscribe<HomeBean>(mContext, false) {
            @Override
            protected void _onNext(HomeBean Bean) {
                // Every callback checks mView first, so a result that arrives while no view is
                // attached is dropped.
                if (mView != null) {
                    mView.getVideoSucc(Bean);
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
                // Code -1 calls MyApplication exit before notifying the view; any other code
                // leaves the app running and offers a login dialog instead.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            // The jump to WeChatLoginActivity is issued before exit is called.
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            MyApplication.getInstance().exit();
                        }
                    }).show();
                }
            }
        });

    }

    /**
     * Same flow as getArticleListNew, but the HomeBean goes to getBoxSucc, so the view can tell
     * the two HomeBean results apart.
     */
    public void getPageLoadInfo() {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getPageLoadInfo("", new RxSubscribe<HomeBean>(mContext, false) {
            @Override
            protected void _onNext(HomeBean Bean) {
                if (mView != null) {
                    mView.getBoxSucc(Bean);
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
                    MyApplication.getInstance().exit();
                    if (mView != null) {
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
     * The result arrives as a plain String passed to the view's shareBox, and errors go to
     * shareBoxFail rather than requestFailture.
     */
    public void shareBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.shareBox(userID, new RxSubscribe<String>(mContext, false) {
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

            // No-data is ignored here, so the view hears nothing in that case.
            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {
                // Only code -1 is handled, and without calling exit; other account error codes
                // give no feedback.
                if (code == -1) {
                    if (mView != null) {
                        mView.accountError();
                    }
                }
            }
        });
    }


    /**
     * Mirrors shareBox: an OpenBoxBean goes to openBoxSucc, failures to openBoxFail, and no-data
     * is ignored.
     */
    public void openBox(String userID) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.openBox(userID, new RxSubscribe<OpenBoxBean>(mContext, false) {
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
                }
            }
        });
    }


    /**
     * Sends postId with a fixed second argument of 1 and reports the AeticleDetailBean through
     * articleInfoSucc, the same view method postShare uses.
     */
    public void customerShare(int postId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.customerShare(postId, 1, new RxSubscribe<AeticleDetailBean>(mContext, false) {
            @Override
            protected void _onNext(AeticleDetailBean Bean) {
                if (mView != null) {
                    mView.articleInfoSucc(Bean);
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
                // Unlike the load methods, account error codes other than -1 are ignored rather
                // than showing a LoginDialog.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                }
            }
        });
    }

    /**
     * Identical to customerShare except for the model call, so articleInfoSucc alone does not tell
     * the view which of the two produced a result.
     */
    public void postShare(int postId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.postShare(postId, 1, new RxSubscribe<AeticleDetailBean>(mContext, false) {
            @Override
            protected void _onNext(AeticleDetailBean Bean) {
                if (mView != null) {
                    mView.articleInfoSucc(Bean);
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
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                }
            }
        });
    }
}
