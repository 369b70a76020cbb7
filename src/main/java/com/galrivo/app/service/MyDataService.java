/*
 * Declares the Retrofit calls behind the user's own data: account detail, master lookup and
 * profile updates, withdrawal options, requests and records, income history and rankings, sign-in
 * and treasure-box rewards, share actions, and task and novice-tutorial prompts. Each method maps
 * to one POST and returns a cold RxJava Observable of the BaseBean wrapper, sent once per
 * subscription. Form fields come from @Field parameters. In this file doWithdraw alone also sets
 * request headers, taking encryption and appId as arguments rather than from fixed annotations, so
 * the caller must supply both on every withdrawal request.
 */
package com.galrivo.app.service;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.InComeBean;
import com.galrivo.app.bean.IncomeBean2;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MyRankBean;
import com.galrivo.app.bean.MyTeacherBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.RedRainBean;
import com.galrivo.app.bean.RedRainDiscipleBean;
import com.galrivo.app.bean.RevenueBean;
import com.galrivo.app.bean.SignDetailBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.TaskMsgBean;
import com.galrivo.app.bean.WithdrawBean;
import com.galrivo.app.bean.WithdrawRecordListBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Two doUpdate overloads post to Uc/Update, and Java picks between them by argument count.
 * doUpdate(a) sends only name, while doUpdate(a, b, c) sends AccWeixin, NickNameWeixin and
 * FaceUrl. The getGold pair works the same way on Msg/IncomeDetail, with the two-argument form
 * adding pageId. In doWithdraw a null header value is skipped rather than sent, and amount is
 * form-encoded as text, e.g. 1.5f becomes amount=1.5. getArticleListNew here sends no
 * highpostIdList or pingUp fields, unlike the versions in the home and search services.
 */
public interface MyDataService {

     //登录接口
     @FormUrlEncoded
     @POST("Uc/Detail")
     Observable<BaseBean<LoginBean>> doMyData(@Field("lastDate") String lastDate);

     //我的师傅
     @FormUrlEncoded
     @POST("Uc/MyMaster")
     Observable<BaseBean<MyTeacherBean>> doMyMaster(@Field("mobile") String mobile);

     //修改资料
     @FormUrlEncoded
     @POST("Uc/Update")
     Observable<BaseBean<LoginBean>> doUpdate(@Field("name") String name);

     //我的明细  提现接口
     @FormUrlEncoded
     //@Header() 用于添加不固定的请求头，这里用于解决请求头的问题。 and@Headers加固定
     @POST("Eco/Withdraw")
     Observable<BaseBean<LoginBean>> doWithdraw(@Header("encryption") String encryption,@Header("appId") String appId,
                                                @Field("amount") float amount);

     //微信授权登录修改资料
     @FormUrlEncoded
     @POST("Uc/Update")
     Observable<BaseBean<LoginBean>> doUpdate(@Field("AccWeixin") String AccWeixin, @Field("NickNameWeixin") String NickNameWeixin,
                                              @Field("FaceUrl") String FaceUrl);

     //微信分享
     @FormUrlEncoded
     @POST("Post/Share")
     Observable<BaseBean<AeticleDetailBean>> getDetailDeta(@Field("postId") int postId, @Field("isHigh") boolean isHigh);

     //先分享再获取链接
     @FormUrlEncoded
     @POST("Post/PostShare")
     Observable<BaseBean<AeticleDetailBean>> postShare(@Field("postId") int postId, @Field("type") int type);

     //阅读文章分享+1页面不刷新
     @FormUrlEncoded
     @POST("Post/CustomerShare")
     Observable<BaseBean<AeticleDetailBean>> customerShare(@Field("postId") int postId, @Field("type") int type);

     //历史收益
     @FormUrlEncoded
     @POST("Post/IncomeDetail")
     Observable<BaseBean<List<InComeBean>>> getInCome(@Field("pageId") int pageId);

     //我的拉新徒弟分享
     @FormUrlEncoded
     @POST("Uc/ShareRecruitWeChatG")
     Observable<BaseBean<String>> shareRecruitWeChat(@Field("userID") String userId);

