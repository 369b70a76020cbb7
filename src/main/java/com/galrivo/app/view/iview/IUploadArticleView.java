/*
 * Declares two callbacks for a view: one receives an UploadArticleBean list result and the other a
 * String upload result.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.UploadArticleBean;

public interface IUploadArticleView extends IBaseView {
	void articleListSucc(UploadArticleBean s);
	void uploadSucc(String s);
}
