/*
 * Wraps account, profile, feedback and upload calls to the settings service. Each method forwards
 * its arguments, passes the returned stream through RxHelper.handleResult() for the observer's
 * type, and subscribes the caller's RxSubscribe. The two upload methods first wrap a File in a
 * multipart form body built by filesToMultipartBody; every other method sends its arguments as
 * given. The three doUpdate overloads are told apart only by their parameter lists, so the
 * argument count and types decide which service call runs.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.AboutBean;
import com.galrivo.app.bean.AccountBean;
import com.galrivo.app.bean.FeedBackDetailBean;
import com.galrivo.app.bean.FeedBackIndexBean;
import com.galrivo.app.bean.FeedBackMessageBean;
import com.galrivo.app.bean.FileBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.SettingService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingModel {
    /**
     * Obtained once when the model is created; every method below sends its request through it.
     */
    private SettingService mService = NetHttpApi.getInstance().getService(SettingService.class);

    /**
     * 问题反馈
     */
    public void doFeedback(String network, String system, String phoneType, String appVersion, String content, String img, int feedbackType, RxSubscribe<String> subscribe) {
        // img is a String rather than a File, so this call sends no file data of its own; all
        // seven values are passed in the same positions they arrive in.
        mService.doFeedback(network, system, phoneType, appVersion, content, img, feedbackType)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取QQ
     */
    public void doGetQQ(String content, RxSubscribe<AboutBean> subscribe) {
        mService.doGetQQ(content)
                .compose(RxHelper.<AboutBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取个人信息
     */
    public void doAccountInfo(String content, RxSubscribe<AccountBean> subscribe) {
        mService.doAccountInfo(content)
                .compose(RxHelper.<AccountBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 设置新密码
     */
    public void doSetNewPassword(String newPassword, RxSubscribe<AccountBean> subscribe) {
        mService.doSetNewPassword(newPassword)
                .compose(RxHelper.<AccountBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 修改密码
     */
    public void doUpdatePass(String oldPassword, String newPassword, RxSubscribe<AccountBean> subscribe) {
        mService.doUpdatePass(oldPassword, newPassword)
                .compose(RxHelper.<AccountBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 绑定微信
     */
    public void doUpdate(String openid, String nickname, RxSubscribe<LoginBean> subscribe) {
        // Two String arguments select this overload; like the other two doUpdate overloads, it
        // reports a LoginBean.
        mService.doUpdate(openid, nickname)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 更新用户信息
     */
    public void doUpdate(String FaceUrl, String NickName, String BirthDay, String WXNumber, String QQNumber,
                         RxSubscribe<LoginBean> subscribe) {
        // Five String fields plus the observer select this overload, and each is forwarded in the
        // same position, so reordering the arguments here would swap the fields sent.
        mService.doUpdate(FaceUrl, NickName, BirthDay, WXNumber, QQNumber)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 实名认证
     */
    public void doUpCarddate(String name, String mobileNumber, String frontImg, String backImg, String userID,
                             RxSubscribe<Integer> subscribe) {
        // The result here is an Integer, unlike the LoginBean of the profile overloads; frontImg
        // and backImg are Strings, so no file data goes with this call.
        mService.doUpCarddate(name, mobileNumber, frontImg, backImg, userID)
                .compose(RxHelper.<Integer>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 更新用户信息
     */
    public void doUpdate(int Sex, RxSubscribe<LoginBean> subscribe) {
        // A single int selects this overload, and only that value is passed to the service.
        mService.doUpdate(Sex)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 上传图片
     *
     * @param files     图片文件
     * @param subscribe observer
     */
    public void uploadFiles(File files, RxSubscribe<FileBean> subscribe) {
        // The file is packed into a form body on the calling thread before any request starts; a
        // null file throws inside filesToMultipartBody, so no request is made.
        RequestBody multipartBody = filesToMultipartBody(files);
        mService.uploadFile(multipartBody)
                .compose(RxHelper.<FileBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 上传图片
     *
     * @param files     图片文件
     * @param subscribe observer
     */
    public void uploadFilesCard(File files, RxSubscribe<String> subscribe) {
        RequestBody multipartBody = filesToMultipartBody(files);
        // Builds the same kind of body as uploadFiles but sends it to a different service method,
        // whose result is a String rather than a FileBean.
        mService.uploadFileCard(multipartBody)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 我的
     */
    public void doMyData(String str, RxSubscribe<LoginBean> subscribe) {
        mService.doMyData(str)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * Takes no arguments, and the observer receives a String result.
     */
    public void Information(RxSubscribe<String> subscribe) {
        mService.Information()
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

    public void bindingWeChat(RxSubscribe<String> subscribe) {
        mService.bindingWeChat()
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取用户反馈的列表
     */
    public void feedbackIndex(RxSubscribe<FeedBackIndexBean> subscribe) {
        mService.feedbackIndex()
                .compose(RxHelper.<FeedBackIndexBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 查询反馈中的内容
     */
    public void feedbackDetail(int feedbackId, RxSubscribe<FeedBackDetailBean> subscribe) {
        // feedbackId is forwarded as is; feedbackMessage takes the same kind of id together with
        // the message text.
        mService.feedbackDetail(feedbackId)
                .compose(RxHelper.<FeedBackDetailBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 发送反馈消息
     */
    public void feedbackMessage(int feedbackId, String content, RxSubscribe<FeedBackMessageBean> subscribe) {
        mService.feedbackMessage(feedbackId, content)
                .compose(RxHelper.<FeedBackMessageBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 图片转Multipart
     *
     * @param files 文件
     * @return MultipartBody
     */
    public RequestBody filesToMultipartBody(File files) {
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        requestBody = RequestBody.create(MediaType.parse("image/*"), files);
        // The part is always named file and carries the file's own name as its filename; for
        // example, photo.jpg gives a part named file with filename photo.jpg.
        builder.addFormDataPart("file", files.getName(), requestBody);
        // FORM sets multipart/form-data; without setType, the builder's default would be
        // multipart/mixed.
        MultipartBody multipartBody = builder.setType(MultipartBody.FORM).build();
        return multipartBody;
    }
}
