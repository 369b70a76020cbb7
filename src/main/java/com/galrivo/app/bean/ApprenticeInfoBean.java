/*
 * Master-apprentice summary pairing the count of apprentices active today with the list of newly
 * added apprentices as DiscipleBean entries. It has plain accessors only.
 */
package com.galrivo.app.bean;

import java.util.List;

/**
 * 师徒关系
 */
public class ApprenticeInfoBean {

    private int activeApprenticeCount;//今日活跃学徒
    /**
     * Null until setDisciples is called; the count above is not derived from this list.
     */
    private List<DiscipleBean> disciples;//新增学徒

    public List<DiscipleBean> getDisciples() {
        return disciples;
    }

    public void setDisciples(List<DiscipleBean> disciples) {
        this.disciples = disciples;
    }

    public int getActiveApprenticeCount() {
        return activeApprenticeCount;
    }

    public void setActiveApprenticeCount(int activeApprenticeCount) {
        this.activeApprenticeCount = activeApprenticeCount;
    }

}
