/*
 * Holds one user account record: login details, profile labels, token data, point and money
 * balances, sign-in streak, disciple count and status flags. It carries 27 fields, each with a
 * getter and setter that store the value unchanged, plus a toString that prints every field.
 * Nothing here validates or derives values; running totals are stored beside the current balances
 * rather than computed from them.
 */
package com.galrivo.app.bean;

public class RegisterBean {
    private String userName;
    private String password;
    private String mobileNumber;
    private String nickName;
    private int userType;
    private String accessToken;
    private int sex;
    private int ageLabel;
    private int userLabel;
    private float x;
    private float y;
    /**
     * Stored independently of totalIntegral; no method here keeps the two related.
     */
    private float integral;
    /**
     * The money amounts here are floats, so a value such as 0.1 is kept as the nearest binary
     * float and sums of such values can drift slightly.
     */
    private float moneyToMaster;
    private float money;
    private float totalIntegral;
    /**
     * Set directly by setTotalMoney and not recomputed from money or moneyToMaster.
     */
    private float totalMoney;
    private int disciples;
    /**
     * Held as an int, so it keeps only a whole number within int range and any leading zeros are
     * lost.
     */
    private int invitationCode;
    private int keepSigninDays;
    /**
     * Kept as a String and never parsed here, so callers that compare validity must parse it
     * themselves.
     */
    private String accessTokenValidity;
    private int lastLoginTernimal;
    private String lastLoginDevice;
    /**
     * For these three flags the accessors drop the is from the field name: isActive/setActive,
     * isPending/setPending and isDeleted/setDeleted.
     */
    private boolean isActive;
    private boolean isPending;
    private boolean isDeleted;
    private String creationTime;
    /**
     * Defaults to 0 until setId is called.
     */
    private int id;

    /**
     * Builds a one-line text of all 27 fields in declaration order. String fields are wrapped in
     * single quotes and numbers and flags are printed bare. A null String prints as 'null', and a
     * float prints in Float.toString form. For example, userName "u1", sex 1 and all else default
     * give RegisterBean{userName='u1', password='null', ..., sex=1, ..., x=0.0, ..., id=0}.
     */
    @Override
    public String toString() {
        return "RegisterBean{" +
                "userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userType=" + userType +
                ", accessToken='" + accessToken + '\'' +
                ", sex=" + sex +
                ", ageLabel=" + ageLabel +
                ", userLabel=" + userLabel +
                ", x=" + x +
                ", y=" + y +
                ", integral=" + integral +
                ", moneyToMaster=" + moneyToMaster +
                ", money=" + money +
                ", totalIntegral=" + totalIntegral +
                ", totalMoney=" + totalMoney +
                ", disciples=" + disciples +
                ", invitationCode=" + invitationCode +
                ", keepSigninDays=" + keepSigninDays +
                ", accessTokenValidity='" + accessTokenValidity + '\'' +
                ", lastLoginTernimal=" + lastLoginTernimal +
                ", lastLoginDevice='" + lastLoginDevice + '\'' +
                ", isActive=" + isActive +
                ", isPending=" + isPending +
                ", isDeleted=" + isDeleted +
                ", creationTime='" + creationTime + '\'' +
                ", id=" + id +
                '}';
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAgeLabel() {
        return ageLabel;
    }

    public void setAgeLabel(int ageLabel) {
        this.ageLabel = ageLabel;
    }

    public int getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(int userLabel) {
        this.userLabel = userLabel;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }

    public float getMoneyToMaster() {
        return moneyToMaster;
    }

    public void setMoneyToMaster(float moneyToMaster) {
        this.moneyToMaster = moneyToMaster;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(float totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getDisciples() {
        return disciples;
    }

    public void setDisciples(int disciples) {
        this.disciples = disciples;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(int invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getKeepSigninDays() {
        return keepSigninDays;
    }

    public void setKeepSigninDays(int keepSigninDays) {
        this.keepSigninDays = keepSigninDays;
    }

    public String getAccessTokenValidity() {
        return accessTokenValidity;
    }

    public void setAccessTokenValidity(String accessTokenValidity) {
        this.accessTokenValidity = accessTokenValidity;
    }

    public int getLastLoginTernimal() {
        return lastLoginTernimal;
    }

    public void setLastLoginTernimal(int lastLoginTernimal) {
        this.lastLoginTernimal = lastLoginTernimal;
    }

    public String getLastLoginDevice() {
        return lastLoginDevice;
    }

    public void setLastLoginDevice(String lastLoginDevice) {
        this.lastLoginDevice = lastLoginDevice;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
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

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
