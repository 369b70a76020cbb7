/*
 * Declares what a search view implements to receive three results: a list of ConvertedBean items,
 * a HomeBean article payload and a list of matching PostsBean posts.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.PostsBean;

import java.util.List;

public interface ISearchView extends IBaseView {
    void success(List<ConvertedBean> data);

    void articleSucc(HomeBean bean);

    void searchResultSuccess(List<PostsBean> bean);
}
