/*
 * Row of a LitePal table recording an article or video the user browsed; extending DataSupport
 * gives it LitePal's save and query methods. The constructor fills most fields. id, textType,
 * getAwardCount and the earnings min and max stay 0 until their setters are called. userId ties
 * each row to the logged-in user, so queries for one user's history filter on it.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

public class BrowseHistoryBean extends DataSupport {
    /**
     * Left at 0 by the constructor; no code here assigns it.
     */
    private int id;
    private int postId;
    /**
     * Float price, so amounts beyond about seven significant digits are rounded.
     */
    private float price;
    private String title, summary;//描述 =summary
    private String imgUrl;//对应的图片
    private int shareNumber;//分享份数
    private boolean isHigh;//是否标星
    private boolean isPinUp;//是否置顶
    private String postUrl;//资讯文本
    private String authorName;//作者
    private String releaseTime;//发布时间
    /**
     * All images packed into a single string; this class does not split or join them.
     */
    private String imgList;//图片的合集
    private String userId;//当前登陆的用户的userId
    /**
     * Stored as given by the constructor; the min and max below are separate values, and nothing
     * checks that this one lies between them.
     */
    private int earningsReadAppN;//额外收益，数据从后台获得
    private int earningsReadAppNMin;//分成比例min
    private int earningsReadAppNMax;//分成比例max
    private int dwellTime;//停留阅读时间
    private int slideNumber;//滑动翻页次数
    private String question;//问答题
    private int textType;// 资讯类型：0是文章，1是视频
    private int getAwardCount;//前台显示浏览的人气数
    /**
     * The argument order differs from the field order: imgUrl comes before title and summary.
     * Several neighbouring parameters share a type: title and summary are both String, and
     * earningsReadAppN, dwellTime and slideNumber are all int. Swapping two of them still compiles
     * and silently stores values in the wrong columns.
     */
    public BrowseHistoryBean(int postId, float price, String imgUrl, String title, String summary, int shareNumber, boolean isHigh, boolean isPinUp, String postUrl, String authorName, String releaseTime, String imgList, String userId, int earningsReadAppN, int dwellTime, int slideNumber,String question) {
        this.postId = postId;
        this.price = price;
        this.imgUrl = imgUrl;
        this.title = title;
        this.summary = summary;
        this.shareNumber = shareNumber;
        this.isHigh = isHigh;
        this.isPinUp = isPinUp;
        this.postUrl = postUrl;
        this.authorName = authorName;
        this.releaseTime = releaseTime;
        this.imgList = imgList;
        this.userId = userId;
        this.earningsReadAppN = earningsReadAppN;
        this.dwellTime = dwellTime;
        this.slideNumber = slideNumber;
        this.question = question;
    }
    /**
     * The accessor name repeats get because the field itself is named getAwardCount.
     */
    public int getGetAwardCount() {
        return getAwardCount;
    }

    public void setGetAwardCount(int getAwardCount) {
        this.getAwardCount = getAwardCount;
    }
    /**
     * Not set by the constructor, so a row built with it reads 0 (article) until setTextType is
     * called.
     */
    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }



    public int getEarningsReadAppN() {
        return earningsReadAppN;
    }

    public void setEarningsReadAppN(int earningsReadAppN) {
        this.earningsReadAppN = earningsReadAppN;
    }

    public int getEarningsReadAppNMin() {
        return earningsReadAppNMin;
    }

    public void setEarningsReadAppNMin(int earningsReadAppNMin) {
        this.earningsReadAppNMin = earningsReadAppNMin;
    }

    public int getEarningsReadAppNMax() {
        return earningsReadAppNMax;
    }

    public void setEarningsReadAppNMax(int earningsReadAppNMax) {
        this.earningsReadAppNMax = earningsReadAppNMax;
    }

    public int getDwellTime() {
        return dwellTime;
    }

    public void setDwellTime(int dwellTime) {
        this.dwellTime = dwellTime;
    }

    public int getSlideNumber() {
        return slideNumber;
    }

    public void setSlideNumber(int slideNumber) {
        this.slideNumber = slideNumber;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public boolean isHigh() {
        return isHigh;
    }

    /**
     * The accessors drop the is prefix of isHigh and isPinUp, so the setters are setHigh and
     * setPinUp.
     */
    public void setHigh(boolean high) {
        isHigh = high;
    }

    public boolean isPinUp() {
        return isPinUp;
    }

    public void setPinUp(boolean pinUp) {
        isPinUp = pinUp;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

}
