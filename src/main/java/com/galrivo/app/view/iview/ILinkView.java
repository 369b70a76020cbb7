package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.OpenBoxBean;

/**
 * Callbacks for the link screen. They cover link data, a novice step, box opening and sharing, and
 * share results, each given as a raw string.
 */
public interface ILinkView extends IBaseView {
    void getDataSuccess(LinkBean linkBean);

    void thirdSuccess(String home);

    void openBoxFail(String msg);

    void openBoxSucc(OpenBoxBean bean);

    void shareBoxFail(String msg);

    void shareBox(String msg);

    void BaskInShareSuccess(String bean);

    void closeActivityTipsSucc(String response);

    void shareRecruitFriendSucc(String response);

    void shareRecruitWechatSucc(String response);
}
