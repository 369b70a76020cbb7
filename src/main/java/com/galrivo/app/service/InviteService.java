/*
 * Declares the Retrofit calls for the apprentice list and search, invite codes and links, sign-in
 * rewards, the message center and its per-category detail lists, the daily report, a profile name
 * update and several share actions. Each method becomes a POST whose form fields come from its
 * @Field parameters. Each returns a cold RxJava Observable of BaseBean that sends the request once
 * per subscription. The message-category methods and dailyReport all take the same lastDate and
 * isDesc pair, so the same caller-side code can request any category by swapping only the method
 * it calls.
 */
package com.galrivo.app.service;

import com.galrivo.app.bean.ApprenticeInfoBean;
import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.bean.DateMessageBean;
import com.galrivo.app.bean.DiscipleBean;
import com.galrivo.app.bean.DiscipleRelationData;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageCenter;
import com.galrivo.app.bean.MessageDisciple;
import com.galrivo.app.bean.MessageEaring;
import com.galrivo.app.bean.MessageFeedBack;
import com.galrivo.app.bean.MessageNotice;
import com.galrivo.app.bean.MessageSign;
import com.galrivo.app.bean.MessageWithdraw;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface InviteService {

     //徒弟列表
     @FormUrlEncoded
     @POST("Uc/ApprenticeInfo")
     Observable<BaseBean<ApprenticeInfoBean>> getDisciple(@Field("pageIndex") int pageIndex, @Field("sortType") int sortType);

     //徒弟查询
     @FormUrlEncoded
     @POST("Uc/SearchApprenticeInfo")
     Observable<BaseBean<List<DiscipleBean>>> searchApprenticeInfo(@Field("apprenticeID") String apprenticeID);

     //邀请码写入
     @FormUrlEncoded
     @POST("Novice/InviteCode")
     Observable<BaseBean<String>> inviteCode(@Field("inviteCode") String inviteCode);

     //获取邀请码链接
     @FormUrlEncoded
     @POST("Uc/GetInviteUrlWithInfos")
     Observable<BaseBean<LinkBean>> getLink(@Field("area") String area);

     //我的徒弟们(阶梯奖励)
     @FormUrlEncoded
     @POST("Uc/ApprenticeInfoN")
     Observable<BaseBean<DiscipleRelationData>> getDiscipleRelation(@Field("pageIndex") int pageIndex, @Field("level") int level);

     //签到奖励
     @FormUrlEncoded
     @POST("Uc/Signin")
     Observable<BaseBean<SigninBean>> doSignin(@Field("type") int type);

     //签到奖励分享
     @FormUrlEncoded
     @POST("Uc/SignInShare")
     Observable<BaseBean<String>> signinShare(@Field("userID") String userID);

     // 消息
     @FormUrlEncoded
     @POST("Msg/MessageIndex")
     Observable<BaseBean<MessageCenter>> messageIndex(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //消息详情提现
     @FormUrlEncoded
     @POST("Msg/Withdraw")
     Observable<BaseBean<MessageWithdraw>> messageWithdraw(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //消息详情签到
     @FormUrlEncoded
     @POST("Msg/Signin")
     Observable<BaseBean<MessageSign>> messageSign(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //消息详情收益
     @FormUrlEncoded
     @POST("Msg/Income")
     Observable<BaseBean<MessageEaring>> messageEaring(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //消息详情徒弟
     @FormUrlEncoded
     @POST("Msg/Disciple")
     Observable<BaseBean<MessageDisciple>> messageDisciple(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //消息详情通知
     @FormUrlEncoded
     @POST("Msg/Notice")
     Observable<BaseBean<MessageNotice>> messageNotice(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //消息详情反馈
     @FormUrlEncoded
     @POST("Msg/Feedback")
     Observable<BaseBean<MessageFeedBack>> feedback(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //我的拉新徒弟分享
     @FormUrlEncoded
     @POST("Uc/ShareRecruitWeChatG")
     Observable<BaseBean<String>> shareRecruitWeChat(@Field("userID") String userId);

     //我的徒弟分享
     @FormUrlEncoded
     @POST("Uc/ShareRecruitFriendG")
     Observable<BaseBean<String>> shareRecruitFriend(@Field("userID") String userId);

     //修改资料
     @FormUrlEncoded
     @POST("Uc/Update")
     Observable<BaseBean<LoginBean>> doUpdate(@Field("Name") String Name);

     //关闭活动提示
     @POST("Uc/CloseActivityTips")
     Observable<BaseBean<Object>> closeActivityTips();

     //每日报告
     @FormUrlEncoded
     @POST("Msg/DailyReport")
     Observable<BaseBean<DateMessageBean>> dailyReport(@Field("lastDate") String lastDate, @Field("isDesc") boolean isDesc);

     //新手教程拜师
     @POST("http://api.app-server.example/api/Novice/ShareApprentice")
     Observable<BaseBean<String>> doSharepprentice();

     //发展本地群众分享文章
     @FormUrlEncoded
     @POST("Uc/BaskInShare")
     Observable<BaseBean<String>> baskInShare(@Field("userID") String userID);

     //获取开宝箱
     @FormUrlEncoded
     @POST("Uc/OpenTreasureBox")
     Observable<BaseBean<OpenBoxBean>> openBox(@Field("userID") String userID);

     //宝箱分享
     @FormUrlEncoded
     @POST("Uc/TreasureBoxShare")
     Observable<BaseBean<String>> shareBox(@Field("userID") String userID);

}
