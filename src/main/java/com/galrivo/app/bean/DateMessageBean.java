/*
 * Groups a list of ListBean under one time string and one userId string. Every field is null until
 * its setter runs, and getList returns the held list itself.
 */
package com.galrivo.app.bean;

import java.util.List;

public class DateMessageBean {
    private String time;
    private List<ListBean> list;
    private String userId;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
