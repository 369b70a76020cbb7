/*
 * Holds a title, a remark, an int integral amount and a creation time string as plain get/set
 * fields.
 */
package com.galrivo.app.bean;

public class RedRainMoneyBean {
    private String title;
    private String remark;
    /**
     * Unlike the float amounts in the neighbouring beans, this amount is an int, so fractional
     * values cannot be stored.
     */
    private int integralAmount;
    private String creationTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
