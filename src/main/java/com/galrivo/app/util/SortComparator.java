/*
 * Casts both arguments to TaskInfoBean and returns 0, so every pair compares equal and a stable
 * sort keeps input order.
 */
package com.galrivo.app.util;

import com.galrivo.app.bean.TaskInfoBean;

import java.util.Comparator;

public class SortComparator implements Comparator {

    @Override
    public int compare(Object o, Object t1) {

        TaskInfoBean user = (TaskInfoBean) o;
        TaskInfoBean user1 = (TaskInfoBean) t1;
        return 0;
    }

}
