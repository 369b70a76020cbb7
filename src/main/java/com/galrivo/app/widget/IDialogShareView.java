/*
 * View callback extending IBaseView that receives an article detail bean on success.
 */
package com.galrivo.app.widget;

import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.view.iview.IBaseView;

public interface IDialogShareView extends IBaseView {
    public void articleInfoSucc(AeticleDetailBean bean);
}
