/*
 * Wraps a single image URL string in a get/set holder.
 */
package com.galrivo.app.bean;

public class FileBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
