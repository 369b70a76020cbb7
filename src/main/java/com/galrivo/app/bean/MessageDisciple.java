/*
 * Groups DiscipleEntity items under one time string and also carries a user id string. The list is
 * shared by reference with whoever sets or reads it, and it may be null.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MessageDisciple {
    private String time;
    private List<DiscipleEntity> list;
    private String userId;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DiscipleEntity> getList() {
        return list;
    }

    public void setList(List<DiscipleEntity> list) {
        this.list = list;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
