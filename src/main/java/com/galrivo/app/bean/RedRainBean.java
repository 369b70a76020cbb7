/*
 * Holds one user's red-packet rain data: avatar URL, nickname, a float points total and a list of
 * RedRainMoneyBean log entries. totalMoney is stored as given and is not summed from the list
 * here.
 */
package com.galrivo.app.bean;

import java.util.List;

/**
 * @Description 红包雨
 */
public class RedRainBean {
    private String faceUrl;//头像
    private String niceName;//昵称
    private float totalMoney;//积分
    private List<RedRainMoneyBean> integralLogs;

    public List<RedRainMoneyBean> getIntegralLogs() {
        return integralLogs;
    }

    /**
     * Keeps the caller's list reference; a list never set stays null.
     */
    public void setIntegralLogs(List<RedRainMoneyBean> integralLogs) {
        this.integralLogs = integralLogs;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }
}
