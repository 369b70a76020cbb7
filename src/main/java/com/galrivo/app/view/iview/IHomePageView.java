package com.galrivo.app.view.iview;

import com.galrivo.app.bean.BannerBean;

import java.util.List;

/**
 * Adds a single callback that delivers the banner list.
 */
public interface IHomePageView extends IBaseView {
    void bannerSuccess(List<BannerBean> homeBean);
}
