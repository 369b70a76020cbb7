/*
 * Holder for the home screen payload. Only firstTime and endTime have setters; the other fields
 * have no setter or constructor, so they can only be filled by writing the fields directly, for
 * example reflectively. toString prints just the channel, post and red-bag lists.
 */
package com.galrivo.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页bean
 */
public class HomeBean {
    private int reminderMessageId; //提醒消息id

    private String redBagTitle; //红包名称
    private String redBagImgUrl; //红包图片
    private String toolTipBoxImgUrl;//悬浮图标
    private String icoImgClickUrl;//悬浮图标跳转地址
    private boolean shortUrlSwitch;//资讯内部分享的长短链接开关配置
    private String inviteHtmlUrl;//新人邀请界面
    private String autographImgName;//分享开屏提现下载
    /**
     * A long, unlike the other counters, which are int.
     */
    private long remainderSeconds; //剩余时间
    private int baskInShareReward;//晒一晒奖励
    private String autographImgUrl;//分享图片
    private String autographImgDescribe;//分享图片使用文案
    private int taskInfosSeconds;//赚钱任务默认暂时显示时长
    /**
     * Explicitly 0, which is also the int default, so an absent value reads as no reminder amount.
     */
    private int reminderMessageAmount = 0;//金额提醒的数字
    private List<ChannelsBean> channels;
    private List<PostsBean> posts;
    private List<RedBean> redBags;
    private String firstTime; //活动时间，活动是否开始
    private String endTime; //活动时间，活动是否结束
    private boolean isAbnormal; //用户是否异常
    private int userLevel; //用户等级
    /**
     * Exposed as an ArrayList, so callers can modify the list the bean holds.
     */
    private ArrayList<String> withdrawRecords; //最近提现记录

    public int getTaskInfosSeconds() {
        return taskInfosSeconds;
    }

    public int getReminderMessageId() {
        return reminderMessageId;
    }

    public String getRedBagTitle() {
        return redBagTitle;
    }

    public String getRedBagImgUrl() {
        return redBagImgUrl;
    }

    public String getToolTipBoxImgUrl() {
        return toolTipBoxImgUrl;
    }

    public String getIcoImgClickUrl() {
        return icoImgClickUrl;
    }

    public boolean isShortUrlSwitch() {
        return shortUrlSwitch;
    }

    public String getInviteHtmlUrl() {
        return inviteHtmlUrl;
    }

    public long getRemainderSeconds() {
        return remainderSeconds;
    }

    public int getBaskInShareReward() {
        return baskInShareReward;
    }

    public String getAutographImgName() {
        return autographImgName;
    }

    public String getAutographImgUrl() {
        return autographImgUrl;
    }

    public String getAutographImgDescribe() {
        return autographImgDescribe;
    }

    public int getReminderMessageAmount() {
        return reminderMessageAmount;
    }

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public List<PostsBean> getPosts() {
        return posts;
    }

    public List<RedBean> getRedBags() {
        return redBags;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isAbnormal() {
        return isAbnormal;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public ArrayList<String> getWithdrawRecords() {
        return withdrawRecords;
    }

    /**
     * Scalar fields are left out, so two beans with equal lists print the same.
     */
    @Override
    public String toString() {
        return "HomeBean{" +
                "channels=" + channels +
                ", posts=" + posts +
                ", redBags=" + redBags +
                '}';
    }
}
