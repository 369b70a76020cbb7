/*
 * Drives an article detail screen through HomePageModel and sends results to IArticleDetailView.
 * It loads the article and its post info, records shares, adds and removes favorites, claims
 * reading rewards, updates the read count and builds short post URLs. Every method except
 * doArticleSharing reports noNet and skips the request when offline. Account error -1 calls exit
 * on MyApplication and then notifies the view in the detail, share, reading-award and short-URL
 * paths. Other codes are ignored, and no login dialog is ever shown here. getReadingAward chains
 * into addCount, and getPostInfo and addCount write readTop and the read count onto MyApplication.
 */
package com.galrivo.app.presenter;

import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.iview.IArticleDetailView;

import java.util.List;

/**
 * Description 文章详情页
 */
public class AeticleDetailPresenter extends BasePresenter<IArticleDetailView> {
    private HomePageModel mUserModel;

    private Context mContext;

    /**
     * The context is used for the connectivity check and for RxSubscribe, and nothing here casts
     * it to Activity.
     */
    public AeticleDetailPresenter(Context context) {
        mUserModel = new HomePageModel();
        mContext = context;
    }

    /**
     * postId and isHigh go to the model unchanged, and the AeticleDetailBean reply goes to
     * Success.
     */
    public void getDetailDeta(int postId, boolean isHigh) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getDetailDeta(postId,isHigh, new RxSubscribe<AeticleDetailBean>(mContext,false) {
            @Override
            protected void _onNext(AeticleDetailBean Bean) {
                if (mView != null) {
                    mView.Success(Bean);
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
                // Only -1 is handled: the app exits, then the view gets accountError. Any other
                // code is dropped silently.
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
     * Sends postId with a fixed second argument of 1. The reply goes to Success, the same callback
     * getDetailDeta uses, so the view cannot tell the two results apart by callback alone.
     */
    public void customerShare(int postId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.customerShare(postId,1,new RxSubscribe<AeticleDetailBean>(mContext,false) {
            @Override
            protected void _onNext(AeticleDetailBean Bean) {
                if (mView != null) {
                    mView.Success(Bean);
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
    /**
     * Works like customerShare but calls postShare. It also passes 1 and reports to Success, and
     * only -1 is acted on.
     */
    public void postShare(int postId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.postShare(postId,1,new RxSubscribe<AeticleDetailBean>(mContext,false) {
            @Override
            protected void _onNext(AeticleDetailBean Bean) {
                if (mView != null) {
                    mView.Success(Bean);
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
    /**
     * Only a successful list and an empty reply reach the view. Errors and account errors are
     * dropped, so a failed page load leaves the screen unchanged.
     */
    public void getFavoriteList(int page) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getFavoriteList(page, new RxSubscribe<List<FavoriteBean>>(mContext,false) {
            @Override
            protected void _onNext(List<FavoriteBean> Bean) {
                if (mView != null) {
                    ((IArticleDetailView) mView).favoriteListSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
            }


            @Override
            protected void _onNoData() {
                if(mView!=null){
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {



            }});

    }


    /**
     * The int argument goes to HomePageModel.delFavorite unchanged. Only the String reply and
     * request failures reach the view.
     */
    public void delFavorite(int page) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.delFavorite(page, new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.delFavoriteSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }


            // Empty replies and every account error are ignored when removing a favorite.
            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {



            }});

    }
    /**
     * Mirrors delFavorite: the int goes to addFavorite, and the String reply goes to
     * addFavoriteSuccess.
     */
    public void addFavorite(int page) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.addFavorite(page, new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String Bean) {
                if (mView != null) {
                    mView.addFavoriteSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }


            // Empty replies and account errors are ignored when adding a favorite, just as for
            // removal.
            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {



            }});

    }
    /**
     * The Integer from the server goes to getReadAwardSuccess, and the day's read count is asked
     * for (addCount); code -1 exits the app before notifying the view, other codes are ignored.
     */
    public void getReadingAward(String information) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getReadingAward(information, new RxSubscribe<Integer>(mContext,false) {
            @Override
            protected void _onNext(Integer Bean) {
                // addCount is started before the view check, so the read count request goes out
                // even when the view has already detached.
                addCount(information);
                if (mView != null) {
                    mView.getReadAwardSuccess(Bean);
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

                // Only -1 is acted on, by exiting the app and then notifying the view.
                if (code==-1){
                    MyApplication.getInstance().exit();
                    if(mView!=null){
                        mView.accountError();
                    }
                }

            }});

    }

    /**
     * postID and netType are passed through to the model untouched.
     */
    public void getPostInfo(int postID,int netType) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.getPostInfo(postID,netType, new RxSubscribe<PostsBean>(mContext,false) {
            @Override
            protected void _onNext(PostsBean postInfo) {
                // readTop is stored on MyApplication before the view check, so the value is kept
                // even when the view has gone.
                MyApplication.getInstance().setReadTop(postInfo.getReadTop());
                if(mView!=null){
                    mView.getPostInfoSuccess(postInfo);
                }
            }

            // Failures, empty replies and account errors are all ignored when loading post info,
            // so the view hears only about success.
            @Override
            protected void _onError(String message) {


            }

            @Override
            protected void _onNoData() {
            }

            @Override
            protected void _onAccountError(int code) {

            }});

    }
    /**
     * Sends the type to abnormityAcquisition and ignores every outcome, success included. Only the
     * offline case reaches the view.
     */
    public void abnormityAcquisition(int type) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.abnormityAcquisition(type, new RxSubscribe<String>(mContext,false) {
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



            }});

    }
    /**
     * The returned Integer, the day's read count, is kept in MyApplication; every failure is
     * ignored.
     */
    public void addCount(String information) {
        // When reached from getReadingAward after the network has dropped, the view gets noNet
        // even though the award request itself succeeded.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.addCount(information, new RxSubscribe<Integer>(mContext,false) {
            @Override
            protected void _onNext(Integer Bean) {
                MyApplication.getInstance().setReadNumber(Bean);
            }

            @Override
            protected void _onError(String message) {

            }


            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {



            }});

    }
    /**
     * postId, isHigh and type are passed through unchanged, and the String reply goes to
     * shortPostUrlSuccess.
     */
    public void  shortPostUrl(int postId,boolean isHigh,int type){

        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mUserModel.shortPostUrl(postId,isHigh,type, new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String codeBean) {
                if(mView!=null){
                    mView.shortPostUrlSuccess(codeBean);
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

                // Only -1 is acted on: the app exits first, then the view gets accountError.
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
     * Unlike every other method here, there is no connectivity check and no view involvement. All
     * callbacks are empty, so the outcome is discarded.
     */
    public void  doArticleSharing(){
        mUserModel.doArticleSharing(new RxSubscribe<String>(mContext,false) {
            @Override
            protected void _onNext(String codeBean) {


            }

            @Override
            protected void _onError(String message) {


            }

            @Override
            protected void _onNoData() {

            }

            @Override
            protected void _onAccountError(int code) {

            }});

    }

}
