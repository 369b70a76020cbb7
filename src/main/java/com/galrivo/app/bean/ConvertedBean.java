/*
 * Serializable entry of the exchange list: a reward offer with title, description and image, a
 * payment type, a status code, a reward range, participant counts and progress. It also carries
 * bookkeeping fields: id, sort, creation time and a deleted flag. The numeric codes in
 * convertedType and convertedStatus carry the meanings noted beside them, and nothing here checks
 * their range. peopleNumber and peopleNumberString hold the same count as a number and as display
 * text, and are set independently.
 */
package com.galrivo.app.bean;

import java.io.Serializable;

/**
 * 兑换list
 */
public class ConvertedBean implements Serializable {
    private boolean isComplete;
    private float readingNumber;
    private String peopleNumberString;//展示用人数（例如7777人，显示：7777）
    /**
     * An int, so only whole percentages are held, for example 33 for one third.
     */
    private int percentage;//百分比
    private int peopleNumber;//参加人数
    private int progress;//剩余数量
    private int convertedType;//兑换支付方式(1:红包,2:余额,3:微信现金,4:支付宝现金)
    private String title;//红包兑换
    private String describe;//只要100元 就可以兑换
    private int convertedStatus;//0:有红包,1:无红包,2:已结束,3:没领到,4:已领取
    private String img;
    /**
     * Lower and upper bounds of the reward range; nothing enforces rewardBegin <= rewardEnd.
     */
    private int rewardBegin;//最小
    private int rewardEnd;//最大
    private int stopTime;
    private int rewardNumber;//金额
    private String url;
    private String entrance;
    /**
     * A String, so any ordering on it is textual: "10" sorts before "9".
     */
    private String sort;
    private String creationTime;
    private boolean isDeleted;
    private int id;

    /**
     * The accessors drop the is prefix: isComplete() and setComplete use this field, and isDeleted
     * works the same way.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public float getReadingNumber() {
        return readingNumber;
    }

    public void setReadingNumber(float readingNumber) {
        this.readingNumber = readingNumber;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getPeopleNumberString() {
        return peopleNumberString;
    }

    public void setPeopleNumberString(String peopleNumberString) {
        this.peopleNumberString = peopleNumberString;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getConvertedType() {
        return convertedType;
    }

    public void setConvertedType(int convertedType) {
        this.convertedType = convertedType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getConvertedStatus() {
        return convertedStatus;
    }

    public void setConvertedStatus(int convertedStatus) {
        this.convertedStatus = convertedStatus;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getRewardBegin() {
        return rewardBegin;
    }

    public void setRewardBegin(int rewardBegin) {
        this.rewardBegin = rewardBegin;
    }

    public int getRewardEnd() {
        return rewardEnd;
    }

    public void setRewardEnd(int rewardEnd) {
        this.rewardEnd = rewardEnd;
    }

    public int getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public int getRewardNumber() {
        return rewardNumber;
    }

    public void setRewardNumber(int rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
