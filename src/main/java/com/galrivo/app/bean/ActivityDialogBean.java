/*
 * Holds a list of instances of its own type, so entries can nest to any depth. toString prints
 * only that list.
 */
package com.galrivo.app.bean;

import java.util.List;

public class ActivityDialogBean {

    private List<ActivityDialogBean> activtyList;
    public List<ActivityDialogBean> getActivtyList() {
        return activtyList;
    }

    public void setActivtyList(List<ActivityDialogBean> activtyList) {
        this.activtyList = activtyList;
    }


    @Override
    public String toString() {
        // Each nested entry prints through its own toString, so the output grows with the nesting
        // depth.
        return "ActivityDialogBean{" +
                "activtyList=" + activtyList +
                '}';
    }
}
