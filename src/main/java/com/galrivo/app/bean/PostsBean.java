/*
 * Holds one post record as plain fields with getters and setters, and has no logic beyond storing
 * values. Display data such as title, price and image URLs sits beside per-item view flags
 * (isRead, isFavorite, clicked, refresh) and reading counters. An AdmnativeBean and an
 * isAdvertisement flag are kept side by side. Records can nest through recommendedArticles, which
 * holds more PostsBean objects.
 */
package com.galrivo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so a non-null admnativeBean, imgList or
 * recommendedArticles list, and each PostsBean inside it, must be serializable as well, or
 * writeObject throws NotSerializableException.
 */
public class PostsBean implements Serializable {

    private int id;//文章ID
    private float price;//价格
    private String imgUrl;//图片地址
    private String title;//标题
    private String summary;//描述

    private int status;

    private boolean isRead;//是否选中阅读
    private boolean isFavorite;//是否选中收藏

    /**
     * Set only through setAdmnativeBean; the separate isAdvertisement flag is not updated when
     * this changes, so the two are not kept in step here.
     */
    private AdmnativeBean admnativeBean;

    /**
     * This class declares only a getter for it (getIsAdvertisement), so a new object reports
     * false.
     */
    private boolean isAdvertisement;

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getRecommendedArticles.
     */
    public void setRecommendedArticles(List<PostsBean> recommendedArticles) {
        this.recommendedArticles = recommendedArticles;
    }

    public List<PostsBean> getRecommendedArticles() {
        return recommendedArticles;
    }

    /**
     * Each nested PostsBean can carry its own recommendedArticles, so code walking this field
     * should not assume a fixed depth.
     */
    private List<PostsBean> recommendedArticles;

    private boolean refresh;


    private boolean isHigh;//是否是高单价文章，false：不是高单价、true：高单价
    private boolean isPinUp;//是否是拼团文章，false：不是拼团、true：拼团
    private String postUrl;
    private String authorName;//作者名称
    private String releaseTime;//发布时间
    private String uploadTime;//移动端要显示的上传日期（五月十九、00、00）
    private List<String> imgList;//图片集合的地址
    private int shareNumber;//分享数量
    private float articleIncomeMax;//文章最大收益
    private int residenceTime;//停留时间
    private int readTimes;//阅读次数
    private int userReadTimes;//用户阅读次数

    public boolean isIsHigh() {
        return isHigh;
    }

    public void setIsHigh(boolean isHigh) {
        this.isHigh = isHigh;
    }

    public boolean isIsPinUp() {
        return isPinUp;
    }

    public void setIsPinUp(boolean isPinUp) {
        this.isPinUp = isPinUp;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public float getArticleIncomeMax() {
        return articleIncomeMax;
    }

    public int getResidenceTime() {
        return residenceTime;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public int getUserReadTimes() {
        return userReadTimes;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl;//视频地址


    private String netType;

    public void setNetType(String netType) {
        this.netType = netType;
    }

    /**
     * Like most of the counters below, only a getter is declared here, so a new object returns 0.
     */
    private int dwellTime;//停留时长（秒）

    private int videoPlaybackTime;//视频播放时长（秒）

    private int slideNumber;//滑动次数

    private String videoTime;//视频播放量

    private int readNumber;//视频阅读量

    public String getVideoUrl() {
        return videoUrl;
    }

    private int slipTimes;//广告滑入滑出次数

    public int getSlipTimes() {
        return slipTimes;
    }

    public boolean getIsAdvertisement() {
        return isAdvertisement;
    }

    public AdmnativeBean getAdmnativeBean() {
        return admnativeBean;
    }

    public void setAdmnativeBean(AdmnativeBean admnativeBean) {
        this.admnativeBean = admnativeBean;
    }

    /**
     * isRead and isFavorite start false on a new object and change only through setRead and
     * setFavorite below.
     */
    public boolean isRead() {
        return isRead;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public String getUploadTime() {
        return uploadTime;
    }

    public String getHighImageUrl() {
        return highImageUrl;
    }

    private String highImageUrl;

    private int alias;

    public int getAlias() {
        return alias;
    }

    private String appPostUrl;

    public String getAppPostUrl() {
        return appPostUrl;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public int getVideoPlaybackTime() {
        return videoPlaybackTime;
    }

    public int getReadNumber() {
        return readNumber;
    }

    /**
     * Starts false and is toggled through setClicked.
     */
    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    private boolean clicked;

    public int getTextType() {
        return textType;
    }

    private int textType;

    public int getEarningsReadAppNMax() {
        return earningsReadAppNMax;
    }

    private int earningsReadAppNMax;

    private int earningsReadAppNMin;

    public int getEarningsReadAppN() {
        return earningsReadAppN;
    }

    private int earningsReadAppN;

    public int getDwellTime() {
        return dwellTime;
    }

    public int getSlideNumber() {
        return slideNumber;
    }

    /**
     * The question accessors read and write the field questionNew; no field named question exists.
     */
    public String getQuestion() {
        return questionNew;
    }

    public void setQuestion(String question) {
        this.questionNew = question;
    }

    private String questionNew;//文本提问题

    private String sharePostUrl;

    private int customerId;

    private int readTop;

    public int getReadTop() {
        return readTop;
    }

    private int maxReadAward;

    /**
     * An int id defaults to 0 until setId is called, so 0 cannot be told apart from an unset id.
     */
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

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public int getAdMediaType() {
        return adMediaType;
    }

    /**
     * The setter is spelled setADMediaType while the getter is getAdMediaType; both work on the
     * same adMediaType field.
     */
    public void setADMediaType(int adMediaType) {
        this.adMediaType = adMediaType;
    }

    private int adMediaType;
}
