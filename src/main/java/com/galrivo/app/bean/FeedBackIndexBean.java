/*
 * Data for the feedback entry screen: two independent lists that stay null until their setters
 * run, with no link enforced between a question and its type.
 */
package com.galrivo.app.bean;

import java.util.List;

/**
 * 反馈首页信息
 */
public class FeedBackIndexBean {

    //反馈问题类型
    private List<FeedBackTypeBean> types;
    //我提问的问题
    private List<FeedBackQuestionBean> details;

    public List<FeedBackTypeBean> getTypes() {
        return types;
    }

    public void setTypes(List<FeedBackTypeBean> types) {
        this.types = types;
    }

    public List<FeedBackQuestionBean> getDetails() {
        return details;
    }

    public void setDetails(List<FeedBackQuestionBean> details) {
        this.details = details;
    }
}
