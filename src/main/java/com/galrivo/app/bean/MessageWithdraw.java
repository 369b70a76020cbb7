/*
 * Groups WithdrawEntity items under one time string. setList stores the given list itself, and
 * getList returns that same object.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MessageWithdraw {
    private String time;
    private List<WithdrawEntity> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<WithdrawEntity> getList() {
        return list;
    }

    public void setList(List<WithdrawEntity> list) {
        this.list = list;
    }
}
