/*
 * Holds one row of share details: item type, share date, two ids, title, image, view count,
 * income, and reading-rule values such as dwell time, slide count, a text question and min/max
 * read earnings. Each field has a matching getter and setter that copy the value without checks.
 * The id and postId fields are stored separately, and the class does not relate them.
 */
package com.galrivo.app.bean;

/**
 * @Description 设置我的分享2的 详情
 */
public class ShareDetailBean {
    private int type;//类型 0 代表为文章 3为视频
    private String date;//分享日期
    private int id;//ID
    private String title;//文章标题
    private String imgUrl;//图片地址
    private int viewNumber;//浏览量
    /**
     * Held as an int while price is a float, so income carries no fractional part.
     */
    private int income;//收益

    private String postUrl;
    private int slideNumber;//滑动次数
    /**
     * Set independently of id; nothing here keeps the two equal or linked.
     */
    private int postId;
    private int dwellTime;//停留时长
    private int earningsReadAppN;
    /**
     * Here the accessors keep the New suffix (getQuestionNew), whereas PostsBean exposes its
     * questionNew field as getQuestion.
     */
    private String questionNew;//文字问题
    private int textType;
    /**
     * The min and max are stored independently, so nothing here ensures min is no larger than max;
     * callers comparing a value against both must not assume that order.
     */
    private int earningsReadAppNMin;
    private int earningsReadAppNMax;
    private int shareCount;
    private float price;
    /**
     * The accessors are isHigh/setHigh here, unlike the isIsHigh/setIsHigh pair used for the same
     * field name in PostsBean.
     */
    private boolean isHigh;

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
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

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isHigh() {
        return isHigh;
    }

    public void setHigh(boolean high) {
        isHigh = high;
    }

    public int getEarningsReadAppN() {
        return earningsReadAppN;
    }

    public void setEarningsReadAppN(int earningsReadAppN) {
        this.earningsReadAppN = earningsReadAppN;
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

    public String getQuestionNew() {
        return questionNew;
    }

    public void setQuestionNew(String questionNew) {
        this.questionNew = questionNew;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }
}
