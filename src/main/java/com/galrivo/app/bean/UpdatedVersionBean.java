/*
 * Holds one update-check result: the new version's name, the address its apk downloads from, and
 * an int update type. It has plain getters and setters and no other logic.
 */
package com.galrivo.app.bean;

public class UpdatedVersionBean {
    private String versionName;
    private String url;
    private int updateType;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
