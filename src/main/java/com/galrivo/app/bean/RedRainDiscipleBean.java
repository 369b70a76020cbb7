/*
 * Holds one disciple entry for the red-packet rain screen: nickname, creation time as a string,
 * consecutive sign-in days, an int share and a float shareGold. Each field has a plain getter and
 * setter with no checks, so null or negative values pass through unchanged.
 */
package com.galrivo.app.bean;

/**
 * @Description 红包雨我的 徒弟
 */
public class RedRainDiscipleBean {

    private String niceName;
    private String creationTime;
    private int keepSigninDays;
    private int share;
    private float shareGold;

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getKeepSigninDays() {
        return keepSigninDays;
    }

    public void setKeepSigninDays(int keepSigninDays) {
        this.keepSigninDays = keepSigninDays;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public float getShareGold() {
        return shareGold;
    }

    public void setShareGold(float shareGold) {
        this.shareGold = shareGold;
    }
}
