/*
 * Holds one feedback conversation entry as its text, a time string and a flag telling whether the
 * entry is a reply, with nothing beyond get and set.
 */
package com.galrivo.app.bean;

public class FeedBackMessageBean {
    private String content;
    private String time;
    private boolean isReply;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }
}
