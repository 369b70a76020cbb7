/*
 * Holds a name, a float reward and a boolean state. The isState()/setState() pair names the
 * property state, which defaults to false.
 */
package com.galrivo.app.bean;

public class NewhandRedbagBean {
    private String name;
    private float reward;
    private boolean state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
