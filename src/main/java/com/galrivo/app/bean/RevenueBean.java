/*
 * Carries a ranking view: a top-level nickname, face URL, total money and rank string, plus a list
 * of RankingsBean rows, each with a nickname, total money and disciples count. Nothing here sorts
 * the list or links myRanking to it, so order and position stay exactly as they were set.
 */
package com.galrivo.app.bean;

import java.util.List;

public class RevenueBean {
    private String nickName;
    private String faceUrl;
    private float totalMoney;
    /**
     * A String rather than an int, so it can hold any text and must be parsed before a numeric
     * comparison.
     */
    private String myRanking;
    private List<RankingsBean> rankings;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public List<RankingsBean> getRankings() {
        return rankings;
    }

    public void setRankings(List<RankingsBean> rankings) {
        this.rankings = rankings;
    }

    public static class RankingsBean {
        /**
         * The nested field is spelled nickname while the outer one is nickName, and the accessors
         * differ the same way (getNickname versus getNickName).
         */
        private String nickname;
        private float totalMoney;
        private int disciples;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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
    }
}
