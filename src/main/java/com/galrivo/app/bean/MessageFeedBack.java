/*
 * Groups FeedbackMsgBean records under one time string. setList stores the given list itself, and
 * getList returns that same object.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MessageFeedBack {
    private String time;
    private List<FeedbackMsgBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<FeedbackMsgBean> getList() {
        return list;
    }

    public void setList(List<FeedbackMsgBean> list) {
        this.list = list;
    }
}
