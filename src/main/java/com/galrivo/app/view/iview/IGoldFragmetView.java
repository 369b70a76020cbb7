package com.galrivo.app.view.iview;

import com.galrivo.app.bean.IncomeBean2;
import com.galrivo.app.bean.LoginBean;

/**
 * Callbacks for the gold screen: own data, a time string, income data, binding and account update
 * results.
 */
public interface IGoldFragmetView extends IBaseView {
    void MydataSuccess(LoginBean myselfBean);

    void getNewWhereTimeSucc(String msg);

    void getData(IncomeBean2 bean);

    void bindingWeChatSucc(String id);

    void UpDateSuccess(LoginBean loginBean);
}
