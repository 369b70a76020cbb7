/*
 * Groups MessageCenterBean items under one time string. The list is stored and returned by
 * reference and may be null.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MessageCenter {
    private String time;
    private List<MessageCenterBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<MessageCenterBean> getList() {
        return list;
    }

    public void setList(List<MessageCenterBean> list) {
        this.list = list;
    }
}
