/*
 * Declares the one callback a view implements to receive an UpdatedVersionBean.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.UpdatedVersionBean;

public interface ISettingVersionView extends IBaseView {
    void UpdatedVersionSuccess(UpdatedVersionBean updatedVersionBean);
}
