/*
 * Stores one notice as a LitePal DataSupport row with an id, title, remark, URL string and two
 * date strings, so instances can be saved to and queried from the local database. Unlike
 * EaringsBean it has no user id field, so this class does not tie stored rows to a user.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

public class NoticeBean extends DataSupport {
    private int id;
    private String title;
    private String remark;
    private String url;
    private String msgDate;
    private String reportDate;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
}
