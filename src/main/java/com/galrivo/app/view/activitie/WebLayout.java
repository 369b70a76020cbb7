/*
 * Supplies the web layout required by com.just.library's IWebLayout. The constructor inflates
 * activity_article_detail once and finds its content_web WebView. The two getters return that same
 * root and WebView on every call.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.library.IWebLayout;
import com.galrivo.app.R;

/**
 * 实例化布局
 */

public class WebLayout implements IWebLayout {
    private Activity mActivity;
    private final FrameLayout frameLayout;
    private WebView mWebView = null;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // Inflated with no parent, so the root is not yet attached to any container.
        frameLayout = (FrameLayout) LayoutInflater.from(mActivity).inflate(R.layout.activity_article_detail, null);
        mWebView = (WebView) frameLayout.findViewById(R.id.content_web);
    }


    @Override
    public ViewGroup getLayout() {
        return frameLayout;
    }


    @Override
    public WebView getWeb() {
        return mWebView;
    }


}
