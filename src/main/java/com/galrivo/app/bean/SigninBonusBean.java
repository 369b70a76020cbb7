/*
 * Serializable pair of an int day and an int bonus, so instances can pass through standard Java
 * object serialization.
 */
package com.galrivo.app.bean;

import java.io.Serializable;

public class SigninBonusBean implements Serializable {
    private int day;
    private int bonus;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
