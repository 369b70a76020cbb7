/*
 * Shows an article page in an AgentWeb-hosted WebView, with favorite, share and question controls
 * layered around it. onPageStarted parses the post id from each article URL, which drives the
 * favorite icon, the post-info request for browse history and the reading-award state. A touch
 * listener sums upward drags; once enough scrolling, page height and dwell time have been reached,
 * it sends one encrypted award request per page. Presenter callbacks update the shared favorite
 * list and write history rows on a background thread. The result sent back on exit depends on
 * whether a favorite was toggled or a share-success broadcast arrived.
 */
package com.galrivo.app.view.activitie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.just.library.AgentWeb;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.AeticleDetailPresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.AndroidInterface;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.NetUtils;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IArticleDetailView;
import com.galrivo.app.widget.ArticleQuestionDialog;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.NoviceArticleDialog;
import com.galrivo.app.widget.NoviceFavoriteDialog;
import com.galrivo.app.widget.WelfareAwardDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;


import org.litepal.crud.DataSupport;

/**
 * Acts both as the presenter's view callback target and as the click listener for the share icons
 * and the question icon.
 */
public class ArticleDetailActivityOld extends BaseActivity implements IArticleDetailView, View.OnClickListener {
    Toolbar toolbar;
    LinearLayout mLinearLayout;
    RelativeLayout errorRl;
    RelativeLayout layTip;
    ImageView ivClose;
    ImageView ivBack;
    TextView tvLeft;
    /**
     * Mirrors the app-wide favorite list; it may become null when MyApplication returns null, and
     * onPageStarted then asks the presenter to fetch the list.
     */
    List<FavoriteBean> favoriteList = new ArrayList();
    TextView tvRight;
    /**
     * Y position of the latest ACTION_DOWN, used to measure the drag on ACTION_UP.
     */
    float y = 0;
    /**
     * Running total of upward drag distance in pixels for the current article page; it is reset in
     * onPageStarted.
     */
    float scrollY = 0;
    /**
     * Number of completed touches (ACTION_UP events) on the current article page, compared with
     * slideNumber.
     */
    int scrollCount = 0;
    String userId;
    ImageView pyq_img;
    ImageView wx_img;
    WebView webView;
    TextView money_tv;
    LinearLayout layLoad;
    ImageView ivLoad;
    AnimationDrawable animationDrawable;
    TextView tvReadGold;
    ImageView ivQuestion;
    private AgentWeb mAgentWeb;
    private int postId;
    /**
     * Time of the last accepted click in onClick, used for the 3000 ms debounce.
     */
    private long lastTime;
    private float price;
    private int earningsReadAppN;
    private int dwellTime;
    private int slideNumber;
    private String question;
    private String articleUrl;
    /**
     * Set to 1 or 2 by the two share icons before the detail request is made.
     */
    private int type;
    private boolean fromHome;
    private ShareBroadCastReceiver mReceiver;
    boolean isFavorite;
    boolean isFiction;
    private long time;
    /**
     * Ensures that at most one reading-award attempt is made per article page load.
     */
    private boolean getAward;
    private boolean isHigh;
    private LinearLayout shareRl;
    /**
     * Becomes true the first time loading passes 50 percent and is never reset, so the loader and
     * the novice dialogs run only once per activity.
     */
    private boolean progressCount;
    /**
     * False until the first article page start, so that first load skips the post-info request and
     * every later article load makes it.
     */
    private boolean isSkip;
    /**
     * Threshold base for the award check: the screen height in pixels at first, replaced by the
     * page height once JavaScript calls resize.
     */
    private float height;
    /**
     * Must be true for the award to be requested; the page's scripts set it through
     * setShowArticle.
     */
    private boolean showArticle;
    /**
     * Records that the user pressed the favorite button, so exit reports the final favorite state.
     */
    private boolean clickFavorite;

