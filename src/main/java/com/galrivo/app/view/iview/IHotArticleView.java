package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HotArticleBean;

import java.util.List;

/**
 * Callbacks that deliver the hot article list and the detail of a single article.
 */
public interface IHotArticleView extends IBaseView {
    void getHotListSucc(List<HotArticleBean> data);

    void getArticleDetailSucc(AeticleDetailBean data);

}
