/*
 * Pairs a numeric id with a display name for one feedback type, and both fields are read and
 * written through plain accessors.
 */
package com.galrivo.app.bean;

public class FeedBackTypeBean {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
