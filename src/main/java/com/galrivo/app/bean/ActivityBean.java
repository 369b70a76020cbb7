/*
 * Holds a title, a typeValue and an image URL as strings, each null until its setter runs.
 */
package com.galrivo.app.bean;

public class ActivityBean {
    private String title;
    private String typeValue;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
