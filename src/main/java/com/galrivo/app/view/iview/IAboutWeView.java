/*
 * Adds a single success callback that carries an AboutBean to the shared failure callbacks.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AboutBean;

public interface IAboutWeView extends IBaseView {
    void Success(AboutBean aboutBean);

}
