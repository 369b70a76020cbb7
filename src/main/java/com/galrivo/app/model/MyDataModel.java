/*
 * Collects the account-side requests behind one MyDataService, which the constructor gets from the
 * NetHttpApi singleton. These cover profile, master, sign-in, nickname updates, withdrawal and its
 * records, rankings, box and share reports, and article lists and details. Each method forwards to
 * a single service call, composes the stream with an RxHelper transformer and subscribes the
 * caller's RxSubscribe, the only place the outcome arrives. Most methods use handleResult, but
 * doMyData uses handleResult4 and doEcoDialog uses handleResult2. doWithdraw is the only method
 * that reads local state: it loads the stored user id from SPUtil and encrypts it before sending.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MyRankBean;
import com.galrivo.app.bean.MyTeacherBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SignDetailBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.TaskMsgBean;
import com.galrivo.app.bean.WithdrawBean;
import com.galrivo.app.bean.WithdrawRecordListBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.MyDataService;
import com.galrivo.app.util.EncryptionUtils;
import com.galrivo.app.util.SPUtil;

import java.util.List;

public class MyDataModel {
    /**
     * Only field; set in the constructor and read by every method.
     */
    private MyDataService mService;
    public MyDataModel() {
        mService = NetHttpApi.getInstance().getService(MyDataService.class);
    }

    /**
     * 获取我的资料
     */
    public void doMyData(String userId, RxSubscribe<LoginBean> subscribe){
        // Composed with handleResult4, unlike InComeModel.doMyData, which calls this same service
        // method through handleResult.
        mService.doMyData(userId)
                .compose(RxHelper.handleResult4())
                .subscribe(subscribe);
    }
    /**
     * 获取我的老师
     */
    public void doMyMaster(String userId, RxSubscribe<MyTeacherBean> subscribe){
        mService.doMyMaster(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 签到
     * @param type
     * @param subscribe
     */
    public void doSignin(int type, RxSubscribe<SigninBean> subscribe) {
        // The caller chooses type here; MessageModel.doSignin always sends 1.
        mService.doSignin(type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 获取微信信息提交服务器-更改昵称
     */
    public void doUpdate(String openid,String nickname, String faceUrl, RxSubscribe<LoginBean> subscribe){
        // Two doUpdate overloads: this one sends openid, nickname and face URL, and the one below
        // sends only a name. Both deliver a LoginBean.
        mService.doUpdate(openid,nickname,faceUrl)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 更改昵称
     */
    public void doUpdate(String name, RxSubscribe<LoginBean> subscribe){
        mService.doUpdate(name)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 提现详情
     * @param subscribe
     */
    public void getWithdraw(RxSubscribe<WithdrawBean> subscribe){
        mService.getWithdraw()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 提现
     */
    public void doWithdraw(float money , RxSubscribe<LoginBean> subscribe){
        // The user id comes from the value stored under "user_id" at call time, not from a
        // parameter, so it must already be saved before a withdrawal is requested.
        String user_id = SPUtil.getInstance().getString("user_id");
        // The service call receives this encrypted string, not the stored id itself.
        String encryption = EncryptionUtils.encrypStr(user_id);
        // EncryptionUtils.appid travels with the encrypted id. money is sent exactly as the caller
        // gives it, with no rounding or sign check here, so 1.5 reaches the service as 1.5.
        mService.doWithdraw(encryption,EncryptionUtils.appid,money).compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 提现记录
     */
    public void getWithdrawRecord(int flag, int pageIndex, RxSubscribe<List<WithdrawRecordListBean>> subscribe){
        // flag and pageIndex are forwarded unchanged; no local filtering of the records happens.
        mService.getWithdrawRecord(flag, pageIndex).compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 我的排行榜
     */
    public void getMyRank(RxSubscribe<MyRankBean> subscribe){
        mService.getMyRank().compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    //签到领取领取红包
    public void signinShare(String userId, RxSubscribe<String> subscribe) {
        mService.signinShare(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    //发表文章领取红包
    public void baskinShare(String userId, RxSubscribe<String> subscribe) {
        // The service method is baskInShare, with a capital I; DiscipleModel.baskinShare makes the
        // same-named call on InviteService.
        mService.baskInShare(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    //开宝箱
    public void openBox(String userId, RxSubscribe<OpenBoxBean> subscribe) {
        // openBox and shareBox match same-named methods in DiscipleModel and HomePageModel, but
        // use MyDataService.
        mService.openBox(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    //分享宝箱
    public void shareBox(String userId, RxSubscribe<String> subscribe) {
        mService.shareBox(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取任务系统消息
     */
    public void getTaskMessage(RxSubscribe<TaskMsgBean> subscribe){
        mService.getTaskMessage().compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void noviceAnswer(RxSubscribe<String> subscribe){
        mService.noviceAnswer().compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    //拉好友
    public void shareRecruitFriend(String userId, RxSubscribe<String> subscribe) {
        mService.shareRecruitFriend(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    //拉微信好友
    public void shareRecruitWeChat(String userId, RxSubscribe<String> subscribe) {
        mService.shareRecruitWeChat(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 绑定公众号
     */
    public void bindingWeChat( RxSubscribe<String> subscribe) {
        mService.bindingWeChat()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    
    /**
     * 获取新手引导类型
     * @param subscribe
     */
    public void doNoviceBootType(RxSubscribe<NoviceTypeBean> subscribe) {
        mService.doNoviceBootType()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 文章列表
     */
    public void getArticleListNew(List<Integer> postIdListstr, String oldFirstTime, String oldEndTime,  int channelId, RxSubscribe<HomeBean> subscribe) {
        // Unlike HomePageModel.getArticleListNew, this sends one id list and no customer end time,
        // through MyDataService's four-argument variant.
        mService.getArticleListNew(postIdListstr, oldFirstTime,oldEndTime, channelId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void getDetailDeta(int postId, boolean isHigh, RxSubscribe<AeticleDetailBean> subscribe) {
        mService.getDetailDeta(postId, isHigh)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * Delivers the raw Integer; no conversion to a boolean happens here, so callers interpret the
     * value themselves.
     */
    public void isBandGzh( RxSubscribe<Integer> subscribe) {
        mService.isBandGzh()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取分享链接
     *
     * @param postId    文章ID
     */
    public void postShare(final int postId, int type, RxSubscribe<AeticleDetailBean> subscribe) {
        mService.postShare(postId,type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    public void customerShare(final int postId, int type, RxSubscribe<AeticleDetailBean> subscribe) {
        mService.customerShare(postId,type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 获取签到详情信息
     */
    public void getSigninDetail(RxSubscribe<SignDetailBean> mSubscriber){
        mService.getSigninDetail().compose(RxHelper.handleResult())
                .subscribe(mSubscriber);
    }

    /**
     * 首页活动
     * @param time
     * @param mSubscriber
     */
    public void doEcoDialog(String time, RxSubscribe<List<ActivityBean>> mSubscriber) {
        // Sends 2 as the fixed second argument and composes with handleResult2, where
        // HomePageModel.doEcoDialog sends 1 and uses handleResult5.
        mService.doEcoDialog(time, 2)
                .compose(RxHelper.handleResult2())
                .subscribe(mSubscriber);
    }
}
