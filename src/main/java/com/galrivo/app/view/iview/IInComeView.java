package com.galrivo.app.view.iview;

import com.galrivo.app.bean.InComeBean;

import java.util.List;

/**
 * Adds a single callback that delivers a list of income entries.
 */
public interface IInComeView extends IBaseView {
    void getDataSuccess(List<InComeBean> data);

}
