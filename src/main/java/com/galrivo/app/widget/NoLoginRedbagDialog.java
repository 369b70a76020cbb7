package com.galrivo.app.widget;

import android.content.Context;
import android.view.View;

import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;

/**
 * First-run red packet for a user who has not logged in: the button opens the login screen,
 * or only closes when already logged in.
 */
public class NoLoginRedbagDialog extends BaseTipDialog {

    public NoLoginRedbagDialog(Context context) {
        super(context, "新人红包", "登录即可领取新人红包，阅读、分享文章还能天天赚零花钱", null, "立即领取");
    }

    @Override
    protected void onRight(View v) {
        dismiss();
        if (!SPUtil.getInstance().getBoolean("logged_on")) {
            PageJumpPresenter.junmp(mContext, WeChatLoginActivity.class, false);
        }
    }
}
