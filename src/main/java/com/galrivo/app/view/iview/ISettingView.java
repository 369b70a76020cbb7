/*
 * Declares four callbacks for a settings view: two deliver a LoginBean, and two deliver a String
 * result, one of them for the head change.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LoginBean;

public interface ISettingView extends IBaseView {
    void MydataSuccess(LoginBean myDataBean);
    void InformationSucc(String s);
    void UpDateSuccess(LoginBean loginBean);

    void changeHeadSuccess(String s);
}
