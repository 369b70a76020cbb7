/*
 * Account screen callbacks: an update that returns a LoginBean, loaded account info, and a binding
 * result given as a raw response string.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AccountBean;
import com.galrivo.app.bean.LoginBean;

public interface IAccountSecurityView extends IBaseView {
    void UpDateSuccess(LoginBean loginBean);

    void AccountInfoSuccess(AccountBean bean);

    void bindingWeChatSucc(String response);
}
