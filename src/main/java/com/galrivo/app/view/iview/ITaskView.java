/*
 * Declares the callbacks a task view implements to receive task messages, a LinkBean, box opening
 * and sharing results, WeChat binding, sign-in results and a LoginBean update. Box opening, box
 * sharing and sign-in each also have a separate method that carries a String for the failure case.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.TaskMsgBean;

public interface ITaskView extends IBaseView {
    void taskMessageSucc(TaskMsgBean taskMsgBean);

    void getDataSuccess(LinkBean linkBean);
    void openBoxSucc(OpenBoxBean openBoxBean);
    void openBoxFail(String s);

    void shareBox(String s);

    void shareBoxFail(String s);

    void bindingWeChatSucc(String s);

    void SigniFail(String s);

    void SigninSuccess(SigninBean bean);

    void UpDateSuccess(LoginBean loginBean);
}
