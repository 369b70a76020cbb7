/*
 * Serializable description of a native ad: title and sponsor text, up to three images and a video
 * as MeidaBean, a ClickBean, a download count and link, and impression URLs. isLoadedAd is a flag
 * that callers set through setIsLoadedAd to mark the ad as loaded. It is the only field that is
 * not plain ad data.
 */
package com.galrivo.app.bean;

import java.io.Serializable;
import java.util.List;

public class AdmnativeBean implements Serializable{
    private String title;
    private String sponsored;

    /**
     * Three separate image fields rather than a list, so at most three images are held; each may
     * be null independently.
     */
    private MeidaBean image;
    private MeidaBean image2;
    private MeidaBean image3;
    private MeidaBean video;

    private ClickBean click;
    /**
     * The download count is kept as a String, so it is not parsed or validated here.
     */
    private String downloads;
    private String download_url;
    /**
     * List of impression URL strings; null until set.
     */
    private List<String> impression;

    /**
     * The getter is isLoadedAd and the setter is setIsLoadedAd, both working on the boolean field
     * declared below.
     */
    public boolean isLoadedAd() {
        return isLoadedAd;
    }

    public List<String> getImpression() {
        return impression;
    }

    public void setImpression(List<String> impression) {
        this.impression = impression;
    }

    public void setIsLoadedAd(boolean loadedAd) {
        isLoadedAd = loadedAd;
    }

    /**
     * Starts false for an instance created with new, so an ad counts as not loaded until
     * setIsLoadedAd(true) is called.
     */
    private boolean isLoadedAd = false;


    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;


    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public ClickBean getClick() {
        return click;
    }

    public void setClick(ClickBean click) {
        this.click = click;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSponsored() {
        return sponsored;
    }

    public void setSponsored(String sponsored) {
        this.sponsored = sponsored;
    }




    public MeidaBean getImage2() {
        return image2;
    }

    public void setImage2(MeidaBean image2) {
        this.image2 = image2;
    }

    public MeidaBean getImage3() {
        return image3;
    }

    public void setImage3(MeidaBean image3) {
        this.image3 = image3;
    }

    public MeidaBean getImage() {
        return image;
    }

    public void setImage(MeidaBean image) {
        this.image = image;
    }

    public MeidaBean getVideo() {
        return video;
    }

    public void setVideo(MeidaBean video) {
        this.video = video;
    }

}
