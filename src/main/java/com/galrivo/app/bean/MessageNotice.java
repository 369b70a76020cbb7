/*
 * Groups NoticeBean records under one time string. The list is kept by reference and is null until
 * set.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MessageNotice {
    private String time;
    private List<NoticeBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<NoticeBean> getList() {
        return list;
    }

    public void setList(List<NoticeBean> list) {
        this.list = list;
    }
}
