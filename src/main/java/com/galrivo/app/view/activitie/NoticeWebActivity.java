/*
 * Shows a web page inside a MultiStateView with a loading animation, taking the toolbar title and
 * the URL from the launching intent's "type" extra. initView selects the loading state, starts the
 * frame animation and resolves url. bindEvent then creates a WebView, adds it to the container,
 * configures it and loads url, so it depends on initView having set url. A WebChromeClient
 * switches to the content state once progress reaches 60. onDestroy empties, detaches and destroys
 * the WebView.
 */
package com.galrivo.app.view.activitie;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.widget.MultiStateView;

public class NoticeWebActivity extends BaseActivity {

    /**
     * 收徒说明
     */
    public static final int DISCIPLE = 1;
    /**
     * 轮播跳转链接
     */
    public static final int BANNER = 2;
    /**
     * 新手学堂
     */
    public static final int NEW_SCHOOL = 3;
    /**
     * 消息公告
     */
    public static final int NOTICE = 4;
    /**
     * 如何收徒
     */
    public static final int SHOUTU = 5;
    /**
     * 奖励规则
     */
    public static final int GUIZE = 6;
    /**
     * Reads its URL from BANNER_URL like most types, while its title comes from the extra key
     * intent_date_key.
     */
    public static final int CUSTOMER = 7;
    /**
     * 收徒攻略
     */
    public static final int SHOUTUGONGLV = 8;
    /**
     * 分享技巧
     */
    public static final int FENXIANGJIQIAO = 9;
    Toolbar toolbar;
    MultiStateView multiStateView;
    /**
     * Stays empty when the type matches no constant, in which case an empty string is passed to
     * loadUrl.
     */
    private String url = "";
    WebView contentWeb;
    private AnimationDrawable animationDrawable;
    private ImageView loadingIv;


    /**
     * Intent extra keys: TYPE holds one of the int constants above, and BANNER_URL holds the page
     * address for every type except DISCIPLE and NEW_SCHOOL, which use fixed URLs.
     */
    public static final String TYPE = "type";
    public static final String BANNER_URL = "bannerurl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        //加载动画loading  加载动画绑定
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The loading layout must contain loding_iv, and data_load must be an AnimationDrawable,
        // or the cast on the next lines fails.
        loadingIv = (ImageView) multiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loadingIv.setImageResource(R.drawable.data_load);
        animationDrawable = (AnimationDrawable) loadingIv.getDrawable();
        // AnimationDrawable.start has no effect while the animation is already running, so stop
        // comes first to make sure the animation starts fresh.
        animationDrawable.stop();
        animationDrawable.start();


        // The intent must carry extras. A missing TYPE reads as 0, which matches no branch, so
        // showToolbar is not called and url stays empty.
        int type = getIntent().getExtras().getInt(TYPE);
        if (type == DISCIPLE) {
            ToolBarUtils.showToolbar(this, toolbar, "收徒说明", true);
            url = "http://203.0.113.10:88/recruit.html";
        } else if (type == BANNER) {// 轮播跳转连接
            ToolBarUtils.showToolbar(this, toolbar, "", true);
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == NEW_SCHOOL) {// 新手学堂
            ToolBarUtils.showToolbar(this, toolbar, "新手学堂", true);
            url = "http://203.0.113.10:88/index.html";
        } else if (type == NOTICE) {// 消息公告
            ToolBarUtils.showToolbar(this, toolbar, "消息公告", true);
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == SHOUTU) {// 如何收徒
            ToolBarUtils.showToolbar(this, toolbar, "如何收徒", true);
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == GUIZE) {// 奖励规则
            ToolBarUtils.showToolbar(this, toolbar, "奖励规则", true);
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == SHOUTUGONGLV) {// 收徒攻略
            ToolBarUtils.showToolbar(this, toolbar, "收徒攻略", true);
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == FENXIANGJIQIAO) {// 分享技巧
            ToolBarUtils.showToolbar(this, toolbar, "分享技巧", true);
            url = getIntent().getExtras().getString(BANNER_URL);
        } else if (type == CUSTOMER) {// 标题由调用方传入
            ToolBarUtils.showToolbar(this, toolbar, getIntent().getExtras().getString("intent_date_key"), true);
            url = getIntent().getExtras().getString(BANNER_URL);
        }

        LogUtil.log("url:" + url);

        // Tapping the navigation icon closes the page.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {
        //WebView配置
        contentWeb = new WebView(getApplicationContext());
        multiStateView.addView(contentWeb);

        // When offline, the error state is shown and its retry view reloads url. The retry handler
        // does not change the view state itself; the progress callback below does that once a load
        // reaches 60. The normal load further down runs whether or not the device is offline.
        if (!NetWorkUtil.isNetConnected(this)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            //重试按钮
            View view = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
            view.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentWeb.loadUrl(url);
                }
            });
        }
        WebSettings webSettings = contentWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持JS
        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置支持缩放
        webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        webSettings.setAllowFileAccess(false); // 不允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式 utf-8
        // LOAD_NO_CACHE makes each page load come from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        contentWeb.loadUrl(url);
        contentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21){
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;

            }

        });


        contentWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Content is revealed at 60 percent rather than 100. For example, a progress
                // report of 45 keeps the loading view, while 60 stops the animation and shows the
                // page. Every later report of 60 or more repeats the same two calls.
                if (newProgress >= 60) {
                    animationDrawable.stop();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // contentWeb is set to null at the end of this block, so the cleanup runs at most once.
        if (contentWeb != null) {
            // 先清空内容并从父容器中移除webView，再销毁webView
            contentWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            contentWeb.clearHistory();
            ((ViewGroup) contentWeb.getParent()).removeView(contentWeb);
            contentWeb.stopLoading();
            contentWeb.setVisibility(View.GONE);
            contentWeb.removeAllViews();
            contentWeb.destroy();
            contentWeb = null;
        }

        // super.onDestroy runs last, after the WebView has been torn down.
        super.onDestroy();
    }
}
