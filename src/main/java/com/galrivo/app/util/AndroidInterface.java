package com.galrivo.app.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.galrivo.app.view.activitie.ArticleDetailActivityOld;
import com.just.library.AgentWeb;

/**
 * JS bridge "android" of the AgentWeb article page: the page calls android.showArticle() once
 * the article body is shown, which lets the reading award count (ArticleDetailActivityOld).
 */
public class AndroidInterface {
    private final Activity mActivity;

    public AndroidInterface(AgentWeb agentWeb, Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void showArticle() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity instanceof ArticleDetailActivityOld) {
                    ((ArticleDetailActivityOld) mActivity).setShowArticle(true);
                }
            }
        });
    }
}
