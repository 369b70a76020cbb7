package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LoginBean;

/**
 * Adds a single callback that delivers the result of a password login.
 */
public interface IPasswordLoginView extends IBaseView{
    void loginSuccess(LoginBean response);
}
