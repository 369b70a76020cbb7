// Stand-in for AgentWeb's (old API) com.just.library.AgentWeb: a plain WebView (or the one of the
// IWebLayout) put into the parent, with the clients, JS objects and life cycle passed through.
package com.just.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb implements JsInterfaceHolder, WebCreator, WebLifeCycle {
    public enum SecurityType { default_check, strict }

    private final View root;
    private final WebView webView;

    private AgentWeb(AgentBuilder b) {
        webView = b.webLayout != null ? b.webLayout.getWeb() : new WebView(b.activity);
        root = b.webLayout != null ? b.webLayout.getLayout() : webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (b.webViewClient != null) webView.setWebViewClient(b.webViewClient);
        if (b.webChromeClient != null) webView.setWebChromeClient(b.webChromeClient);
        if (b.lp != null) b.parent.addView(root, b.lp);
        else b.parent.addView(root);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return this;
    }

    public WebCreator getWebCreator() {
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return this;
    }

    /**
     * Empty in this stub, so a chosen file never reaches the page; AgentWeb passes the file
     * chooser's result back to the page's file input.
     */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    @Override
    public WebView get() {
        return webView;
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
        webView.destroy();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams lp;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private IWebLayout webLayout;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.lp = lp;
            return this;
        }

        /**
         * Does nothing because this stub never adds a progress bar, whereas AgentWeb shows one
         * above the page unless it is closed.
         */
        public AgentBuilder closeProgressBar() {
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setSecutityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout layout) {
            webLayout = layout;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
