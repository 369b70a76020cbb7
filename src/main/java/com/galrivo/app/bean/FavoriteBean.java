/*
 * Plain data holder for a post entry: title, a single image URL and an image list, a post URL,
 * price, two flags, author name, release time, question text and an int text type. It has no
 * persistence or logic: each setter replaces its field and each getter returns it unchanged.
 */
package com.galrivo.app.bean;

import java.util.List;

public class FavoriteBean {
    private int id;
    private String title;
    private String imgUrl;
    /**
     * imgList is stored by reference: the setter keeps the caller's list and the getter returns
     * that same object, so edits made through either side show up in the bean. It stays null until
     * it is set.
     */
    private List<String> imgList;
    private String postUrl;
    private float price;
    /**
     * Boolean fields named with an is prefix follow the JavaBean isHigh()/setHigh() pattern, so
     * the bean property is called high, not isHigh.
     */
    private boolean isHigh;
    private boolean isPinUp;
    private String authorName;
    private String releaseTime;
    private String question;
    private int textType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isHigh() {
        return isHigh;
    }

    public void setHigh(boolean high) {
        isHigh = high;
    }

    public boolean isPinUp() {
        return isPinUp;
    }

    public void setPinUp(boolean pinUp) {
        isPinUp = pinUp;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }
}
