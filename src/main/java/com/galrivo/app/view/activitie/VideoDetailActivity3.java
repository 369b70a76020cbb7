/*
 * Shows a video article screen with a player, a list of recommended articles, share and favorite
 * controls, and a timed progress ring that can end in a server-side reading award. initView reads
 * the post id from the launch intent, prepares views and registers a share broadcast receiver, and
 * bindEvent asks the presenter for the post info. The presenter answers through the
 * IArticleDetailView callbacks here, which fill the player, the list and the ring state. Every
 * share request sets type before calling postShare, so that Success knows which link and channel
 * to hand to Sharing_tools. A ProgressRun thread advances the ring and either shows the GIF
 * through progressHandler or requests the award itself, and onDestroy ends it by setting destroy.
 */
package com.galrivo.app.view.activitie;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.ArticleRecyclerAdapter;
import com.galrivo.app.adapter.NewArticleAdapter;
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
import com.galrivo.app.widget.ReadTipDialog;
import com.galrivo.app.widget.WelfareAwardDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class VideoDetailActivity3 extends BaseActivity
        implements IArticleDetailView, View.OnClickListener {


    /**
     * Keys for launch-intent extras. Of these, only POSTID and TITLE are read in this class.
     */
    public final static String TITLE = "title";
    public final static String POSTID = "postid";
    public final static String FROM = "from";
    public final static String PRISE = "prise";
    public final static String HIGHIMGURL = "highImageUrl";
    public final static String ISHIGH = "ishigh";
    public final static String PUSH = "push";
    public final static String QUESTION = "question";
    public final static String TEXTTYPE = "textType";
    public final static String URL = "url";

    /**
     * Local copy of the application-wide favorites, taken from MyApplication in initView. Every
     * add or remove made here is written back with setFavoriteList.
     */
    List<FavoriteBean> favoriteList = new ArrayList<>();
    /**
     * 接收点击的新闻data
     */
    private String title;
    /**
     * login and userId are read once in initView, and nothing in this class refreshes them while
     * the activity lives.
     */
    boolean login;
    SPUtil spInstance;
    String userId;
    /**
     * Share channel of the latest share request. In Success, 1 selects the circle link with
     * channel 1, and any other value, including the initial 0, selects the post link with channel
     * 0.
     */
    private int type;
    RelativeLayout mLinearLayout;
    RelativeLayout errorRl;
    LinearLayout shareRl;
    /**
     * isFavorite decides whether the favorite toggle deletes or adds. It is derived from
     * favoriteList by the callbacks and by onPageStarted.
     */
    boolean isFavorite;
    boolean isFiction;
    /**
     * Set once the user has toggled the favorite. Leaving the screen then sets result 20004 with
     * the final isFavorite.
     */
    private boolean clickFavorite;
    /**
     * Share payload from the last Success call. Once it is set, the direct share buttons reuse it
     * instead of asking the presenter again.
     */
    AeticleDetailBean articleDetailBean;
    String shortUrl;
    private PopupWindow popupWindow;
    private PopupWindow textSizePopupWindow;
    /**
     * Set by ShareBroadCastReceiver when a share_success broadcast arrives. Leaving the screen
     * then sets result code 20001.
     */
    private boolean shareResult = false;
    private boolean isNovice = false;
    private CountDownTimer countDowntimer;
    CircleProgressBar mProgressBar;
    RelativeLayout layProgress;
    GifImageView gifHB;
    RelativeLayout rlPyqTip;
    ImageView ivTipClose;

    ImageView ivBack;
    TextView tvLeft;
    /**
     * Network state sent with every getPostInfo request. It stays 1 until bindEvent reads the real
     * state from NetUtils.
     */
    private int netType = 1;
    RecyclerView recyclerView;
    private int postId;
    NewArticleAdapter articleAdapter;
    private List<PostsBean> postslist;
    boolean jsButtom;
    boolean isScrollToBottom;
    /**
     * Cleared at each page start. onReceivedError shows the error page only while this is false.
     */
    private boolean showError;
    private int readTimes;
    /**
     * isRead comes from the server in getPostInfoSuccess and is set by ProgressRun once progress
     * reaches 100. While it is true, the ring never advances.
     */
    private boolean isRead;
    /**
     * Ring position, counted from 0 to 100 by ProgressRun and reset on the bar when it completes.
     */
    private int progress;
    /**
     * Draw from 1 to 10 made when the ring completes. Only 8 leads to the GIF, so about one
     * completion in ten.
     */
    private int iRandom;
    /**
     * volatile because ProgressRun reads it on its own thread while the UI thread sets it in
     * getPostInfoSuccess.
     */
    private volatile boolean isRuning = false;
    /**
     * True after the ring ended on the GIF branch and before the GIF is tapped. A later
     * getPostInfoSuccess then shows the GIF again instead of restarting the ring.
     */
    private boolean isGETHB = false;
    CustJzvdStdActivity mVideoView;
    /**
     * Set in onDestroy. ProgressRun checks it on each pass and exits its loop once it is true.
     */
    private volatile boolean destroy = false;
    /**
     * Per-post playback time from getPostInfoSuccess. ProgressRun sleeps time*10 ms per step, so
     * the 100 steps take about time seconds in total; with the default 6, each step is 60 ms and
     * the full ring takes about 6 s.
     */
    private int time = 6;
    RelativeLayout rlShareHigh;
    TextView tvShorturl;
    LinearLayout llNovice;
    LinearLayout llHigh;
    TextView tvTitle;
    ImageView ivHigh;

    /**
     * Sets the layout that every bound id must exist in and makes the status bar translucent. The
     * remaining setup lives in initView and bindEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_x5);
        Eyes.translucentStatusBar(this, true);
    }


    /**
     * Returns an AeticleDetailPresenter tied to this view. Every presenter call in this class
     * casts mPresenter to that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new AeticleDetailPresenter(this);
    }


    /**
     * Replaces the content with the error layout and hides both share bars. Its retry button
     * restores the content only when a network is connected, and unlike the retry in initView it
     * leaves the share bar hidden.
     */
    private void showErrorPage() {
        errorRl.setVisibility(View.VISIBLE);
        errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtil.isNetConnected(mContext)) {
                    errorRl.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mLinearLayout.setVisibility(View.GONE);
        shareRl.setVisibility(View.GONE);
        rlShareHigh.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Without extras, postId stays 0 and title stays null, so bindEvent then requests post 0.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            postId = intent.getIntExtra(POSTID, 0);
            title = intent.getStringExtra(TITLE);
        }
        // tvLeft and the back key share the same exit logic. First it sets result 20004 with
        // isFavorite under intent_date_key if the favorite was toggled, then result 20001 if a
        // share succeeded. Because setResult keeps only its last call, a successful share replaces
        // the favorite result.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });
        // ivBack finishes the activity without setting any result.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the GIF claims the award: the random-user-post-random text is AES-encrypted and
        // sent to getReadingAward. The GIF and the ring are then hidden and isGETHB is cleared, so
        // getPostInfoSuccess will not show the GIF again.
        gifHB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 随机数-用户id-文章id-随机数
                String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
                try {
                    String encrypt = AESOperator.getInstance().encrypt(s);
                    ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                    LogUtil.log("encrypt:" + s + "-----" + encrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isGETHB = false;
                gifHB.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
            }
        });

        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        // innerAppHost is the marker the web client looks for to recognise in-app pages. It is
        // read here and passed to url.contains on every page start, so it has to be available
        // before the first page loads.
        spInstance = SPUtil.getInstance();
        login = spInstance.getBoolean("logged_on");
        userId = spInstance.getString("user_id");
        innerAppHost = spInstance.getString("innerAppHost");
        // Default state: share bar shown and high-share bar hidden. The offline branch below hides
        // both.
        shareRl.setVisibility(View.VISIBLE);
        rlShareHigh.setVisibility(View.GONE);
        // Must run before any presenter callback, because getPostInfoSuccess writes into the
        // articleAdapter that this call creates.
        initWebView();
        // When offline, the content and both share bars are hidden behind the error layout. Retry
        // brings back the content and the share bar once a connection exists.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            errorRl.setVisibility(View.VISIBLE);
            errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetWorkUtil.isNetConnected(mContext)) {
                        errorRl.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                        shareRl.setVisibility(View.VISIBLE);
                        rlShareHigh.setVisibility(View.GONE);
                    }
                }
            });
            mLinearLayout.setVisibility(View.GONE);
            shareRl.setVisibility(View.GONE);
            rlShareHigh.setVisibility(View.GONE);
        }
        // Replaces the empty default with the application's list, which may be null. The favorite
        // code below handles a null list, either by creating one or by fetching it.
        favoriteList = MyApplication.getInstance().getFavoriteList();
        registReciver();


        // The novice banner stays visible only on the first visit of a logged-in user. The flag is
        // saved immediately, so later visits hide the banner.
        if (spInstance.getBoolean("logged_on") && !spInstance.getBoolean("novice_article_first")) {
            spInstance.setBoolean("novice_article_first", true);
        } else {
            llNovice.setVisibility(View.GONE);
        }

        // 首次分享奖励提示
        showDialog();
        showPyqShareTip();

    }

    @Override
    public void bindEvent() {
        netType = NetUtils.getNetworkState(this);
        ((AeticleDetailPresenter) mPresenter).getPostInfo(postId, netType);
    }

    /**
     * 首次分享奖励提示
     */
    private void showDialog() {
        // The dialog appears only when the user is logged in, IsFirstShare is unset and IsPinUp is
        // set. ArticleIncomeMax defaults to 0 when the launch intent lacks it.
        if (login && !SPUtil.getInstance().getBoolean("IsFirstShare", false) && SPUtil.getInstance().getBoolean("IsPinUp", false)) {
            float ArticleIncomeMax = getIntent().getFloatExtra("ArticleIncomeMax", 0.00f);
            final DialogFirstShareTip dialogFirstShareTip = new DialogFirstShareTip(this, ArticleIncomeMax);
            dialogFirstShareTip.showDialog();
            dialogFirstShareTip.setListener(new DialogFirstShareTip.OnClickListener() {
                @Override
                public void doComfirm() {
                    if (!login) {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                            }
                        }).show();
                        return;
                    }
                    //分享朋友圈
                    type = 1;
                    // Uses the cached payload if there is one. Otherwise postShare fetches it and
                    // Success shares it through the type 1 set above. IsFirstShare is stored in
                    // both cases, so the dialog does not appear again.
                    if (articleDetailBean != null) {
                        Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(), 1, false);
                    } else {
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    }
                    SPUtil.getInstance().setBoolean("IsFirstShare", true);
                }
            });
        }
    }

    /**
     * 朋友圈提示
     */
    private void showPyqShareTip() {
        // The tip is hidden for guests or once it has been closed. Closing it stores
        // isClosePyqTip, so later visits hide it as well; tapping it opens WebViewActivity with
        // type 9.
        if (!login || SPUtil.getInstance().getBoolean("isClosePyqTip", false)) {
            rlPyqTip.setVisibility(View.GONE);
        } else {
            rlPyqTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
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
     * Time of the last accepted click. It is shared by the 4000 ms gate in onClick and the 3000 ms
     * favorite gate in onViewClicked, so an accepted click on either restarts the window for both.
     */
    private long lastTime;

    /**
     * Handles the buttons of the share popup that showPopupWindow wires to this activity. A click
     * within 4000 ms of the last accepted one is dropped before the login check; for example,
     * clicks at t=0 and t=3.5 s act only once.
     */
    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastTime > 4000) {
            lastTime = System.currentTimeMillis();
        } else {
            return;
        }
        switch (v.getId()) {
            //微信
            case R.id.tv_wx:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // type is set before postShare so the asynchronous Success call chooses the post
                // link and channel 0. The two-digit hour of day, for example "14", is sent as the
                // analytics label.
                type = 2;
                ((AeticleDetailPresenter) mPresenter).postShare(postId);
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
                Date curDate2 = new Date(System.currentTimeMillis());
                String str2 = formatter2.format(curDate2);
                MobclickAgent.onEvent(this, "article_share_wx", str2);
                break;
            //朋友圈
            case R.id.tv_pyq:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // type 1 makes Success share the circle link on channel 1. The analytics label is
                // the current hour, as in the friend case.
                type = 1;
                ((AeticleDetailPresenter) mPresenter).postShare(postId);
                SimpleDateFormat formatter = new SimpleDateFormat("HH");
                Date curDate = new Date(System.currentTimeMillis());
                String str = formatter.format(curDate);
                MobclickAgent.onEvent(this, "article_share_pyq", str);
                break;
            //短链接
            case R.id.tv_shorturl:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                ((AeticleDetailPresenter) mPresenter).shortPostUrl(postId, false, 3);
                MobclickAgent.onEvent(this, "article_share_short_url", "点击短链接");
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
        // An account error opens the login screen, passing true to junmp.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {

    }

    /**
     * Called when a postShare request completes. It caches the payload for later direct shares and
     * shares it at once, using the circle link with channel 1 when type is 1 and the post link
     * with channel 0 otherwise.
     */
    @Override
    public void Success(AeticleDetailBean aeticleDetailBean) {
        articleDetailBean = aeticleDetailBean;
        if (type == 1) {
            Sharing_tools.share(mContext, aeticleDetailBean.getPostCircleUrl(), aeticleDetailBean.getTitle(), aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(), 1, false);
        } else {
            Sharing_tools.share(mContext, aeticleDetailBean.getPostUrl(), aeticleDetailBean.getTitle(), aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(), 0, false);
        }
    }

    /**
     * Saves the fetched list both globally and locally, then sets isFavorite if any entry's id
     * equals postId. This method only ever sets isFavorite to true and never sets it back to
     * false.
     */
    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {
        MyApplication.getInstance().setFavoriteList(bean);
        favoriteList = bean;
        if (favoriteList != null) {
            for (FavoriteBean favoriteBean : favoriteList) {
                if (postId == favoriteBean.getId()) {
                    isFavorite = true;
                }

            }
        }

    }

    /**
     * Adds an entry that carries only the id, since id is the only field the favorite lookups in
     * this class compare. A null list is replaced by a new one first.
     */
    @Override
    public void addFavoriteSuccess(String bean) {
        isFavorite = true;
        ToastUtils.showShort("收藏成功");
        FavoriteBean favoriteBean = new FavoriteBean();
        favoriteBean.setId(postId);
        if (favoriteList == null) {
            favoriteList = new ArrayList<>();
        }
        favoriteList.add(favoriteBean);
        MyApplication.getInstance().setFavoriteList(favoriteList);

    }

    /**
     * Removes the first entry with this id. The break right after remove stops the for-each loop
     * before it would move on over the changed list.
     */
    @Override
    public void delFavoriteSuccess(String bean) {
        isFavorite = false;
        ToastUtils.showShort("取消收藏");
        if (favoriteList != null) {
            for (FavoriteBean favoriteBean : favoriteList) {
                if (favoriteBean.getId() == postId) {
                    favoriteList.remove(favoriteBean);
                    break;
                }
            }
        }
        MyApplication.getInstance().setFavoriteList(favoriteList);
    }

    /**
     * Opens the award dialog only for a positive amount. Zero or a negative amount shows nothing.
     */
    @Override
    public void getReadAwardSuccess(Integer gold) {
        if (gold > 0) {
            new WelfareAwardDialog(mContext, gold + "").show();
        }

    }


    /**
     * Methods that a web page calls through a JavaScript bridge. Bridge calls arrive off the UI
     * thread, so each method posts its work with runOnUiThread.
     */
    class JsObject {
        @JavascriptInterface
        public void showArticle() {
            VideoDetailActivity3.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        /**
         * Records that the page reports reaching its bottom, storing true in both isScrollToBottom
         * and jsButtom.
         */
        @JavascriptInterface
        public void toButtom() {
            VideoDetailActivity3.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setButtom(true);
                    jsButtom = true;
                }
            });
        }

        /**
         * Friend share started from the page. It uses the same login gate and type 2 as the
         * buttons, but without the click gate, and it skips postShare while the presenter is null.
         */
        @JavascriptInterface
        public void shareToWechat() {
            VideoDetailActivity3.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //分享微信
                    if (!login) {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                            }
                        }).show();
                        return;
                    }
                    type = 2;
                    if (mPresenter != null)
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    MobclickAgent.onEvent(VideoDetailActivity3.this, "article_share_wx", "网页-好友分享");
                }
            });
        }


        /**
         * Circle share started from the page. It uses the same login gate and type 1 as the
         * buttons, and the analytics label names the web entry point instead of the hour.
         */
        @JavascriptInterface
        public void shareToPYQ() {
            VideoDetailActivity3.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //朋友圈分享
                    if (!login) {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                            }
                        }).show();
                        return;
                    }
                    type = 1;
                    if (mPresenter != null)
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    MobclickAgent.onEvent(VideoDetailActivity3.this, "article_share_pyq", "网页-朋友圈分享");
                }
            });
        }

        /**
         * Lets the page detect that it runs inside the app. It returns true in every case.
         */
        @JavascriptInterface
        public boolean isApp() {
            return true;
        }
    }

    /**
     * Applies the post info and decides the reward UI. Guests and already-read posts get neither
     * ring nor GIF, and a pending unclaimed GIF is shown again. Otherwise the ring is shown, and
     * each call on this branch starts another ProgressRun thread.
     */
    @Override
    public void getPostInfoSuccess(PostsBean postsBean) {
        // 阅读奖励方案
        time = postsBean.getVideoPlaybackTime();
        readTimes = postsBean.getReadTimes();
        isRead = postsBean.isRead();
        if (!login || isRead) {
            isRuning = false;
            layProgress.setVisibility(View.GONE);
            gifHB.setVisibility(View.GONE);
        } else {
            if (isGETHB) {
                layProgress.setVisibility(View.GONE);
                gifHB.setVisibility(View.VISIBLE);
            } else {
                layProgress.setVisibility(View.VISIBLE);
                gifHB.setVisibility(View.GONE);
                isRuning = true;
                new ProgressRun().start();
            }
        }
        // Only a non-null video URL sets up the player and loads its thumbnail with Glide. The 1
        // and the empty title are passed to setUp as given.
        String videoUrl = postsBean.getVideoUrl();
        if (videoUrl != null) {
            //视频文章
            mVideoView.setUp(postsBean.getVideoUrl(), 1, "");
            GlideUtil.glideVidio(mContext, postsBean.getVideoUrl(), mVideoView.thumbImageView);
        }

        // The recommended articles replace the adapter data on every call.
        postslist = postsBean.getRecommendedArticles();

        articleAdapter.setData(postslist);
    }


    /**
     * Keeps the short link and copies it to the clipboard through ClipboardManager.setText, then
     * confirms with a toast.
     */
    @Override
    public void shortPostUrlSuccess(String bean) {
        shortUrl = bean;
        ClipboardManager cmb = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        cmb.setText(bean);
        ToastUtils.showShort("文章短链接复制成功");
    }

    /**
     * Registered in initView and unregistered in onDestroy. The filter lets only the share_success
     * action through.
     */
    private void registReciver() {
        mReceiver = new ShareBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("share_success");
        registerReceiver(mReceiver, filter);
    }

    private ShareBroadCastReceiver mReceiver;


    /**
     * Same exit logic as tvLeft: result 20004 with the favorite state if the favorite was toggled,
     * then result 20001 after a share, where the later setResult wins.
     */
    @Override
    public void onBackPressed() {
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

    /**
     * Routes clicks from bound views by id. Each share or favorite branch checks login first and
     * shows the login dialog instead of acting when the user is logged out.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the share tips dialog and records the view in analytics. No login is needed.
            case R.id.tv_share_tip:
                new ReadTipDialog(mContext).show();
                MobclickAgent.onEvent(mContext, "xsz_share_sill", "查看分享技巧");
                break;
            case R.id.iv_pyq_share:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;

                }
                //分享朋友圈
                type = 1;
                if (articleDetailBean != null) {
                    Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(), 1, false);
                } else {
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
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                //分享微信
                type = 2;
                if (articleDetailBean != null) {
                    Sharing_tools.share(mContext, articleDetailBean.getPostUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(), 0, false);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SPUtil.getInstance().setBoolean("IsFirstShare", true);

                MobclickAgent.onEvent(this, "xsz_share_article_sp", "视频文章分享_好友");
                break;

            // The favorite toggle has its own 3000 ms gate on the shared lastTime, checked before
            // login, so a second tap 2 s after the first is dropped. clickFavorite is set before
            // the request, so leaving reports the favorite state even while the request is still
            // pending.
            case R.id.iv_sc:
                if (System.currentTimeMillis() - lastTime > 3000) {
                    lastTime = System.currentTimeMillis();
                } else {
                    return;
                }
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // Toggling is skipped entirely while isFiction is set.
                if (isFiction) {
                    return;
                }
                clickFavorite = true;
                if (isFavorite) {
                    ((AeticleDetailPresenter) mPresenter).delFavorite(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).addFavorite(postId);
                    MobclickAgent.onEvent(mContext, "xsz_article_add_favorite", "文章收藏");
                }
                break;
            case R.id.lay_share:
                showPopupWindow();
                break;
            // Hides the novice banner for this visit. The stored first-visit flag was already
            // written in initView.
            case R.id.ll_novice:
                llNovice.setVisibility(View.GONE);
                break;
            //朋友圈
            case R.id.pyq_img:
            case R.id.tv_pyq:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // Popup or image entry for the circle share: type 1, then a fresh postShare, even
                // when a payload is already cached.
                type = 1;
                ((AeticleDetailPresenter) mPresenter).postShare(postId);
                SimpleDateFormat pyqFormatter = new SimpleDateFormat("HH");
                Date pyqDate = new Date(System.currentTimeMillis());
                String pyqHour = pyqFormatter.format(pyqDate);
                MobclickAgent.onEvent(this, "article_share_pyq", pyqHour);
                break;
            //短链接
            case R.id.tv_shorturl:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                ((AeticleDetailPresenter) mPresenter).shortPostUrl(postId, false, 3);
                MobclickAgent.onEvent(this, "article_share_short_url", "点击短链接");
                break;
            //微信
            case R.id.tv_wx:
            case R.id.wx_img:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity3.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // Friend share through postShare with type 2, with the hour as the analytics
                // label.
                type = 2;
                ((AeticleDetailPresenter) mPresenter).postShare(postId);
                SimpleDateFormat wxFormatter = new SimpleDateFormat("HH");
                Date wxDate = new Date(System.currentTimeMillis());
                String wxHour = wxFormatter.format(wxDate);
                MobclickAgent.onEvent(this, "article_share_wx", wxHour);
                break;
        }
    }

    /**
     * When share_success arrives, it marks shareResult. If isNovice is set, it also sends
     * show_novice_dialog through LocalBroadcastManager and clears the flag, so that dialog is
     * requested at most once per set.
     */
    private class ShareBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("share_success")) {
                shareResult = true;
                //分享回调
                if (isNovice) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("show_novice_dialog"));
                    isNovice = false;
                }
            }
        }
    }

    /**
     * Unregisters the receiver and cancels and clears both animator sets. Setting destroy makes
     * ProgressRun leave its loop, and removing pending message 100 keeps the GIF from appearing
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (bouncer != null) {
            bouncer.cancel();
            bouncer = null;
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        destroy = true;
        if (progressHandler != null) {
            progressHandler.removeMessages(100);
        }
    }


    /**
     * Joins the items with commas and no spaces; for example, ["a","b","c"] gives "a,b,c" and a
     * single item gives itself. An empty list gives "", and null gives null.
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


    /**
     * Sets up the player view and a vertical list for recommended articles. Setting the static
     * WIFI_TIP_DIALOG_SHOWED flag to true affects every CustJzvdStdActivity in the process, and
     * the item click listener does nothing.
     */
    private void initWebView() {
        // Replaces whatever mVideoView held with the view found under iv_listitem_video.
        mVideoView = (CustJzvdStdActivity) findViewById(R.id.iv_listitem_video);
        CustJzvdStdActivity.WIFI_TIP_DIALOG_SHOWED = true;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        articleAdapter = new NewArticleAdapter();
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new ArticleRecyclerAdapter.OnItemClickListener<PostsBean>() {
            @Override
            public void onItemClick(int position, PostsBean data) {
            }
        });
        postslist = new ArrayList<>();
    }


    /**
     * Removes every view from the decor view before finishing, so the player and the list leave
     * the window first.
     */
    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();

    }

    /**
     * Only sizes the drawable to its minimum width and height. An id of 0 skips the lookup.
     */
    private void setRightDrawble(int drawableId) {
        if (drawableId != 0) {
            Drawable nav_up = getResources().getDrawable(drawableId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
                    nav_up.getMinimumHeight());
        }
    }

    public void setButtom(boolean b) {
        isScrollToBottom = b;
    }

    private String innerAppHost;

    /**
     * Only logs the height it receives.
     */
    @JavascriptInterface
    public void resize(float height) {
        LogUtil.log("resize:" + height);
    }

    /**
     * 获取阅读奖励
     */
    private void getReadAward(int postId) {
        String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
        try {
            String encrypt = AESOperator.getInstance().encrypt(s);
            ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-null while a horizontal slide is running. Both slide methods return early while it is
     * set, so slides never overlap.
     */
    AnimatorSet bouncer;

    //向右滑出
    private void toRightAnim(final View view) {
        if (view == null || bouncer != null) {
            return;
        }

        // Slides the view from 0 to 400 px right over 500 ms.
        ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(view, "translationX", 0, 400);
        translationYAnim2.setDuration(500);

        bouncer = new AnimatorSet();
        bouncer.play(translationYAnim2);
        bouncer.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        bouncer.start();
    }

    //从右侧滑回
    private void toLeftAnim(final View view) {
        if (view == null || bouncer != null) {
            return;
        }
        // Slides the view from 400 px back to 0 over 500 ms. Clearing bouncer when the slide ends
        // allows the next slide to start.
        ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(view, "translationX", 400, 0);
        translationYAnim2.setDuration(500);
        bouncer = new AnimatorSet();
        bouncer.play(translationYAnim2);
        bouncer.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bouncer = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        bouncer.start();
    }

    /**
     * Non-null while a vertical move is running. It is cleared when the move ends, so a new up or
     * down move is ignored until the current one finishes.
     */
    AnimatorSet mAnimatorSet;

    //往上动
    private void toUpAnim(final View view) {
        if (view == null || mAnimatorSet != null) {
            return;
        }
        // Moves the view from 0 to 200 px up over 500 ms and makes it visible when the move
        // starts.
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", 0, -200);
        translationYAnim.setDuration(500);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(translationYAnim);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimatorSet = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.start();
    }

    //往下动
    private void toDownAnim(final View view) {
        if (view == null || mAnimatorSet != null) {
            return;
        }
        // Moves the view from 200 px up back to 0 over 500 ms and makes it visible when the move
        // starts.
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -200, 0);
        translationYAnim.setDuration(500);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(translationYAnim);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimatorSet = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimatorSet.start();
    }

    /**
     * Web client that appends a query flag to navigations, refuses SSL errors and updates the
     * share, back and favorite state for each started page.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Unless isExamine reports true, every navigated URL gets &isHigh=1 appended.
            // Returning true means this client loads the URL itself instead of the WebView.
            if (!MyApplication.getInstance().isExamine()) {
                view.loadUrl(url + "&isHigh=1");
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancels the load on any SSL error instead of proceeding.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.log("start:" + url);
            showError = false;

            // In-app pages, meaning URLs that contain innerAppHost, refresh the post info. The
            // request uses the postId from before the URL is parsed below.
            if (url.contains(innerAppHost)) {
                try {
                    netType = NetUtils.getNetworkState(VideoDetailActivity3.this);
                    ((AeticleDetailPresenter) mPresenter).getPostInfo(postId, netType);
                    // URLs that contain bdjs. hide the share bar, clear isFavorite, show the back
                    // button and cancel the countdown.
                    if (url.contains("bdjs.")) {
                        //百度界面屏蔽分享按钮
                        shareRl.setVisibility(View.GONE);
                        isFavorite = false;
                        ivBack.setVisibility(View.VISIBLE);

                        if (countDowntimer != null) {
                            countDowntimer.cancel();
                            countDowntimer = null;
                        }
                    } else {
                        ivBack.setVisibility(View.GONE);

                        isFiction = false;
                        // Takes the id between app/ and .html; for example, .../app/123.html gives
                        // "123" and then postId 123. A URL without .html makes indexOf return -1,
                        // which goes to the StringIndexOutOfBoundsException branch, and text that
                        // is not a number goes to the NumberFormatException branch.
                        String substring = url.substring(url.indexOf("app/") + 4,
                                url.indexOf(".html"));

                        postId = Integer.valueOf(substring);
                        LogUtil.log("urlStarted>" + url + ":" + substring);
                        // Recomputes isFavorite for the new id from the cached list. If there is
                        // no list, it requests one, and favoriteListSuccess sets the flag later.
                        boolean b = false;
                        if (favoriteList != null) {
                            for (FavoriteBean favoriteBean : favoriteList) {
                                if (postId == favoriteBean.getId()) {
                                    b = true;
                                }
                            }
                            isFavorite = b;
                        } else {
                            ((AeticleDetailPresenter) mPresenter).getFavoriteList(0);
                        }
                    }
                } catch (NumberFormatException e) {
                    // An id that is not a number is handled like an outside page: sharing hidden,
                    // favorite cleared and the back button shown.
                    LogUtil.log(e.toString());
                    shareRl.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;
                    ivBack.setVisibility(View.VISIBLE);

                    if (countDowntimer != null) {
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    // A URL without the expected markers hides sharing and also hides the back
                    // button, unlike the other non-article branches.
                    LogUtil.log(url);
                    shareRl.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;

                    if (countDowntimer != null) {
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }
                }
            } else {
                // Pages outside the app host get no sharing or favorite and show the back button.
                shareRl.setVisibility(View.GONE);
                rlShareHigh.setVisibility(View.GONE);
                isFavorite = false;
                ivBack.setVisibility(View.VISIBLE);

                if (countDowntimer != null) {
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

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // 断网或者网络连接超时
            if (showError == false) {
                showErrorPage();
            }
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                MobclickAgent.onEvent(mContext, "H5加载失败", error.getDescription() + "--" + error.getErrorCode());
            }
        }
    };


    /**
     * Runs until destroy is set. Each pass where login, not read, progress <= 100 and isRuning all
     * hold adds 1 and sleeps time*10 ms. At 100 it marks the post read, stops, resets the bar, and
     * then either hands over to progressHandler to show the GIF or requests the award itself from
     * this thread.
     */
    class ProgressRun extends Thread {
        @Override
        public void run() {
            super.run();
            while (!destroy) {
                if (login && !isRead && progress <= 100 && isRuning) {
                    progress = progress + 1;
                    mProgressBar.setProgress(progress);
                    // Only the pass that reaches exactly 100 completes the ring. The mPresenter
                    // check keeps the award request from running without a presenter.
                    if (progress == 100 && mPresenter != null) {
                        isRead = true;
                        isRuning = false;
                        mProgressBar.setProgress(0);

                        // Math.random()*10+1 lies in [1, 11), so the int cast gives 1 to 10 with
                        // roughly equal chances.
                        iRandom = (int) (Math.random() * 10 + 1);
                        if (iRandom == 8) {
                            // isGETHB is set before the message is sent, so a getPostInfoSuccess
                            // in between still shows the GIF instead of restarting the ring.
                            isGETHB = true;
                            progressHandler.sendEmptyMessage(100);
                        } else {

                            // 随机数-用户id-文章id-随机数
                            String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
                            try {
                                String encrypt = AESOperator.getInstance().encrypt(s);
                                ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                                LogUtil.log("encrypt:" + s + "-----" + encrypt);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    SystemClock.sleep(time * 10);
                }

            }
        }
    }


    /**
     * A Handler built without a Looper uses the thread that creates the activity, so message 100
     * from ProgressRun changes the views on that thread.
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
     * Builds a full-screen share sheet whose friend, circle and short-link entries report to
     * onClick. The short-link entry appears only when isShortUrlSwitch is on.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_article_share, null);
        TextView layWechat = (TextView) contentView.findViewById(R.id.tv_wx);
        TextView layPYQ = (TextView) contentView.findViewById(R.id.tv_pyq);
        TextView layShortUrl = (TextView) contentView.findViewById(R.id.tv_shorturl);
        LinearLayout layCancel = (LinearLayout) contentView.findViewById(R.id.lay_cancel);
        View viewEmpty = contentView.findViewById(R.id.view_empty);
        if (MyApplication.getInstance().isShortUrlSwitch()) {
            layShortUrl.setVisibility(View.VISIBLE);
        } else {
            layShortUrl.setVisibility(View.GONE);
        }
        layWechat.setOnClickListener(this);
        layPYQ.setOnClickListener(this);
        layShortUrl.setOnClickListener(this);
        layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup takes focus. It is given a background drawable so that outside touches can
        // dismiss it, and the window is dimmed to 0.5 until onDismiss restores 1.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation((View) findViewById(R.id.lay_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                //当popupWindow消失的时候恢复成原来的透明度
                backgroundAlpha(1f);
            }
        });

    }


    /**
     * Applies the alpha to the whole window of mContext, where 0 is fully transparent and 1 is
     * opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Preselects a size from article_text_size: 0 is mid, 1 is big and 2 is small, and any other
     * value leaves nothing checked. This method saves no choice; cancel and the empty area only
     * dismiss it, and dismissing restores the window alpha.
     */
    private void showTextSizePopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_text_size, null);
        RadioGroup group = (RadioGroup) contentView.findViewById(R.id.radio);
        RadioButton rbSmall = (RadioButton) contentView.findViewById(R.id.radio_small);
        RadioButton rbMid = (RadioButton) contentView.findViewById(R.id.radio_mid);
        RadioButton rbBig = (RadioButton) contentView.findViewById(R.id.radio_big);
        int anInt = SPUtil.getInstance().getInt("article_text_size", 0);
        switch (anInt) {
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
        TextView layCancel = (TextView) contentView.findViewById(R.id.lay_cancel);
        View viewEmpty = contentView.findViewById(R.id.view_empty);
        layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSizePopupWindow.dismiss();
            }
        });
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSizePopupWindow.dismiss();
            }
        });
        textSizePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable dw = new BitmapDrawable();
        textSizePopupWindow.setBackgroundDrawable(dw);
        textSizePopupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);

        textSizePopupWindow.showAtLocation((View) findViewById(R.id.lay_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        textSizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


}
