package com.galrivo.app.bean;

public class FeedbackMsgBean {
    private int id;
    private String content;
    private String feedbackTypeName;
    private String customerReplyTime;
    private boolean isReply;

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
