/*
 * Carries two counts that are set once in the constructor, and because there are no setters a
 * GotoBean keeps the values it was built with.
 */
package com.galrivo.app.bean;

public class GotoBean {
    private int reminderMessageAmount;
    private int apprenticeAmount;

    public GotoBean(int reminderMessageAmount, int apprenticeAmount) {
        this.reminderMessageAmount = reminderMessageAmount;
        this.apprenticeAmount = apprenticeAmount;
    }

    public int getReminderMessageAmount() {
        return reminderMessageAmount;
    }

    public int getApprenticeAmount() {
        return apprenticeAmount;
    }
}
