/*
 * Shows a web page passed in by intent inside a WebView, with a loading animation, an error state
 * when offline, and a switch to the content state once loading completes. initView reads the
 * intent extras and wires the views; bindEvent then configures the WebView and loads the url read
 * there, so initView has to run first. Back presses and the toolbar arrow step through web history
 * before closing. The two share icons require the logged_on preference, record which icon was
 * tapped, and ask AeticleDetailPresenter for the article detail.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.AeticleDetailPresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IArticleDetailView;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.MultiStateView;

import java.util.List;

public class ArticleDetailActivity2 extends BaseActivity implements IArticleDetailView, View.OnClickListener {

    Toolbar toolbar;
    MultiStateView multiStateView;


    WebView contentWeb;

    /**
     * Intent extra keys read in initView: URL is the page to load, POSTID and ISHIGH go into the
     * detail request, and PRISE carries the price shown in money_tv.
     */
    public static final String URL = "url";
    public static final String POSTID = "postid";
    public static final String ISHIGH = "ishigh";
    public static final String PRISE = "prise";
    private int postId;
    private String url = "";

    ImageView pyq_img;
    ImageView wx_img;

    TextView money_tv;

    LinearLayout layLoad;
    ImageView ivLoad;
    private boolean isHigh;
    /**
     * Set to 1 after a tap on pyq_img and to 2 after a tap on wx_img; a tap on any other view
     * leaves it unchanged.
     */
    private int type;
    private float price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new AeticleDetailPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without extras, every value keeps its default: url stays empty, postId is 0, isHigh is
        // false and price is 0.
        if (intent.getExtras() != null) {
            url = intent.getStringExtra(URL);
            postId = intent.getIntExtra(POSTID, 0);
            isHigh = intent.getBooleanExtra(ISHIGH, false);
            price = intent.getFloatExtra(PRISE, 0);
        }

        pyq_img.setOnClickListener(this);
        wx_img.setOnClickListener(this);

        // Concatenating with an empty string passes a String, so setText shows the number instead
        // of treating an int as a string resource id. The cast truncates, so a price of 12.9 shows
        // as 12.
        money_tv.setText("" + (int) price);

        ToolBarUtils.showToolbar(this, toolbar, "", true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentWeb.canGoBack()) {
                    contentWeb.goBack();
                } else {
                    finish();
                }
            }
        });

        // Shows the loading overlay and plays the frame animation. Calling stop before start makes
        // the animation restart from its first frame even if it was already running.
        layLoad.setVisibility(View.VISIBLE);
        ivLoad.setImageResource(R.drawable.data_load);
        final AnimationDrawable aniDraw = (AnimationDrawable) ivLoad.getDrawable();
        aniDraw.stop();
        aniDraw.start();

    }

    @Override
    public void bindEvent() {
        // When offline, the error view is shown with a retry button that reloads url, but setup
        // continues below and the first load is still attempted.
        if (!NetWorkUtil.isNetConnected(this)) {
            // state 1: error view with a retry button
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contentWeb.loadUrl(url);
                }
            });
        }

        WebSettings webSettings = contentWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);

        contentWeb.requestFocusFromTouch();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // The page may not read local files or content provider data, while JavaScript, DOM
        // storage and script-opened windows are enabled around these lines.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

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

            // Loading the target in this same WebView and returning true keeps every link inside
            // the activity rather than passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
                // At 100 percent the multi-state view shows the content, which also replaces the
                // error view after a retry succeeds.
                if (newProgress >= 100) {
                    // state 0: content view
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through web history; only when there is none does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && contentWeb.canGoBack()) {
            contentWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Teardown order matters: a blank page stops the current content, history is cleared, and
        // the WebView is removed from its parent before it is destroyed. Nulling the field makes a
        // repeated call skip this block.
        if (contentWeb != null) {
            contentWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            contentWeb.clearHistory();
            ((ViewGroup) contentWeb.getParent()).removeView(contentWeb);

            contentWeb.destroy();
            contentWeb = null;
        }
        super.onDestroy();
    }

    @Override
    public void Success(AeticleDetailBean aeticleDetailBean) {

    }

    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {

    }

    @Override
    public void addFavoriteSuccess(String bean) {

    }

    @Override
    public void delFavoriteSuccess(String bean) {

    }

    @Override
    public void getReadAwardSuccess(Integer gold) {

    }

    @Override
    public void getPostInfoSuccess(PostsBean postIofo) {

    }

    @Override
    public void shortPostUrlSuccess(String bean) {

    }

    @Override
    public void requestFailture(String message) {
        ToastUtils.showShort(message);

    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");

    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);

    }

    @Override
    public void noData() {

    }

    @Override
    public void onClick(View view) {
        // Without the logged_on flag, the login dialog is shown and the method returns before type
        // is set or any request is made.
        boolean isLogin = SPUtil.getInstance().getBoolean("logged_on");
        if (!isLogin) {
            new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                @Override
                public void dologin() {
                    PageJumpPresenter.junmp(ArticleDetailActivity2.this, WeChatLoginActivity.class, false);
                }
            }).show();
            return;
        }

        // The chosen type is stored before the presenter is asked for the detail of postId with
        // the isHigh flag.
        switch (view.getId()) {
            case R.id.pyq_img:
                type = 1;
                break;
            case R.id.wx_img:
                type = 2;
                break;
        }

        ((AeticleDetailPresenter) mPresenter).getDetailDeta(postId, isHigh);
    }
}
