/*
 * Holds four image and poster address strings, each stored and returned unchanged by its accessor;
 * any field not yet set reads as null.
 */
package com.galrivo.app.bean;

public class PosterInformationBean {

    /**
     * The One and Two fields are set separately, so either may be null while the other is filled.
     */
    private String facePosterUrlImgOne;
    private String facePosterUrlImgTwo;
    private String posterUrl;
    private String posterUrlImg;

    public String getFacePosterUrlImgOne() {
        return facePosterUrlImgOne;
    }

    public void setFacePosterUrlImgOne(String facePosterUrlImgOne) {
        this.facePosterUrlImgOne = facePosterUrlImgOne;
    }

    public String getFacePosterUrlImgTwo() {
        return facePosterUrlImgTwo;
    }

    public void setFacePosterUrlImgTwo(String facePosterUrlImgTwo) {
        this.facePosterUrlImgTwo = facePosterUrlImgTwo;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getPosterUrlImg() {
        return posterUrlImg;
    }

    public void setPosterUrlImg(String posterUrlImg) {
        this.posterUrlImg = posterUrlImg;
    }
}
