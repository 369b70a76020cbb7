package com.galrivo.app.view.iview;

import com.galrivo.app.bean.RedRainBean;
import com.galrivo.app.bean.RedRainDiscipleBean;

import java.util.List;

/**
 * Callbacks that deliver the red-rain amount and the list of disciples tied to it.
 */
public interface IIncomeWebView extends IBaseView {
    void getRedRainMoneySucc(RedRainBean data);

    void getRedRainDiscipleSucc(List<RedRainDiscipleBean> data);

}
