package com.galrivo.app.view.iview;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;

/**
 * Callbacks for setting a new password and for the login that follows it.
 */
public interface INewPasswordView extends IBaseView{
    void NewPasswordSuccess(CodeBean codeBean);

    void loginSuccess(LoginBean response);
}
