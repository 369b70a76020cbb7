package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.LinkBean;

/**
 * Callbacks that deliver link data and article info.
 */
public interface IMakeMoneyView extends IBaseView {
    void getDataSuccess(LinkBean linkBean);

    void articleInfoSucc(AeticleDetailBean bean);
}
