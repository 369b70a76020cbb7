/*
 * Settlement summary of apprentice contributions: amounts already awarded, the last settlement and
 * the amount still waiting, all as floats. It also holds the last settlement time as a string and
 * per-apprentice contribution entries. The values are only stored here; nothing sums the list or
 * checks it against the totals.
 */
package com.galrivo.app.bean;

import java.util.List;

/**
 * 徒子徒孙bean
 */
public class DiscipleRelationData {

    /**
     * Float amounts round at about seven significant digits; 123456.78 is stored as 123456.78125.
     */
    private float awarded;  // 已发放给学徒的贡献
    private float settlement;  // 最近一次结算贡献值
    private float waitReward; // 待发放学徒贡献
    /**
     * Raw string, not parsed into a date.
     */
    private String settlementTime;// 上次结算时间
    private List<DiscipleRelationBean> discipleTributeListDtos; // 弟子贡献情况
    
    public List<DiscipleRelationBean> getDiscipleTributeListDtos() {
        return discipleTributeListDtos;
    }

    public void setDiscipleTributeListDtos(List<DiscipleRelationBean> discipleTributeListDtos) {
        this.discipleTributeListDtos = discipleTributeListDtos;
    }

    public float getAwarded() {
        return awarded;
    }

    public void setAwarded(float awarded) {
        this.awarded = awarded;
    }

    public float getSettlement() {
        return settlement;
    }

    public void setSettlement(float settlement) {
        this.settlement = settlement;
    }

    public float getWaitReward() {
        return waitReward;
    }

    public void setWaitReward(float waitReward) {
        this.waitReward = waitReward;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }
}
