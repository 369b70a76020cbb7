/*
 * Pairs a clicked flag with an int img value. The constructor sets both together, and the setters
 * can change them later. There is no no-argument constructor.
 */
package com.galrivo.app.bean;

public class ShowMonyBean {


    boolean clicked;
    int img;


    public ShowMonyBean(boolean clicked, int img) {
        this.clicked = clicked;
        this.img = img;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
