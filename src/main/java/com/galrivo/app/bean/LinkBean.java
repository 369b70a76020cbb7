/*
 * Data holder for a link, share and activity payload: text, image and URL strings, counts and
 * amounts, a list of ConvertedBean, a list of BannersBean and one nested StageTaskInfoBean. Only a
 * few fields have setters (wx, inviteCode, imgUrl, endTime, bxConverted, url, desc, img and
 * title). The others can only be filled from inside the class or by reflective field access, and
 * several fields have no accessor at all. No getter computes anything; each one returns its field
 * as stored.
 */
package com.galrivo.app.bean;

import java.util.List;

public class LinkBean {

    private String title;
    private String summary;
    private String img;
    private String closeActivityTips;
    private String instructions;
    private String url;
    private String invitationInstructions;
    private String inviteHtmlUrl;
    /**
     * Object fields such as this one stay null unless a value is assigned, so callers of
     * getStageTaskInfo must handle null.
     */
    private StageTaskInfoBean stageTaskInfo;
    private int timedTaskCountDown;
    private String endTime;
    private int hour;
    /**
     * Declared long, unlike the int counters around it, so second counts above Integer.MAX_VALUE
     * (2147483647, about 68 years) still fit.
     */
    private long remainderSeconds;
    private int disciples;
    /**
     * A float amount next to the int reward fields, so sums that mix them are done in float
     * arithmetic.
     */
    private float totalAmount;
    private int rewardAmount;
    private int baskInShareReward;
    private int shareWeChatWay;
    private String beginTime;
    private String activityTime;
    private String howEnlightening;
    private String apprenticePicture;
    private String activityRules;
    private String bottomRulesName;
    private String bottomRules;
    private String qqurl;
    private String xlurl;
    private String wx;
    private String wenan;
    private String apprenticeBanner;
    private String bannerUrl;
    private String tutorialSteps;
    private String desc;
    private String imgUrl;
    /**
     * Both of these lists stay null unless they are assigned, because neither has a setter.
     */
    private List<String> timedTaskDescribe;
    private List<ConvertedBean> bxConverted;
    private String inviteCode;
    private List<BannersBean> apprentice_Banners;
    private String activityStartImg;
    private String postersUrl;
    private String failureGroupImg;
    private String failureGroupName;
    private String failureUrl;
    private int period;
    private String rewardRules;


    /**
     * Returns the rules text exactly as stored, with no formatting or null check.
     */
    public String getActivityRules() {
        return activityRules;
    }

    public String getApprenticePicture() {
        return apprenticePicture;
    }

    public int getDisciples() {
        return disciples;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getPostersUrl() {
        return postersUrl;
    }

    public int getShareWeChatWay() {
        return shareWeChatWay;
    }

    public String getInvitationInstructions() {
        return invitationInstructions;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getInviteHtmlUrl() {
        return inviteHtmlUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the raw stored count; nothing here decrements it over time, so it stays the value it
     * was given.
     */
    public long getRemainderSeconds() {
        return remainderSeconds;
    }

    /**
     * Returns the live list reference, so changes made by the caller also change this bean's list.
     */
    public List<ConvertedBean> getBxConverted() {
        return bxConverted;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setBxConverted(List<ConvertedBean> bxConverted) {
        this.bxConverted = bxConverted;
    }

    public String getXlurl() {
        return xlurl;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public String getQqurl() {
        return qqurl;
    }

    /**
     * The hour is kept as an int separately from endTime; the class does not check that the two
     * agree.
     */
    public int getHour() {
        return hour;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWenan() {
        return wenan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTutorialSteps() {
        return tutorialSteps;
    }

    public String getApprenticeBanner() {
        return apprenticeBanner;
    }

    public int getTimedTaskCountDown() {
        return timedTaskCountDown;
    }

    /**
     * Returns null when no stage info was assigned.
     */
    public StageTaskInfoBean getStageTaskInfo() {
        return stageTaskInfo;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getCloseActivityTips() {
        return closeActivityTips;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing LinkBean and must be
     * built as linkBean.new StageTaskInfoBean().
     */
    public class StageTaskInfoBean {

        private String describe;
        /**
         * The stage number is a plain int with no range check, and it defaults to 0.
         */
        private int stage;
        private List<String> stepInstructions;

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * Returns the stored list reference, which is null until setStepInstructions is called.
         */
        public List<String> getStepInstructions() {
            return stepInstructions;
        }

        public void setStepInstructions(List<String> stepInstructions) {
            this.stepInstructions = stepInstructions;
        }
    }

}
