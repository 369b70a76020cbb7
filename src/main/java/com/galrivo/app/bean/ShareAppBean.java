/*
 * Holds an app's display name and package name with a checked flag, which defaults to false and
 * uses the isChecked()/setChecked() pair.
 */
package com.galrivo.app.bean;

public class ShareAppBean {
    private String name;
    private String packageName;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
