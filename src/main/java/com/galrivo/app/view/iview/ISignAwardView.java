/*
 * Declares the one callback a view implements to receive a SignDetailBean.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.SignDetailBean;

public interface ISignAwardView extends IBaseView {
    void SignDetailSuccess(SignDetailBean signDetailBean);
}
