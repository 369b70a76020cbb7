/*
 * Loads the answer page in a WebView and exposes a JavaScript bridge named android. When the page
 * calls answerSucc, NoviceAnswerPresenter.noviceAnswer runs on the UI thread, and its success
 * callback closes the screen with a result.
 */
package com.galrivo.app.view.activitie;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.net.NetUrl;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.NoviceAnswerPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.INoviceAnswerView;

/**
 * 新手答题: the answer page under http_domain_address. When the page reports all answers right
 * (android.answerSucc()), the task is reported and the screen returns 20006.
 */
public class JsAgentWebActivity extends BaseActivity implements INoviceAnswerView {
    Toolbar toolbar;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_web);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new NoviceAnswerPresenter(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "新手答题", true);
        // JavaScript and DOM storage must be on for the page to run and to reach the bridge.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new JsObject(), "android");
    }

    @Override
    public void bindEvent() {
        // The address is the domain saved under http_domain_address followed by the ANSWERQUESTION
        // path.
        mWebView.loadUrl(SPUtil.getInstance().getString("http_domain_address") + NetUrl.ANSWERQUESTION);
    }

    class JsObject {
        @JavascriptInterface
        public void answerSucc() {
            // Bridge methods are called on a WebView thread, so the presenter call is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NoviceAnswerPresenter) mPresenter).noviceAnswer();
                }
            });
        }
    }

    @Override
    public void noviceAnswerSucc(String sucMsg) {
        setResult(20006);
        finish();
    }

    @Override
    public void requestFailture(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    /**
     * A success without data needs no action here.
     */
    @Override
    public void noData() {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first, before the base activity's teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
