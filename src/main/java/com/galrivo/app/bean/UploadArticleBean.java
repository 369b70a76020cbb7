/*
 * Pairs a list of PostsBean entries with a separate uploadNumber count. The count is not derived
 * from the list size, so the two can differ.
 */
package com.galrivo.app.bean;

import java.util.List;

public class UploadArticleBean {
    private List<PostsBean> uploadArticlesDtos;
    private int uploadNumber;

    public List<PostsBean> getUploadArticlesDtos() {
        return uploadArticlesDtos;
    }

    public void setUploadArticlesDtos(List<PostsBean> uploadArticlesDtos) {
        this.uploadArticlesDtos = uploadArticlesDtos;
    }

    public int getUploadNumber() {
        return uploadNumber;
    }

    public void setUploadNumber(int uploadNumber) {
        this.uploadNumber = uploadNumber;
    }
}
