/*
 * Holds a list of AmountOptsBean options, an integer list withdrawWeekdays, a count, a float money
 * value and several text fields. All of them are readable through getters, but only number and
 * money have setters.
 */
package com.galrivo.app.bean;

import java.util.List;

public class WithdrawBean {
    private List<AmountOptsBean> amountOpts;
    private List<Integer> withdrawWeekdays;
    /**
     * These fields have package-private access, so other classes in com.galrivo.app.bean can read
     * and assign them directly without accessors.
     */
    int number;
    float money;
    String introduction;
    String broadCast;
    String presentationNotice;
    String withdrawRemind;

    int fiveAmountTime;

    public int getFiveAmountTime() {
        return fiveAmountTime;
    }

    public String getWithdrawRemind() {
        return withdrawRemind;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<Integer> getWithdrawWeekdays() {
        return withdrawWeekdays;
    }

    public String getPresentationNotice() {
        return presentationNotice;
    }

    public List<AmountOptsBean> getAmountOpts() {
        return amountOpts;
    }


    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getBroadCast() {
        return broadCast;
    }

    /**
     * The output lists only amountOpts, money, broadCast and introduction; the other fields are
     * left out.
     */
    @Override
    public String toString() {
        return "WithdrawBean{" +
                "amountOpts=" + amountOpts +
                ", money=" + money +
                ", broadCast='" + broadCast + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }


}
