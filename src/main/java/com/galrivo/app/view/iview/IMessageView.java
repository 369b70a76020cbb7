package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.SigninBean;

/**
 * getDataSuccess's payload type is generic; MessageFragmet implements the interface raw, so it
 * receives an Object and casts it.
 */
public interface IMessageView<T> extends IBaseView {
    void getDataSuccess(T data);

    void SigninSuccess(SigninBean data);

    void SigninShareSuccess(String data);

    void CertificationNameSuccess(LoginBean myselfBean);

}
