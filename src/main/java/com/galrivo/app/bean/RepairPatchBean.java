/*
 * Holds a set of app configuration values: a withdraw switch, a patch download address with a
 * patch number and patch switch, host and domain strings, a float money value, a list of
 * ChannelBean entries, share and image URLs, and a search-display switch. Every getter and setter
 * passes its value through unchanged, and nothing is derived or checked.
 */
package com.galrivo.app.bean;

import java.util.List;

public class RepairPatchBean {

    /**
     * isWithdraw : false,
     * androidPatchdownload : "string",
     * domainAddress : "string",
     * innerAppHost : "string",
     * invitationMenuMoney : 0,
     * autirChannel : [],
     * naughtyPassword : "string",
     * indexArticleShareUrl : "string",
     * androidPatchNum : 0,
     * androidPatchSet : false,
     */

    private boolean isWithdraw;
    private String androidPatchdownload;
    private String domainAddress;
    private String innerAppHost;
    private float invitationMenuMoney;

    /**
     * The setter keeps the caller's list reference; before any set it is null, so readers should
     * check before iterating.
     */
    private List<ChannelBean> autirChannel;
    private String naughtyPassword;
    private String indexArticleShareUrl;
    /**
     * mainImgUrl and searchDisplay do not appear in the example block above, but they are stored
     * the same way.
     */
    private String mainImgUrl;

    public boolean isSearchDisplay() {
        return searchDisplay;
    }

    public void setSearchDisplay(boolean searchDisplay) {
        this.searchDisplay = searchDisplay;
    }

    /**
     * Defaults to false on a new object.
     */
    private boolean searchDisplay;

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }


    /**
     * The example block lists 0 and false for these two fields, which match the values a new
     * object has before any setter runs.
     */
    private int androidPatchNum;
    private boolean androidPatchSet;

    public String getIndexArticleShareUrl() {
        return indexArticleShareUrl;
    }

    public void setIndexArticleShareUrl(String indexArticleShareUrl) {
        this.indexArticleShareUrl = indexArticleShareUrl;
    }

    public String getNaughtyPassword() {
        return naughtyPassword;
    }

    public void setNaughtyPassword(String naughtyPassword) {
        this.naughtyPassword = naughtyPassword;
    }

    public List<ChannelBean> getAutirChannel() {
        return autirChannel;
    }

    public void setAutirChannel(List<ChannelBean> autirChannel) {
        this.autirChannel = autirChannel;
    }

    public float getInvitationMenuMoney() {
        return invitationMenuMoney;
    }

    public void setInvitationMenuMoney(float invitationMenuMoney) {
        this.invitationMenuMoney = invitationMenuMoney;
    }

    public String getInnerAppHost() {
        return innerAppHost;
    }

    public void setInnerAppHost(String innerAppHost) {
        this.innerAppHost = innerAppHost;
    }

    public String getDomainAddress() {
        return domainAddress;
    }

    public void setDomainAddress(String domainAddress) {
        this.domainAddress = domainAddress;
    }

    public String getAndroidPatchdownload() {
        return androidPatchdownload;
    }

    public void setAndroidPatchdownload(String androidPatchdownload) {
        this.androidPatchdownload = androidPatchdownload;
    }

    public int getAndroidPatchNum() {
        return androidPatchNum;
    }

    public void setAndroidPatchNum(int androidPatchNum) {
        this.androidPatchNum = androidPatchNum;
    }

    public boolean isAndroidPatchSet() {
        return androidPatchSet;
    }

    public void setAndroidPatchSet(boolean androidPatchSet) {
        this.androidPatchSet = androidPatchSet;
    }

    public boolean isWithdraw() {
        return isWithdraw;
    }

    /**
     * Writes the isWithdraw field; the matching getter is isWithdraw().
     */
    public void setWithdraw(boolean withdraw) {
        isWithdraw = withdraw;
    }

}