    /**
     * Besides setting the flag, this runs script in the page that calls back resize with the
     * document's scroll height.
     */
    public void setShowArticle(boolean showArticle) {
        this.showArticle = showArticle;
        webView.loadUrl("javascript:MyApp.resize(document.body.scrollHeight)");
    }


    private boolean canBack;
    /**
     * Initial page to load and the page reloaded by the retry buttons; it stays empty when the
     * intent has no extras.
     */
    private String url = "";
    /**
     * Set by the share-success broadcast; exit then reports result code 20001.
     */
    private boolean shareResult = false;
    /**
     * Intent extra keys read in initView; PRISE carries the float price and FROM the from-home
     * flag.
     */
    public static final String URL = "url";
    public static final String POSTID = "postid";
    public static final String ISHIGH = "ishigh";
    public static final String PRISE = "prise";
    public static final String EARINGSREAD = "earningsReadAppN";
    public static final String DWELLTIME = "dwellTime";
    public static final String SLIDENUMBER = "slideNumber";
    public static final String QUESTION = "question";
    public static final String FROM = "from";
    /**
     * Set when the novice article dialog has been shown, and checked when a share-success
     * broadcast arrives.
     */
    private boolean isNovice = false;


    /**
     * Keeps every navigation inside this WebView and rebuilds the toolbar, favorite and award
     * state on each page start.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true below with a manual loadUrl means that links never leave the app's
            // WebView.
            if (Build.VERSION.SDK_INT >= 21) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.log("url:" + url);
            // A URL that matches none of the three article host strings counts as an outside page,
            // so favorite and share are hidden and the back icon is shown.
            if (!url.contains("www.articles-one.example/")
                    && !url.contains("reader.articles-two.example")
                    && !url.contains("news-three.example")) {
                canBack = true;
                tvRight.setVisibility(View.GONE);
                shareRl.setVisibility(View.GONE);
                isFavorite = false;
                ivBack.setVisibility(View.VISIBLE);
                setRightDrawble(R.mipmap.ic_sc);
            } else {
                // An article-host URL that also matches this extra host string keeps share hidden
                // but shows the back icon.
                if (url.contains("baidu.com")) {
                    shareRl.setVisibility(View.GONE);
                    canBack = true;
                    ivBack.setVisibility(View.VISIBLE);
                } else {
                    canBack = false;
                    shareRl.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);

                }
                // Only article pages whose id parses reach the end of this block; parse failures
                // fall through to the catch branches below.
                try {
                    isFiction = false;
                    // Takes the text between "app/" and ".html", for example ".../app/123.html"
                    // gives "123" and postId 123. If ".html" is absent, substring throws
                    // StringIndexOutOfBoundsException, and non-digit text throws
                    // NumberFormatException.
                    String strPostId = url.substring(url.indexOf("app/") + 4, url.indexOf(".html"));
                    postId = Integer.valueOf(strPostId);
                    articleUrl = url;
                    // Starts the dwell-time clock and resets the scroll counters and the award
                    // flag, so each article page is judged on its own.
                    time = System.currentTimeMillis();
                    getAward = false;
                    scrollY = 0;
                    showArticle = false;
                    scrollCount = 0;
                    // Skipped on the first article load; later ones request post info, whose
                    // success writes browse history.
                    if (isSkip) {
                        int netType = NetUtils.getNetworkState(ArticleDetailActivityOld.this);
                        ((AeticleDetailPresenter) mPresenter).getPostInfo(postId, netType);
                    }
                    isSkip = true;
                    LogUtil.log("urlStarted>" + url + ":" + strPostId);
                    tvRight.setVisibility(View.VISIBLE);
                    // A linear scan marks the page as a favorite if any cached entry has this post
                    // id.
                    if (favoriteList != null) {
                        boolean isHas = false;
                        for (FavoriteBean bean : favoriteList) {
                            if (postId == bean.getId()) {
                                isHas = true;
                            }
                        }
                        isFavorite = isHas;
                        if (isFavorite) {
                            setRightDrawble(R.mipmap.ic_ysc);
                        } else {
                            setRightDrawble(R.mipmap.ic_sc);
                        }
                    } else {
                        ((AeticleDetailPresenter) mPresenter).getFavoriteList(0);
                    }
                } catch (NumberFormatException e) {
                    // Id text is not a number: the page is treated like an outside page, with the
                    // back icon shown.
                    LogUtil.log(e.toString());
                    canBack = true;
                    tvRight.setVisibility(View.GONE);
                    shareRl.setVisibility(View.GONE);
                    isFavorite = false;
                    ivBack.setVisibility(View.VISIBLE);
                    setRightDrawble(R.mipmap.ic_sc);
                } catch (StringIndexOutOfBoundsException e) {
                    // URL lacks the expected markers: favorite and share are hidden and, unlike
                    // the case above, the back icon also stays hidden.
                    LogUtil.log(url);
                    canBack = true;
                    tvRight.setVisibility(View.GONE);
                    shareRl.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    isFavorite = false;
                    setRightDrawble(R.mipmap.ic_sc);

                }

            }

            // The superclass is called after the state update, so nothing that follows sees the
            // previous page's state.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtil.log("onReceivedError:");
            // Only a failure of the main document shows the error page; errors in subresources
            // such as images are only logged.
            if (request.isForMainFrame()) showErrorPage();
        }

    };



    /**
     * Hides the loading animation once progress passes 50 and decides which onboarding dialog to
     * show.
     */
    private WebChromeClient mAWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress callbacks repeat many times; progressCount makes this branch run only once.
            if (newProgress > 50 && !progressCount) {
                progressCount = true;
                animationDrawable.stop();
                layLoad.setVisibility(View.GONE);
                SPUtil spUtil = SPUtil.getInstance();
                int status = spUtil.getNoviceStatus(userId);
                // The very first article read ever shows the favorite tip and sets the flag, so
                // the novice article dialog can only appear on a later read.
                if (!spUtil.getBoolean("novice_read_first")) {
                    new NoviceFavoriteDialog(mContext).show();
                    spUtil.setBoolean("novice_read_first", true);
                } else {
                    // The novice article dialog needs novice status 2 and an opening from home,
                    // and it also sets isNovice.
                    if (status == 2 && fromHome) {
                        new NoviceArticleDialog(ArticleDetailActivityOld.this).show();
                        isNovice = true;
                    }
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.log("onReceivedTitle:" + title);
        }

    };


