/*
 * Declares the Retrofit calls for settings: profile and WeChat updates, feedback and its message
 * threads, account security and password changes, image and identity-card uploads, the tutorial
 * and WeChat binding calls, and the about-us contact lookup. Each method maps to one POST
 * returning a cold RxJava Observable of BaseBean that is sent once per subscription. uploadFile
 * and uploadFileCard take a caller-built RequestBody as the whole request body. doUpCarddate
 * instead sends the front and back images as string form fields.
 */
package com.galrivo.app.service;

import com.galrivo.app.bean.AboutBean;
import com.galrivo.app.bean.AccountBean;
import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.bean.FeedBackDetailBean;
import com.galrivo.app.bean.FeedBackIndexBean;
import com.galrivo.app.bean.FeedBackMessageBean;
import com.galrivo.app.bean.FileBean;
import com.galrivo.app.bean.LoginBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SettingService {

    //微信授权登录修改资料
    @FormUrlEncoded
    @POST("Uc/Update")
    //AccWeixin  NickNameWeixin
    Observable<BaseBean<LoginBean>> doUpdate(@Field("AccWeixin") String AccWeixin, @Field("NickNameWeixin") String NickNameWeixin);

    //意见反馈
    @FormUrlEncoded
    @POST("Uc/FeedBack")
    Observable<BaseBean<String>> doFeedback( @Field("network") String network, @Field("system") String system, @Field("phoneType") String phoneType,
                                             @Field("appVersion") String appVersion, @Field("content") String content, @Field("img") String img,
                                             @Field("feedbackType") int feedbackType);

    //账号安全
    @FormUrlEncoded
    @POST("Uc/AccountAndSecurity")
    Observable<BaseBean<AccountBean>> doAccountInfo(@Field("content") String content);

    //修改性别
    @FormUrlEncoded
    @POST("Uc/Update")
    Observable<BaseBean<LoginBean>> doUpdate(@Field("Sex") int Sex);

    //登录接口
    @FormUrlEncoded
    @POST("Uc/Detail")
    Observable<BaseBean<LoginBean>> doMyData(@Field("lastDate") String lastDate);

    //修改密码
    @FormUrlEncoded
    @POST("Uc/UpdatePass")
    Observable<BaseBean<AccountBean>> doUpdatePass(@Field("oldPassword") String oldPassword,@Field("newPassword") String newPassword);

    //设置新密码
    @FormUrlEncoded
    @POST("Uc/SetNewPassword")
    Observable<BaseBean<AccountBean>> doSetNewPassword(@Field("newPassword") String newPassword);

    //上传文件
    @POST("Eco/UploadImgWithObjReturn")
    Observable<BaseBean<FileBean>> uploadFile(@Body RequestBody body);

    //上传身份证表
    @FormUrlEncoded
    @POST("Uc/UploadIdentifyCard")
    Observable<BaseBean<Integer>> doUpCarddate(@Field("name") String name,@Field("mobileNumber") String mobileNumber,
                                         @Field("frontImg") String frontImg,@Field("backImg") String backImg,
                                         @Field("userID") String userID);

    //上传身份证整图数组
    @POST("Uc/UploadImg")
    Observable<BaseBean<String>> uploadFileCard(@Body RequestBody body);

    //获取信息列表(反馈详情列表)
    @FormUrlEncoded
    @POST("Uc/FeedBackMessage")
    Observable<BaseBean<FeedBackMessageBean>> feedbackMessage(@Field("FeedBackId") int FeedBackid, @Field("content") String content);

    //反馈详情列表
    @POST("Uc/FeedBackIndex")
    Observable<BaseBean<FeedBackIndexBean>> feedbackIndex();

    //反馈详情
    @FormUrlEncoded
    @POST("Uc/FeedBackDetail")
    Observable<BaseBean<FeedBackDetailBean>> feedbackDetail(@Field("feedBackid") int feedBackid);

    //绑定微信
    @POST("Novice/BindingWeChat")
    Observable<BaseBean<String>> bindingWeChat();

    //进入新手教程
    @POST("Novice/Information")
    Observable<BaseBean<String>> Information();

    //关于我们个人资料
    @FormUrlEncoded
    @POST("Sys/GetQQ")
    Observable<BaseBean<AboutBean>> doGetQQ(@Field("content") String content);

    //头像
    @FormUrlEncoded
    @POST("Uc/Update")
    //FaceUrl  NickName  BirthDay  WXNumber  QQNumber
    Observable<BaseBean<LoginBean>> doUpdate(@Field("FaceUrl") String FaceUrl, @Field("NickName") String NickName,
                                            @Field("BirthDay") String BirthDay, @Field("WXNumber") String WXNumber,
                                            @Field("QQNumber") String QQNumber);

}
