package com.galrivo.app.view.iview;

import com.galrivo.app.bean.FavoriteBean;

import java.util.List;

/**
 * Callbacks for the favorites list: loading the list and deleting an entry.
 */
public interface IFavoriteView extends IBaseView {
    void success(List<FavoriteBean> data);

    void delSuccess(String data);
}
