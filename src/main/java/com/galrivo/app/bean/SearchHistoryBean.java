/*
 * Stores one search text as a LitePal DataSupport row, so past entries can be saved and queried
 * locally.
 */
package com.galrivo.app.bean;

import org.litepal.crud.DataSupport;

public class SearchHistoryBean extends DataSupport {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
