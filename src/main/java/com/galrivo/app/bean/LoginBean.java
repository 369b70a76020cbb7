/*
 * Keeps one account's profile, balances, level progress, sign-in state, invite and sharing data in
 * a single mutable object. Every field has a plain getter and setter that store or return the
 * value unchanged, with no validation and no derived values. Fields are independent: setting one
 * never updates another, so consistency among related values such as money and totalMoney, or
 * level and nextLevel, is left to the caller. Being Serializable, an instance can be written out
 * together with its three lists, while toString reports only part of the state.
 */
package com.galrivo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole object graph, so writing an instance out succeeds only if every
 * element in banners, bxConverted and signinBonusList is itself serializable. With no
 * serialVersionUID declared, the JVM derives one from the class shape, so adding, removing or
 * retyping a field stops previously serialized copies from being read back.
 */
public class LoginBean implements Serializable {

    /**
     * Nothing is set at construction: until a setter runs, String and List fields read as null,
     * numbers as 0 and booleans as false, so a getter returning 0 or false cannot tell an unset
     * value from a real one.
     */
    private String userName;
    private String password;
    private String mobileNumber;
    private String name;
    private String nickName;
    private String nickNameWeixin;
    /**
     * userType, sex, ageLabel, userLabel and lastLoginTernimal are raw ints; this class defines no
     * constants or enum limiting which values they may take, and their setters have no range
     * check.
     */
    private int userType;
    private String accessToken;
    private int sex;
    private int code;
    private int ageLabel;
    private int userLabel;
    private float x;
    private float y;
    /**
     * Amounts here are float, which holds about seven significant digits: 16777217f is stored as
     * 16777216, and 0.1f is really about 0.100000001, so sums of many small amounts can drift.
     */
    private float integral;
    private float moneyToMaster;
    private float money;
    private float totalIntegral;
    private float totalMoney;
    private int disciples;
    /**
     * invitationCode, inviteCode, inviteCodeValue and invitationLink are separate fields with no
     * link between them; setting one leaves the others as they were.
     */
    private String invitationCode;
    private int keepSigninDays;
    /**
     * Kept as a String; nothing here parses it, so comparing it with the current time needs the
     * caller to parse it first. creationTime and birthDay are handled the same way.
     */
    private String accessTokenValidity;
    private int lastLoginTernimal;
    private String lastLoginDevice;
    /**
     * The boolean fields named with an is prefix use accessors that drop it, as in isActive() and
     * setActive, so JavaBeans introspection names the property active, not isActive; code matching
     * by field name sees a different name than code matching by accessor.
     */
    private boolean isActive;
    private boolean isPending;
    private boolean isDeleted;
    private String creationTime;
    /**
     * id and masterId are plain ints; nothing checks that masterId differs from id or refers to an
     * existing record.
     */
    private int id;
    private int masterId;
    private String faceUrl;
    private String qq;
    private String accQQ;
    private String accWeixin;
    private String nickNameQQ;
    private String qqNumber;
    private String wxNumber;
    private String birthDay;
    private String iconUrl;
    /**
     * The list is kept by reference: setBanners stores the caller's list and getBanners hands back
     * that same object, so a change through either is seen by both; it reads as null until set.
     */
    private List<BannersBean> banners;
    private String appBannerUrl;
    /**
     * Handled by reference like banners and null until set, so iterate only after a null check.
     */
    private List<ConvertedBean> bxConverted;
    /**
     * The two income fields are Strings, unlike the float money fields, so arithmetic on them
     * needs parsing, and a null or non-numeric value has to be handled by the caller.
     */
    private String yesterdayIncome;
    private String todayIncome;
    private int loginTimes;
    private boolean realNameStatus;
    private String invitationLink;
    private int level;
    /**
     * experience, level and nextLevel are set independently; for example experience 500 with level
     * 3 and nextLevel 3 is stored as given, since no setter compares them.
     */
    private int experience;
    private int nextLevel;
    /**
     * The only double field; it keeps about 15 to 16 significant digits, where the float fields
     * keep about seven.
     */
    private double tributeMultiplier;
    private int incomeMessageCount;
    private int baskInShareReward;
    private String levelUpInfomation;
    private String levelUpDescribe;
    /**
     * The counters incomeMessageCount, reminderMessageAmount and messageCount are separate from
     * the boolean newMsg; raising a count does not set newMsg.
     */
    private int reminderMessageAmount;
    private boolean isLv6Jump;
    private int paasId;
    private int apprenticeAmount;
    private int hour;
    private boolean signInState;
    /**
     * hour and day are plain ints with no range check, so values such as 25 or -1 are stored
     * unchanged.
     */
    private int day;
    private int classRelations;
    private boolean isPusher;
    private boolean newMsg;
    private String enlighteningAmount;
    private String age;
    private String levelInfomation;
    private boolean isWithdraw;
    /**
     * Its accessors are getqQgroupKey and setqQgroupKey, with a lowercase q after get and set, so
     * introspection reports the property as qQgroupKey; renaming only one of them splits the pair.
     */
    private String qQgroupKey;
    private String shareTitel;
    private String shareDescribe;
    /**
     * long rather than int: an int tops out at 2,147,483,647 seconds, about 68 years, while a long
     * has no practical limit for a seconds count.
     */
    private long remainderSeconds;
    private int messageCount;
    private String baskInShare;
    private String inviteCode;
    private String inviteCodeValue;
    private int inviteCodeUnderValue;
    private String postersUrl;
    private String invitationInstructions;
    private String noMeetSigneImg;
    /**
     * Like the other lists, this is null until setSigninBonusList is called.
     */
    private List<SigninBonusBean> signinBonusList;

