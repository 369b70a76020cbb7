/*
 * Gathers one aggregate of independent values: lists of sign-in bonuses, converted items, hot
 * posts and banners; share, invite and poster strings; sign-in state and streak count; a float
 * total and a long remaining-seconds value; and nested guidance, daily-task and practice objects.
 * Field declarations are scattered through the class, but each getter and setter only reads or
 * writes its own field, with no checks. Lists are stored and returned as the same references
 * passed in, so callers share them with this bean. Until set, object and list fields are null and
 * numeric and boolean fields are 0 or false.
 */
package com.galrivo.app.bean;

import java.util.List;

public class TaskMessageBean {
    private List<SigninBonusBean> signinBonusList;
    private List<ConvertedBean> bxConverted;
    private String invitationLink;
    private String shareTitel;
    private String shareDescribe;
    private String iconUrl;
    private NoviceGuidanceBean noviceGuidance;
    private DailyTasksBean dailyTasks;
    private List<PostsBean> hotPostList;
    private int shareNumber;
    private String inviteCode;
    private String postersUrl;
    /**
     * This int sits beside the String field baskInShare declared further down. The two are
     * separate fields, and nothing here keeps them consistent with each other.
     */
    private int baskInShareReward;

    public int getBaskInShareReward() {
        return baskInShareReward;
    }

    public void setBaskInShareReward(int baskInShareReward) {
        this.baskInShareReward = baskInShareReward;
    }

    public String getPostersUrl() {
        return postersUrl;
    }

    public void setPostersUrl(String postersUrl) {
        this.postersUrl = postersUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    private String noMeetSigneImg;
    private boolean signInState;
    private int keepSigninDays;
    private int signInShare;
    /**
     * The total is a binary float, so a value such as 0.1 is kept only approximately, and printing
     * the raw float can show extra digits.
     */
    private float totalMoney;
    private long remainderSeconds;
    private List<BannersBean> rewardsEventBanners;

    public String getNoMeetSigneImg() {
        return noMeetSigneImg;
    }

    public void setNoMeetSigneImg(String noMeetSigneImg) {
        this.noMeetSigneImg = noMeetSigneImg;
    }

    /**
     * signInState and keepSigninDays are stored separately, and setting one never changes the
     * other. A caller updating sign-in status must therefore set both.
     */
    public boolean isSignInState() {
        return signInState;
    }

    public void setSignInState(boolean signInState) {
        this.signInState = signInState;
    }

    public int getSignInShare() {
        return signInShare;
    }

    public void setSignInShare(int signInShare) {
        this.signInShare = signInShare;
    }

    public int getKeepSigninDays() {
        return keepSigninDays;
    }

    public void setKeepSigninDays(int keepSigninDays) {
        this.keepSigninDays = keepSigninDays;
    }

    /**
     * Hands back the list reference itself, or null if it was never set. Adding to or clearing the
     * returned list alters this bean's contents.
     */
    public List<SigninBonusBean> getSigninBonusList() {
        return signinBonusList;
    }

    public void setSigninBonusList(List<SigninBonusBean> signinBonusList) {
        this.signinBonusList = signinBonusList;
    }

    public List<ConvertedBean> getBxConverted() {
        return bxConverted;
    }

    public void setBxConverted(List<ConvertedBean> bxConverted) {
        this.bxConverted = bxConverted;
    }

    public List<PostsBean> getHotPostList() {
        return hotPostList;
    }

    public void setHotPostList(List<PostsBean> hotPostList) {
        this.hotPostList = hotPostList;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    private PracticeMakesBean practiceMakes;

    public PracticeMakesBean getPracticeMakes() {
        return practiceMakes;
    }

    public void setPracticeMakes(PracticeMakesBean practiceMakes) {
        this.practiceMakes = practiceMakes;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public String getShareTitel() {
        return shareTitel;
    }

    public void setShareTitel(String shareTitel) {
        this.shareTitel = shareTitel;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String baskInShare;

    public String getBaskInShare() {
        return baskInShare;
    }

    public void setBaskInShare(String baskInShare) {
        this.baskInShare = baskInShare;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public long getRemainderSeconds() {
        return remainderSeconds;
    }

    public void setRemainderSeconds(long remainderSeconds) {
        this.remainderSeconds = remainderSeconds;
    }

    public NoviceGuidanceBean getNoviceGuidance() {
        return noviceGuidance;
    }

    public void setNoviceGuidance(NoviceGuidanceBean noviceGuidance) {
        this.noviceGuidance = noviceGuidance;
    }

    public DailyTasksBean getDailyTasks() {
        return dailyTasks;
    }

    public void setDailyTasks(DailyTasksBean dailyTasks) {
        this.dailyTasks = dailyTasks;
    }

    public List<BannersBean> getRewardsEventBanners() {
        return rewardsEventBanners;
    }

    public void setRewardsEventBanners(List<BannersBean> rewardsEventBanners) {
        this.rewardsEventBanners = rewardsEventBanners;
    }
}
