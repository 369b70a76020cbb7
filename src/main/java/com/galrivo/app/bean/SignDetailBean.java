/*
 * Holds sign-in detail data: a float amount, a consecutive-day count in keepSigninDayss and a list
 * of SigninBonusBean entries. Values pass through getters and setters unchanged, and the list
 * stays null until setSigninBonuss is called.
 */
package com.galrivo.app.bean;

import java.util.List;

public class SignDetailBean {

    private float amount;
    private int keepSigninDayss;
    private List<SigninBonusBean> signinBonuss;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getKeepSigninDayss() {
        return keepSigninDayss;
    }

    public void setKeepSigninDayss(int keepSigninDayss) {
        this.keepSigninDayss = keepSigninDayss;
    }

    public List<SigninBonusBean> getSigninBonuss() {
        return signinBonuss;
    }

    public void setSigninBonuss(List<SigninBonusBean> signinBonuss) {
        this.signinBonuss = signinBonuss;
    }
}
