/*
 * Holds a date string, a title and an int position. The bean only stores these values and checks
 * nothing, so position may be any int, including a negative one.
 */
package com.galrivo.app.bean;

public class IncomeDateBean {
    private String date;
    private String title;
    private int position;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
