/*
 * Groups the home-page remote calls behind one HomePageService, which the constructor gets from
 * the NetHttpApi singleton. These cover banners, article lists and details, share links,
 * red-packet amounts, favorites, update and patch checks, reading rewards and uploaded articles.
 * Each method forwards its arguments to the matching service call, composes the returned stream
 * with an RxHelper transformer and subscribes the caller's RxSubscribe, which alone receives the
 * outcome. Most methods use RxHelper.handleResult. doEcoDialog uses handleResult5 and
 * getPageLoadInfo uses handleResult3, so a change to handleResult does not reach those two.
 * doUpdate and getRepairPatch read the installed version from APPUtil themselves, so callers do
 * not supply it.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.BannerBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.HotArticleBean;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.PosterInformationBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.bean.RepairPatchBean;
import com.galrivo.app.bean.ShareAppBean;
import com.galrivo.app.bean.ShareBean;
import com.galrivo.app.bean.UpdatedVersionBean;
import com.galrivo.app.bean.UploadArticleBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.HomePageService;
import com.galrivo.app.util.APPUtil;

import java.util.List;

public class HomePageModel {

    /**
     * Only field; set in the constructor and read by every method.
     */
    private HomePageService mService;

    public HomePageModel() {
        mService = NetHttpApi.getInstance().getService(HomePageService.class);
    }

    /**
     * 轮播图
     * @param type
     * @param subscribe
     */
    public void doBanner(String type, RxSubscribe<List<BannerBean>> subscribe) {
        mService.doBanner(type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 文章列表
     *
     * @param page      第几页
     * @param pageId    页面ID
     * @param channelId 频道ID
     * @param subscribe 回调函数
     */
    public void getArticleList(int page, int pageId, int channelId, RxSubscribe<HomeBean> subscribe) {
        // No paging arithmetic is done here; the page number the caller holds is exactly what the
        // service receives, along with pageId and channelId.
        mService.getArticleList(page, pageId, channelId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 文章列表
     *
     * @param postIdListstr  低价tag
     * @param highpostIdList 高价tag
     * @param subscribe 回调函数
     */
    public void getArticleListNew(List<Integer> postIdListstr, List<Integer> highpostIdList,
                                  String oldFirstTime, String oldEndTime, String customerendTime, int channelId, RxSubscribe<HomeBean> subscribe) {
        // Both tag id lists and the three time strings go to the service as given, with no null,
        // empty-list or format check, so callers own their shape and order.
        mService.getArticleListNew(postIdListstr, highpostIdList, oldFirstTime, oldEndTime, customerendTime, channelId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }



    /**
     * 获取分享内容
     *
     * @param subscribe 回调函数
     */
    public void getShareDetail(String key, RxSubscribe<List<ShareBean>> subscribe) {
        mService.getShareDetail(key)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * @param postId
     * @param subscribe
     */
    public void getDetailDeta(int postId, boolean isHigh, RxSubscribe<AeticleDetailBean> subscribe) {
        // isHigh is forwarded as-is; MyDataModel.getDetailDeta makes the same-named call through
        // MyDataService.
        mService.getDetailDeta(postId, isHigh)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取分享链接
     *
     * @param postId    文章ID
     */
    public void postShare(final int postId, int type, RxSubscribe<AeticleDetailBean> subscribe) {
        mService.postShare(postId, type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * Unlike postShare, this also sends isHigh, and it delivers a String rather than an
     * AeticleDetailBean.
     */
    public void shortPostUrl(final int postId, boolean isHigh, int type, RxSubscribe<String> subscribe) {
        mService.shortPostUrl(postId, isHigh, type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * Takes the same postId and type pair as postShare but calls a different service method; both
     * deliver an AeticleDetailBean.
     */
    public void customerShare(final int postId, int type, RxSubscribe<AeticleDetailBean> subscribe) {
        mService.customerShare(postId, type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取红包金额
     *
     * @param subscribe
     */
    public void getWallet(int bagId, RxSubscribe<Float> subscribe) {
        // Asks for one bag's amount; getWalletList does the same for several bag ids plus a user
        // id, and also delivers a single Float.
        mService.getWallet(bagId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取红包金额
     */
    public void getWalletList(List<Integer> bagIds, String userId, RxSubscribe<Float> subscribe) {
        mService.getWalletList(bagIds, userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void doUpdate(RxSubscribe<UpdatedVersionBean> subscribe) {
        // The version code and name are read from APPUtil at call time, so the request always
        // carries the running build's values.
        mService.doUpdate(APPUtil.getVersionCode(), APPUtil.getVersionName())
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 首页活动
     * @param time
     * @param subscribe
     */
    public void doEcoDialog(String time, RxSubscribe<List<ActivityBean>> subscribe) {
        // The fixed second argument 1 and the handleResult5 transformer set this apart from
        // MyDataModel.doEcoDialog, which sends 2 through MyDataService and uses handleResult2.
        mService.doEcoDialog(time, 1)
                .compose(RxHelper.handleResult5())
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
     * 收藏列表
     * @param page
     * @param subscribe
     */
    public void getFavoriteList(int page, RxSubscribe<List<FavoriteBean>> subscribe) {
        mService.getFavoriteList(page)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 取消收藏
     * @param id
     * @param subscribe
     */
    public void delFavorite(int id, RxSubscribe<String> subscribe) {
        // Neither delFavorite nor addFavorite touches any local list, so after the String reply a
        // caller must reload with getFavoriteList or update its own copy.
        mService.delFavorite(id)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 收藏
     * @param id
     * @param subscribe
     */
    public void addFavorite(int id, RxSubscribe<String> subscribe) {
        mService.addFavorite(id)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 获取海报信息
     */
    public void getPosterInformation(RxSubscribe<PosterInformationBean> subscribe){
        mService.getPosterInformation()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }


    /**
     * 获取修复补丁信息
     */
    public void getRepairPatch(RxSubscribe<RepairPatchBean> subscribe){
        // Sends only the version code, whereas doUpdate sends both code and name.
        mService.getRepairPatch(APPUtil.getVersionCode())
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void getHotPostList(int pageIndex, RxSubscribe<List<HotArticleBean>> subscribe) {
        mService.getHotPostList(pageIndex)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取阅读奖励
     *
     * @param information 阅读信息
     */
    public void getReadingAward(String information, RxSubscribe<Integer> subscribe) {
        // getReadingAward and addCount send the same information string to different service
        // methods and both deliver an Integer; this model neither builds nor checks that string.
        mService.getReadingAward(information)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void addCount(String information, RxSubscribe<Integer> subscribe) {
        mService.addCount(information)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void getPostInfo(int postId, int netType, RxSubscribe<PostsBean> subscribe) {
        mService.getPostInfo(postId, netType)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void abnormityAcquisition(int type, RxSubscribe<String> subscribe) {
        mService.abnormityAcquisition(type)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }


    /**
     * 开宝箱
     *
     * @param subscribe
     */
    public void openBox(String userId, RxSubscribe<OpenBoxBean> subscribe) {
        // openBox and shareBox repeat the same-named methods of DiscipleModel, but route through
        // HomePageService.
        mService.openBox(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 分享宝箱
     *
     * @param subscribe
     */
    public void shareBox(String userId, RxSubscribe<String> subscribe) {
        mService.shareBox(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 页面委托加载接口
     * @param time
     * @param subscribe
     */
    public void getPageLoadInfo(String time, RxSubscribe<HomeBean> subscribe) {
        // The only method here composed with handleResult3, so it stays unaffected by changes to
        // the shared handleResult.
        mService.getPageLoadInfo(time)
                .compose(RxHelper.handleResult3())
                .subscribe(subscribe);
    }

    /**
     * 获取分享标识
     * @param subscribe
     */
    public void shareSignatures(RxSubscribe<List<ShareAppBean>> subscribe) {
        mService.shareSignatures()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 新手引导
     * @param subscribe
     */
    public void doNoviceBeginnersTutorial(RxSubscribe<String> subscribe) {
        mService.doNoviceBeginnersTutorial()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 文章分享
     * @param subscribe
     */
    public void doArticleSharing(RxSubscribe<String> subscribe) {
        mService.doArticleSharing()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 分享收徒关系链
     */
    public void doSharepprentice(RxSubscribe<String> subscribe) {
        mService.doSharepprentice()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 关闭消息通知
     * @param messageId 消息id
     * @param subscribe
     */
    public void openRemindMessage(int messageId, RxSubscribe<String> subscribe) {
        // messageId is forwarded unchanged; nothing local records which messages were handled.
        mService.openRemindMessage(messageId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取小程序二维码
     */
    public void getLink(String key, RxSubscribe<LinkBean> subscribe) {
        mService.getLink(key)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * h5 上传文章
     */
    public void uploadAticle(String postlinkUrl, String postName, RxSubscribe<String> subscribe){
        // Link and name are sent unvalidated and the reply is a String; uploadArticlesList is a
        // separate request, so nothing here refreshes a list after an upload.
        mService.uploadAticle(postlinkUrl, postName)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }


    public void uploadArticlesList(RxSubscribe<UploadArticleBean> subscribe){
        mService.uploadArticlesList()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

}
