/*
 * Holds two date strings, msgDate and reportDate, without parsing them, so their format is
 * whatever was set.
 */
package com.galrivo.app.bean;

public class SignBean {
    private String msgDate;
    private String reportDate;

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
