/*
 * LitePal model: extending DataSupport gives instances LitePal's save, update and delete calls,
 * and each field maps to a column of its table. LitePal.initialize in MyApplication.onCreate must
 * have run before any of these calls. Every date-like field is a string.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

public class DiscipleEntity extends DataSupport {
    /**
     * With LitePal, a field named id maps to the table's id column.
     */
    private int id;
    private String title;
    private String nickName;
    private String mobile;
    private String remark;
    /**
     * discipleMsgType is a plain int, so 0 is both its default and a possible stored value.
     */
    private int discipleMsgType;
    /**
     * The three dates are strings, so queries that order by them compare text rather than times.
     */
    private String innerDate;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDiscipleMsgType() {
        return discipleMsgType;
    }

    public void setDiscipleMsgType(int discipleMsgType) {
        this.discipleMsgType = discipleMsgType;
    }

    public String getInnerDate() {
        return innerDate;
    }

    public void setInnerDate(String innerDate) {
        this.innerDate = innerDate;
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
