/*
 * Holds one money list row as a title, detail text, an income amount, a time string and an end
 * flag, using plain accessors.
 */
package com.galrivo.app.bean;

public class MoneyListBean {
    private String title;
    private String detail;
    /**
     * Stored as a float, so decimal amounts are held only approximately.
     */
    private float income;
    private String time;
    /**
     * Defaults to false, and the isEnd()/setEnd() pair names the bean property end.
     */
    private boolean end;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
