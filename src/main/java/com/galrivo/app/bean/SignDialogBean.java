/*
 * Holds the two strings for a sign-in dialog, an image URL and a typeValue, each stored and
 * returned unchanged by its accessors.
 */
package com.galrivo.app.bean;

public class SignDialogBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    private String typeValue;

}
