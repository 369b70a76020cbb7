/*
 * One ranking entry that LitePal can store as a row: a nickname, an avatar link, a mobile number,
 * a float bonus and the user id. It has only plain getters and setters.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

/**
 * As a DataSupport subclass it gains LitePal's save and query calls. It declares no id field of
 * its own.
 */
public class YestDiscipleRankingsBean extends DataSupport {
    private String nickName;
    private String faceUrl;
    private String mobileNumber;
    private float bonus;
    private String userId;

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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public float getBonus() {
        return bonus;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
