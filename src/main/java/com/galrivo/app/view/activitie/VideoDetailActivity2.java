/*
 * Shows a post in a WebView, or a static title and image for high posts, with share, favorite and
 * short-link actions and a timed read-progress bar that ends in an award request. Navigation
 * inside the WebView drives most of the state: onPageStarted parses the post id from the URL,
 * toggles the share bars, recomputes isFavorite from the cached favorite list and asks the
 * presenter for post info, whose reply starts the single ProgressRun thread. Share buttons store a
 * type and ask the presenter for share data, and the asynchronous Success callback reads that type
 * to choose the URL and scene passed to Sharing_tools. The progress thread and the UI thread share
 * volatile flags, and onDestroy sets destroy to end the thread.
 */
package com.galrivo.app.view.activitie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.AeticleDetailPresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.Eyes;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.NetUtils;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.iview.IArticleDetailView;
import com.galrivo.app.widget.CircleProgressBar;
import com.galrivo.app.widget.DialogFirstShareTip;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.NoReadCountDialog;
import com.galrivo.app.widget.ReadTipDialog;
import com.galrivo.app.widget.ScrollWebView;
import com.galrivo.app.widget.WelfareAwardDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements IArticleDetailView so the presenter can report its results through the callbacks
 * below. It also implements View.OnClickListener so the share popup's rows land in onClick(View).
 */
