/*
 * Wraps a list of SignBean entries and has no time field alongside it.
 */
package com.galrivo.app.bean;

import java.util.List;

public class MessageSign {
    private List<SignBean> list;

    public List<SignBean> getList() {
        return list;
    }

    public void setList(List<SignBean> list) {
        this.list = list;
    }
}
