/*
 * Holds five strings: title, summary, image URL, postUrl and postCircleUrl. Each has a plain
 * getter and setter and is null until set.
 */
package com.galrivo.app.bean;

public class AeticleDetailBean {
    private String title;
    private String summary;
    private String imgUrl;
    /**
     * postUrl and postCircleUrl are separate fields; setting one leaves the other untouched.
     */
    private String postUrl;
    private String postCircleUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getPostCircleUrl() {
        return postCircleUrl;
    }

    public void setPostCircleUrl(String postCircleUrl) {
        this.postCircleUrl = postCircleUrl;
    }
}
