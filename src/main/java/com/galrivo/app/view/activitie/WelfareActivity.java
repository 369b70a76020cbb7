/*
 * Shows a reward page in a WebView and grants coins once the user has engaged with it long enough.
 * initView reads a ConvertedBean from the launching intent, configures the WebView and loads its
 * url, and bindEvent asks WelfarePresenter whether the reward was already claimed. If it was not,
 * touches on a page more than 80% loaded start a ProgressRun thread that fills a circular bar step
 * by step. Reaching 100 submits an encrypted id, and the presenter answers through the
 * IWelfareView callbacks. convertedSubmitSuccess then animates the award and sets isComplete, so
 * that leaving returns RESULT_OK.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.WelfarePresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IWelfareView;
import com.galrivo.app.widget.CircleProgressBar;
import com.galrivo.app.widget.WelfareHelpDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WelfareActivity extends BaseActivity implements IWelfareView {

    Toolbar toolbar;
    TextView tvLeft;
    TextView tvMoney;
    ImageView ivBack;

    RelativeLayout mLinearLayout;

    RelativeLayout errorRl;

    WebView mWebView;

    CircleProgressBar mProgressBar;

    RelativeLayout layProgress;

    RelativeLayout layAward;

    RelativeLayout ivTip;

    TextView tvTip;

    TextView toolBarRightText;

    TextView retry;

    Handler mHandler = new Handler();

    private ConvertedBean convertedBean;
    /**
     * Seconds of engagement required. It sets the tip text and the per-step delay of ProgressRun,
     * and is replaced by the bean's stop time when the intent carries extras.
     */
    private int time = 6;//默认6秒
    private String url;
    /**
     * touch is true while a ProgressRun is active, which keeps further touches from starting a
     * second thread.
     */
    private boolean touch;
    /**
     * Bar value, kept across runs so each touch session adds to what earlier sessions filled.
     */
    private int progress;
    /**
     * loadOk gates progress until the page passes 80% loaded, and convertedState records an
     * already claimed reward. isComplete marks a successful submission and decides RESULT_OK, and
     * destroy ends a running ProgressRun once the activity is torn down.
     */
    boolean loadOk;
    boolean convertedState;
    boolean isComplete;
    boolean destroy;

    @Override
    public BasePresenter getPresenter() {
        return new WelfarePresenter(this);
    }

    @Override
    public void initView() {
        // Any extras are taken to hold a ConvertedBean under this key. Without extras, url stays
        // null and time keeps its default of 6.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            convertedBean = (ConvertedBean) intent.getSerializableExtra("intent_date_key");
            time = convertedBean.getStopTime();
            url = convertedBean.getUrl();
            LogUtil.log(url);
        }

        // The left toolbar text walks back through the page history first and closes the activity
        // only when there is nothing left to go back to, reporting RESULT_OK if the reward was
        // submitted.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    if (isComplete){
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            }
        });
        // The back icon closes at once, without walking the WebView history.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isComplete){
                    setResult(Activity.RESULT_OK);
                }
                finish();
            }
        });
        ToolBarUtils.showRightTitle(this,toolbar,"",R.mipmap.ic_welfare_tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareHelpDialog dialog = new WelfareHelpDialog(mContext);
                dialog.show();
                dialog.setListener(new WelfareHelpDialog.OnClickListener() {
                    @Override
                    public void doCancle() {
                        dialog.dismiss();
                    }
                });
                MobclickAgent.onEvent(mContext,"welfare_help","怎么赚取收益");
            }
        });

        // The tip quotes time, the same number of seconds a full bar takes to fill.
        tvTip.setText("参与游戏或浏览页面"+time+"秒，即可获得随机金币奖励");

        //本地没网则显示错误页面
        if (!NetWorkUtil.isNetConnected(mContext)) {
            // With no network the error layout replaces the content and initView returns before
            // the WebView is set up. The retry handler runs initView again once the network is
            // back, repeating the intent read and listener setup before the page loads.
            errorRl.setVisibility(View.VISIBLE);
            errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetWorkUtil.isNetConnected(mContext)) {
                        initView();
                        errorRl.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            mLinearLayout.setVisibility(View.GONE);
            return;
        }

        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示
        mWebView.setDrawingCacheBackgroundColor(0x00000000);
        mWebView.setFocusableInTouchMode(true);
        mWebView.setFocusable(true);
        mWebView.setAnimationCacheEnabled(false);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setBackgroundColor(getResources().getColor(android.R.color.white));
        mWebView.setWillNotCacheDrawing(false);
        mWebView.setAlwaysDrawnWithCacheEnabled(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setSaveEnabled(true);
        mWebView.requestFocus(View.FOCUS_DOWN);

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN falls through to the ACTION_UP handling, so a press or a release can
                // start progress, but only while touch is false. Returning false leaves the event
                // to the WebView for normal scrolling and clicks.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.log("ACTION_DOWN");
                        // fall through
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        if (loadOk && !touch && !convertedState) {
                            touch = true;
                            LogUtil.log("moveaaa");
                            new ProgressRun().start();
                        }
                        break;
                }
                return false;
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);
        // Database and app cache live in private app directories from getDir, and the app cache is
        // capped at 8 * 1024 * 1024 = 8,388,608 bytes.
        String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);

        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCaceDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCaceDir);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationDatabasePath(getCacheDir().getAbsolutePath());

        //自适应屏幕
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);

        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Password saving is only set below API 18, and the file-URL access limits are only
        // applied on API 17 and above.
        if (Build.VERSION.SDK_INT < 18) {
            settings.setSavePassword(true);
        }
        settings.setSaveFormData(true);
        if (Build.VERSION.SDK_INT > 16) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        // Images load automatically from KitKat on; on older versions automatic image loading is
        // switched off here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4以上版本
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        /**** 支持JS调用 *****/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.addJavascriptInterface(settings, "dtvobj");
        }

        // The sync manager is created first so that cookie acceptance can be enabled and synced
        // before the first load.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();

        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress above 80 counts as loaded. For example, a report of 81 lets touches
                // start the bar before the page has finished.
                if (i > 80) {
                    loadOk = true;
                }
            }
        });
        /**
         * 加载页面
         */
        mWebView.loadUrl(url);
    }



    /**
     * Every link loads in this same WebView rather than being handed elsewhere, and returning true
     * tells the WebView the navigation was handled.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };


    @Override
    public void bindEvent() {
        // The claim state is requested only when a bean was received; without one the progress
        // area keeps its layout default.
        if (mPresenter != null && convertedBean != null) {
            ((WelfarePresenter) mPresenter).getConvertedState(convertedBean.getId());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        // Binding runs WelfareActivity$$ViewBinder to fill the view fields, and initView
        // dereferences those fields, so it depends on this call having happened.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is paused and resumed along with the activity, and the null checks cover a
        // field that binding has not filled.
        if (mWebView != null) {
            mWebView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()){
                mWebView.goBack();
            }else{
                if (isComplete){
                    setResult(Activity.RESULT_OK);
                }
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is hidden and destroyed before teardown. destroy = true ends a running
            // ProgressRun loop, and removing all callbacks cancels the pending tip and award
            // timers.
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        mHandler.removeCallbacksAndMessages(null);
        destroy = true;
        super.onDestroy();
    }

    @Override
    public void getConvertedStateSuccess(Boolean bean) {
        // true means the reward was already claimed, so the progress area is hidden and touches
        // never start ProgressRun; false shows it along with the daily tip.
        convertedState = bean;
        if (convertedState) {
            layProgress.setVisibility(View.GONE);
        } else {
            layProgress.setVisibility(View.VISIBLE);
            initImgTip();
        }
    }

    private void initImgTip(){
        // The stored day defaults to "0", so the very first visit shows the tip. Both days are
        // yyyyMMdd strings parsed as integers, so any later calendar day compares greater, the tip
        // shows for 8 seconds and today is stored. A second visit on the same day hides it.
        String welfareTime = SPUtil.getInstance().getWelfareTime("0");
        SimpleDateFormat formatter   =   new SimpleDateFormat("yyyyMMdd");
        Date   curDate   =   new   Date(System.currentTimeMillis());
        String     str     =     formatter.format(curDate);
        if (Integer.parseInt(str)-Integer.parseInt(welfareTime)>0){
            SPUtil.getInstance().setWelfareTime(str);
            ivTip.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ivTip != null) {
                        ivTip.setVisibility(View.GONE);
                    }
                }
            }, 8000);
        }else{
            ivTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void convertedSubmitSuccess(Integer bean) {
        // isComplete makes later exits return RESULT_OK. The amount shows at once with a sound.
        // After 2 seconds the award runs the 1.5-second btnSet animation and is hidden when that
        // ends, 3.5 seconds after this call.
        isComplete = true;
        LogUtil.log("isComplete"+ isComplete);
        tvMoney.setText(bean + "");
        layAward.setVisibility(View.VISIBLE);
        MediaHelper.playSound();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layAward.setVisibility(View.VISIBLE);
                btnSet(layAward);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layAward.setVisibility(View.GONE);
                    }
                }, 1500);
            }
        }, 2000);
    }

    @Override
    public void requestFailture(String errString) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {

    }



    /**
     * 实现进度条加载
     */
    class ProgressRun extends Thread {
        @Override
        public void run() {
            super.run();
            // pro counts only this run's steps and caps it at the bean's progress, while progress
            // accumulates across runs. For example, with a bean progress of 25 each touch session
            // adds 25 points, so the fourth run reaches 100 and submits.
            int pro = 0;

            while (!destroy && pro< convertedBean.getProgress() && progress <= 100) {
                pro++;
                progress++;
                // touch is cleared only when a run completes its full share. A loop that ends on
                // destroy or by passing 100 leaves it true, and no further run starts.
                touch = true;
                mProgressBar.setProgress(progress);
                // The submit fires only on the step where progress equals exactly 100, so one bar
                // fill sends it once, and not at all if the reward is already claimed.
                if (progress == 100 && !convertedState && mPresenter!=null && convertedBean!=null) {
                    ((WelfarePresenter) mPresenter).convertedSubmit(getAesUserId(convertedBean.getId()));
                }
                if (pro == convertedBean.getProgress()){
                    touch = false;
                }

                // Each step sleeps time * 10 ms, so 100 steps take time seconds. With the default
                // 6 that is 60 ms per step and 6 seconds for a full bar, matching the tip text.
                SystemClock.sleep(time * 10);
            }

        }
    }


    /**
     * 按钮渐变动画
     *
     * @param v
     */
    public void btnSet(View v) {
        // The set shares one interpolator and runs three animations together over 1500 ms. The
        // view fades from full to 10% opacity, moves 400 px right and 650 px down, and shrinks to
        // nothing around a point at 56% of the parent's width and 55% of its height.
        AnimationSet as = new AnimationSet(true);
        as.setDuration(1500);
        // AlphaAnimation 渐变效果动画
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.1f);
        aa.setDuration(1500);
        as.addAnimation(aa);

        // TranslateAnimation 移动动画
        // @param fromXType Type of fromXValue. Legal values are
        // ABSOLUTE, RELATIVE_TO_SELF, RELATIVE_TO_PARENT.
        //
        // @param fromXValue Used in conjunction with fromXType to
        // specify the starting X offset. If
        // fromXType is ABSOLUTE, this is measured in pixels. If
        // fromXType is RELATIVE_TO_SELF, this
        // is a floating point value that multiplies the width of
        // this view. If fromXType is
        // RELATIVE_TO_PARENT, this is a floating point value that
        // multiplies the width of the
        // parent.
        //
        // @param toXType Type of toXValue.
        //
        // @param toXValue Used in conjunction with toXType to
        // specify the ending X offset.
        //
        // @param fromYType Type of toYValue.
        //
        // @param fromYValue Used in conjunction with fromYType to
        // specify the starting Y offset.
        //
        // If
        // fromYType is ABSOLUTE, this is measured in pixels. If
        // fromYType is RELATIVE_TO_SELF,
        // this is a floating point value that multiplies the height
        // of this view. If fromYType is
        // RELATIVE_TO_PARENT, this is a floating point value that
        // multiplies the height of the
        // parent.
        //
        // @param toYType Type of toYValue.
        //
        // @param toYValue Used in conjunction with toYType to
        // specify the ending Y offset.
        //
        // ABSOLUTE, RELATIVE_TO_SELF, RELATIVE_TO_PARENT.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 400,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 650);
        ta.setDuration(1500);
        as.addAnimation(ta);

        // ScaleAnimation 缩放动画
        // Animation.RELATIVE_TO_PARENT 指的是以父控件尺寸为参照确定缩放中心
        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.56f,
                Animation.RELATIVE_TO_PARENT, 0.55f);
        sa.setDuration(1500);
        as.addAnimation(sa);

        // No fill-after is set, so the view snaps back when the set ends, which is when
        // convertedSubmitSuccess hides it.
        v.startAnimation(as);
    }

    public String getAesUserId(int id) {
        // The plain text joins two RandomUtils.getRandom(2) values, the stored user id (empty if
        // none is saved), the item id and two more random values with hyphens, and is then
        // encrypted by AESOperator. If encryption throws, the stack trace is printed and null is
        // returned.
        String passId = SPUtil.getInstance().getPassId("user_id", "");
        StringBuilder userId = new StringBuilder();
        userId.append(RandomUtils.getRandom(2)).append("-").append(passId).append("-").append(id).append("-").append(RandomUtils.getRandom(2));
        String encrypt = null;
        try {
            encrypt = AESOperator.getInstance().encrypt(userId.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypt;
    }

    public void onViewClicked() {
        // Each debounced tap on the progress area, which the view binder wires to this method,
        // toggles the tip.
        if (ivTip.getVisibility() == View.VISIBLE){
            ivTip.setVisibility(View.GONE);
        }else{
            ivTip.setVisibility(View.VISIBLE);
        }
    }
}
