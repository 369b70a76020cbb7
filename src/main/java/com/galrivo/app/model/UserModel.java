/*
 * Wraps login, verification-code, password and sharing calls to the user service. doLogin and
 * doCode send the username or mobile twice, once encrypted by EncryptionUtils.encrypStr and once
 * plain, together with EncryptionUtils.appid. The other methods forward their arguments unchanged.
 * Every method passes the returned stream through RxHelper.handleResult() for its result type and
 * subscribes the caller's observer.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.UserService;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.EncryptionUtils;

public class UserModel {
    /**
     * Obtained once per model instance; every request below goes through it.
     */
    private UserService mService = NetHttpApi.getInstance().getService(UserService.class);

    public void doLogin(String username, String password,String nickName, String faceUrl, int type, String openId,String channel,String provinceName,String cityName,String inviteCode, RxSubscribe<LoginBean> subscribe) {
        // Encryption runs on the calling thread before the request is built. The encrypted
        // username is sent first, then appid and the system version from APPUtil, then the plain
        // username and the remaining fields.
        String encrypUsername = EncryptionUtils.encrypStr(username);
        // The thirteen arguments are positional, and most are Strings, so a swapped pair would
        // compile but send the values in the wrong fields.
        mService.doLogin(encrypUsername, EncryptionUtils.appid, APPUtil.getSystemVersion(), username, password,nickName,faceUrl,type,openId,channel,provinceName,cityName,inviteCode)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(subscribe);
    }

    public void doCode(String mobile, String valid, RxSubscribe<CodeBean> subscribe) {
        // Follows the same pattern as doLogin: encrypted mobile, appid, then the plain mobile and
        // valid. No system version is sent here.
        String encrypMobile = EncryptionUtils.encrypStr(mobile);
        mService.doCode(encrypMobile, EncryptionUtils.appid, mobile, valid)
                .compose(RxHelper.<CodeBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * Unlike doCode, this sends the mobile unencrypted, and the result is an Integer.
     */
    public void doLoginCheck(String mobile, RxSubscribe<Integer> subscribe) {
        mService.doLoginCheck(mobile)
                .compose(RxHelper.<Integer>handleResult())
                .subscribe(subscribe);
    }

    public void doValidationCode(String mobile, String validCode, RxSubscribe<CodeBean> subscribe) {
        mService.doValidationCode(mobile, validCode)
                .compose(RxHelper.<CodeBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * Takes the same two arguments as doValidationCode but calls a different service method.
     */
    public void doBinding(String mobile, String validCode, RxSubscribe<CodeBean> subscribe) {
        mService.doBinding(mobile, validCode)
                .compose(RxHelper.<CodeBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * Only doLogin and doCode pass values through encrypStr; here the mobile, code and password
     * are forwarded as received.
     */
    public void doChangePassword(String mobile, String validCode, String password, RxSubscribe<CodeBean> subscribe) {
        mService.doChangePassword(mobile, validCode, password)
                .compose(RxHelper.<CodeBean>handleResult())
                .subscribe(subscribe);
    }

    public void doLoginTime(String systemCode, RxSubscribe<CodeBean> subscribe) {
        mService.doLoginTime(systemCode)
                .compose(RxHelper.<CodeBean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * Takes no arguments, and the result reaches the observer as a CodeBean.
     */
    public void doGetNoviceBootType(RxSubscribe<CodeBean> subscribe) {
        mService.doGetNoviceBootType()
                .compose(RxHelper.<CodeBean>handleResult())
                .subscribe(subscribe);
    }

    public void doNoviceBeginnersTutorial(RxSubscribe<String> subscribe) {
        mService.doNoviceBeginnersTutorial()
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 资讯分享的分享接口
     * @param subscribe observer
     */
    public void doArticleSharing(RxSubscribe<String> subscribe) {
        mService.doArticleSharing()
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 收徒分享接口
     * @param subscribe observer
     */
    public void doSharepprentice(RxSubscribe<String> subscribe) {
        mService.doSharepprentice()
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 邀请码
     * @param subscribe observer
     */
    public void inviteCode(String inviteCode,RxSubscribe<String> subscribe) {
        // The invite code is forwarded without any check, so a null code reaches the service as
        // given.
        mService.inviteCode(inviteCode)
                .compose(RxHelper.<String>handleResult())
                .subscribe(subscribe);
    }

}
