package com.galrivo.app.view.iview;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;

/**
 * Phone binding callbacks: the bind result, the code sent, the login, and a login check that
 * carries a string and an int.
 */
public interface IBindPhoneView extends IBaseView{
    void BindPhoneSuccess(CodeBean codeBean);

    void CodeSuccess(CodeBean codeBean);

    void loginSuccess(LoginBean response);

    void LoginCheckSuccess(String data, int important);
}
