/*
 * A plain data holder for one reward task. It holds an id, a title and description, an int reward,
 * a conversion type, an int stop time, a link and a completion flag. Every member is a getter or
 * setter with no checks, so values pass through exactly as set.
 */
package com.galrivo.app.bean;

public class WelfareBean {
    private int id;
    private String title;
    private String describe;
    private int reward;
    private int convertedType;
    private int stopTime;
    private String url;
    /**
     * Read through isComplete() and written through setComplete(), so JavaBean-style tools see the
     * property as "complete" rather than "isComplete".
     */
    private boolean isComplete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getConvertedType() {
        return convertedType;
    }

    public void setConvertedType(int convertedType) {
        this.convertedType = convertedType;
    }

    public int getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
}
