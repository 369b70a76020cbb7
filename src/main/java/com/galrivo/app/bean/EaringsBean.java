/*
 * Holds one earnings message record and, as a LitePal DataSupport subclass, can be saved to and
 * queried from the local database, with each private field stored as a column. The bean does no
 * validation: setters store whatever they receive, and unset fields keep Java defaults (0, 0f or
 * null).
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

public class EaringsBean extends DataSupport {
    private int id;
    private String title;
    private String remark;
    /**
     * Stored as a float, so decimal amounts such as 0.1 are held only approximately.
     */
    private float amount;
    private int decimalType;
    /**
     * Both dates are plain strings, and nothing here parses or checks their format.
     */
    private String msgDate;
    private String reportDate;
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getDecimalType() {
        return decimalType;
    }

    public void setDecimalType(int decimalType) {
        this.decimalType = decimalType;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
