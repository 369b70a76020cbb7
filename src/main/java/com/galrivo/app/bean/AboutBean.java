/*
 * Holds five string fields, each with a plain getter and setter; all are null until set.
 */
package com.galrivo.app.bean;

public class AboutBean {
    private String qq;
    private String qQgroup;
    private String qqgroupKey;
    private String wx;
    private String businessWeChat;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * The accessor names keep the field's spelling, a lower-case q then an upper-case Q, as
     * getqQgroup and setqQgroup.
     */
    public String getqQgroup() {
        return qQgroup;
    }

    public void setqQgroup(String qQgroup) {
        this.qQgroup = qQgroup;
    }

    public String getQqgroupKey() {
        return qqgroupKey;
    }

    public void setQqgroupKey(String qqgroupKey) {
        this.qqgroupKey = qqgroupKey;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getBusinessWeChat() {
        return businessWeChat;
    }

    public void setBusinessWeChat(String businessWeChat) {
        this.businessWeChat = businessWeChat;
    }
}
