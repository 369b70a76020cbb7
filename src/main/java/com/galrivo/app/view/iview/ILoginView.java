package com.galrivo.app.view.iview;

import com.galrivo.app.bean.CodeBean;
import com.galrivo.app.bean.LoginBean;

/**
 * Login callbacks for a sent code, a finished login, and a check that passes guardId and wiseMan.
 */
public interface ILoginView extends IBaseView {
    void CodeSuccess(CodeBean codeBean);

    void loginSuccess(LoginBean data);

    void LoginCheckSuccess(String guardId, int wiseMan );

}
