package com.galrivo.app.view.iview;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;

import java.util.List;

/**
 * Callbacks for the user's own screen. They cover profile data, sign-in and its share, box opening
 * and sharing, dialog activities, account update and binding. Several of these operations report
 * failure through their own string callbacks rather than through requestFailture.
 */
public interface IMyselfView extends IBaseView {
    void MydataSuccess(LoginBean myselfBean);

    void SigninSuccess(SigninBean data);

    /**
     * Sign-in failure comes as a message string, separate from requestFailture.
     */
    void SigniFail(String data);

    void SigninShareSuccess(String data);

    void SigninShareFail(String data);

    void openBoxFail(String msg);

    void openBoxSucc(OpenBoxBean bean);

    void shareBoxFail(String msg);

    void shareBox(String msg);

    void ecoDialogSuccess(List<ActivityBean> sucMsg);

    void UpDateSuccess(LoginBean loginBean);

    void bindingWeChatSucc(String id);
}
