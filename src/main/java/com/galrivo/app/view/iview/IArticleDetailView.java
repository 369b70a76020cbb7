/*
 * Callbacks for an article detail view. They report the article, favorite add and remove results,
 * the favorite list, a shortened post URL, a read reward and post info. Each request has its own
 * success method, and failures go through the IBaseView callbacks.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.PostsBean;

import java.util.List;

public interface IArticleDetailView extends IBaseView {
    void Success(AeticleDetailBean homeBean);

    void addFavoriteSuccess(String response);

    void delFavoriteSuccess(String response);

    void favoriteListSuccess(List<FavoriteBean> homeBean);

    void shortPostUrlSuccess(String response);

    void getReadAwardSuccess(Integer data);

    void getPostInfoSuccess(PostsBean data);
}