    /**
     * Swaps the web container for the error layout; retry reloads the initial url only when a
     * network is present, otherwise the tap does nothing.
     */
    private void showErrorPage() {
        errorRl.setVisibility(View.VISIBLE);
        errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtil.isNetConnected(mContext)) {
                    webView.loadUrl(url);
                    errorRl.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mLinearLayout.setVisibility(View.GONE);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding has to follow setContentView, because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);

    }

    @Override
    public BasePresenter getPresenter() {
        return new AeticleDetailPresenter(this);
    }

    /**
     * Reads the launch extras, wires the toolbar buttons, builds the WebView and registers the
     * share receiver. Extras that are absent keep their defaults: 0, false, or null for question.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            url = intent.getStringExtra(URL);
            postId = intent.getIntExtra(POSTID, 0);
            isHigh = intent.getBooleanExtra(ISHIGH, false);
            price = intent.getFloatExtra(PRISE, 0);
            earningsReadAppN = intent.getIntExtra(EARINGSREAD, 0);
            dwellTime = intent.getIntExtra(DWELLTIME, 0);
            slideNumber = intent.getIntExtra(SLIDENUMBER, 0);
            question = intent.getStringExtra(QUESTION);
            fromHome = intent.getBooleanExtra(FROM, false);


        }

        // The left toolbar text first walks back through web history; only with no history left
        // does it set the result and finish, the same as onBackPressed.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // The result code 20004 carries the current favorite state under
                    // intent_date_key.
                    if (clickFavorite) {
                        Intent intent = new Intent();
                        if (isFavorite) {
                            intent.putExtra("intent_date_key", true);
                        } else {
                            intent.putExtra("intent_date_key", false);
                        }
                        setResult(20004, intent);
                    }
                    // When both flags are set, this later setResult replaces the 20004 result, and
                    // its data becomes null.
                    if (shareResult) {
                        setResult(20001);
                    }
                    finish();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log("ivBack");
                goBack();
            }
        });

        // Returns the right toolbar TextView, which shows the favorite icon that setRightDrawble
        // swaps between the saved and unsaved images.
        tvRight = ToolBarUtils.showRightTitle(this, toolbar, "", R.mipmap.ic_sc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil spUtil = SPUtil.getInstance();
                boolean isLogin = spUtil.getBoolean("logged_on");
                if (isLogin) {
                    // Favorite toggling is skipped while isFiction is true; onPageStarted resets
                    // it to false on each article load.
                    if (!isFiction) {
                        clickFavorite = true;
                        if (isFavorite) {
                            ((AeticleDetailPresenter) mPresenter).delFavorite(postId);
                        } else {
                            ((AeticleDetailPresenter) mPresenter).addFavorite(postId);
                            MobclickAgent.onEvent(mContext, "favorite_add", "好文收藏");
                        }

                    }
                } else {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivityOld.this, LoginActivity.class, false);
                        }
                    }).show();
                }


            }
        });

        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Screen height in pixels is the starting award threshold, before the page reports its own
        // height.
        height = outMetrics.heightPixels;
        initWebView();
        // Without a network the error layout appears at once, but initWebView has already issued
        // the load.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            errorRl.setVisibility(View.VISIBLE);
            errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetWorkUtil.isNetConnected(mContext)) {
                        webView.loadUrl(url);
                        errorRl.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            mLinearLayout.setVisibility(View.GONE);
        }
        // Replaces the empty list with the app-wide cache, so favorites stay consistent across
        // screens.
        favoriteList = MyApplication.getInstance().getFavoriteList();
        // Registered here and unregistered in onDestroy.
        registReciver();
        MobclickAgent.onEvent(this, "on_ArticleDetailActivity", "文章内容访问");

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void Success(AeticleDetailBean aeticleDetailBean) {
    }

    /**
     * Stores the fetched list globally and marks this page as a favorite if its post id appears in
     * it; it never clears the flag.
     */
    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {
        MyApplication.getInstance().setFavoriteList(bean);
        favoriteList = bean;
        if (favoriteList != null) {
            for (FavoriteBean b : favoriteList) {
                if (postId == b.getId()) {
                    isFavorite = true;
                    setRightDrawble(R.mipmap.ic_ysc);
                }
            }
        }
    }

    /**
     * Only the id is filled in the new entry, which is enough for the id comparisons used
     * elsewhere.
     */
    @Override
    public void addFavoriteSuccess(String bean) {
        isFavorite = true;
        setRightDrawble(R.mipmap.ic_ysc);

        ToastUtils.showShort("收藏成功");
        FavoriteBean newFavoriteBean = new FavoriteBean();
        newFavoriteBean.setId(postId);
        // Creates the list if it is missing, so that the add works even when no list has been
        // loaded yet.
        if (favoriteList == null) {
            favoriteList = new ArrayList<FavoriteBean>();
        }
        favoriteList.add(newFavoriteBean);
        MyApplication.getInstance().setFavoriteList(favoriteList);
    }

    @Override
    public void delFavoriteSuccess(String bean) {
        isFavorite = false;
        setRightDrawble(R.mipmap.ic_sc);

        ToastUtils.showShort("取消收藏");
        // The break after the remove stops iteration at once; continuing the for-each after a
        // remove would risk a ConcurrentModificationException.
        if (favoriteList != null) {
            for (FavoriteBean b : favoriteList) {
                if (b.getId() == postId) {
                    favoriteList.remove(b);
                    break;
                }
            }
        }
        MyApplication.getInstance().setFavoriteList(favoriteList);
    }


    /**
     * A reward dialog is shown only for a positive gold amount; zero or less does nothing.
     */
    @Override
    public void getReadAwardSuccess(Integer gold) {
        if (gold > 0) {
            new WelfareAwardDialog(mContext, "" + gold).show();
        }

    }

    /**
     * The history row is stored under the user id currently kept in SPUtil.
     */
    @Override
    public void getPostInfoSuccess(PostsBean postIofo) {
        setBrowseHistory(postIofo, SPUtil.getInstance().getString("user_id"));
    }

    @Override
    public void shortPostUrlSuccess(String bean) {
    }


    /**
     * Handles the share icons and the question icon; any click within 3000 ms of the last accepted
     * one is ignored, whichever view it came from.
     */
    @Override
    public void onClick(View view) {
            if(System.currentTimeMillis()-lastTime<=3000){
            return;
        }
        lastTime = System.currentTimeMillis();
        SPUtil spUtil = SPUtil.getInstance();
        boolean isLogin = spUtil.getBoolean("logged_on");

        // The two share cases require login: if the user is logged out, the login dialog appears
        // and no request is made.
        switch (view.getId()) {
            case R.id.iv_question:
                final ArticleQuestionDialog questionDialog = new ArticleQuestionDialog(mContext, question);
                questionDialog.setListener(new ArticleQuestionDialog.OnClickListener() {
                    @Override
                    public void doCancle() {
                        questionDialog.dismiss();
                    }
                });
                questionDialog.show();
                break;
            case R.id.pyq_img:
                if (!isLogin) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivityOld.this, LoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // The share target type is set first, then the detail data is requested for the
                // current post.
                type = 1;
                ((AeticleDetailPresenter) mPresenter).getDetailDeta(postId, isHigh);
                MobclickAgent.onEvent(this, "WZ_share_pyq", "文章内容分享_朋友圈");

                break;
            case R.id.wx_img:


                if (!isLogin) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivityOld.this, LoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // Same flow as the other share icon, but with type 2.
                type = 2;
                ((AeticleDetailPresenter) mPresenter).getDetailDeta(postId, isHigh);
                MobclickAgent.onEvent(this, "WZ_share_wx", "文章内容分享_微信");
                break;
        }


    }

    /**
     * Inflates the overlay layout with the share and loader views, then builds AgentWeb in the
     * container with both clients and loads url. Views from the layout must be looked up before
     * they are used below.
     */
    private void initWebView() {
        WebLayout webLayout = new WebLayout(this);
        ViewGroup group = webLayout.getLayout();
        shareRl = (LinearLayout) group.findViewById(R.id.share_rl);
        pyq_img = (ImageView) group.findViewById(R.id.pyq_img);
        wx_img = (ImageView) group.findViewById(R.id.wx_img);
        money_tv = (TextView) group.findViewById(R.id.money_tv);
        layLoad = (LinearLayout) group.findViewById(R.id.lay_load);
        ivLoad = (ImageView) group.findViewById(R.id.iv_load);
        tvReadGold = (TextView) group.findViewById(R.id.tv_read_gold);
        ivQuestion = (ImageView) group.findViewById(R.id.iv_question);


        // The container gets match-parent width and height (-1, -1); AgentWeb's own progress bar
        // is closed because this layout shows its own loader.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                .closeProgressBar()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mAWebChromeClient)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setWebLayout(webLayout)
                .createAgentWeb()
                .ready()
                .go(url);
        // Two JavaScript bridges exist: "android", served by AndroidInterface, and "MyApp", served
        // by this activity.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
        webView = mAgentWeb.getWebCreator().get();
        webView.getSettings().setJavaScriptEnabled(true);
        // Page script can call only the methods of this activity marked @JavascriptInterface,
        // which here is resize.
        webView.addJavascriptInterface(this, "MyApp");
        pyq_img.setOnClickListener(this);
        wx_img.setOnClickListener(this);
        ivQuestion.setOnClickListener(this);

        // Tracks swipe distance for the reading award; it never consumes touches.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int index = event.getAction();
                switch (index) {
                    case MotionEvent.ACTION_DOWN:
                        y = event.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        // Only upward swipes count: for example, a down at 800 and an up at 300
                        // adds 500, while a downward drag gives a negative value and is ignored.
                        float dl = y - event.getY();
                        if (dl > 0) {
                            scrollY += dl;
                        }

                        // Every touch release counts, including taps with no movement.
                        scrollCount++;
                        LogUtil.log("scrollY > height" + scrollY + "--" + height / 2);
                        // Request the reading award once, after enough scrolling and dwell time
                        if (SPUtil.getInstance().getBoolean("logged_on")) {
                            // For example, with height 1920 and dwellTime 10, this needs more than
                            // 960 px of upward scrolling, showArticle true, at least slideNumber
                            // touches, no earlier attempt, and more than 10000 ms since the page
                            // started.
                            if (scrollY > 0.5 * height && showArticle &&
                                    scrollCount >= slideNumber && !getAward && System.currentTimeMillis() - time > dwellTime * 1000) {
                                // The hyphen-joined payload is a random number, the user's pass
                                // id, the post id, slideNumber, dwellTime and a second random
                                // number, and it is then AES-encrypted by AESOperator.
                                String result = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") +
                                        "-" + postId + "-" + slideNumber + "-" + dwellTime + "-" + RandomUtils.getNumberRandom(4);
                                String encrypt;
                                try {
                                    encrypt = AESOperator.getInstance().encrypt(result);
                                    ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                                    LogUtil.log("encrypt:" + encrypt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The flag is set even when encryption throws, so each page gets
                                // one attempt only.
                                getAward = true;

                            }


                        }


                        break;

                    default:
                        break;
                }
                // Returning false lets the WebView keep handling the touch, so scrolling still
                // works.
                return false;

            }
        });

        // Casting to int truncates the price, so 12.9 is shown as "12".
        money_tv.setText(((int) price) + "");
        tvReadGold.setText(earningsReadAppN + "");
        final SPUtil spUtil = SPUtil.getInstance();
        userId = spUtil.getString("user_id");
        // The first-read tip shows per user until its close button stores false for that user.
        if (spUtil.getArticleFirstTip(userId)) {
            layTip.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spUtil.setArticleFirstTip(userId, false);
                    layTip.setVisibility(View.GONE);
                }
            });
        } else {
            layTip.setVisibility(View.GONE);
        }


        // The animation is stopped and then restarted, so it runs again from the first frame.
        layLoad.setVisibility(View.VISIBLE);
        ivLoad.setImageResource(R.drawable.data_load);
        animationDrawable = (AnimationDrawable) ivLoad.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();


    }


    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, LoginActivity.class, true);
    }

    @Override
    public void noData() {

    }

    @Override
    public void requestFailture(String str) {
        ToastUtils.showShort(str);
    }


    /**
     * Forwards the pause and resume to AgentWeb's WebView lifecycle before the activity's own
     * handling.
     */
    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to AgentWeb, so a file chooser it opened gets its result.
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The WebView is torn down first; the share receiver is unregistered after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }


    }


    /**
     * A context-wide receiver listens for the "share_success" action sent by the share flow.
     */
    private void registReciver() {
        mReceiver = new ShareBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("share_success");
        registerReceiver(mReceiver, filter);
    }


    /**
     * Called from page JavaScript with the document's scroll height, which replaces the screen
     * height used by the award check.
     */
    @JavascriptInterface
    public void resize(float height) {
        LogUtil.log("resize:" + height);
        this.height = height;
    }


    /**
     * Same exit path as the left toolbar text: it steps back in web history while possible and
     * only then sets the result and finishes.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (clickFavorite) {
                Intent intent = new Intent();
                if (isFavorite) {
                    intent.putExtra("intent_date_key", true);
                } else {
                    intent.putExtra("intent_date_key", false);
                }
                setResult(20004, intent);
            }
            if (shareResult) {
                setResult(20001);
            }
            finish();
        }
    }

    /**
     * Marks that a share succeeded, so exit returns 20001, and may pass a novice signal on through
     * a local broadcast.
     */
    private class ShareBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("share_success")) {
                shareResult = true;
                // The local broadcast is sent at most once, because isNovice is cleared right
                // after sending it.
                if (isNovice&&!fromHome) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("show_novice_dialog"));
                    isNovice = false;
                }
            }
        }
    }

    /**
     * An id of 0 leaves the icon unchanged; the bounds must be set, because setCompoundDrawables
     * does not size the drawable.
     */
    private void setRightDrawble(int id) {
        if (id != 0) {
            Drawable nav_up = getResources().getDrawable(id);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvRight.setCompoundDrawables(nav_up, null, null, null);
        }
    }


    /**
     * Runs the LitePal database work on a new thread, so that the UI thread is not blocked.
     */
    private void setBrowseHistory(final PostsBean data, final String userId) {


        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads this user's rows newest first, by descending id, and deletes any row that
                // has the same post id, so each post has only one history entry.
                List<BrowseHistoryBean> browseHistoryBeen = DataSupport.where("userId = ?", userId).order("id desc").find(BrowseHistoryBean.class);
                for (BrowseHistoryBean b : browseHistoryBeen) {
                    if (b.getPostId() == data.getId()) {
                        b.delete();
                    }
                }
                // The new row copies the post fields and stores the image list as one comma-joined
                // string.
                BrowseHistoryBean bb = new BrowseHistoryBean(data.getId(), data.getPrice(),
                        data.getImgUrl(), data.getTitle(), data.getSummary(), data.getShareNumber(), data.isIsHigh(),
                        data.isIsPinUp(), data.getPostUrl(), data.getAuthorName(), data.getReleaseTime(), listToString(data.getImgList()), userId,
                        data.getEarningsReadAppN(), data.getDwellTime(), data.getSlideNumber(), data.getQuestion());
                bb.save();

                // With the rows ordered newest first, the last one is the oldest; when more than
                // 60 existed before the save, that row is deleted.
                if (browseHistoryBeen.size() > 60) {
                    browseHistoryBeen.get(browseHistoryBeen.size() - 1).delete();
                }

            }
        }).start();

    }

    /**
     * Joins the items with commas and no spaces, for example ["a","b"] gives "a,b"; a null list
     * gives null and an empty list gives "".
     */
    public String listToString(List<String> list) {
        if (list == null) return null;
        StringBuilder result = new StringBuilder();
        // The flag is false only before the first item, so a comma goes between items but not
        // before the first.
        boolean first = false;

        for (String string : list) {
            if (first) {
                result.append(",");
            } else {
                first = true;
            }
            result.append(string);
        }
        return result.toString();
    }


    /**
     * Scans from the newest entry to the oldest, overwriting on each match, so the result is the
     * lowest history index whose URL equals articleUrl, or null.
     */
    private Integer getBackIndex() {
        Integer backi = null;
        WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
        LogUtil.log("articleUrl:" + articleUrl);
        // Each article load in onPageStarted sets articleUrl, and this finds where that page sits
        // in the back stack.
        for (int i = mWebBackForwardList.getSize() - 1; i >= 0; i--) { // size的捕获范围是0~size-1
            WebHistoryItem item = mWebBackForwardList.getItemAtIndex(i);
            String url = item.getUrl();
            if (!TextUtils.isEmpty(articleUrl) && url.equals(articleUrl)) {
                backi = i;
            }
        }
        return backi;


    }

    /**
     * Jumps back to the article page from an outside page; nothing happens when no history entry
     * matches.
     */
    private void goBack() {
        Integer backi = getBackIndex();
        if (backi == null) {
            return;
        }
        WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
        int cururl = mWebBackForwardList.getCurrentIndex();
        // For example, a match at index 1 with current index 4 gives -3, which is three steps
        // back.
        int backStep = backi - cururl;
        webView.goBackOrForward(backStep);

    }


}
