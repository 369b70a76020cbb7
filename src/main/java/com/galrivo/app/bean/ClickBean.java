/*
 * Serializable holder of one url string, so it can travel in an Intent or a Bundle.
 */
package com.galrivo.app.bean;

import java.io.Serializable;

public class ClickBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
