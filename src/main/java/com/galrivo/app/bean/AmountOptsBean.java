/*
 * Holds four values, each with a getter and setter: a float amount, int level and day, and a
 * describe string.
 */
package com.galrivo.app.bean;

public class AmountOptsBean {
    /**
     * amount is a float, so a decimal such as 0.1 is stored as the nearest binary fraction.
     */
    private float amount;
    private int level;
    private int day;
    private String describe;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
