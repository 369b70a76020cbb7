/*
 * Fetches message-centre lists, daily reports and sign-in results through an InviteService that
 * the constructor gets from the NetHttpApi singleton. Each method passes the caller's argument and
 * a fixed flag or value to one service call, composes the stream with RxHelper.handleResult and
 * subscribes the supplied RxSubscribe. The model stores no list position between calls. The caller
 * holds each lastId and must pass it again to continue a list.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.DateMessageBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageCenter;
import com.galrivo.app.bean.MessageDisciple;
import com.galrivo.app.bean.MessageEaring;
import com.galrivo.app.bean.MessageFeedBack;
import com.galrivo.app.bean.MessageNotice;
import com.galrivo.app.bean.MessageSign;
import com.galrivo.app.bean.MessageWithdraw;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.InviteService;

public class MessageModel {

    private InviteService inviteService;

    public MessageModel() {
        inviteService = NetHttpApi.getInstance().getService(InviteService.class);
    }
    /**
     * 获取微信信息提交服务器-更改昵称
     */
    public void doUpdate(String name, RxSubscribe<LoginBean> subscribe){
        inviteService.doUpdate(name)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 日报
     */
    public void dailyReport(String lastId, int type, RxSubscribe<DateMessageBean> subscribe){
        // The boolean sent here is fixed at false; in this class only messageCenter and feedback
        // send true.
        inviteService.dailyReport(lastId, false)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void messageCenter(String lastId, RxSubscribe<MessageCenter> subscribe){
        // Calls the service method messageIndex, not one named messageCenter, and sends true as
        // its flag.
        inviteService.messageIndex(lastId, true)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void messageNotice(String lastId, RxSubscribe<MessageNotice> subscribe){
        inviteService.messageNotice(lastId, false)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void messageSign(String lastId, RxSubscribe<MessageSign> subscribe){
        inviteService.messageSign(lastId, false)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void messageEaring(String lastId, RxSubscribe<MessageEaring> subscribe){
        inviteService.messageEaring(lastId, false)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void messageWithdraw(String lastId, RxSubscribe<MessageWithdraw> subscribe){
        inviteService.messageWithdraw(lastId, false)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void messageDisciple(String lastId, RxSubscribe<MessageDisciple> subscribe){
        inviteService.messageDisciple(lastId, false)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void feedback(String lastId, RxSubscribe<MessageFeedBack> subscribe){
        // Sends true, as messageCenter does; every other list call in this class sends false.
        inviteService.feedback(lastId, true)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 签到
     * @param subscribe
     */
    public void doSignin(RxSubscribe<SigninBean> subscribe) {
        // Always sends 1 as the sign-in type, while MyDataModel.doSignin lets the caller choose
        // it.
        inviteService.doSignin(1)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    //签到领取领取红包
    public void signinShare(String userId, RxSubscribe<String> subscribe) {
        // Same-named request as MyDataModel.signinShare, but routed through InviteService instead
        // of MyDataService.
        inviteService.signinShare(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

}
