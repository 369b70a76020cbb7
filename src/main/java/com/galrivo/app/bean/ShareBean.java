/*
 * Groups share records for one date as a date string and a list of DetailsBean entries. Each entry
 * describes one post with its id, title, image and post URL, view count, income, price, flag,
 * share count, three earnings counters and a question string. The outer class holds the list by
 * reference only, and nothing here sorts, filters or totals the entries.
 */
package com.galrivo.app.bean;

import java.util.List;

public class ShareBean {
    private String date;
    private List<DetailsBean> details;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * The nested class is static, so entries can be built on their own without an outer ShareBean.
     */
    public static class DetailsBean {
        private int postId;
        private String title;
        private String imgUrl;
        private String postUrl;
        private int viewNumber;
        /**
         * income is an int here while price is a float, so this field cannot hold fractional
         * income.
         */
        private int income;
        private float price;
        /**
         * The isHigh()/setHigh() pair gives this boolean the bean property name high.
         */
        private boolean isHigh;
        private int shareCount;
        /**
         * The three earningsReadAppN values are independent ints. Nothing here requires
         * earningsReadAppNMin to be at most earningsReadAppN or earningsReadAppNMax, so any range
         * check falls to whatever fills them.
         */
        private int earningsReadAppN;
        private int earningsReadAppNMin;
        private int earningsReadAppNMax;
        /**
         * A plain string that is null until it is set.
         */
        private String questionNew;

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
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

        public String getPostUrl() {
            return postUrl;
        }

        public void setPostUrl(String postUrl) {
            this.postUrl = postUrl;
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

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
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

        public String getQuestionNew() {
            return questionNew;
        }

        public void setQuestionNew(String questionNew) {
            this.questionNew = questionNew;
        }
    }
}
