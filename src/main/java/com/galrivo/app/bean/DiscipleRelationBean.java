/*
 * Holds a display name, a face URL, a level and two amounts, plus a list of RewardInfos entries.
 * Each entry has a type, a title and an amount.
 */
package com.galrivo.app.bean;

import java.util.List;

public class DiscipleRelationBean {
    private String displayName;
    private String faceUrl;
    private int level;
    /**
     * moneyToMaster and totalAmout are boxed Doubles, so they stay null when never set. Unboxing a
     * null into a double throws NullPointerException.
     */
    private Double moneyToMaster;
    private Double totalAmout;
    /**
     * Null until setRewardInfos is called; the getter returns the held list itself, not a copy.
     */
    private List<RewardInfos> rewardInfos;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Double getMoneyToMaster() {
        return moneyToMaster;
    }

    public void setMoneyToMaster(Double moneyToMaster) {
        this.moneyToMaster = moneyToMaster;
    }

    public Double getTotalAmout() {
        return totalAmout;
    }

    public void setTotalAmout(Double totalAmout) {
        this.totalAmout = totalAmout;
    }

    public List<RewardInfos> getRewardInfos() {
        return rewardInfos;
    }

    public void setRewardInfos(List<RewardInfos> rewardInfos) {
        this.rewardInfos = rewardInfos;
    }

    /**
     * A static nested class, so an entry can be created without an outer DiscipleRelationBean.
     */
    public static class RewardInfos {
        private int type;
        private String title;
        /**
         * amount is a boxed Double like the outer amounts, so it may be null.
         */
        private Double amount;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }
    }
}
