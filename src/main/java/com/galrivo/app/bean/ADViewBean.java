/*
 * Holds two flags for an ad view: whether it is shown and its placement. Both are set in the
 * constructor and can be changed later through the setters.
 */
package com.galrivo.app.bean;

public class ADViewBean {
    private  boolean show;
    private boolean rightOrUp;//true 代表 右,false代表上

    public ADViewBean(boolean show, boolean rightOrUp) {
        this.show = show;
        this.rightOrUp = rightOrUp;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isRightOrUp() {
        return rightOrUp;
    }

    public void setRightOrUp(boolean rightOrUp) {
        this.rightOrUp = rightOrUp;
    }
}
