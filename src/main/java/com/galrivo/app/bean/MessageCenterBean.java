/*
 * Stores one message center entry as a LitePal DataSupport row with a long id, an int message
 * type, a title, a date string, a count and a user id. Instances can be saved and queried through
 * LitePal. The class itself contains no logic and accepts any values.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

public class MessageCenterBean extends DataSupport {
    private long id;
    private int msgType;
    private String title;
    private String date;
    private int count;
    private String userId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
