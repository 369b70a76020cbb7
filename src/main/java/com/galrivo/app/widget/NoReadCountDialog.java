package com.galrivo.app.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

/**
 * Today's read rewards are used up. Shows the article's question (HTML) when it has one, and
 * offers to share instead.
 */
public class NoReadCountDialog extends BaseTipDialog {
    private OnClickListener listener;

    public NoReadCountDialog(Context context, String question) {
        super(context, "今日阅读奖励已达上限",
                TextUtils.isEmpty(question) ? "分享文章给好友，好友阅读后你同样可以获得奖励" : Html.fromHtml(question),
                "知道了", "去分享");
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRight(View v) {
        dismiss();
        if (listener != null) {
            listener.doShare();
        }
    }

    public interface OnClickListener {
        void doShare();
    }
}
