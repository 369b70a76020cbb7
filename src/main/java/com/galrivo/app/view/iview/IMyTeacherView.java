package com.galrivo.app.view.iview;

import com.galrivo.app.bean.MyTeacherBean;

/**
 * Adds a single callback that delivers the user's master info.
 */
public interface IMyTeacherView extends IBaseView {
    void MyMasterSuccess(MyTeacherBean myTeacherBean);
}
