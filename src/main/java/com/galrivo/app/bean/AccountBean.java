/*
 * Holds three account values, each with a getter and setter.
 */
package com.galrivo.app.bean;

public class AccountBean {
    /**
     * hasPassword is an int, not a boolean, so it defaults to 0 and callers compare numbers.
     */
    private int hasPassword;
    private String mobile;
    private String wxName;

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }
}
