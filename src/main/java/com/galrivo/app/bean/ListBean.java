/*
 * Daily record persisted through LitePal (it extends DataSupport): money, a mission amount, income
 * split into disciple, reading and other sources, new and active disciple counts, several date
 * strings, a title and a list of YestDiscipleRankingsBean. The in-memory rankings list and
 * getYestDisciples are separate paths. getYestDisciples runs a database query for
 * YestDiscipleRankingsBean rows whose ListBean_id equals this record's id and whose userId equals
 * the user_id string read through SPUtil. Its result therefore depends on id being set first and
 * on which user is stored at the time of the call.
 */
package com.galrivo.app.bean;

import com.galrivo.app.util.SPUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ListBean extends DataSupport {

    private float mission;

    /**
     * Dates and times are kept as raw strings, and the class never parses or compares them.
     */
    private String date;
    private String userId;
    private float money;
    private String reportDate;
    private int newDisciples;
    private float incomeFromDisciple;
    private float incomeFromReading;
    private float incomeFromOthers;
    private int activeDisciples;
    private String creationTime;
    /**
     * Used as the ListBean_id value in getYestDisciples, so it must hold the stored record's id
     * before that query can match any rows.
     */
    private int id;
    private String title;
    /**
     * An in-memory list only; getYestDisciples reads from the database and ignores this field.
     */
    private List<YestDiscipleRankingsBean> yestDiscipleRankings;

    private String msgDate;
    private String detailDate;

    public float getMission() {
        return mission;
    }

    public void setMission(float mission) {
        this.mission = mission;
    }

    // Loads the stored rankings linked to this record for the current user
    public List<YestDiscipleRankingsBean> getYestDisciples() {
        // The placeholders are filled in order, id first and then user_id. For example, id 7 and
        // user_id "u1" select the rows with ListBean_id "7" and userId "u1". An id left at 0
        // matches only rows linked to 0, and each call queries the database again.
        return DataSupport.where("ListBean_id = ? and userId = ?",String.valueOf(id), SPUtil.getInstance().getString("user_id")).find(YestDiscipleRankingsBean.class);
    }

    public String getDetailDate() {
        return detailDate;
    }

    public void setDetailDate(String detailDate) {
        this.detailDate = detailDate;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getNewDisciples() {
        return newDisciples;
    }

    public void setNewDisciples(int newDisciples) {
        this.newDisciples = newDisciples;
    }

    public float getIncomeFromDisciple() {
        return incomeFromDisciple;
    }

    public void setIncomeFromDisciple(float incomeFromDisciple) {
        this.incomeFromDisciple = incomeFromDisciple;
    }

    public float getIncomeFromReading() {
        return incomeFromReading;
    }

    public void setIncomeFromReading(float incomeFromReading) {
        this.incomeFromReading = incomeFromReading;
    }

    public float getIncomeFromOthers() {
        return incomeFromOthers;
    }

    public void setIncomeFromOthers(float incomeFromOthers) {
        this.incomeFromOthers = incomeFromOthers;
    }

    public int getActiveDisciples() {
        return activeDisciples;
    }

    public void setActiveDisciples(int activeDisciples) {
        this.activeDisciples = activeDisciples;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Returns the same value that getYestDisciples turns into a string for its ListBean_id filter.
     */
    public int getId() {
        return id;
    }

    /**
     * Changing the id changes which stored rankings getYestDisciples returns on its next call.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the in-memory list set through setYestDiscipleRankings, which can differ from what
     * getYestDisciples loads from storage.
     */
    public List<YestDiscipleRankingsBean> getYestDiscipleRankings() {
        return yestDiscipleRankings;
    }

    /**
     * Stores the given list reference as it is; nothing here writes it to the database or links
     * its items to this record.
     */
    public void setYestDiscipleRankings(List<YestDiscipleRankingsBean> yestDiscipleRankings) {
        this.yestDiscipleRankings = yestDiscipleRankings;
    }
}
