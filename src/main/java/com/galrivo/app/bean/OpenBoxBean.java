/*
 * Groups an int rewardAmount, three float amounts and three strings, each behind a plain getter
 * and setter that store or return the value with no checks; unset strings read as null and numbers
 * as 0.
 */
package com.galrivo.app.bean;

public class OpenBoxBean {

    /**
     * The only int amount here: a caller holding a fractional value must convert it first, for
     * example 2.5 cast to int becomes 2.
     */
    private int rewardAmount;
    private float totalMoney;
    private String invitationLink;
    /**
     * treasureBox and treasureBoxShare are independent floats; setting one changes neither the
     * other nor totalMoney.
     */
    private float treasureBox;
    private float treasureBoxShare;
    private String inviteCode;
    private String postersUrl;

    public String getPostersUrl() {
        return postersUrl;
    }

    public void setPostersUrl(String postersUrl) {
        this.postersUrl = postersUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public float getTreasureBox() {
        return treasureBox;
    }

    public void setTreasureBox(float treasureBox) {
        this.treasureBox = treasureBox;
    }

    public float getTreasureBoxShare() {
        return treasureBoxShare;
    }

    public void setTreasureBoxShare(float treasureBoxShare) {
        this.treasureBoxShare = treasureBoxShare;
    }
}
