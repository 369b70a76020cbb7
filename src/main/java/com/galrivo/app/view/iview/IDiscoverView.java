package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.TaskMessageBean;

/**
 * Callbacks for the discover screen. They cover articles, novice type, box opening and sharing,
 * account binding, task messages, sign-in and recruiting shares. Several operations report failure
 * through their own string callbacks instead of requestFailture.
 */
public interface IDiscoverView extends IBaseView {
    void articleSucc(HomeBean data);

    void noviceTypeSuccess(NoviceTypeBean data);

    void bindingWeChatSucc(String id);

    void openBoxFail(String msg);

    void openBoxSucc(OpenBoxBean data);

    void shareBoxFail(String msg);

    void shareBox(String msg);

    void articleDetailSucc(AeticleDetailBean data);

    void bindGzhSucc(Integer data);

    void taskMessageSucc(TaskMessageBean bean);


    void Success(AeticleDetailBean homeBean);

    void UpDateSuccess(LoginBean loginBean);

    void SigninSuccess(SigninBean data);

    /**
     * Sign-in failure and sign-in-share failure each arrive as their own message string.
     */
    void SigniFail(String data);

    void SigninShareSuccess(String data);

    void SigninShareFail(String data);

    void shareRecruitFriendSucc(String response);

    void shareRecruitWechatSucc(String response);
}
