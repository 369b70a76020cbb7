/*
 * Flattens one income record into a single object: a date and a total income alongside one entry's
 * time, detail text, amount and int type. Both levels sit in one bean, but totalIncome and income
 * are separate fields and neither is computed from the other.
 */
package com.galrivo.app.bean;

public class IncomeDetailBean {
    private String date;
    private float totalIncome;
    private String time;
    private String detail;
    private float income;
    private int type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
