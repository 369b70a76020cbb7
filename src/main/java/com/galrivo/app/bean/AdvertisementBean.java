/*
 * Wraps one list of ADShowBean, which stays null until setAd is called.
 */
package com.galrivo.app.bean;

import java.util.List;

public class AdvertisementBean {
    private List<ADShowBean> ad;

    public List<ADShowBean> getAd() {
        return ad;
    }

    public void setAd(List<ADShowBean> ad) {
        this.ad = ad;
    }
}
