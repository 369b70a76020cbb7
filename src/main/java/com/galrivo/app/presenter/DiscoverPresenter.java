/*
 * Sends the discover screen's requests to the server and hands each outcome to the attached
 * IDiscoverView. Each public method forwards its arguments to one shared MyDataModel call. It
 * passes an anonymous RxSubscribe whose four callbacks split success, error, no-data and
 * account-error outcomes. mView comes from BasePresenter, so the callbacks test it for null before
 * use. Most methods first check connectivity and call noNet() when offline. In most methods,
 * account-error flag -1 reports accountError() and any other flag opens a login dialog leading to
 * WeChatLoginActivity.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.TaskMsgBean;
import com.galrivo.app.model.MyDataModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IDiscoverView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class DiscoverPresenter extends BasePresenter<IDiscoverView> {


    /**
     * Used for connectivity checks, for building each RxSubscribe and for the login dialog;
     * showdialog casts it to Activity, so the presenter must be built with an Activity for the
     * login jump to work.
     */
    private Context mContext;
    /**
     * One model instance serves every request this presenter makes, so all calls share whatever
     * state it keeps.
     */
    private MyDataModel mMyDataModel = new MyDataModel();

    public DiscoverPresenter(Context context) {
        mContext = context;
    }

    /**
     * Builds and shows a new LoginDialog on every call, so two account errors in a row give two
     * dialogs. Tapping login jumps to WeChatLoginActivity through PageJumpPresenter with false as
     * the last argument. The (Activity) cast throws ClassCastException if mContext is not an
     * Activity.
     */
    private void showdialog() {
        LoginDialog  loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
            @Override
            public void dologin() {
                PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
            }
        });
        loginDialog.show();
    }

    /**
     * 更新用户信息
     */
    public void doUpdate(String openid,String nickname,String faceUrl) {
        // Connectivity is tested before any request is built; when offline the model is never
        // called and only noNet() reaches the view.
        if (NetWorkUtil.isNetConnected(mContext)) {
        mMyDataModel.doUpdate(openid,nickname,faceUrl,new RxSubscribe<LoginBean>(mContext, false) {

            @Override
            protected void _onNext(LoginBean Bean) {
                // The response arrives asynchronously and the view may have been detached in the
                // meantime, so every callback tests mView before touching it.
                if(mView!=null){
                    mView.UpDateSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if(mView!=null){
                    mView.requestFailture(message);
                }
            }
            // An empty response is reported through the generic noData() hook rather than as a
            // failure.
            @Override
            protected void _onNoData() {
                if(mView != null) {
                    mView.noData();
                }
            }

                @Override
                protected void _onAccountError(int  flag) {
                    // Flag -1 goes to the view's accountError(); any other value, for example 0 or
                    // 1, prompts the user to log in instead.
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                  showdialog();
                    }
                }
            });
        } else {
            // The offline branch calls mView without the null test used in the callbacks, so an
            // attached view is expected when this method runs.
            mView.noNet();
        }
    }

    /**
     * 打开宝箱
     */
    public void openBox(String userID) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // The user ID is passed unchanged to the model; a successful result arrives as an
            // OpenBoxBean for openBoxSucc.
            mMyDataModel.openBox(userID,new RxSubscribe<OpenBoxBean>(mContext, false) {

                @Override
                protected void _onNext(OpenBoxBean Bean) {
                    if(mView!=null){
                        mView.openBoxSucc(Bean);
                    }
                }

                @Override
                protected void _onError(String message) {
                    // Failures go to the box-specific openBoxFail() rather than the shared
                    // requestFailture(), so the view can react to a failed opening on its own.
                    if(mView!=null){
                        mView.openBoxFail(message);
                    }
                    // The same message is also written to the log at error level, even when no
                    // view is attached.
                    Log.e("rao", " mView.openBoxFail(message):"+ message);
                }
                @Override
                protected void _onNoData() {

                }

                @Override
                protected void _onAccountError(int  flag) {
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }
    /**
     * 分享宝箱
     */
    public void shareBox(String userID) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // The server reply is a plain String that is handed as-is to the view's shareBox().
            mMyDataModel.shareBox(userID,new RxSubscribe<String>(mContext, false) {

                @Override
                protected void _onNext(String Bean) {
                    if(mView!=null){
                        mView.shareBox(Bean);
                    }
                }

                @Override
                protected void _onError(String message) {
                    if(mView!=null){
                        // Share failures have their own hook, shareBoxFail(), separate from
                        // requestFailture().
                        mView.shareBoxFail(message);
                    }
                }
                @Override
                protected void _onNoData() {

                }

                @Override
                protected void _onAccountError(int  flag) {
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }
                }
            });
        } else {
            mView.noNet();
        }
    }

    /**
     * 获取任务信息
     */
    public void getTaskMessage() {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Takes no arguments; of the four outcomes only errors and account errors reach the
            // view.
            mMyDataModel.getTaskMessage(new RxSubscribe<TaskMsgBean>(mContext, false) {

                @Override
                protected void _onNext(TaskMsgBean bean) {

                }


                @Override
                protected void _onError(String message) {
                    if(mView!=null){
                        mView.requestFailture(message);
                    }
                }

                @Override
                protected void _onNoData() {}

                @Override
                protected void _onAccountError(int  flag) {
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    } else {
                        showdialog();
                    }
                }
            });
        } else {
            mView.noNet();
        }
    }
    /**
     * 分享招募好友
     */
    public void shareRecruitFriend(String userID) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Forwards the user ID; the String reply goes to shareRecruitFriendSucc(), and errors
            // use the shared requestFailture().
            mMyDataModel.shareRecruitFriend(userID,new RxSubscribe<String>(mContext, false) {

                @Override
                protected void _onNext(String Bean) {
                    if(mView!=null){
                        mView.shareRecruitFriendSucc(Bean);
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
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }


    /**
     * 分享微信 任务
     */
    public void shareRecruitWeChat(String userID) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Same flow as shareRecruitFriend, but it calls the model's WeChat variant and reports
            // success through shareRecruitWechatSucc().
            mMyDataModel.shareRecruitWeChat(userID,new RxSubscribe<String>(mContext, false) {

                @Override
                protected void _onNext(String Bean) {
                    if(mView!=null){
                        mView.shareRecruitWechatSucc(Bean);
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
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }

    /**
     * 绑定微信
     */
    public void bindingWeChat() {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // No user ID is passed; the String reply goes to bindingWeChatSucc(), and an empty
            // response is ignored.
            mMyDataModel.bindingWeChat(new RxSubscribe<String>(mContext, false) {

                @Override
                protected void _onNext(String Bean) {
                    if(mView!=null){
                        mView.bindingWeChatSucc(Bean);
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
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }

    /**
     * Issues the request with no connectivity check, so it runs even when offline. Only a
     * successful NoviceTypeBean reaches the view; errors, empty responses and account errors are
     * all dropped.
     */
    public void doNoviceBootType() {
        mMyDataModel.doNoviceBootType( new RxSubscribe<NoviceTypeBean>(mContext, false) {

            @Override
            protected void _onNext(NoviceTypeBean Bean) {
                if(mView!=null){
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
            protected void _onAccountError(int  flag) {

            }
        });
    }

    /**
     * The post ID list, both time bounds and the channel ID go to the model unchanged. Account
     * errors are ignored here, so no login dialog appears for this request.
     */
    public void getArticleListNew(List<Integer> postIdListstr,String firstTime,String endTime,int channelId) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            mMyDataModel.getArticleListNew(postIdListstr, firstTime, endTime,  channelId,new RxSubscribe<HomeBean>(mContext, false) {

                @Override
                protected void _onNext(HomeBean Bean) {
                    if(mView!=null){
                        mView.articleSucc(Bean);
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
    /**获取详情数据*/
    public void getDetailDeta(int postId,boolean isHigh) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // isHigh is passed straight to the model together with the post ID; the view receives
            // an AeticleDetailBean.
            mMyDataModel.getDetailDeta(postId,isHigh, new RxSubscribe<AeticleDetailBean>(mContext, false) {

                @Override
                protected void _onNext(AeticleDetailBean Bean) {
                    if(mView!=null){
                        mView.articleDetailSucc(Bean);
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
                    // Only flag -1 is handled: the application's exit() runs before the view is
                    // told. Any other flag does nothing and shows no login dialog.
                    if (flag == -1) {
                        MyApplication.getInstance().exit();
                        if(mView!=null){
                            mView.accountError();
                        }
                    }
                }
            });
        } else {
            mView.noNet();
        }
    }
    /**是否绑定公众号*/
    public void isBandGzh() {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // The reply is an Integer passed to bindGzhSucc() as-is; the view decides what each
            // value means.
            mMyDataModel.isBandGzh(new RxSubscribe<Integer>(mContext, false) {

                @Override
                protected void _onNext(Integer bean) {
                    if(mView!=null){
                        mView.bindGzhSucc(bean);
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

                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }

    /**签到*/
    public void doSignin(int type) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // The sign-in type is forwarded unchanged; failures go to SigniFail() rather than
            // requestFailture().
            mMyDataModel.doSignin(type,new RxSubscribe<SigninBean>(mContext, false) {

                @Override
                protected void _onNext(SigninBean Bean) {
                    if(mView!=null){
                        mView.SigninSuccess(Bean);
                    }
                }

                @Override
                protected void _onError(String message) {
                    if(mView!=null){
                        mView.SigniFail(message);
                    }
                }
                @Override
                protected void _onNoData() {
                    if(mView != null) {
                        mView.noData();
                    }
                }

                @Override
                protected void _onAccountError(int flag) {
                    if (flag == -1) {

                        if (mView != null) {
                            mView.accountError();
                        }

                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }

    /**签到 分享*/
    public void siginShare(String userID) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Forwards to the model's signinShare(); success and failure each have their own
            // sign-in share hooks on the view.
            mMyDataModel.signinShare(userID,new RxSubscribe<String>(mContext, false) {

                @Override
                protected void _onNext(String Bean) {
                    if(mView!=null){
                        mView.SigninShareSuccess(Bean);
                    }
                }

                @Override
                protected void _onError(String message) {
                    if(mView!=null){
                        mView.SigninShareFail(message);
                    }
                }
                @Override
                protected void _onNoData() {

                }

                @Override
                protected void _onAccountError(int  flag) {
                    if (flag == -1) {
                        if (mView != null) {
                            mView.accountError();
                        }
                    }else{
                        showdialog();
                    }

                }
            });
        } else {
            mView.noNet();
        }
    }

    /**上报用户分享行为*/
    public void customerShare( int postId,int type) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Reports a share for a post ID and type. Success uses the generic Success() hook,
            // which postShare also uses, so the view cannot tell the two replies apart.
            mMyDataModel.customerShare(postId,type,new RxSubscribe<AeticleDetailBean>(mContext, false) {

                @Override
                protected void _onNext(AeticleDetailBean Bean) {
                    if(mView!=null){
                        mView.Success(Bean);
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
                    // As in getDetailDeta, flag -1 calls the application's exit() and then
                    // accountError(); other flags are ignored.
                    if (flag == -1) {
                        MyApplication.getInstance().exit();
                        if(mView!=null){
                            mView.accountError();
                        }
                    }
                }
            });
        } else {
            mView.noNet();
        }
    }
    /**上报分享数据*/
    public void postShare(int postId,int type) {
        if (NetWorkUtil.isNetConnected(mContext)) {
            // Same callbacks as customerShare but through the model's postShare call, so both give
            // identical outcomes to the view.
            mMyDataModel.postShare(postId,type,new RxSubscribe<AeticleDetailBean>(mContext, false) {

                @Override
                protected void _onNext(AeticleDetailBean Bean) {
                    if(mView!=null){
                        mView.Success(Bean);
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
                    }
                }
            });
        } else {
            mView.noNet();
        }
    }
}
