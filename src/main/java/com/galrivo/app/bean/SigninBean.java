/*
 * Holds sign-in state: last sign-in date, consecutive days, money and added money, an int award, a
 * share value, a SignDialogBean dialog, a list of PostsBean items and a list of SigninBonusBean
 * entries. Accessors store and return each value unchanged, and the lists and dialog are null
 * until set.
 */
package com.galrivo.app.bean;

import java.util.List;

public class SigninBean {

    private String lastSigninDate;
    private int keepSigninDays;
    private float money;
    private float moneyAdd;
    private int award;
    private SignDialogBean dialog;
    private List<PostsBean> postTextList;
    private int signInShare;

    public SignDialogBean getDialog() {
        return dialog;
    }

    public void setDialog(SignDialogBean dialog) {
        this.dialog = dialog;
    }

    public List<PostsBean> getPostTextList() {
        return postTextList;
    }

    public void setPostTextList(List<PostsBean> postTextList) {
        this.postTextList = postTextList;
    }

    public int getSignInShare() {
        return signInShare;
    }

    public void setSignInShare(int signInShare) {
        this.signInShare = signInShare;
    }

    private List<SigninBonusBean> signinBonusList;

    /**
     * Prints only lastSigninDate, keepSigninDays, money, moneyAdd and signinBonusList, leaving out
     * award, dialog, postTextList and signInShare. The list prints through its own toString. A new
     * object gives SigninBean{lastSigninDate='null', keepSigninDays=0, money=0.0, moneyAdd=0.0,
     * signinBonusList=null}.
     */
    @Override
    public String toString() {
        return "SigninBean{" +
                "lastSigninDate='" + lastSigninDate + '\'' +
                ", keepSigninDays=" + keepSigninDays +
                ", money=" + money +
                ", moneyAdd=" + moneyAdd +
                ", signinBonusList=" + signinBonusList +
                '}';
    }

    public String getLastSigninDate() {
        return lastSigninDate;
    }

    public void setLastSigninDate(String lastSigninDate) {
        this.lastSigninDate = lastSigninDate;
    }

    public int getKeepSigninDays() {
        return keepSigninDays;
    }

    public void setKeepSigninDays(int keepSigninDays) {
        this.keepSigninDays = keepSigninDays;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getMoneyAdd() {
        return moneyAdd;
    }

    public void setMoneyAdd(float moneyAdd) {
        this.moneyAdd = moneyAdd;
    }

    public List<SigninBonusBean> getSigninBonusList() {
        return signinBonusList;
    }

    public void setSigninBonusList(List<SigninBonusBean> signinBonusList) {
        this.signinBonusList = signinBonusList;
    }

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }
}
