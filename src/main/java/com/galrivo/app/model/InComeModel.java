/*
 * Exposes income, gold, profile and red-rain requests over a MyDataService that the constructor
 * gets from the NetHttpApi singleton. Each method passes its arguments to one service call,
 * composes the stream with RxHelper.handleResult and subscribes the given RxSubscribe, which is
 * the only place a result arrives. Its doMyData uses handleResult, whereas MyDataModel.doMyData
 * calls the same service method through handleResult4. The class keeps no state beyond the service
 * reference.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.InComeBean;
import com.galrivo.app.bean.IncomeBean2;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.RedRainBean;
import com.galrivo.app.bean.RedRainDiscipleBean;
import com.galrivo.app.bean.RevenueBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.MyDataService;

import java.util.List;

public class InComeModel {
    private MyDataService mService;

    public InComeModel() {
        mService = NetHttpApi.getInstance().getService(MyDataService.class);
    }

    /**
     * 获取收益列表
     */
    public void getInCome(int pageIndex, RxSubscribe<List<InComeBean>> subscribe) {
        mService.getInCome(pageIndex)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 收益排行
     */
    public void moneyRanking(RxSubscribe<RevenueBean> subscribe) {
        mService.moneyRanking()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }


    /**
     * Two getGold overloads: this one sends only pageIndex, and the next one also sends type
     * first. Each maps to a same-shaped MyDataService method and delivers IncomeBean2.
     */
    public void getGold(int pageIndex, RxSubscribe<IncomeBean2> subscribe) {
        mService.getGold(pageIndex)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void getGold(int type, int pageIndex, RxSubscribe<IncomeBean2> subscribe) {
        mService.getGold(type, pageIndex)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    public void incomeDetailNewWhereTime(String time, RxSubscribe<String> subscribe) {
        // time is passed as a raw string; no formatting or parsing happens here.
        mService.incomeDetailNewWhereTime(time)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取我的资料
     */
    public void doMyData(String userId, RxSubscribe<LoginBean> subscribe){
        mService.doMyData(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 获取微信信息提交服务器-更改昵称
     */
    public void doUpdate(String code, String name, String uri, RxSubscribe<LoginBean> subscribe){
        // code, name and uri are forwarded in that order. MyDataModel's three-argument doUpdate
        // calls this same service method, passing openid, nickname and faceUrl in those positions.
        mService.doUpdate(code, name, uri)
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }
    /**
     * 绑定公众号
     */
    public void bindingWeChat(RxSubscribe<String> subscribe) {
        mService.bindingWeChat()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }


    /**
     * 红包雨 获取红包金额
     */
    public void getRedRainMoney(RxSubscribe<RedRainBean> subscribe) {
        mService.getRedRainMoney()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

    /**
     * 查询红包雨徒弟
     */
    public void getRedRainDisciple(RxSubscribe<List<RedRainDiscipleBean>> subscribe) {
        mService.getRedRainDisciple()
                .compose(RxHelper.handleResult())
                .subscribe(subscribe);
    }

}
