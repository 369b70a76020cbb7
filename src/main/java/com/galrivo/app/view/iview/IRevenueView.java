package com.galrivo.app.view.iview;

import com.galrivo.app.bean.RevenueBean;

/**
 * Adds a single callback that delivers revenue data.
 */
public interface IRevenueView extends IBaseView {
    void getDataSuccess(RevenueBean revenueBean);

}
