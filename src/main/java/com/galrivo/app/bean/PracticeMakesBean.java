/*
 * Pairs a title with a list of TaskInfoBean items in the same shape as NoviceGuidanceBean. The
 * list is null until set and is never copied.
 */
package com.galrivo.app.bean;

import java.util.List;

public class PracticeMakesBean {
    private String title;
    private List<TaskInfoBean> taskInfoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TaskInfoBean> getTaskInfoList() {
        return taskInfoList;
    }

    public void setTaskInfoList(List<TaskInfoBean> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }
}
