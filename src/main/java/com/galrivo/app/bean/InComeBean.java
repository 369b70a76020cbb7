/*
 * Groups income for one date: a date string, a total for that date, and a list of DetailsBean
 * entries, each with its own id, time, description and amount. Nothing here computes the total
 * from the entries, so totalIncome holds whatever was set and need not equal the sum of the
 * details.
 */
package com.galrivo.app.bean;

import java.util.List;

public class InComeBean {
    private String date;
    private float totalIncome;
    private List<DetailsBean> details;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * The nested class is static, so entries can be created without an outer InComeBean instance.
     */
    public static class DetailsBean {
        private int id;
        private String time;
        private String detail;
        private float income;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public float getIncome() {
            return income;
        }

        public void setIncome(float income) {
            this.income = income;
        }
    }
}
