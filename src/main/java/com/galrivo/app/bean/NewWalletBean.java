/*
 * Carries a single float amount through a plain getter and setter.
 */
package com.galrivo.app.bean;

public class NewWalletBean {

    float amount;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
