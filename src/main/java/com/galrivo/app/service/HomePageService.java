/*
 * Declares the Retrofit calls behind the home feed, article detail and sharing, favorites, reading
 * rewards, update and patch checks, and the tutorial and pop-up prompts. Retrofit builds an
 * implementation from these annotations. Each method turns its arguments into one POST,
 * form-encoded from its @Field parameters where it has any. It returns an RxJava Observable of the
 * server's BaseBean wrapper. The Observable is cold, so nothing is sent until it is subscribed,
 * and each new subscription sends the request again. The calls share no state with one another.
 */
package com.galrivo.app.service;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.BannerBean;
import com.galrivo.app.bean.BaseBean;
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

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomePageService {
 //获取主页滚动条
  @FormUrlEncoded
  @POST("Eco/Banner")
  Observable<BaseBean<List<BannerBean>>> doBanner(@Field("username") String useName);

 //文章列表
  @FormUrlEncoded
  @POST("Post/Posttexts" )
  Observable<BaseBean<HomeBean>> getArticleList( @Field("page") int page,@Field("pageid") int pageid,@Field("channelId") int channelId);

   // 文章列表 new
  @FormUrlEncoded
  @POST("Post/PostIndex" )
  Observable<BaseBean<HomeBean>> getArticleListNew(@Field("postIdList") List<Integer> postIdList,
                                                   @Field("highpostIdList") List<Integer> highpostIdList,
                                                   @Field("firstTime") String firstTime,
                                                   @Field("endTime") String endTime,
                                                   @Field("pingUpEndTime") String pingUpEndTime,
                                                   @Field("channelId") int channelId
  );

 //信息详情
  @FormUrlEncoded
  @POST("Post/PostInfo")
  Observable<BaseBean<PostsBean>> getPostInfo(@Field("postID") int postID,@Field("netType") int netType);

 //微信分享
  @FormUrlEncoded
  @POST("Post/Share")
  Observable<BaseBean<AeticleDetailBean>> getDetailDeta(@Field("postId") int postId,@Field("isHigh") boolean isHigh );


  //先分享再获取RXcode链接
  @FormUrlEncoded
  @POST("Post/PostShare")
  Observable<BaseBean<AeticleDetailBean>> postShare(@Field("postId") int postId, @Field("type") int type );

  //阅读文章分享
  @FormUrlEncoded
  @POST("Post/CustomerShare")
  Observable<BaseBean<AeticleDetailBean>> customerShare(@Field("postId") int postId, @Field("type") int type);

  //信息收藏
  @FormUrlEncoded
  @POST("Circle/AddFavorite")
  Observable<BaseBean<String>> addFavorite(@Field("id") int id);

  //信息取消收藏
  @FormUrlEncoded
  @POST("Circle/DelFavorite")
  Observable<BaseBean<String>> delFavorite(@Field("id") int id);

  //信息收藏列表
  @FormUrlEncoded
  @POST("Circle/FavoriteList")
  Observable<BaseBean<List<FavoriteBean>>> getFavoriteList( @Field("page") int page);

 //分享详情
  @FormUrlEncoded
  @POST("Post/ShareDetail")
  Observable<BaseBean<List<ShareBean>>> getShareDetail( @Field("date") String date );

 //阅读深度
  @FormUrlEncoded
  @POST("AppRead/Read")
  Observable<BaseBean<Integer>> getReadingAward( @Field("information") String information);

  //阅读次数统计
  @FormUrlEncoded
  @POST("Read/AddCount")
  Observable<BaseBean<Integer>> addCount( @Field("information") String information);

 //获取邀请码链接
  @FormUrlEncoded
  @POST("Uc/GetInviteUrlWithInfos")
  Observable<BaseBean<LinkBean>> getLink(@Field("area") String area);

 //微信分享小程序
  @POST("Sys/ShareSignatures")
  Observable<BaseBean<List<ShareAppBean>>> shareSignatures();

  //APP更新版本获取
  @FormUrlEncoded
  @POST("Sys/UpdateAndroid")
  Observable<BaseBean<UpdatedVersionBean>> doUpdate(@Field("versionCode") String code,@Field("versionName") String name);

  //阅读天数奖励
  @FormUrlEncoded
  @POST("Uc/OpenTreasureBox")
  Observable<BaseBean<OpenBoxBean>> openBox(@Field("userID") String userID);

  //阅读天数分享
  @FormUrlEncoded
  @POST("Uc/TreasureBoxShare")
  Observable<BaseBean<String>> shareBox(@Field("userID") String userID);

  //获取文章上传列表
  @POST("Post/UploadArticlesList")
  Observable<BaseBean<UploadArticleBean>> uploadArticlesList();

  //上传文章
  @FormUrlEncoded
  @POST("Post/Upload")
  Observable<BaseBean<String>> uploadAticle(@Field("url") String url,@Field("title") String title);

  //点击打开提醒消息
  @FormUrlEncoded
  @POST("Post/OpenReminderMessage")
  Observable<BaseBean<String>> openRemindMessage(@Field("messageId") int messageId);

  //获取海报列表
  @POST("Uc/PosterInformation")
  Observable<BaseBean<PosterInformationBean>> getPosterInformation();

  //修复补丁
   @FormUrlEncoded
   @POST("Sys/RepairPatch")
   Observable<BaseBean<RepairPatchBean>> getRepairPatch(@Field("versionCode") String versionCode);

   //长链接转短连接
  @FormUrlEncoded
  @POST("Post/ShortPostUrl")
  Observable<BaseBean<String>> shortPostUrl(@Field("postId") int postId,@Field("isHigh") boolean isHigh,@Field("type") int type);

 //获得单个钱包金额
 @FormUrlEncoded
 @POST("Post/OpenRedBag")
 Observable<BaseBean<Float>> getWallet(@Field("bagId") int bagId);

 //获得钱包金额列表
 @FormUrlEncoded
 @POST("Post/OpenListRedBag")
 Observable<BaseBean<Float>> getWalletList(@Field("bagIds") List<Integer> bagIds, @Field("userID") String userId);

 //获取热门文章列表
 @FormUrlEncoded
 @POST("Post/HotPostList")
 Observable<BaseBean<List<HotArticleBean>>> getHotPostList( @Field("type") int type);

 //新手教程分享
 @POST("http://api.app-server.example/api/Novice/ShareApprentice")
 Observable<BaseBean<String>> doSharepprentice();

  //获取新手类型
 @POST("http://api.app-server.example/api/Novice/GetNoviceBootType")
 Observable<BaseBean<NoviceTypeBean>> doNoviceBootType();

  //阅读文章分享
 @POST("http://api.app-server.example/api/Novice/ArticleSharing")
 Observable<BaseBean<String>> doArticleSharing();

  //新手完成教程
 @POST("http://api.app-server.example/api/Novice/BeginnersTutorial")
 Observable<BaseBean<String>> doNoviceBeginnersTutorial();

  //获取清污弹窗
  @FormUrlEncoded
  @POST("http://api.app-server.example/api/Post/HomePagePopUp")
  Observable<BaseBean<List<ActivityBean>>> doEcoDialog(@Field("time") String time, @Field("type") int type);

  //获取首页信息  例如用户头像信息
  @FormUrlEncoded
  @POST("Post/PageLoadInfo")
  Observable<BaseBean<HomeBean>> getPageLoadInfo(@Field("time") String time);

  //异常采集
  @FormUrlEncoded
  @POST("Abnormal/AbnormityAcquisition")
  Observable<BaseBean<String>> abnormityAcquisition(@Field("type") int type);

}