    /**
     * Prints yesterdayIncome and todayIncome first, then every field from userName through
     * birthDay in declared order; later fields such as banners, level or the invite codes are left
     * out. Null Strings appear as 'null' inside quotes, and invitationCode is printed without
     * quotes, unlike the other String fields.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "yesterdayIncome='" + yesterdayIncome + '\'' +
                ", todayIncome='" + todayIncome + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", nickNameWeixin='" + nickNameWeixin + '\'' +
                ", userType=" + userType +
                ", accessToken='" + accessToken + '\'' +
                ", sex=" + sex +
                ", code=" + code +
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
                ", masterId=" + masterId +
                ", faceUrl='" + faceUrl + '\'' +
                ", qq='" + qq + '\'' +
                ", accQQ='" + accQQ + '\'' +
                ", accWeixin='" + accWeixin + '\'' +
                ", nickNameQQ='" + nickNameQQ + '\'' +
                ", qqNumber='" + qqNumber + '\'' +
                ", wxNumber='" + wxNumber + '\'' +
                ", birthDay='" + birthDay + '\'' +
                '}';
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isSignInState() {
        return signInState;
    }

    public void setSignInState(boolean signInState) {
        this.signInState = signInState;
    }

    public int getIncomeMessageCount() {
        return incomeMessageCount;
    }

    public void setIncomeMessageCount(int incomeMessageCount) {
        this.incomeMessageCount = incomeMessageCount;
    }

    public String getNoMeetSigneImg() {
        return noMeetSigneImg;
    }

    public void setNoMeetSigneImg(String noMeetSigneImg) {
        this.noMeetSigneImg = noMeetSigneImg;
    }

    public List<SigninBonusBean> getSigninBonusList() {
        return signinBonusList;
    }

    public void setSigninBonusList(List<SigninBonusBean> signinBonusList) {
        this.signinBonusList = signinBonusList;
    }

    public int getBaskInShareReward() {
        return baskInShareReward;
    }

    public void setBaskInShareReward(int baskInShareReward) {
        this.baskInShareReward = baskInShareReward;
    }

    public List<ConvertedBean> getBxConverted() {
        return bxConverted;
    }

    public void setBxConverted(List<ConvertedBean> bxConverted) {
        this.bxConverted = bxConverted;
    }

    public int getInviteCodeUnderValue() {
        return inviteCodeUnderValue;
    }

    public void setInviteCodeUnderValue(int inviteCodeUnderValue) {
        this.inviteCodeUnderValue = inviteCodeUnderValue;
    }

    public String getPostersUrl() {
        return postersUrl;
    }

    public void setPostersUrl(String postersUrl) {
        this.postersUrl = postersUrl;
    }

    public String getEnlighteningAmount() {
        return enlighteningAmount;
    }

    public void setEnlighteningAmount(String enlighteningAmount) {
        this.enlighteningAmount = enlighteningAmount;
    }

    public String getInvitationInstructions() {
        return invitationInstructions;
    }

    public void setInvitationInstructions(String invitationInstructions) {
        this.invitationInstructions = invitationInstructions;
    }


    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public String getInviteCodeValue() {
        return inviteCodeValue;
    }

    public void setInviteCodeValue(String inviteCodeValue) {
        this.inviteCodeValue = inviteCodeValue;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getqQgroupKey() {
        return qQgroupKey;
    }

    public void setqQgroupKey(String qQgroupKey) {
        this.qQgroupKey = qQgroupKey;
    }

    public String getShareTitel() {
        return shareTitel;
    }

    public void setShareTitel(String shareTitel) {
        this.shareTitel = shareTitel;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getRemainderSeconds() {
        return remainderSeconds;
    }

    public void setRemainderSeconds(long remainderSeconds) {
        this.remainderSeconds = remainderSeconds;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getBaskInShare() {
        return baskInShare;
    }

    public void setBaskInShare(String baskInShare) {
        this.baskInShare = baskInShare;
    }

    public String getAppBannerUrl() {
        return appBannerUrl;
    }

    public void setAppBannerUrl(String appBannerUrl) {
        this.appBannerUrl = appBannerUrl;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public boolean isRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(boolean realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public void setLoginTimes(int loginTimes) {
        this.loginTimes = loginTimes;
    }

    public int getPaasId() {
        return paasId;
    }

    public void setPaasId(int paasId) {
        this.paasId = paasId;
    }

    public boolean isNewMsg() {
        return newMsg;
    }

    public void setNewMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLevelInfomation() {
        return levelInfomation;
    }

    public void setLevelInfomation(String levelInfomation) {
        this.levelInfomation = levelInfomation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getAccQQ() {
        return accQQ;
    }

    public void setAccQQ(String accQQ) {
        this.accQQ = accQQ;
    }

    public String getNickNameQQ() {
        return nickNameQQ;
    }

    public void setNickNameQQ(String nickNameQQ) {
        this.nickNameQQ = nickNameQQ;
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

    public String getNickNameWeixin() {
        return nickNameWeixin;
    }

    public void setNickNameWeixin(String nickNameWeixin) {
        this.nickNameWeixin = nickNameWeixin;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getAccWeixin() {
        return accWeixin;
    }

    public void setAccWeixin(String accWeixin) {
        this.accWeixin = accWeixin;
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

    /**
     * Stores the token exactly as passed; accessTokenValidity is a separate field and is not
     * updated alongside it.
     */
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

