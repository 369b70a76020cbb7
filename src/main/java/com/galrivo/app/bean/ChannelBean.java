/*
 * Holds a name, a versionNumber and a flag, each with a getter and setter.
 */
package com.galrivo.app.bean;

public class ChannelBean {
    private String name;
    private int versionNumber;
    /**
     * The field is named isActive, but its accessors are isActive and setActive, so the bean
     * property is named active.
     */
    private boolean isActive;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
