/*
 * Wraps one list of WithdrawRecordListBean entries behind a getter and setter. toString prints the
 * list through the list's own toString.
 */
package com.galrivo.app.bean;

import java.util.List;

public class WithdrawRecordBean {
    private List<WithdrawRecordListBean> list;

    @Override
    public String toString() {
        return "WithdrawRecordBean{" +
                "list=" + list +
                '}';
    }

    public List<WithdrawRecordListBean> getList() {
        return list;
    }

    public void setList(List<WithdrawRecordListBean> list) {
        this.list = list;
    }


}
