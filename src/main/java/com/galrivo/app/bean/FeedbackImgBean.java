/*
 * Holds one feedback image entry as a flag, an in-memory Bitmap, a path string and a URL string,
 * and any of the three references may be null.
 */
package com.galrivo.app.bean;

import android.graphics.Bitmap;

public class FeedbackImgBean {
    private boolean isAdd;
    /**
     * Holding the Bitmap keeps its pixel memory reachable for as long as this bean is reachable.
     */
    private Bitmap img;
    private String imgPath;
    private String imgUrl;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public Bitmap getImg() {
        return img;
    }

    public void setImg(Bitmap img) {
        this.img = img;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
