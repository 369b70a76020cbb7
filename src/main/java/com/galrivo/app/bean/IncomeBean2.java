/*
 * Plain data holder for an income summary: float amounts for today, yesterday, the total, the
 * withdrawable sum and the settled sum, a float rate, integer integral and proportion values, a
 * string threshold, and a list of MoneyListBean detail rows. Every field has a getter and a
 * setter, with no validation, conversion or derived values between them.
 */
package com.galrivo.app.bean;

import java.util.List;

public class IncomeBean2 {

    /**
     * All float and int fields default to 0 when never set, so a missing amount reads as 0 and not
     * as absent.
     */
    private float todayMoney;
    private int integral;
    private int proportion;
    private float money;
    private float yesterdayMoney;
    private float rate;
    //提现金额
    private float withdrawable;
    //结算金额
    private float settlement;
    //最低提现金额
    private String bottomLine;
    //收益明细
    private List<MoneyListBean> moneyList;

    public float getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(float todayMoney) {
        this.todayMoney = todayMoney;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getYesterdayMoney() {
        return yesterdayMoney;
    }

    public void setYesterdayMoney(float yesterdayMoney) {
        this.yesterdayMoney = yesterdayMoney;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /**
     * Returns the stored reference itself, which is null until setMoneyList is called.
     */
    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up through
     * getMoneyList.
     */
    public void setMoneyList(List<MoneyListBean> moneyList) {
        this.moneyList = moneyList;
    }

    public float getWithdrawable() {
        return withdrawable;
    }

    public void setWithdrawable(float withdrawable) {
        this.withdrawable = withdrawable;
    }

    public float getSettlement() {
        return settlement;
    }

    public void setSettlement(float settlement) {
        this.settlement = settlement;
    }

    /**
     * Held as a String, unlike the float amounts, so it must be parsed before it can be compared
     * with getWithdrawable.
     */
    public String getBottomLine() {
        return bottomLine;
    }

    public void setBottomLine(String bottomLine) {
        this.bottomLine = bottomLine;
    }

}
