/*
 * Holds six string fields with plain accessors. Implementing Serializable lets instances go
 * through Java serialization, for example as an Intent extra or a Bundle value.
 */
package com.galrivo.app.bean;

import java.io.Serializable;

public class BannersBean implements Serializable {
    private String title;
    private String shortTitle;
    /**
     * imgUrl and image are two separate fields, as are title and shortTitle; each is set and read
     * on its own.
     */
    private String imgUrl;
    private String image;
    private String url;
    private String typeValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