     //我的徒弟分享
     @FormUrlEncoded
     @POST("Uc/ShareRecruitFriendG")
     Observable<BaseBean<String>> shareRecruitFriend(@Field("userID") String userId);

     //获得提现信息
     @POST("Eco/GetWithdrawOpts")
     Observable<BaseBean<WithdrawBean>> getWithdraw();

     //获取提现记录表
     @FormUrlEncoded
     @POST("Uc/WithdrawDetail")
     Observable<BaseBean<List<WithdrawRecordListBean>>> getWithdrawRecord(@Field("loadType") int loadType, @Field("pageId") int pageId);

     //阅读天数奖励
     @FormUrlEncoded
     @POST("Uc/OpenTreasureBox")
     Observable<BaseBean<OpenBoxBean>> openBox(@Field("userID") String userID);

     //阅读天数分享
     @FormUrlEncoded
     @POST("Uc/TreasureBoxShare")
     Observable<BaseBean<String>> shareBox(@Field("userID") String userID);

     //签到奖励
     @FormUrlEncoded
     @POST("Uc/Signin")
     Observable<BaseBean<SigninBean>> doSignin(@Field("type") int type);

     //签到奖励分享
     @FormUrlEncoded
     @POST("Uc/SignInShare")
     Observable<BaseBean<String>> signinShare(@Field("userID") String userID);

     //发展本地群众分享文章
     @FormUrlEncoded
     @POST("Uc/BaskInShare")
     Observable<BaseBean<String>> baskInShare(@Field("userID") String userID);

  //   任务消息
     @POST("Find/TaskMessage")
     Observable<BaseBean<TaskMsgBean>> getTaskMessage();

  //   理财通签到详情
     @POST("Uc/LqtSigninDetail")
     Observable<BaseBean<SignDetailBean>> getSigninDetail();

  //   收益明细
     @FormUrlEncoded
     @POST("Msg/IncomeDetail")
     Observable<BaseBean<IncomeBean2>> getGold(@Field("type") int type);

     //   收益明细(分页)
     @FormUrlEncoded
     @POST("Msg/IncomeDetail")
     Observable<BaseBean<IncomeBean2>> getGold(@Field("type") int type, @Field("pageId") int pageId);

  //   收益明细new
     @FormUrlEncoded
     @POST("Post/IncomeDetailNweWhereTime")
     Observable<BaseBean<String>> incomeDetailNewWhereTime(@Field("time") String time);

  //收益排行榜
     @POST("Uc/MoneyRankingList")
     Observable<BaseBean<RevenueBean>> moneyRanking();

  //获得个人排行榜排名
     @POST("Uc/MyLevel")
     Observable<BaseBean<MyRankBean>> getMyRank();

// 文章列表 new
     @FormUrlEncoded
     @POST("Post/PostIndex")
     Observable<BaseBean<HomeBean>> getArticleListNew(@Field("postIdList") List<Integer> postIdList,
                                                      @Field("firstTime") String firstTime,
                                                      @Field("endTime") String endTime,
                                                      @Field("channelId") int channelId);


     //提醒用户关注微信公众号
     @POST("Find/IsBandGzh")
     Observable<BaseBean<Integer>> isBandGzh();

  //提醒用户已进行绑定
     @POST("Novice/BindingWeChat")
     Observable<BaseBean<String>> bindingWeChat();

  //获取徒弟红包列表
      @POST("Converted/GetRedRainDisciple")
      Observable<BaseBean<List<RedRainDiscipleBean>>> getRedRainDisciple();

  //点击抢钱
     @POST("Msg/GetActivityInfo")
     Observable<BaseBean<RedRainBean>> getRedRainMoney();

  //获取新手类型
      @POST("http://api.app-server.example/api/Novice/GetNoviceBootType")
      Observable<BaseBean<NoviceTypeBean>> doNoviceBootType();

  //完成新手教程任务
      @POST("Novice/NoviceAnswer")
      Observable<BaseBean<String>> noviceAnswer();

     //获取清污弹窗
     @FormUrlEncoded
     @POST("http://api.app-server.example/api/Post/HomePagePopUp")
     Observable<BaseBean<List<ActivityBean>>> doEcoDialog(@Field("time") String time, @Field("type") int type);

}
