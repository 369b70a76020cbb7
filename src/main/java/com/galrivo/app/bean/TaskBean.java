/*
 * Holds a title, a describe string, an int reward, an int type code and a completion flag, with
 * plain accessors and no logic.
 */
package com.galrivo.app.bean;

public class TaskBean {
    private String title;
    private String describe;
    /**
     * reward is an int, so fractional rewards cannot be stored.
     */
    private int reward;
    private int type;
    /**
     * Defaults to false, and the isComplete()/setComplete() pair names the bean property complete.
     */
    private boolean isComplete;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
}
