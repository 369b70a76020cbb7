/*
 * Holds one integer mess_type, which is 0 until it is set.
 */
package com.galrivo.app.bean;

public class JPushData {

    private int mess_type;

    public int getMess_type() {
        return mess_type;
    }

    public void setMess_type(int mess_type) {
        this.mess_type = mess_type;
    }
}
