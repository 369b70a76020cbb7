/*
 * Groups EaringsBean records under one time string. The list is kept by reference and is null
 * until set.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MessageEaring {
    private String time;
    private List<EaringsBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<EaringsBean> getList() {
        return list;
    }

    public void setList(List<EaringsBean> list) {
        this.list = list;
    }
}
