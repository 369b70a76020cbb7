/*
 * One feedback thread, pairing the question as a FeedBackQuestionBean with its messages as
 * FeedBackMessageBean entries, through plain accessors.
 */
package com.galrivo.app.bean;

import java.util.List;

/**
 * 反馈具体内容
 */
public class FeedBackDetailBean {

    private FeedBackQuestionBean detail;
    /**
     * Kept in the order supplied; null until setMessages is called.
     */
    private List<FeedBackMessageBean> messages;

    public FeedBackQuestionBean getDetail() {
        return detail;
    }

    public void setDetail(FeedBackQuestionBean detail) {
        this.detail = detail;
    }

    public List<FeedBackMessageBean> getMessages() {
        return messages;
    }

    public void setMessages(List<FeedBackMessageBean> messages) {
        this.messages = messages;
    }
}
