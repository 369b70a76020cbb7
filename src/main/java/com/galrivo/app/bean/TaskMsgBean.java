/*
 * Holds daily and welfare task lists, a sign-in bonus list, sign-in state and streak, share text,
 * a money amount and a remaining-seconds count. Each value is read or written directly, with no
 * logic.
 */
package com.galrivo.app.bean;

import java.util.List;

public class TaskMsgBean {

    private List<TaskBean> dailyTasks;
    private int keepSigninDays;
    private boolean signInState;
    /**
     * shareUrl, shareTitel, shareDescribe and remainderSeconds have getters only. Code outside the
     * class has no setter for them, so they read as null or 0 unless filled by other means.
     */
    private String shareUrl;
    private String shareTitel;
    private String shareDescribe;
    private float money;
    private long remainderSeconds;
    private List<WelfareBean> welfareTasks;
    private List<SigninBonusBean> signInBonusList;

    public List<TaskBean> getDailyTasks() {
        return dailyTasks;
    }

    public void setDailyTasks(List<TaskBean> dailyTasks) {
        this.dailyTasks = dailyTasks;
    }

    public List<WelfareBean> getWelfareTasks() {
        return welfareTasks;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitel() {
        return shareTitel;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setWelfareTasks(List<WelfareBean> welfareTasks) {
        this.welfareTasks = welfareTasks;
    }

    public int getKeepSigninDays() {
        return keepSigninDays;
    }

    public void setKeepSigninDays(int keepSigninDays) {
        this.keepSigninDays = keepSigninDays;
    }

    /**
     * This boolean is read through getSignInState rather than an is-prefixed getter.
     */
    public boolean getSignInState() {
        return signInState;
    }

    public void setSignInState(boolean signInState) {
        this.signInState = signInState;
    }

    public long getRemainderSeconds() {
        return remainderSeconds;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public List<SigninBonusBean> getSignInBonusList() {
        return signInBonusList;
    }

    public void setSignInBonusList(List<SigninBonusBean> signInBonusList) {
        this.signInBonusList = signInBonusList;
    }
}
