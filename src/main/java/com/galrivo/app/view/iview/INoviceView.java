package com.galrivo.app.view.iview;

import com.galrivo.app.bean.CodeBean;

/**
 * Callbacks for three novice step results and for a money result given as a CodeBean.
 */
public interface INoviceView extends IBaseView {
    void firstSuccess(String suc);

    void sencondSuccess(String s);

    void thirdSuccess(String s);

    void moneySuccess(CodeBean bean);
}
