/*
 * Serializable holder for an ad payload: a native ad string plus two lists of URL strings, with
 * plain getters and setters and no logic of its own.
 */
package com.galrivo.app.bean;

import java.io.Serializable;
import java.util.List;

public class ADShowBean implements Serializable {

    private String admnative;
    /**
     * Either list stays null until its setter is called.
     */
    private List<String> actionurls;
    private List<String> uburls;


    public String getAdmnative() {
        return admnative;
    }

    public void setAdmnative(String admnative) {
        this.admnative = admnative;
    }

    public List<String> getActionurls() {
        return actionurls;
    }

    public void setActionurls(List<String> actionurls) {
        this.actionurls = actionurls;
    }

    public List<String> getUburls() {
        return uburls;
    }

    public void setUburls(List<String> uburls) {
        this.uburls = uburls;
    }

}
