/*
 * Runs a reward task screen that shows either a web page or, when convertedType is 3, a video ad,
 * and counts a progress ring up to 100 while the user stays. initView reads the task from the
 * launching intent and then either configures the WebView or requests the ad. Load progress past
 * 80, or the ad arriving, starts a ProgressRun thread. At 100 that thread submits the task through
 * WelfarePresenter, whose callbacks set isComplete and play the award animation; isComplete
 * decides the result code sent back on exit. The destroy flag and mHandler are shared by the
 * thread and the delayed tasks, and onDestroy clears both.
 */
package com.galrivo.app.view.activitie;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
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

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.ADShowBean;
import com.galrivo.app.bean.AdmnativeBean;
import com.galrivo.app.bean.AdvertisementBean;
import com.galrivo.app.bean.ClickBean;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.MeidaBean;
import com.galrivo.app.net.ICallBackListener;
import com.galrivo.app.net.NetRequest;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.WelfarePresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ThreadPool;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IWelfareView;
import com.galrivo.app.widget.CircleProgressBar;
import com.galrivo.app.widget.WelfareHelpDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WelfareWebActivity extends BaseActivity implements IWelfareView {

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
    JZVideoPlayerStandard iv_video;
    RelativeLayout tv_source_desc_layout;
    TextView tv_listitem_ad_desc;
    ImageView tv_listitem_ad_img;
    TextView toolBarRightText;
    TextView retry;
    /**
     * Starts from the intent's task and is overwritten by the presenter's state result. While it
     * is true, ProgressRun does not advance.
     */
    boolean convertedState;
    /**
     * Percent shown on mProgressBar. Only ProgressRun advances it, and the submit fires when it
     * equals 100.
     */
    private int progress;
    /**
     * Set once the page passes 80% loaded, or at once on the video path. getADList consumes it and
     * resets it when it starts a ProgressRun.
     */
    boolean loadOk;
    /**
     * volatile because ProgressRun reads it on its own thread. Setting it in onDestroy is the only
     * way that thread's loop ends.
     */
    volatile boolean destroy;
    /**
     * Set after a successful submit. Every close path then calls setResult(RESULT_OK) so the
     * caller learns the reward was granted.
     */
    boolean isComplete;
    /**
     * onProgressChanged fires many times above 80; this flag keeps the web path from starting more
     * than one ProgressRun.
     */
    boolean progressStarted;
    Handler mHandler = new Handler();
    private ConvertedBean convertedBean;
    private String url;
    boolean isLoadAD = false;
    private int convertedType;
    /**
     * Seconds the user must stay. ProgressRun sleeps time*10 ms per percent, so 100 steps take
     * about time seconds: 6 gives 60 ms × 100 = 6 s.
     */
    private int time = 6;


    @Override
    public BasePresenter getPresenter() {
        // Returns a new WelfarePresenter bound to this view. The casts of mPresenter to
        // WelfarePresenter further down depend on it.
        return new WelfarePresenter(this);
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Loads every navigation, including links and redirects, in this same WebView.
            // Returning true tells WebView the URL is handled, so no outside browser opens.
            webView.loadUrl(str);
            return true;
        }
    };

    @Override
    public void initView() {
        // Without extras convertedBean stays null and the defaults remain: url null, convertedType
        // 0, time 6. bindEvent then skips the state request.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            convertedBean = (ConvertedBean) intent.getSerializableExtra("intent_date_key");
            convertedState = convertedBean.isComplete();
            convertedType = convertedBean.getConvertedType();
            time = convertedBean.getStopTime();
            url = convertedBean.getUrl();
            LogUtil.log(url);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back through page history first. Only when there is none left does it
                // close, returning RESULT_OK if the task was completed.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    if (isComplete) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }
        });
        // Closes at once, ignoring any web history.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isComplete) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });

        // The toolbar's right icon opens the help dialog and logs a "welfare_help" analytics event
        // for each open.
        ToolBarUtils.showRightTitle(this, toolbar, "", R.mipmap.ic_welfare_tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WelfareHelpDialog dialog = new WelfareHelpDialog(mContext);
                dialog.show();
                dialog.setListener(new WelfareHelpDialog.OnClickListener() {
                    @Override
                    public void doCancle() {
                        dialog.dismiss();
                    }
                });
                MobclickAgent.onEvent(mContext, "welfare_help", "怎么赚取收益");
            }
        });

        // The tip uses the task's stay time, so it matches how long ProgressRun takes to reach
        // 100.
        tvTip.setText("参与游戏或浏览页面" + time + "秒，即可获得随机金币奖励");
        // Offline: shows the error layer and hides the content, so no page or ad is requested
        // until retry succeeds.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            errorRl.setVisibility(View.VISIBLE);
            // The retry only acts once the network is back, and it then runs the full page setup.
            errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetWorkUtil.isNetConnected(mContext)) {
                        errorRl.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                        initView();
                    }
                }
            });
            mLinearLayout.setVisibility(View.GONE);
        } else {
            // Hides scrollbars, paints a white background and takes focus, so page inputs can
            // receive key events.
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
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
            WebSettings webSettings = mWebView.getSettings();
            // Turns on JavaScript, DOM storage and the web database, and keeps the database in the
            // app-private "database" directory.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            webSettings.setDatabasePath(dir);
            // Limits the app cache to 8 * 1024 * 1024 bytes (8 MiB), stored in the app-private
            // "cache" directory.
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            String appCaceDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            webSettings.setAppCachePath(appCaceDir);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setGeolocationDatabasePath(getCacheDir().getAbsolutePath());
            webSettings.setBuiltInZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);

            // A wide viewport with overview mode lays pages out at their declared width and then
            // zooms out to fit the screen.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowContentAccess(true);

            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // The saved-password setting is only applied below API 18.
            if (Build.VERSION.SDK_INT < 18) {
                webSettings.setSavePassword(true);
            }
            webSettings.setSaveFormData(true);// 自动保存表单
            if (Build.VERSION.SDK_INT > 16) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            // Images load by themselves only on KitKat and later; older versions turn automatic
            // loading off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webSettings.setLoadsImagesAutomatically(true);
            } else {
                webSettings.setLoadsImagesAutomatically(false);
            }
            // CookieSyncManager must be created before getInstance() is used. The sync pushes the
            // accept-cookie setting through on older WebView versions.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieSyncManager.getInstance().sync();
            mWebView.setWebViewClient(client);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView webView, String str) {
                    super.onReceivedTitle(webView, str);
                }

                @Override
                public void onProgressChanged(final WebView webView, final int i) {
                    super.onProgressChanged(webView, i);
                    // Past 80% the page counts as loaded. convertedType 3 is left out because its
                    // timer starts from getADList instead.
                    if (i > 80) { // 页面基本加载完毕
                        loadOk = true;
                        if (loadOk && !convertedState && convertedType != 3 && !progressStarted) {
                            loadOk = false;
                            progressStarted = true;
                            new ProgressRun().start();
                        }
                    }
                }

            });
            // Video path: hides the WebView, and keeps the video and ad panel hidden until the ad
            // arrives. Marking the player's Wi-Fi prompt as already shown keeps that prompt from
            // holding up autoplay. loadOk is set now so the ad callback can start the timer right
            // away.
            if (convertedType == 3) {
                JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
                tv_source_desc_layout.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
                iv_video.setVisibility(View.GONE);
                loadOk = true;
                getADList();
            } else {
                tv_source_desc_layout.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.GONE);
                // Web path: progress callbacks from this load start the timer.
                mWebView.loadUrl(url);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // backPress() returns true when the video player handled the back press itself, for
        // example by leaving full screen, and the activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        if (isComplete) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Background timer. Each step adds 1 to progress and sleeps time*10 ms. When progress reaches
     * exactly 100 it submits once; the step after that takes progress to 101, and stepping stops.
     * The loop only ends when destroy is set.
     */
    class ProgressRun extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                if (!destroy) {
                    // Stepping also stops while convertedState is true, so a task the presenter
                    // reports as already done never submits.
                    if (!convertedState && progress <= 100) {
                        progress += 1;
                        mProgressBar.setProgress(progress);
                        // The submit sends the encrypted user and task id built by getAesUserId.
                        // The answer comes back through convertedSubmitSuccess.
                        if (progress == 100 && !convertedState) {
                            if (mPresenter != null && null != convertedBean) {
                                ((WelfarePresenter) mPresenter).convertedSubmit(getAesUserId(convertedBean.getId()));
                            }
                        }
                        SystemClock.sleep(time * 10);
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Opens the ad's click URL in Html5WebActivity under the "url" bundle key.
     */
    private void startHtml5Activity(AdmnativeBean admnativeBean) {

        ClickBean clickBean = admnativeBean.getClick();
        String url = clickBean.getUrl();
        String title = admnativeBean.getTitle();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent(this, Html5WebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getADList() {

        // Ads are requested only when the application's isExamine flag is false; otherwise the
        // video path shows nothing and its timer never starts.
        if (!MyApplication.getInstance().isExamine()) {
            // The task url is passed as the ad request parameter. Only the first ADShowBean in the
            // reply is used, and an empty or null list leaves the screen blank.
            NetRequest.Instance().requstADs(mContext, url, new ICallBackListener() {
                @Override
                public void onSuccess(Object objData) {
                    final AdvertisementBean advertisementBean = (AdvertisementBean) objData;
                    final List<ADShowBean> adShowBeans = advertisementBean.getAd();
                    if (adShowBeans != null && adShowBeans.size() > 0) {
                        //进入页面逻辑
                        ADShowBean adShowBean = adShowBeans.get(0);
                        if (adShowBean != null) {
                            String admnative = adShowBean.getAdmnative();
                            // The admnative field is a JSON string, parsed by fastjson into the
                            // bean that carries the title, video, image, click target and
                            // impression URLs.
                            final AdmnativeBean admnativeBean = JSONObject.parseObject(admnative, AdmnativeBean.class);

                            MeidaBean videoBean = admnativeBean.getVideo();


                            tv_listitem_ad_desc.setText(admnativeBean.getTitle());

                            // The video URL also feeds the thumbnail. performClick on startButton
                            // below starts playback without a tap.
                            iv_video.setUp(videoBean.getUrl(), 0, "");

                            GlideUtil.glideVidio(mContext, videoBean.getUrl(), iv_video.thumbImageView);

                            MeidaBean imageBean = admnativeBean.getImage();

                            GlideUtil.glide(mContext, imageBean.getUrl(), tv_listitem_ad_img);

                            iv_video.startButton.performClick();

                            tv_source_desc_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startHtml5Activity(admnativeBean);

                                }
                            });

                            //可以开始了
                            if (loadOk && !convertedState) {
                                // Clearing loadOk means a later ad reply cannot start a second
                                // timer.
                                loadOk = false;
                                new ProgressRun().start();
                            }

                            iv_video.setVisibility(View.VISIBLE);
                            tv_source_desc_layout.setVisibility(View.VISIBLE);

                            // Reports the impression once the ad is on screen.
                            updateADImpression(admnativeBean);
                        }
                    }


                }


                @Override
                public void onFailure(int errCode, String strMsg) {
                }
            });
        }

    }

    private void updateADImpression(final AdmnativeBean admnativeBean) {
        // isLoadedAd guards against reporting twice for the same bean. It is set once every
        // request has been issued, not when they succeed. Requests run from a ThreadPool task, one
        // per impression URL, and their results are only logged.
        if (!admnativeBean.isLoadedAd()) {
            ThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    List<String> impression = admnativeBean.getImpression();
                    for (final String imprUrl : impression) {
                        NetRequest.Instance().requstImpression(mContext, imprUrl, new ICallBackListener() {
                            @Override
                            public void onSuccess(Object objData) {

                                LogUtil.log("已加载广告，路径：" + imprUrl);
                            }

                            @Override
                            public void onFailure(int errCode, String strMsg) {

                            }
                        });
                    }
                    admnativeBean.setIsLoadedAd(true);
                }

            });

        }

    }


    /**
     * Asks the presenter for the task's current state. The answer arrives in
     * getConvertedStateSuccess and may overwrite convertedState.
     */
    @Override
    public void bindEvent() {
        //获取当前转化状态
        if (mPresenter != null && null != convertedBean) {
            ((WelfarePresenter) mPresenter).getConvertedState(convertedBean.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_web);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // in it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video path releases every player, and the web path pauses the WebView, because each
        // path leaves the other's view hidden.
        if (convertedType == 3) {
            JZVideoPlayerStandard.releaseAllVideos();
        } else {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is consumed only while page history exists; otherwise the default handling, and so
        // onBackPressed, takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (isComplete) {
                    setResult(RESULT_OK);
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is hidden before destroy() so it is not drawn while it is being torn
            // down.
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }

        if (convertedType == 3) {

            if (iv_video != null) {
                iv_video = null;
            }
            JZVideoPlayerStandard.releaseAllVideos();
        }
        // Ends any running ProgressRun loop.
        destroy = true;
        // Drops the pending tip hide and award animation tasks, so they cannot touch views after
        // teardown.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getConvertedStateSuccess(Boolean bean) {
        // Already converted: hides the progress layer. Otherwise shows it and may show the daily
        // tip.
        convertedState = bean;
        if (convertedState) {
            layProgress.setVisibility(View.GONE);
        } else {
            layProgress.setVisibility(View.VISIBLE);
            initImgTip();
        }
    }

    private void initImgTip() {
        // The stored day defaults to "0", so the first check always shows the tip.
        String welfareTime = SPUtil.getInstance().getWelfareTime("0");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dateStr = formatter.format(curDate);
        // Both values are yyyyMMdd numbers, so the difference is greater than 0 only on a later
        // day than the stored one. The tip shows at most once per day, and the day is saved before
        // it is shown.
        if (Integer.parseInt(dateStr) - Integer.parseInt(welfareTime) > 0) {
            SPUtil.getInstance().setWelfareTime(dateStr);
            ivTip.setVisibility(View.VISIBLE);
            // The tip hides itself after 8 s.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ivTip != null)
                        ivTip.setVisibility(View.GONE);
                }
            }, 8 * 1000);
        } else {
            ivTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void convertedSubmitSuccess(Integer bean) {
        // Sets isComplete before the animation, so leaving during it still returns RESULT_OK.
        isComplete = true;
        LogUtil.log("isComplete" + isComplete);
        tvMoney.setText(bean + "");
        layAward.setVisibility(View.VISIBLE);
        MediaHelper.playSound();
        //2秒后在执行动画
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layAward.setVisibility(View.VISIBLE);
                btnSet(layAward);
                //1.5后结束动画
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layAward.setVisibility(View.GONE);
                    }
                }, 1500);
            }
        }, 2 * 1000);
    }

    @Override
    public void requestFailture(String s) {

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
     * Runs three 1500 ms animations together: fade from 1 to 0.1 alpha, move 400 px right and 650
     * px down, and shrink to 0 around a pivot at 56% and 55% of the parent. AnimationSet(true)
     * gives them one shared interpolator.
     */
    public void btnSet(View view) {
        AnimationSet as = new AnimationSet(true);
        as.setDuration(1500);

        AlphaAnimation aa = new AlphaAnimation(1f, 0.1f);
        aa.setDuration(1500);
        as.addAnimation(aa);

        TranslateAnimation ta = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                400, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                650);

        ta.setDuration(1500);
        as.addAnimation(ta);

        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.56f, Animation.RELATIVE_TO_PARENT,
                0.55f);
        sa.setDuration(1500);
        as.addAnimation(sa);
        view.startAnimation(as);
    }

    public String getAesUserId(int id) {
        // Builds "<random>-<passId>-<id>-<random>", each random part from
        // RandomUtils.getRandom(2), and AES-encrypts it. For passId "u1" and id 7 the plaintext is
        // "<r>-u1-7-<r>". A missing user_id gives an empty middle part.
        String passId = SPUtil.getInstance().getPassId("user_id", "");
        StringBuilder randomStr = new StringBuilder();
        randomStr.append(RandomUtils.getRandom(2));
        randomStr.append("-");
        randomStr.append(passId);
        randomStr.append("-");
        randomStr.append(id);
        randomStr.append("-");
        randomStr.append(RandomUtils.getRandom(2));
        String result = null;
        try {
            result = AESOperator.getInstance().encrypt(randomStr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when encryption throws; the exception is only printed.
        return result;
    }


    /**
     * Tapping the progress layer toggles the tip between shown and hidden.
     */
    public void onViewClicked() {
        if (ivTip.getVisibility() == View.VISIBLE)
            ivTip.setVisibility(View.GONE);
        else
            ivTip.setVisibility(View.VISIBLE);
    }
}
