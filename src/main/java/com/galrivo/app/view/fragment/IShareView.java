/*
 * View callback for a presenter that delivers a LinkBean on success.
 */
package com.galrivo.app.view.fragment;

import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.view.iview.IBaseView;

public interface IShareView extends IBaseView {
    void getDataSuccess(LinkBean bean);
}
