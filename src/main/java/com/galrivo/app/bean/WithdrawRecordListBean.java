/*
 * One entry of a withdrawal history list, holding the amount as a float, the creation time as
 * text, a description and a numeric status. It has plain getters and setters and, unlike
 * WithdrawEntity, no database mapping.
 */
package com.galrivo.app.bean;

public class WithdrawRecordListBean {
    private float amount;
    private String creationTime;
    private String desc;
    private int status;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
