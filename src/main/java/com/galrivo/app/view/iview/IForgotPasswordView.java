package com.galrivo.app.view.iview;

import com.galrivo.app.bean.CodeBean;

/**
 * Forgot-password callbacks for sending a code and for validating it.
 */
public interface IForgotPasswordView extends IBaseView{
    void CodeSuccess(CodeBean codeBean);

    void ValidationCodeSuccess(CodeBean codeBean);
}
