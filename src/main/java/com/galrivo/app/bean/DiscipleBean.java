/*
 * Holds seven values, each with a getter and setter: nickName, faceUrl, two time strings, two
 * float amounts and the int disciples.
 */
package com.galrivo.app.bean;

public class DiscipleBean {
    private String nickName;
    private String faceUrl;
    /**
     * creationTime and lastModificationTime are plain strings, so any parsing or ordering is left
     * to whoever reads the bean.
     */
    private String creationTime;
    private String lastModificationTime;
    /**
     * The float amounts and the int default to 0, not null, so an absent value cannot be told
     * apart from zero.
     */
    private float moneyToMaster;
    private float apprenticeAward;
    private int disciples;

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

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getLastModificationTime() {
        return lastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        this.lastModificationTime = lastModificationTime;
    }

    public float getMoneyToMaster() {
        return moneyToMaster;
    }

    public void setMoneyToMaster(float moneyToMaster) {
        this.moneyToMaster = moneyToMaster;
    }

    public float getApprenticeAward() {
        return apprenticeAward;
    }

    public void setApprenticeAward(float apprenticeAward) {
        this.apprenticeAward = apprenticeAward;
    }

    public int getDisciples() {
        return disciples;
    }

    public void setDisciples(int disciples) {
        this.disciples = disciples;
    }
}
