/*
 * Declares the account and onboarding HTTP calls as a Retrofit interface: verification codes,
 * login, registration check, password reset, mobile rebinding, login time, the novice tutorial
 * steps and invite-code entry. Each method returns an RxJava Observable of BaseBean wrapping its
 * payload type, and with Retrofit's RxJava adapter the request is sent when that Observable is
 * subscribed. Methods marked FormUrlEncoded send their Field arguments as a form body. The four
 * calls without that annotation (boot type and the three tutorial steps) send no fields. Only
 * doCode and doLogin also pass the encryption signature and appId as request headers.
 */
package com.galrivo.app.service;

import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Most POST paths here are full URLs, which Retrofit uses as given, ignoring its base URL.
 * doBinding and inviteCode use relative paths that Retrofit resolves against the base URL of the
 * instance creating this interface, so changing that base URL moves only those two. In doCode, the
 * field named valid carries the code type listed above and mobile carries the phone number.
 * doLogin sends loginType as an int form value, so 1, 2 or 3 go out as decimal text. Retrofit
 * leaves null String arguments out of the form.
 */
public interface UserService {
    /**
     * T 验证码type(需要 1 登录 2 注册 3 重置密码 4 修改绑定手机号 6,变更支付密码 7, 7, 绑定手机号 8,普通支付,手机换绑 9,商户登录,10,商户注册,11,商户修改绑定手机号,12,商户变更密码)
     * F 手机号
     */

    @FormUrlEncoded
    @POST("http://api.service.example/api/Uc/GetVerificationCode")
    Observable<BaseBean<CodeBean>> doCode(@Header("encryption") String encryption,
                                          @Header("appId") String appId,
                                          @Field("mobile") String mobile,
                                          @Field("valid") String valid);

    /**
     * 登录
     *
     * @param encryption 加密签名 signature
     * @param appId      应用ID
     * @param systemCode 机器ID
     * @param username   手机号
     * @param password   密码
     * @param nickName   微信返回昵称
     * @param faceUrl    微信返回用户头像地址
     * @param loginType  1：手机号密码登录 2。微信登录 3，支付宝登录
     * @param openId     微信openid
     * @param channel    渠道
     * @param provinceName 省份名称
     * @param cityName 城市名称
     * @param inviteCode 邀请码
     */
    @FormUrlEncoded
    @POST("http://api.service.example/api/Uc/Login")
    Observable<BaseBean<LoginBean>> doLogin(@Header("encryption") String encryption,
                                            @Header("appId") String appId,
                                            @Field("systemCode") String systemCode,
                                            @Field("username") String username,
                                            @Field("password") String password,
                                            @Field("nickName") String nickName,
                                            @Field("faceUrl") String faceUrl,
                                            @Field("loginType") int loginType,
                                            @Field("openId") String openId,
                                            @Field("channel") String channel,
                                            @Field("provinceName") String provinceName,
                                            @Field("cityName") String cityName,
                                            @Field("inviteCode") String inviteCode);

    /**
     * 判断是否注册
     */
    @FormUrlEncoded
    @POST("http://api.service.example/api/Uc/LoginCheck")
    Observable<BaseBean<Integer>> doLoginCheck(@Field("mobileNumber") String mobileNumber);


    /**
     * 忘记密码验证
     */
    @FormUrlEncoded
    @POST("http://api.service.example/api/Uc/ForgetPwdValidChk")
    Observable<BaseBean<CodeBean>> doValidationCode(@Field("userName") String userName,
                                                    @Field("validCode") String validCode);

    /**
     * 重置密码 账号手机号
     * 验证码
     * 密码 md5
     */
    @FormUrlEncoded
    @POST("http://api.service.example/api/Uc/ForgetAndChangePwd")
    Observable<BaseBean<CodeBean>> doChangePassword(@Field("userName") String userName,
                                                    @Field("validCode") String validCode,
                                                    @Field("password") String password);

    /**
     * 更变手机号
     */
    @FormUrlEncoded
    @POST("Uc/UpdateMobile")
    Observable<BaseBean<CodeBean>> doBinding(@Field("userName") String userName,
                                             @Field("validCode") String validCode);


    /**
     * 获取使用时间
     */
    @FormUrlEncoded
    @POST("http://api.service.example/api/Uc/Logintime")
    Observable<BaseBean<CodeBean>> doLoginTime(@Field("systemCode") String systemCode);

    /**
     * 0：教程未开启
     * 1：教程开启
     */
    @POST("http://api.service.example/api/Novice/GetNoviceBootType")
    Observable<BaseBean<CodeBean>> doGetNoviceBootType();

    /**
     * 从赚钱秘籍点进来时调用
     */
    @POST("http://api.service.example/api/Novice/BeginnersTutorial")
    Observable<BaseBean<String>> doNoviceBeginnersTutorial();

    /**
     * 点击弹框内的去分享按钮时调用
     */
    @POST("http://api.service.example/api/Novice/ArticleSharing")
    Observable<BaseBean<String>> doArticleSharing();

    /**
     * 点击弹框关闭时调用
     */
    @POST("http://api.service.example/api/Novice/ShareApprentice")
    Observable<BaseBean<String>> doSharepprentice();

    /**
     * 当前登入人 填写邀请码
     *
     * @param inviteCode 填写邀请码字符串
     */
    @FormUrlEncoded
    @POST("Novice/InviteCode")
    Observable<BaseBean<String>> inviteCode(@Field("inviteCode") String inviteCode);

}
