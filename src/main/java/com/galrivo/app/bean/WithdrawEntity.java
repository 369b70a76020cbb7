/*
 * A withdrawal record that LitePal can store as a database row. It holds the amount, the
 * withdrawal kind, a trade number, several dates, a refund reason, a remark and the owning user.
 * All members are plain getters and setters. Reads and writes go through the methods inherited
 * from DataSupport.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives each instance LitePal's save, update and delete calls and maps the
 * class to a table built from its fields.
 */
public class WithdrawEntity extends DataSupport {
    /**
     * In LitePal a field named id maps to the table's primary key column.
     */
    private int id;
    private String title;
    private String name;
    private float amount;
    private String withdrawType;
    private int withdrawMsgType;
    private String tradeNo;
    /**
     * The transaction, arrival, message and report dates are all strings. They are stored and
     * compared as text in whatever format they were set with, so ordering them sorts by
     * characters, not by time.
     */
    private String transDate;
    private String arrivingDate;
    private String refundReason;
    private String remark;
    private String msgDate;
    private String reportDate;
    /**
     * Records which account a row belongs to, so rows of several accounts can share one table.
     */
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public int getWithdrawMsgType() {
        return withdrawMsgType;
    }

    public void setWithdrawMsgType(int withdrawMsgType) {
        this.withdrawMsgType = withdrawMsgType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getArrivingDate() {
        return arrivingDate;
    }

    public void setArrivingDate(String arrivingDate) {
        this.arrivingDate = arrivingDate;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
