/*
 * Holds a title, a des string, a money string, and int status and type codes, all through plain
 * accessors.
 */
package com.galrivo.app.bean;

public class NewbieBean {
    private String title;
    private String des;
    /**
     * money is a String rather than a number, so it comes back exactly as given and must be parsed
     * before any arithmetic.
     */
    private String money;
    private int status;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
