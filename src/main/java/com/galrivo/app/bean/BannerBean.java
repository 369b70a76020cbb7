/*
 * Plain holder for one banner entry: display texts, an image URL, a type with its typeValue, the
 * creation time as a string, position and ordering numbers, an id, and pending and deleted flags.
 * toString writes out every field.
 */
package com.galrivo.app.bean;

public class BannerBean{

    private String title;
    private String shortTitle;
    private String imgUrl;
    /**
     * Kept as a free-form string alongside the numeric type; nothing here checks that the two
     * agree.
     */
    private String typeValue;
    /**
     * Raw string, not parsed into a date.
     */
    private String creationTime;
    private int posotion;
    private int type;
    private int orderbyId;
    private int id;
    /**
     * The accessors drop the is prefix: isPending() and setPending read and write this field, and
     * the deleted flag works the same way.
     */
    private boolean isPending;
    private boolean isDeleted;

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

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getPosotion() {
        return posotion;
    }

    public void setPosotion(int posotion) {
        this.posotion = posotion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderbyId() {
        return orderbyId;
    }

    public void setOrderbyId(int orderbyId) {
        this.orderbyId = orderbyId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * String fields are wrapped in single quotes, so a null title prints as title='null'.
     */
    @Override
    public String toString() {
        return "BannerBean{" +
                "title='" + title + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", typeValue='" + typeValue + '\'' +
                ", creationTime='" + creationTime + '\'' +
                ", posotion=" + posotion +
                ", type=" + type +
                ", orderbyId=" + orderbyId +
                ", id=" + id +
                ", isPending=" + isPending +
                ", isDeleted=" + isDeleted +
                '}';
    }
}
