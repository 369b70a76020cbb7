/*
 * Stores one feedback message row through LitePal's DataSupport, so instances can be saved and
 * queried in the local database, with each field held as a column. It holds the message text, a
 * type name, a reply time string, a reply flag and a user id, and performs no checking of its own.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

public class FeedbackMsgBean extends DataSupport {
    private int id;
    private String content;
    private String feedbackTypeName;
    private String customerReplyTime;
    private boolean isReply;
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeedbackTypeName() {
        return feedbackTypeName;
    }

    public void setFeedbackTypeName(String feedbackTypeName) {
        this.feedbackTypeName = feedbackTypeName;
    }

    public String getCustomerReplyTime() {
        return customerReplyTime;
    }

    public void setCustomerReplyTime(String customerReplyTime) {
        this.customerReplyTime = customerReplyTime;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }
}