public class VideoDetailActivity2 extends BaseActivity implements IArticleDetailView,
        View.OnClickListener {
    /**
     * This field and the other view fields down to ivHigh are filled by the generated view binder.
     * They are null before it binds and after it unbinds.
     */
    CircleProgressBar mProgressBar;

    RelativeLayout layProgress;
    GifImageView gifHB;//红包页面
    RelativeLayout mLinearLayout;
    RelativeLayout errorRl;
    RelativeLayout rlPyqTip;
    ImageView ivTipClose;
    ImageView ivBack;
    TextView tvLeft;

    ScrollWebView mWebView;
    RelativeLayout rlShareHigh;
    ImageView ivShadow;
    TextView tvShorturl;

    LinearLayout llNovice;
    LinearLayout llHigh;
    TextView tvTitle;
    LinearLayout shareRl;
    ImageView ivHigh;
    /**
     * Guards for the translate animations: a non-null value means an animation is running.
     * onDestroy cancels and clears both.
     */
    AnimatorSet mAnimatorSet;
    AnimatorSet bouncer;
    SPUtil spInstance;
    /**
     * Read once in initView from the stored logged_on flag. The share, favorite, dialog and
     * progress checks read this cached copy.
     */
    boolean login;
    WebSettings settings;
    String userId;
    /**
     * Favorite posts, cached app-wide. Each post page start scans this list by post id to set
     * isFavorite, and the add and delete callbacks write the updated list back to MyApplication.
     */
    List<FavoriteBean> favoriteList=new ArrayList<>();
    /**
     * Read-progress steps from 0 to 100. ProgressRun advances this value and resets it to 0 when
     * it reaches 100.
     */
    private int progress;

    /**
     * The starting page. It stays empty when the intent carries no extras, and retry handlers
     * reload this value rather than the failed page.
     */
    private String url="";
    /**
     * The pending share target, read by Success when the share data arrives. A value of 1 shares
     * the circle URL with scene 1; any other value shares the post URL with scene 0.
     */
    private int type;
    String shortUrl;
    private PopupWindow popupWindow;
    private int postId;
    /**
     * Set by the share_success broadcast. When the screen is left, it makes the activity report
     * result code 20001.
     */
    private boolean shareResult = false;
    boolean isFavorite;
    boolean isFiction;
    private boolean isNovice = false;
    /**
     * Set once the user taps the favorite button. Leaving the screen then reports the final
     * favorite state with result code 20004.
     */
    private boolean clickFavorite;
    private boolean fromHome;
    private boolean canBack;
    private CountDownTimer countDowntimer;
    /**
     * Host marker for this app's own pages. onPageStarted parses post ids only from URLs that
     * contain it.
     */
    private String innerAppHost;
    /**
     * Intent extra keys read in initView; HIGHIMGURL supplies the image shown for high posts.
     */
    public static final String TITLE = "title";
    public static final String POSTID = "postid";
    public static final String ISHIGH = "ishigh";
    public static final String QUESTION = "question";
    public static final String URL = "url";
    public static final String FROM = "from";
    public static final String HIGHIMGURL = "highImageUrl";//高级文章首页列表图片
    public static final String PRISE = "prise";
    public static final String TEXTTYPE = "textType";
    public static final String PUSH = "push";
    private String title;
    private boolean isHigh;
    private String highImageUrl;
    private float height;
    /**
     * URL of the last post page started. goBack returns to the oldest history entry that equals
     * it.
     */
    private String articleUrl;
    /**
     * Network state from NetUtils, sent with each getPostInfo request.
     */
    private int netType = 1;
    /**
     * When the finished progress bar draws 8, which is one chance in ten, the gif is shown instead
     * of requesting the award right away.
     */
    private int iRandom = 0;//1~10间随机
    /**
     * Written on the UI thread and read by ProgressRun, hence volatile. The bar only advances
     * while this is true.
     */
    private volatile boolean isRuning=false;//cpu倒计时
    private ProgressRun progressRun;
    /**
     * While this is true, getPostInfoSuccess shows the gif instead of the bar. Tapping the gif
     * clears it.
     */
    private boolean isGETHB=false;//是否显示了红包动画
    private volatile boolean destroy=false;//页面是否被销毁了，用于结束进度线程
    /**
     * Step factor for ProgressRun: each of the 100 steps sleeps time*10 ms, so the bar fills in
     * about time seconds. getPostInfoSuccess replaces it with the post's playback time.
     */
    private int time=6;
    boolean isScrollToBottom;
    /**
     * Becomes true once the page passes 50% load progress and is reset at each page start. After
     * that point, main-frame errors no longer show the error page.
     */
    private boolean showError;
    /**
     * Time of the last accepted tap. It is shared by onClick, which needs a 4000 ms gap, and the
     * favorite button, which needs 3000 ms, so a tap on either restarts both windows.
     */
    private long lastTime;
    /**
     * The server's read flag for the current post. ProgressRun sets it to true when the bar
     * completes, which stops the bar after one award attempt.
     */
    private volatile boolean isRead;


    /**
     * Sets the layout and a translucent status bar. Reading extras, binding listeners and loading
     * the page all happen in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail_x5);
        Eyes.translucentStatusBar(this, true);
    }

    /**
     * Supplies the presenter that the class later casts mPresenter to for every network request.
     */
    @Override
    public BasePresenter getPresenter() {
        return new AeticleDetailPresenter(this);
    }

    /**
     * Reads the launch extras, then sets up one of two layouts. Normal posts get the share bar and
     * a WebView load, or the inline error page when offline. High posts hide the content container
     * and show a static title and image instead. Afterwards it caches the login state, registers
     * the share receiver, decides the one-time novice tip, and shows the first-share dialog and
     * the tip bar.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without extras, these fields keep their defaults: an empty url, postId 0 and isHigh
        // false.
        if (intent.getExtras() != null){
            url  = intent.getStringExtra(URL);
            postId = intent.getIntExtra(POSTID, 0);
            isHigh = intent.getBooleanExtra(ISHIGH, false);
            question = intent.getStringExtra(QUESTION);
            fromHome = intent.getBooleanExtra(FROM, false);
            title = intent.getStringExtra(TITLE);
            highImageUrl  = intent.getStringExtra(HIGHIMGURL);
        }
        // Same steps as onBackPressed: it moves back in WebView history first, and only when there
        // is no history does it report results and close.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack())
                    mWebView.goBack();
                else{
                    if (clickFavorite) {
                        Intent intent = new Intent();
                        if (isFavorite) {
                            intent.putExtra("intent_date_key", true);
                        }else{
                            intent.putExtra("intent_date_key", false);
                        }
                        setResult(20004, intent);
                    }
                    if (shareResult)
                        setResult(20001);
                    finish();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        gifHB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the award token text from four parts joined by hyphens:
                // getNumberRandom(4), the stored pass id (empty by default), postId, and a second
                // getNumberRandom(4). AESOperator encrypts it before it goes to the presenter.
                String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
                String encrypt = null;
                try {
                    encrypt = AESOperator.getInstance().encrypt(s);
                    ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the request was sent. The gif and the progress area are
                // hidden and isGETHB is cleared, so the next post-info reply restarts normal
                // progress instead of showing the gif.
                isGETHB = false;
                gifHB.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
            }
        });

        WindowManager windowManager = getWindowManager();
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaysMetrics);
        height = displaysMetrics.heightPixels;

        // Stored values cached for the whole visit: login gates shares, favorites and progress,
        // and innerAppHost decides which pages get post handling.
        spInstance = SPUtil.getInstance();
        login = spInstance.getBoolean("logged_on");
        userId = spInstance.getString("user_id");
        innerAppHost = spInstance.getString("innerAppHost");
        // Only normal posts call initWebView. For high posts, no page loads here, so
        // onPageStarted, getPostInfo and the progress flow never run.
        if (!isHigh) {
            shareRl.setVisibility(View.VISIBLE);
            ivShadow.setVisibility(View.VISIBLE);
            rlShareHigh.setVisibility(View.GONE);
            initWebView();
            // Offline start: initWebView has already issued the load, but the error layout is
            // shown and the content and share bars are hidden. Retry reloads url only once the
            // network is back; otherwise the tap does nothing.
            if (!NetWorkUtil.isNetConnected(mContext)) {
                errorRl.setVisibility(View.VISIBLE);
                errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetWorkUtil.isNetConnected(mContext)) {
                            mWebView.loadUrl(url);//重新加载
                            errorRl.setVisibility(View.GONE);
                            mLinearLayout.setVisibility(View.VISIBLE);
                            // isHigh can change when a loaded URL carries PostIndexIsHigh, so the
                            // matching bar set is chosen again here.
                            if (isHigh) {
                                shareRl.setVisibility(View.GONE);
                                ivShadow.setVisibility(View.GONE);
                                rlShareHigh.setVisibility(View.VISIBLE);
                                if (MyApplication.getInstance().isShortUrlSwitch())
                                    tvShorturl.setVisibility(View.VISIBLE);
                                else{
                                    tvShorturl.setVisibility(View.GONE);
                                }
                            } else {
                                shareRl.setVisibility(View.VISIBLE);
                                ivShadow.setVisibility(View.VISIBLE);
                                rlShareHigh.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                mLinearLayout.setVisibility(View.GONE);
                shareRl.setVisibility(View.GONE);
                ivShadow.setVisibility(View.GONE);
                rlShareHigh.setVisibility(View.GONE);
            }
        }else{
            // High posts show llHigh with the intent's title and list image. Short-link visibility
            // follows the app-wide switch.
            mLinearLayout.setVisibility(View.GONE);
            llHigh.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(highImageUrl))
                GlideUtil.glideHomeDialog(mContext, highImageUrl, ivHigh);
            if (MyApplication.getInstance().isShortUrlSwitch())
                tvShorturl.setVisibility(View.VISIBLE);
            else{
                tvShorturl.setVisibility(View.GONE);
            }
        }

        // Replaces the empty list with the app cache, which may be null. In that case
        // onPageStarted requests the list from the presenter.
        favoriteList=MyApplication.getInstance().getFavoriteList();

        // Registered here and unregistered in onDestroy; share_success broadcasts arrive through
        // ShareBroadCastReceiver.
        registReciver();
        //新手第一次阅读文章提示
        if (spInstance.getBoolean("logged_on")&&!spInstance.getBoolean("novice_article_first")) {
            // On the first logged-in visit, the flag is stored and llNovice is left visible. Every
            // later visit, and any logged-out visit, hides it.
            spInstance.setBoolean("novice_article_first", true);
        }else{
            llNovice.setVisibility(View.GONE);
        }
        // Both helpers read login, so they must run after it is cached above.
        showDialog();
        showPyqShareTip();
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Called from onReceivedError for main-frame failures. It shows the error layout and hides the
     * content and bars. The retry handler reloads the starting url only when connected, then
     * restores the bar set that matches isHigh.
     */
    private void showErrorPage() {
        errorRl.setVisibility(View.VISIBLE);
        errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtil.isNetConnected(mContext)) {
                    mWebView.loadUrl(url);//重新加载
                    errorRl.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    if (isHigh) {
                        shareRl.setVisibility(View.GONE);
                        ivShadow.setVisibility(View.GONE);
                        rlShareHigh.setVisibility(View.VISIBLE);
                        if (MyApplication.getInstance().isShortUrlSwitch())
                            tvShorturl.setVisibility(View.VISIBLE);
                        else{
                            tvShorturl.setVisibility(View.GONE);
                        }
                    } else {
                        shareRl.setVisibility(View.VISIBLE);
                        ivShadow.setVisibility(View.VISIBLE);
                        rlShareHigh.setVisibility(View.GONE);
                    }
                }
            }
        });

        mLinearLayout.setVisibility(View.GONE);
        shareRl.setVisibility(View.GONE);
        ivShadow.setVisibility(View.GONE);
        rlShareHigh.setVisibility(View.GONE);
    }

    /**
     * Shows the first-share tip only when the user is logged in, IsFirstShare is unset and IsPinUp
     * is set. The amount shown comes from the ArticleIncomeMax extra, or 0 when it is absent.
     * Confirming shares to the circle target, directly from a cached articleDetailBean if one
     * exists or else through the presenter. It then stores IsFirstShare so later visits skip the
     * tip.
     */
    private void showDialog() {
        if (login && !SPUtil.getInstance().getBoolean("IsFirstShare", false) && SPUtil.getInstance().getBoolean("IsPinUp", false)) {//首次分享提示弹窗
            float ArticleIncomeMax = getIntent().getFloatExtra("ArticleIncomeMax", 0);

            DialogFirstShareTip articleDialog = new DialogFirstShareTip(VideoDetailActivity2.this, ArticleIncomeMax);
            articleDialog.showDialog();
            articleDialog.setListener(new DialogFirstShareTip.OnClickListener() {
                @Override
                public void doComfirm() {
                    if (!login) {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                            }
                        }).show();
                    } else {
                        type = 1;
                        if (null != articleDetailBean) {
                            Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(), 1, false);
                        } else {
                            if (isHigh)
                                ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                            else
                                ((AeticleDetailPresenter) mPresenter).postShare(postId);
                        }
                        SPUtil.getInstance().setBoolean("IsFirstShare", true);
                    }
                }
            });
        }
    }
    /**
     * The tip bar stays only for logged-in users who have not closed it. Tapping it opens
     * WebViewActivity with type 9, and the close icon hides it and persists isClosePyqTip.
     */
    private void showPyqShareTip() {
        if (!login||SPUtil.getInstance().getBoolean("isClosePyqTip", false)) {
            rlPyqTip.setVisibility(View.GONE);
        }else{
            rlPyqTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type", 9);
                    PageJumpPresenter.junmp(mContext, WebViewActivity.class, bundle, false);
                }
            });
            ivTipClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlPyqTip.setVisibility(View.GONE);
                    SPUtil.getInstance().setBoolean("isClosePyqTip", true);
                }
            });
        }
    }

    /**
     * Handles the share popup's rows, which register this activity as their listener. A tap within
     * 4000 ms of the last accepted one is dropped without moving lastTime. For example, a tap at
     * 3.9 s is ignored, while one at 4.1 s is taken and restarts the window.
     */
    @Override
    public void onClick(View v) {
        long l = System.currentTimeMillis() - lastTime;
        if (l <= 4000) {
            return;
        }
        lastTime = System.currentTimeMillis();
        switch (v.getId()){
            case R.id.tv_shorturl:
                // A logged-out user gets a login prompt instead. lastTime has already advanced, so
                // a retry must wait another 4 s.
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                ((AeticleDetailPresenter) mPresenter).shortPostUrl(postId, isHigh, 3);
                // The presenter's reply arrives in shortPostUrlSuccess, which copies the link to
                // the clipboard.
                MobclickAgent.onEvent(this, "article_share_short_url", "点击短链接");

                break;
            case R.id.tv_pyq:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // type must be set before the request, because Success reads it when the share
                // data arrives to pick the circle URL.
                type = 1;
                if (isHigh)
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                else
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                // The event label is the current hour from 00 to 23; a tap at 14:05, for example,
                // logs "14".
                SimpleDateFormat formatter = new SimpleDateFormat("HH");
                Date curDate = new Date(System.currentTimeMillis());
                String str = formatter.format(curDate);
                MobclickAgent.onEvent(this, "article_share_pyq", str);
                break;

            case R.id.tv_wx:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // type 2 makes Success share the post URL with scene 0.
                type = 2;
                if (isHigh)
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                else
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);

                SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
                Date curDate2 = new Date(System.currentTimeMillis());
                String str2 = formatter2.format(curDate2);
                MobclickAgent.onEvent(this, "article_share_wx", str2);
                break;
        }
    }

    @Override
    public void requestFailture(String str) {
        ToastUtils.showShort(str);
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

    /**
     * Share data from the last Success. Once set, the iv_pyq_share and iv_wx_share buttons and the
     * first-share dialog share from it without another request.
     */
    AeticleDetailBean articleDetailBean;

    /**
     * Reply to customerShare or postShare. type, set by whichever share action fired last, chooses
     * the link: 1 shares getPostCircleUrl with scene 1, and anything else shares getPostUrl with
     * scene 0. If another share tap lands before this reply arrives, it changes type, and the
     * later value is the one used.
     */
    @Override
    public void Success(AeticleDetailBean aeticleDetailBean) {
        articleDetailBean=aeticleDetailBean;
        if (type == 1) {
            Sharing_tools.share(mContext, aeticleDetailBean.getPostCircleUrl(), aeticleDetailBean.getTitle(), aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(), 1, false);
        } else {
            Sharing_tools.share(mContext, aeticleDetailBean.getPostUrl(), aeticleDetailBean.getTitle(), aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(),0, false);
        }
    }
    /**
     * 收藏列表
     */
    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {
        // Stores the reply app-wide, then marks the current post as a favorite if any entry has
        // its id. This method never clears isFavorite; onPageStarted and delFavoriteSuccess do
        // that. A null reply is stored as is and skips the scan.
        MyApplication.getInstance().setFavoriteList(bean);
        favoriteList=bean;
        if(favoriteList!=null) {
            for (FavoriteBean favbean : favoriteList) {
                if (postId == favbean.getId()) {
                    isFavorite = true;
                }
            }
        }
    }

    @Override
    public void addFavoriteSuccess(String bean) {
        isFavorite = true;
        ToastUtils.showShort("收藏成功");
        FavoriteBean favoriteBean=new FavoriteBean();
        favoriteBean.setId(postId);
        if(favoriteList==null) {
            favoriteList=new ArrayList<>();
        }
        favoriteList.add(favoriteBean);
        MyApplication.getInstance().setFavoriteList(favoriteList);
    }
    @Override
    public void delFavoriteSuccess(String bean) {
        isFavorite = false;
        ToastUtils.showShort("取消收藏");
        // Removes the first entry with this id. The break is required because removing inside a
        // for-each and then continuing can throw ConcurrentModificationException.
        if (favoriteList != null) {
            for (FavoriteBean favbean : favoriteList) {
                if (favbean.getId() == postId) {
                    favoriteList.remove(favbean);
                    break;
                }
            }
        }
        MyApplication.getInstance().setFavoriteList(favoriteList);
    }

    @Override
    public void getReadAwardSuccess(Integer gold) {
        if (gold > 0) {
            WelfareAwardDialog welfareAwardDialog = new WelfareAwardDialog(mContext, gold + "");
            welfareAwardDialog.show();
        }
    }

    /**
     * Receives the binder's debounced taps and acts by view id. Each share case shows a login
     * dialog when the user is logged out. Otherwise it sets type and either shares from the cached
     * articleDetailBean or asks the presenter, whose Success reply finishes the share.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sc://高级版  收藏
                // Favorite taps need a 3000 ms gap measured on the same lastTime as onClick, so a
                // popup share tap within the last 3 s also blocks this.
                if(System.currentTimeMillis() - lastTime <= 3000){
                    return;
                }
                lastTime=System.currentTimeMillis();
                if (login) {
                    // clickFavorite is set before the request so that leaving reports the result.
                    // The toggle follows isFavorite, which addFavoriteSuccess and
                    // delFavoriteSuccess update when the server answers.
                    if (!isFiction) {
                        clickFavorite = true;
                        if (isFavorite) {
                            ((AeticleDetailPresenter) mPresenter).delFavorite(postId);
                        } else {
                            ((AeticleDetailPresenter) mPresenter).addFavorite(postId);
                            MobclickAgent.onEvent(mContext, "xsz_article_add_favorite", "文章收藏");
                        }
                    }
                } else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                }
                break;
            case R.id.iv_pyq_share:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                type = 1;
                // Cached share data skips the network. IsFirstShare is stored either way, so the
                // first-share dialog is not shown again.
                if (null != articleDetailBean) {
                    Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(), 1, false);
                } else {
                    if (isHigh)
                        ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                    else
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SPUtil.getInstance().setBoolean("IsFirstShare", true);
                MobclickAgent.onEvent(this, "xsz_share_article_sp_pyq", "视频文章分享_朋友圈");
                break;
            case R.id.iv_wx_share:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                type = 2;
                if (null != articleDetailBean) {
                    Sharing_tools.share(mContext, articleDetailBean.getPostUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(), 0, false);
                } else {
                    if (isHigh)
                        ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                    else
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SPUtil.getInstance().setBoolean("IsFirstShare", true);
                MobclickAgent.onEvent(this, "xsz_share_article_sp", "视频文章分享_好友");
                break;

            case R.id.lay_progress://阅读进度
                //达到当日上限弹窗
                if (MyApplication.getInstance().getReadNumber() >= MyApplication.getInstance().getReadTop()) {
                    // When today's read count has reached the daily top, a dialog built with the
                    // intent's question offers a share instead, and that share uses type 2. The
                    // event below is logged whether or not the limit was reached.
                    NoReadCountDialog noReadCountDialog = new NoReadCountDialog(mContext, question);
                    noReadCountDialog.show();
                    noReadCountDialog.setListener(new NoReadCountDialog.OnClickListener() {
                        @Override
                        public void doShare() {
                            if (!login) {
                                new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                                    @Override
                                    public void dologin() {
                                        PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                                    }
                                }).show();
                                return;
                            }
                            type = 2;
                            if (isHigh)
                                ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                            else
                                ((AeticleDetailPresenter) mPresenter).postShare(postId);
                        }
                    });
                }
                MobclickAgent.onEvent(this, "article_progress", "点击阅读进度条按钮");
                break;
            case R.id.tv_share_tip:
                // Opens the tips dialog; no login is needed.
                new ReadTipDialog(mContext).show();
                MobclickAgent.onEvent(mContext, "xsz_share_sill", "查看分享技巧");
                break;
            case R.id.tv_shorturl:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                ((AeticleDetailPresenter) mPresenter).shortPostUrl(postId, isHigh, 3);
                MobclickAgent.onEvent(this, "article_share_short_url", "点击短链接");
                break;
            case R.id.pyq_img:
            case R.id.tv_pyq://新手朋友圈分享，点击分享到朋友圈
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // pyq_img shares this path with tv_pyq. Unlike iv_pyq_share, it always goes
                // through the presenter and never uses the cached bean.
                type = 1;
                if (isHigh)
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                else
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                SimpleDateFormat formatter_pyq = new SimpleDateFormat("HH");
                Date curDate_pyq = new Date(System.currentTimeMillis());
                String str_pyq = formatter_pyq.format(curDate_pyq);
                MobclickAgent.onEvent(this, "article_share_pyq", str_pyq);
                break;
            case R.id.wx_img:
            case R.id.tv_wx://新手朋友圈分享.点击分享到微信
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // Same as the case above but with type 2, so Success shares the post URL with
                // scene 0.
                type = 2;
                if (isHigh)
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                else
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);

                SimpleDateFormat formatter_wx = new SimpleDateFormat("HH");
                Date curDate_wx = new Date(System.currentTimeMillis());
                String str_wx = formatter_wx.format(curDate_wx);
                MobclickAgent.onEvent(this, "article_share_wx", str_wx);
                break;
            case R.id.ll_novice://朋友圈分享提示任务根目录
                // Hiding the tip is all this does; the novice flag was already stored in initView.
                llNovice.setVisibility(View.GONE);
                break;
            case R.id.lay_share:
                // Opens the share popup, whose rows go through onClick(View) and its 4 s gap.
                showPopupWindow();
                break;
        }
    }

    private int readTimes;

    /**
     * Reply to the getPostInfo request made in onPageStarted. It takes the post's playback time as
     * the step factor, along with its read flag. For a logged-in user on an unread post, it shows
     * either the pending gif or the progress bar, and starts the ProgressRun thread only the first
     * time. Otherwise it stops progress and hides both.
     */
    @Override
    public void getPostInfoSuccess(PostsBean postsBean) {
        time = postsBean.getVideoPlaybackTime();
        readTimes = postsBean.getReadTimes();
        isRead = postsBean.isRead();
        if (login && !isRead) {//当前文章不是已阅读的，显示进度条
            if (isGETHB) {//已抽中红包，显示红包
                layProgress.setVisibility(View.GONE);
                gifHB.setVisibility(View.VISIBLE);
            } else {
                layProgress.setVisibility(View.VISIBLE);
                gifHB.setVisibility(View.GONE);

                // Set before the thread starts, so its first loop already advances. Later pages
                // reuse the same thread, which resumes whenever this flag goes back to true.
                isRuning = true;
                if (progressRun == null) {
                    progressRun = new ProgressRun();
                    progressRun.start();
                }
            }
        } else {
            isRuning = false;
            layProgress.setVisibility(View.GONE);
            gifHB.setVisibility(View.GONE);
        }
    }


    @Override
    public void shortPostUrlSuccess(String bean) {
        shortUrl = bean;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(bean);
        ToastUtils.showShort("文章短链接复制成功");
    }

    /**
     * Walks the history from newest to oldest and overwrites backi on every match, so it ends at
     * the oldest entry equal to articleUrl. With no match, or an empty articleUrl, it returns 0.
     */
    private int getBackIndex() {
        WebBackForwardList wbfl = null;
        int backi = 0;
        wbfl = mWebView.copyBackForwardList();
        String back_url = null;
        for (int i = wbfl.getSize() - 1; i >= 0; i--) {
            back_url = wbfl.getItemAtIndex(i).getUrl();
            if (!TextUtils.isEmpty(articleUrl)&&back_url.equals(articleUrl)) {

                backi = i;
            }
        }
        return backi;
    }
    /**
     * 返回文章页
     */
    private void goBack() {
        // The step count is the target index minus the current index, which is negative for going
        // back. For example, with five entries, current index 4 and the article at index 1, it
        // calls goBackOrForward(-3). With no match it jumps to index 0, the first page.
        int backi = getBackIndex();
        WebBackForwardList wbfl = null;
        wbfl = mWebView.copyBackForwardList();
        mWebView.goBackOrForward(backi - wbfl.getCurrentIndex());

    }

    /**
     * Background loop that fills the read bar one step per time*10 ms while login, unread and
     * isRuning all hold. At 100 it marks the post read, resets the bar and draws a number from 1
     * to 10. A draw of 8 posts message 100 so the UI thread swaps the bar for the gif; any other
     * value requests the award at once with an encrypted token. The loop exits once onDestroy sets
     * destroy.
     */
    class ProgressRun extends Thread {
        public void run() {
            super.run();
            // destroy is volatile, so the value written by onDestroy on the UI thread is seen
            // here.
            while (!destroy) {
                if (login && !isRead && progress <= 100 && isRuning) {
                    progress++;
                    mProgressBar.setProgress(progress);
                    // The read flag and the reset below apply only when a presenter exists.
                    if (progress == 100) {//进度完成直接调接口
                        if (mPresenter != null) {
                            isRead = true;
                            isRuning = false;
                            progress = 0;
                            mProgressBar.setProgress(0);
                            // Math.random() is in [0, 1), so multiplying by 10, adding 1 and
                            // truncating gives 1 to 10; for example, 0.73 gives 8.
                            iRandom = (int) (Math.random() * 10 + 1);//1~10间随机
                            if (iRandom == 8) {
                                isGETHB = true;
                                // The gif is shown by posting to progressHandler on the main
                                // thread, not from this thread.
                                progressHandler.sendEmptyMessage(100);
                            } else {
                                String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
                                String encrypt = null;

                                try {
                                    encrypt = AESOperator.getInstance().encrypt(s);
                                    ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // With the default time of 6, this sleeps 60 ms, so 100 steps take about 6 s.
                    SystemClock.sleep(time * 10);

                }

            }

        }
    }

    /**
     * Uses the global registerReceiver rather than LocalBroadcastManager for share_success;
     * onDestroy unregisters it.
     */
    private void registReciver() {
        mReceiver = new ShareBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("share_success");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Steps back within the WebView first, and only with no history does it report results and
     * finish. Result 20004 carries intent_date_key with the final favorite state. A later
     * setResult(20001) after a share replaces that code and clears the data intent.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack())
            mWebView.goBack();
        else{
            if (clickFavorite) {
                Intent intent = new Intent();
                if (isFavorite) {
                    intent.putExtra("intent_date_key", true);
                }else{
                   intent.putExtra("intent_date_key", false);
                }
                setResult(20004, intent);
            }
            if (shareResult)
                setResult(20001);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        if (null != bouncer) {
            bouncer.cancel();
            bouncer = null;
        }
        if (null != mAnimatorSet) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        destroy=true;
        if (progressHandler != null) {
            progressHandler.removeMessages(100);
        }
    }

    /**
     * Joins with commas and no spaces, using flag to skip the separator before the first item; [a,
     * b, c] gives "a,b,c". A null list gives null, an empty list gives an empty string, and a null
     * element is appended as "null".
     */
    public String listToString(List<String> stringList) {
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }


    private ShareBroadCastReceiver mReceiver;

    /**
     * Configures caching, storage, zoom, file access and cookies, installs the JS bridge objects
     * and the page client, then loads url. Only initView calls it, and only for normal posts.
     */
    private void initWebView() {
        //去掉所有滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setDrawingCacheBackgroundColor(0);//设置绘图缓冲的背景色
        mWebView.setFocusableInTouchMode(true);//设置为能够获取焦点
        mWebView.setFocusable(true);//设置可以获得焦点
        mWebView.setAnimationCacheEnabled(false);//是否开启动画缓存
        mWebView.setDrawingCacheEnabled(true);//是否允许在view上创建绘制缓存
        mWebView.setBackgroundColor(getResources().getColor(android.R.color.white));//设置背景色
        mWebView.setWillNotCacheDrawing(false);//是否不缓存视图绘制

        mWebView.setAlwaysDrawnWithCacheEnabled(true);//是否开启视图绘制缓存
        mWebView.setScrollbarFadingEnabled(true);//是否开启滚动条衰减模式
        mWebView.setSaveEnabled(true);//设置视图是否保存状态
        mWebView.requestFocus(View.FOCUS_DOWN);

        mWebView.setOnCustomScroolChangeListener(new ScrollWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
            }
        });

        settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);//支持js
        settings.setDomStorageEnabled(true);// 开启本地DOM存储
        settings.setDatabaseEnabled(true); //启用数据库
        //设置数据库路径
        String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);

        settings.setAppCacheEnabled(true);// 开启 Application Caches 功能
        //最大缓存
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        //设置缓存路径
        String appCaceDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCaceDir);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置地理定位的 数据库路径
        settings.setGeolocationDatabasePath(getCacheDir().getAbsolutePath());
        settings.setBuiltInZoomControls(false); //设置是否显示缩放控件
        //设置是否允许读取文件
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);//支持缩放

        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。 大视角打开
        settings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题


        settings.setAllowContentAccess(true);// 是否可访问Content Provide的资源
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(true);  //设置是否保存密码
        }
        settings.setSaveFormData(true);//设置此属性，保存表单数据

        //禁止通过 file url 加载的 Javascript 访问其他文件
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        //设置是否自动加载图片资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);//设置自动加载图片
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //允许加载混合内容
        }
        // Pages reach JsObject as window.android and this activity as window.MyApp. On API 17 and
        // above, only methods annotated with @JavascriptInterface, such as resize, are callable
        // from the page.
        mWebView.addJavascriptInterface(new JsObject(), "android");
        mWebView.addJavascriptInterface(this, "MyApp");

        // 启动cookie并立刻同步cookie
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        // CookieSyncManager.getInstance() throws unless createInstance has already run, which is
        // why that call comes first.
        CookieSyncManager.getInstance().sync();

        mWebView.setWebViewClient(mWebViewClient);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Past 50% load progress, a later main-frame error no longer replaces the page
                // with the error layout.
                if (i > 50)
                    showError = true;
            }
        });


        SPUtil spInstance = SPUtil.getInstance();

        spInstance.getNoviceStatus(userId);
        if (isHigh)
            url+="?isHigh=1";

        LogUtil.log("initurl:" + url);
        mWebView.loadUrl(url);

    }

    /**
     * Called from toButtom on the UI thread; it records that the page reported reaching its
     * bottom.
     */
    public void setButtom(boolean b) {
        isScrollToBottom = b;
    }

    @JavascriptInterface
    public void resize(float height) {
        LogUtil.log("resize:" + height);
    }

    boolean jsButtom;
    /**
     * Bridge exposed as window.android. WebView calls these methods on its own background thread,
     * so the ones that touch the UI or shared fields move to runOnUiThread first.
     */
    class JsObject {
        @JavascriptInterface
        public void showArticle() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @JavascriptInterface
        public boolean isApp() {
            return true;
        }

        @JavascriptInterface
        public void toButtom() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setButtom(true);
                    jsButtom = true;
                }
            });
        }

        @JavascriptInterface
        public void shareToWechat() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!login) {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                            }
                        }).show();
                        return;
                    }
                    type = 2;
                    if (isHigh) {
                        if (mPresenter != null)
                            ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                    } else {
                        if (mPresenter != null)
                            ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    }
                    MobclickAgent.onEvent(VideoDetailActivity2.this, "article_share_wx", "网页-好友分享");
                }
            });

        }

        @JavascriptInterface
        public void shareToPYQ() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!login) {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(VideoDetailActivity2.this, WeChatLoginActivity.class, false);
                            }
                        }).show();
                        return;
                    }
                    type = 1;
                    if (isHigh) {
                        if (mPresenter != null)
                            ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                    } else {
                        if (mPresenter != null)
                            ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    }
                    MobclickAgent.onEvent(VideoDetailActivity2.this, "article_share_pyq", "网页-朋友圈分享");
                }
            });

        }
    }

    /**
     * 广播
     */
    private class ShareBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any share_success broadcast sets shareResult, so leaving reports 20001. The novice
            // broadcast is sent only when isNovice is set and the screen was not opened from home,
            // and clearing isNovice afterwards limits it to once.
            if (intent.getAction().equals("share_success")) {
                shareResult = true;
                if (isNovice && !fromHome) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("show_novice_dialog"));
                    isNovice = false;
                }
            }
        }
    }

    @Override
    public void finish() {
        // Removes every child of the decor view, detaching the WebView and the rest of the layout
        // from the window, before the normal finish. The back key, tvLeft and any other finish
        // call all pass through here.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    private void setRightDrawble(int drawableId) {
        if (drawableId != 0) {
            Drawable nav_up = getResources().getDrawable(drawableId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        }
    }

    private void getReadAward(int postId) {
        String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
        String encrypt = null;
        try {
            encrypt = AESOperator.getInstance().encrypt(s);
            ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void toRightAnim(View view) {
        if (view != null && bouncer == null) {
            ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(view, "translationX", 0, 400f);
            translationYAnim2.setDuration(500);

            bouncer = new AnimatorSet();
            bouncer.play(translationYAnim2);

            bouncer.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            bouncer.start();
        }

    }

    private void toLeftAnim(View view) {
        if (view != null && bouncer == null) {
            ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(view, "translationX", 400f, 0);
            translationYAnim2.setDuration(500);

            bouncer = new AnimatorSet();
            bouncer.play(translationYAnim2);

            bouncer.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    bouncer = null;
                }
            });
            bouncer.start();
        }

    }

    private void toUpAnim(View view) {
        if (view != null && mAnimatorSet == null) {
            ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", 0, -200f);
            translationYAnim.setDuration(500);

            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.play(translationYAnim);

            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimatorSet = null;
                }
            });
            mAnimatorSet.start();
        }

    }

    private void toDownAnim(View view) {
        if (view != null && mAnimatorSet == null) {
            ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -200f, 0);
            translationYAnim.setDuration(500);

            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.play(translationYAnim);

            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimatorSet = null;
                }
            });
            mAnimatorSet.start();
        }

    }

    /**
     * Full-screen share sheet built from pop_article_share. Its wx, pyq and short-link rows use
     * this activity as their listener, so they go through onClick(View) and its 4 s gap. Cancel
     * and the empty area dismiss the sheet.
     */
    private void showPopupWindow() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_article_share, null);
        TextView layWechat = (TextView) popView.findViewById(R.id.tv_wx);
        TextView layPYQ = (TextView) popView.findViewById(R.id.tv_pyq);
        TextView layShortUrl = (TextView) popView.findViewById(R.id.tv_shorturl);
        LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        final View viewEmpty = popView.findViewById(R.id.view_empty);

        if (MyApplication.getInstance().isShortUrlSwitch())
            layShortUrl.setVisibility(View.VISIBLE);
        else{
            layShortUrl.setVisibility(View.GONE);
        }

        layWechat.setOnClickListener(this);
        layPYQ.setOnClickListener(this);
        layShortUrl.setOnClickListener(this);

        layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // An empty BitmapDrawable background, together with setOutsideTouchable, lets the popup
        // dismiss on touches outside it.
        Drawable d = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(d);
        popupWindow.setOutsideTouchable(true);
        // Dims the window to 0.5 while the popup is shown; the dismiss listener below sets it back
        // to 1.
        backgroundAlpha(0.5f);//设置屏幕透明度
        popupWindow.showAtLocation((View) findViewById(R.id.lay_content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//popupWindow相对这个控件显示的位置
        //popupWindow关闭时恢复屏幕亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * 设置屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // The new alpha takes effect only once the changed attributes are passed back with
        // setAttributes.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    private PopupWindow textSizePopupWindow;
    private void showTextSizePopupWindow() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_text_size, null);
        android.widget.RadioGroup radioGroup = (android.widget.RadioGroup) popView.findViewById(R.id.radio);
        RadioButton rbSmall = (RadioButton) popView.findViewById(R.id.radio_small);
        RadioButton rbMid = (RadioButton) popView.findViewById(R.id.radio_mid);
        RadioButton rbBig = (RadioButton) popView.findViewById(R.id.radio_big);
        int textSize = SPUtil.getInstance().getInt("article_text_size", 0);
        switch (textSize) {
            case 0:
                rbMid.setChecked(true);
                break;
            case 1:
                rbBig.setChecked(true);
                break;
            case 2:
                rbSmall.setChecked(true);
                break;
        }
        TextView layCancel = (TextView) popView.findViewById(R.id.lay_cancel);
        final View viewEmpty = popView.findViewById(R.id.view_empty);

        radioGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_small:
                        mWebView.loadUrl("javascript:changeSize('2')");
                        SPUtil.getInstance().setInt("article_text_size", 2);
                        MobclickAgent.onEvent(VideoDetailActivity2.this, "article_textsize", "小");
                        break;
                    case R.id.radio_mid:
                        mWebView.loadUrl("javascript:changeSize('0')");
                        SPUtil.getInstance().setInt("article_text_size", 0);
                        MobclickAgent.onEvent(VideoDetailActivity2.this, "article_textsize", "中");
                        break;
                    case R.id.radio_big:
                        mWebView.loadUrl("javascript:changeSize('1')");
                        SPUtil.getInstance().setInt("article_text_size", 1);
                        MobclickAgent.onEvent(VideoDetailActivity2.this, "article_textsize", "大");
                        break;
                }
            }
        });

        layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textSizePopupWindow.dismiss();
            }
        });

        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textSizePopupWindow.dismiss();
            }
        });

        textSizePopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable d = new BitmapDrawable();
        textSizePopupWindow.setBackgroundDrawable(d);
        textSizePopupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);//设置屏幕透明度
        textSizePopupWindow.showAtLocation((View) findViewById(R.id.lay_content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//popupWindow相对这个控件显示的位置
        //popupWindow关闭时恢复屏幕亮度
        textSizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it binds to
     * that thread's Looper, the main thread. ProgressRun posts message 100 here so the bar is
     * swapped for the gif on that thread.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                layProgress.setVisibility(View.GONE);
                gifHB.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Intent extra passed to NoReadCountDialog when the daily read limit is reached.
     */
    private String question;
    /**
     * Page client for the WebView. It loads every link in place, cancels loads that hit SSL
     * errors, sets the toolbar state and post id at each page start, and may show the error page
     * for main-frame failures.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, "...?PostIndexIsHigh=true" gives split[1] = "true", so isHigh becomes
            // true. Boolean.parseBoolean returns true only for exactly "true", ignoring case, so
            // "true&a=1" gives false.
            if (url.contains("PostIndexIsHigh=") ) {
                String[] split = url.split("PostIndexIsHigh=");
                isHigh = Boolean.parseBoolean(split[1]);
            }
            // Returning true below means the WebView does not load the URL on its own. Instead it
            // is reloaded here, with "&isHigh=1" appended for high posts unless isExamine() is
            // true.
            if (!MyApplication.getInstance().isExamine() && isHigh)
                view.loadUrl(url + "&isHigh=1");
            else
                view.loadUrl(url);

            return true;

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // The load with the certificate error is cancelled, so that page does not display.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.log("start:" + url);
            showError = false;
            if (url.contains(innerAppHost)) {//如果是本站
                try {
                    if (url.contains("bdjs.")) {
                        canBack = true;
                        shareRl.setVisibility(View.GONE);
                        ivShadow.setVisibility(View.GONE);
                        isFavorite = false;
                        ivBack.setVisibility(View.VISIBLE);
                        if (null != countDowntimer) {
                            countDowntimer.cancel();
                            countDowntimer = null;
                        }
                    } else {
                        if (url.contains("PostIndexIsHigh=")) {
                            String[] split = url.split("PostIndexIsHigh=");
                            isHigh = Boolean.parseBoolean(split[1]);
                        }
                        canBack = false;
                        if (isHigh) {
                            shareRl.setVisibility(View.GONE);
                            ivShadow.setVisibility(View.GONE);
                            rlShareHigh.setVisibility(View.VISIBLE);
                            if (MyApplication.getInstance().isShortUrlSwitch())
                                tvShorturl.setVisibility(View.VISIBLE);
                            else{
                                tvShorturl.setVisibility(View.GONE);
                            }
                        } else {
                            shareRl.setVisibility(View.VISIBLE);
                            ivShadow.setVisibility(View.VISIBLE);
                            rlShareHigh.setVisibility(View.GONE);
                        }
                        ivBack.setVisibility(View.GONE);
                        isFiction = false;
                        // The post id sits between "app/" and ".html", so ".../app/123.html" gives
                        // "123" and postId 123. Without ".html" the end index is -1 and substring
                        // throws StringIndexOutOfBoundsException. A non-numeric id throws
                        // NumberFormatException. Both cases land in the catch blocks below.
                        String substring = url.substring(url.indexOf("app/") + 4, url.indexOf(".html"));

                        postId = Integer.valueOf(substring);
                        netType = NetUtils.getNetworkState(VideoDetailActivity2.this);
                        ((AeticleDetailPresenter) mPresenter).getPostInfo(postId, netType);
                        // Remembered for goBack, which returns to the oldest history entry with
                        // this URL.
                        articleUrl = url;
                        LogUtil.log("urlStarted>" + url + ":" + substring);
                        // Uses the cached favorites when they exist. A null cache instead requests
                        // the list, and favoriteListSuccess sets isFavorite later.
                        boolean b = false;
                        if(favoriteList!=null) {
                            for (FavoriteBean bean : favoriteList) {
                                if (postId == bean.getId()) {
                                    b = true;
                                }
                            }
                            isFavorite = b;
                        }else{
                            //收藏列表未缓存时重新获取
                            ((AeticleDetailPresenter) mPresenter).getFavoriteList(0);
                        }
                    }

                } catch (NumberFormatException e) {
                    // Non-numeric id: the page is handled like an outside page, with the bars
                    // hidden and the back icon shown.
                    LogUtil.log(e.toString());
                    shareRl.setVisibility(View.GONE);
                    ivShadow.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;
                    canBack = true;
                    ivBack.setVisibility(View.VISIBLE);
                    if (null != countDowntimer) {
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }
                }catch (StringIndexOutOfBoundsException e){
                    // Missing ".html": the bars are hidden as for an outside page, but here the
                    // back icon stays hidden too.
                    LogUtil.log(url);
                    canBack = true;
                    shareRl.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    ivShadow.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;
                    if (null != countDowntimer) {
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }
                }
            } else {
                canBack = true;
                shareRl.setVisibility(View.GONE);
                ivShadow.setVisibility(View.GONE);
                rlShareHigh.setVisibility(View.GONE);
                isFavorite = false;
                ivBack.setVisibility(View.VISIBLE);
                if (null != countDowntimer) {
                    countDowntimer.cancel();
                    countDowntimer = null;
                }
            }
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.log("onPageFinished");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Sub-resource failures, and failures after 50% progress, do not show the error page.
            if (!showError && request.isForMainFrame())
                showErrorPage();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // WebResourceError's getDescription and getErrorCode need API 23, hence the
                // version check before logging to analytics.
                MobclickAgent.onEvent(mContext, "H5加载失败", error.getDescription() + "--" + error.getErrorCode());
            }

        }

    };
}
