/*
 * Holds one entry's state as plain mutable fields: integer step, seq, reward and type values, text
 * for title, summary, button name and url, completion, display and open flags, a float
 * rewardObjct, a long remainderSeconds, and nested ConvertedBean and ContinuousShareBean objects.
 * Each accessor reads or writes exactly one field, with no validation, copying or cross-field
 * logic, so setters may be called in any order. Unset fields keep Java defaults: 0 for numbers,
 * false for flags, and null for strings and nested objects.
 */
package com.galrivo.app.bean;

public class TaskInfoBean {
    private int step;
    private String title;
    private int reward;
    private String summary;
    private String buttonName;
    private int seq;
    /**
     * The boolean fields use is/set accessor pairs that drop the is prefix from the property name.
     * For example, isComplete() and setComplete(...) form the bean property complete, while the
     * field keeps the name isComplete.
     */
    private boolean isComplete;
    private boolean isDisplay;

    private ConvertedBean converted;
    private int type;
    private float rewardObjct;

    /**
     * Declared as long rather than int, so values above Integer.MAX_VALUE (2147483647) fit without
     * overflow.
     */
    private long remainderSeconds;
    private ContinuousShareBean continuousShare;
    private String url;

    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored nested object itself, not a copy, so changes made through the result show
     * up in this bean.
     */
    public ContinuousShareBean getContinuousShare() {
        return continuousShare;
    }

    public void setContinuousShare(ContinuousShareBean continuousShare) {
        this.continuousShare = continuousShare;
    }

    public long getRemainderSeconds() {
        return remainderSeconds;
    }

    public void setRemainderSeconds(long remainderSeconds) {
        this.remainderSeconds = remainderSeconds;
    }

    public float getRewardObjct() {
        return rewardObjct;
    }

    public void setRewardObjct(float rewardObjct) {
        this.rewardObjct = rewardObjct;
    }

    public ConvertedBean getConverted() {
        return converted;
    }

    public void setConverted(ConvertedBean converted) {
        this.converted = converted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
