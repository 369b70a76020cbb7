/*
 * Wraps the invite-related remote calls: the disciple relation chain and list, a link, invite code
 * entry, box opening and several share reports. The constructor gets an InviteService from the
 * NetHttpApi singleton. Each method calls one service method, composes the returned stream with
 * RxHelper.handleResult and subscribes the caller's RxSubscribe, so the outcome reaches the caller
 * only through that callback. No state other than the service is kept, so calls may come in any
 * order and each starts its own request.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.ApprenticeInfoBean;
import com.galrivo.app.bean.DiscipleBean;
import com.galrivo.app.bean.DiscipleRelationData;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.InviteService;

import java.util.List;

public class DiscipleModel {

    /**
     * Only field; assigned in the constructor and read by every method, so no method may run
     * before construction finishes.
     */
    private InviteService inviteService;

    public DiscipleModel() {
        inviteService = NetHttpApi.getInstance().getService(InviteService.class);
    }

    /**
     * 获取徒弟关系链
     *
     * @param page    页数
     * @param level   层级
     * @param subscribe 回调函数
     */
    public void getDiscipleRelation(int page, int level, RxSubscribe<DiscipleRelationData> subscribe) {
        // page and level reach the service unchanged; there is no paging arithmetic or range check
        // here.
        inviteService.getDiscipleRelation(page, level)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取徒弟列表
     *
     * @param page   页数
     * @param type   排序方式
     * @param subscribe 回调函数
     */
    public void getDisciple(int page, int type, RxSubscribe<ApprenticeInfoBean> subscribe) {
        inviteService.getDisciple(page, type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取我的二维码
     *
     * @param subscribe 回调函数
     */
    public void getLink(String key, RxSubscribe<LinkBean> subscribe) {
        // key is forwarded as given, with no null or empty check in this method.
        inviteService.getLink(key)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 输入邀请码
     *
     * @param code      邀请码
     * @param subscribe 回调函数
     */
    public void inviteCode(String code, RxSubscribe<String> subscribe) {
        inviteService.inviteCode(code)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 开宝箱
     * @param userId
     * @param subscribe
     */
    public void openBox(String userId, RxSubscribe<OpenBoxBean> subscribe) {
        // Shares its name with HomePageModel.openBox and MyDataModel.openBox, but this one goes
        // through InviteService.
        inviteService.openBox(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 关闭首页活动tips
     * @param subscribe
     */
    public void closeActivityTips(RxSubscribe<Object> subscribe) {
        inviteService.closeActivityTips()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 分享宝箱
     */
    public void shareBox(String userID, RxSubscribe<String> subscribe) {
        inviteService.shareBox(userID)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 拉好友
     */
    public void shareRecruitFriend(String userID, RxSubscribe<String> subscribe) {
        inviteService.shareRecruitFriend(userID)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 拉微信好友
     */
    public void shareRecruitWeChat(String userID, RxSubscribe<String> subscribe) {
        inviteService.shareRecruitWeChat(userID)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }


    /**
     * Delegates to InviteService.baskInShare, spelled with a capital I; MyDataModel.baskinShare
     * makes the same-named call on MyDataService.
     */
    public void baskinShare(String userID, RxSubscribe<String> subscribe) {
        inviteService.baskInShare(userID)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 徒弟搜索
     */
    public void searchApprenticeInfo(String keyWord, RxSubscribe<List<DiscipleBean>> subscribe){
        // keyWord is sent without trimming or an empty check, and the subscriber gets a plain
        // List<DiscipleBean> rather than a wrapper bean.
        inviteService.searchApprenticeInfo(keyWord)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 分享收徒关系链
     */
    public void doSharepprentice( RxSubscribe<String> subscribe){
        // Takes no user id, unlike the other share reports in this class;
        // HomePageModel.doSharepprentice makes the same-named call on HomePageService.
        inviteService.doSharepprentice()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);

    }
}
