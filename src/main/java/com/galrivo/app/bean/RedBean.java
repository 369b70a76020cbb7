/*
 * Holds an int id and a float amount, and decimal amounts are stored only approximately as a
 * float.
 */
package com.galrivo.app.bean;

public class RedBean {
    private int id;
    private float amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
