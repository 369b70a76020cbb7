/*
 * Exit prompt that sends both buttons to caller listeners instead of the base class dismiss, so
 * the listeners decide whether the dialog closes.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.view.View;

/**
 * Asks before leaving the app: "再看看" goes to nowalkener, "退出" to comebackener.
 */
public class ExitDialog extends BaseTipDialog {
    private nowalkener mNowalk;
    private comebackener mComeback;

    public ExitDialog(Context context, nowalkener nowalk, comebackener comeback) {
        super(context, "温馨提示", "确定要退出吗？今天的阅读奖励还没领完哦", "退出", "再看看");
        mNowalk = nowalk;
        mComeback = comeback;
    }

    public interface nowalkener {
        void nowalklistener(View view);
    }

    public interface comebackener {
        void comebacklistener(View view);
    }

    @Override
    protected void onLeft(View v) {
        // The left button ("退出") goes to comebackener. Neither listener is checked for null.
        mComeback.comebacklistener(v);
    }

    @Override
    protected void onRight(View v) {
        mNowalk.nowalklistener(v);
    }
}
