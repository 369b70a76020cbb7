/*
 * Declares the one callback a view implements to receive a list of ShareBean items.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.ShareBean;

import java.util.List;

public interface IShareView extends IBaseView {
    void getDataSuccess(List<ShareBean> bean);
}
