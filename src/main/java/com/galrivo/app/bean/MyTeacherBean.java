/*
 * Carries one profile's display fields: nickname, face image URL, sex, creation time, a disciples
 * count and two number strings. Values are plain strings or an int, and nothing is parsed, so
 * dates and numbers come back exactly as they were set.
 */
package com.galrivo.app.bean;

public class MyTeacherBean {
    private String nickName;
    private String faceUrl;
    private String sex;
    private String creationTime;
    private int disciples;
    /**
     * Both number fields are strings, so leading zeros survive and long runs of digits cannot
     * overflow an int.
     */
    private String qqNumber;
    private String wxNumber;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getDisciples() {
        return disciples;
    }

    public void setDisciples(int disciples) {
        this.disciples = disciples;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }
}