    /**
     * Accepts any float, including negative values, NaN or infinity; nothing checks it against
     * totalMoney or moneyToMaster.
     */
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

    public int getKeepSigninDays() {
        return keepSigninDays;
    }

    /**
     * Stores any int, including negatives; it is not tied to signInState, so setting one leaves
     * the other unchanged.
     */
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


    public int getLevel() {
        return level;
    }

    /**
     * Only this field changes; nextLevel and experience are not recomputed, so a caller raising
     * the level must update them itself if they should stay in step.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getClassRelations() {
        return classRelations;
    }

    public void setClassRelations(int classRelations) {
        this.classRelations = classRelations;
    }

    public boolean isPusher() {
        return isPusher;
    }

    public void setPusher(boolean pusher) {
        isPusher = pusher;
    }

    public boolean isWithdraw() {
        return isWithdraw;
    }

    public void setWithdraw(boolean withdraw) {
        isWithdraw = withdraw;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public double getTributeMultiplier() {
        return tributeMultiplier;
    }

    /**
     * Stores any double, including 0 or negative values; nothing in this class multiplies by it.
     */
    public void setTributeMultiplier(double tributeMultiplier) {
        this.tributeMultiplier = tributeMultiplier;
    }

    public String getLevelUpInfomation() {
        return levelUpInfomation;
    }

    public void setLevelUpInfomation(String levelUpInfomation) {
        this.levelUpInfomation = levelUpInfomation;
    }

    public String getLevelUpDescribe() {
        return levelUpDescribe;
    }

    public void setLevelUpDescribe(String levelUpDescribe) {
        this.levelUpDescribe = levelUpDescribe;
    }

    public int getReminderMessageAmount() {
        return reminderMessageAmount;
    }

    public void setReminderMessageAmount(int reminderMessageAmount) {
        this.reminderMessageAmount = reminderMessageAmount;
    }

    /**
     * Under the same is-prefix rule, this pair exposes a property named lv6Jump.
     */
    public boolean isLv6Jump() {
        return isLv6Jump;
    }

    public void setLv6Jump(boolean lv6Jump) {
        isLv6Jump = lv6Jump;
    }

    public int getApprenticeAmount() {
        return apprenticeAmount;
    }

    public void setApprenticeAmount(int apprenticeAmount) {
        this.apprenticeAmount = apprenticeAmount;
    }
}
