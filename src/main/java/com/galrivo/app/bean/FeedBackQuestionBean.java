/*
 * Describes one feedback item with its id, text, type name, time string and a list of image
 * strings, as a plain get/set holder.
 */
package com.galrivo.app.bean;

import java.util.List;

public class FeedBackQuestionBean {
    private int id;
    private String content;
    private String feedbackType;
    private String time;
    /**
     * The list is stored and returned by reference, not copied, and stays null until setImgs is
     * called.
     */
    private List<String> imgs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
