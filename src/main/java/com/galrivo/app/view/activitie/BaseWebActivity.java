/*
 * Screens that extend this supply only a URL. onCreate sets the shared web layout and finds its
 * toolbar and MultiStateView. bindEvent, which the base runs after onCreate, sets up the toolbar
 * and loads the page into a WebView built in code. No presenter is attached.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.widget.MultiStateView;

/**
 * A toolbar over a WebView that shows the page of getUrl(); getUrl may name the title with setTitles.
 */
public abstract class BaseWebActivity extends BaseActivity {

    private Toolbar toolbar;
    private MultiStateView multiStateView;
    /**
     * Read once in bindEvent, after getUrl has run, so setTitles takes effect only when called
     * from getUrl or earlier.
     */
    private String mTitle = "";

    public abstract String getUrl();

    public void setTitles(String title) {
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        multiStateView = (MultiStateView) findViewById(R.id.multi_stateView);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // getUrl must run before showToolbar reads mTitle on the next line; that order is what
        // lets getUrl set the title.
        String url = getUrl();
        ToolBarUtils.showToolbar(this, toolbar, mTitle, true);
        // Replaces the back-arrow click set by showToolbar with a plain finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links in this WebView rather than handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        multiStateView.addView(webView);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        webView.loadUrl(url);
    }
}
