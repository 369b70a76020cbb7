package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LinkBean;

/**
 * Callbacks for link data and for the result of submitting an invite code.
 */
public interface IInviteCodeView extends IBaseView {
    void getDataSuccess(LinkBean linkBean);

    void inviteCodeSucc(String sucMsg);
}
