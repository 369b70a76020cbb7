/*
 * Shows one article in a WebView and layers reading progress, rewards, favourites and sharing over
 * it. initView reads the launch extras and preferences, then either loads the page through
 * initWebView or, when isHigh is set, shows a static title-and-image layout. For each inner-host
 * page, mWebViewClient.onPageStarted reparses the post id and asks the presenter for post info.
 * getPostInfoSuccess then starts a background thread that turns upward swipes, caught by the
 * WebView's touch listener, into progress-bar ticks until the read reward is due. Share and
 * favourite taps call AeticleDetailPresenter, and its callbacks (Success, addFavoriteSuccess and
 * the rest) read fields such as type and postId that the taps set beforehand.
 */
package com.galrivo.app.view.activitie;

import android.animation.Animator;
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
import android.view.MotionEvent;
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
import android.widget.RadioGroup;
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
 * 文章详情
 */

public class ArticleDetailActivity extends BaseActivity implements IArticleDetailView, View.OnClickListener {
    /**
     * Keys for the launching intent's extras; initView reads every key except PRISE.
     */
    public static final String URL = "url";
    public static final String POSTID = "postid";
    public static final String QUESTION = "question";
    public static final String FROM = "from";
    public static final String PUSH = "push";
    public static final String PRISE = "prise";
    public static final String TEXTTYPE = "textType";
    public static final String TITLE = "title";
    public static final String HIGHIMGURL = "highImageUrl";
    public static final String ISHIGH = "ishigh";
    LinearLayout shareRl;//分享
    /**
     * Background loop that advances mProgressBar; getPostInfoSuccess starts it only when no
     * earlier one is alive, so one instance serves every page loaded in this activity.
     */
    Thread progressRun;
    /**
     * Set in onDestroy; the progress thread checks it on each 40 ms pass and exits its loop once
     * it is true.
     */
    boolean destroy;
    /**
     * 收藏相关
     **/

    private boolean clickFavorite;

    /**
     * Only ever cancelled and cleared in onPageStarted, whenever a page is treated as a
     * non-article page.
     */
    private CountDownTimer countDowntimer;
    /**
     * isFiction blocks favourite taps while true and is reset to false for article pages.
     * isFavorite picks between the add and delete requests in onViewClicked.
     */
    boolean isFiction, isFavorite, isScrollToBottom, jsButtom;
    ImageView ivBack, ivSC;
    LinearLayout llLoading;
    CircleProgressBar mProgressBar;
    RelativeLayout layProgress;
    GifImageView gifHB;
    RelativeLayout mLinearLayout;
    RelativeLayout errorRl;

    /**
     * 引导分享到朋友圈相关
     **/


    RelativeLayout rlPyqTip;
    ImageView ivTipClose;
    TextView tvLeft;

    /**
     * Each AnimatorSet doubles as a busy flag: while it is non-null, the matching anim methods
     * return without starting a new animation.
     */
    AnimatorSet bouncer;
    AnimatorSet mAnimatorSet;

    /**
     * Minimum upward finger travel, in pixels from the ACTION_DOWN point, before a move counts as
     * a reading swipe.
     */
    private static final int MIN_DISTANCE = 50;

    private float mPosY;
    private float mCurPosY;
    private float height;
    /**
     * Read from preferences in initView; onPageStarted treats only URLs containing this host as
     * app pages.
     */
    private String innerAppHost; // webview链接主机
    private PopupWindow popupWindow;//分享弹窗
    private PopupWindow textSizePopupWindow;//设置字体大小弹窗
    boolean login;
    private boolean isHigh;
    SPUtil spInstance;
    /**
     * Network type sent with getPostInfo; it is refreshed from NetUtils on every article page
     * start.
     */
    private int netType = 1;
    /**
     * Starts as the intent extra and is replaced by the number parsed from each article URL in
     * onPageStarted; the share, favourite and award requests all use the current value.
     */
    private int postId;
    /**
     * 网页加载
     **/
    private float scrollY = 0;
    /**
     * Initial page address. It stays empty when the intent has no extras, and initWebView may
     * append query parameters to it before loading.
     */
    private String url = "";
    private boolean canBack;
    ScrollWebView mWebView;
    /**
     * Becomes true once the page passes 50% load progress and is reset on each page start; while
     * true, errors no longer switch to the error page.
     */
    private boolean showError;
    /**
     * Share target chosen by the last share tap: 1 makes Success share getPostCircleUrl with mode
     * 1, anything else shares getPostUrl with mode 0.
     */
    private int type;//文章分享类型
    String userId;
    /**
     * Shared throttle timestamp: onClick ignores taps within 4000 ms of it and the favourite case
     * within 3000 ms, and each accepted tap of either kind resets it.
     */
    private long lastTime = 0;
    /**
     * Set by ShareBroadCastReceiver; on leaving, it makes the activity report result code 20001.
     */
    private boolean shareResult = false;//是否分享成功
    private ShareBroadCastReceiver mReceiver;
    RelativeLayout rlShareHigh;
    ImageView ivShadow;
    private String question;
    private boolean fromHome;
    /**
     * Set in initWebView for the fromHome novice case; the share receiver clears it after sending
     * show_novice_dialog.
     */
    private boolean isNovice = false;
    AeticleDetailBean articleDetailBean;
    LinearLayout llNovice;
    /**
     * True after the 1-in-10 draw; getPostInfoSuccess then shows gifHB instead of the progress bar
     * until the gif is tapped.
     */
    private boolean isGETHB = false;
    LinearLayout llHigh;
    int textType;//文章type
    private String highImageUrl;
    private String title;
    /**
     * isRead comes from post info and is also set by the progress thread when all swipes are done;
     * it stops both the thread's counting and the touch listener's swipe detection.
     */
    private boolean isRead;
    private int readTimes;
    private int userReadTimes;
    WebSettings settings;
    private String articleUrl;//文章url
    /**
     * With totalProgress 500 and slipTimes 5, avgProgress is 100: swipe k must drive progress up
     * to 100*k before curSlipTimes advances to k+1.
     */
    private int totalProgress = 500;//进度条总长
    private int slipTimes = 1;//最小滑动次数
    private int avgProgress;//平均滑动长度
    private int progress;//真正滑动距离
    private int curSlipTimes = 1;//当前滑动次数
    /**
     * Handshake between the touch listener, which sets it on a qualifying swipe, and the progress
     * thread, which clears it when a step ends.
     */
    private boolean isRuning = false;
    /**
     * Random draw from 1 to 10; the value 8 switches the reward to the tap-to-claim gif.
     */
    private int iRandom = 0;
    /**
     * Local copy of the application's favourites list; the favourite callbacks write changes back
     * to MyApplication so other screens see them.
     */
    List<FavoriteBean> favoriteList = new ArrayList<>();
    TextView tvTitle;
    ImageView ivHigh;



    /**
     * The content view is set here; the bound fields are used later in initView and bindEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail_x5);
        Eyes.translucentStatusBar(this, true);
    }



    /**
     * Each call creates a fresh presenter with this activity as its view; the code reaches it
     * through mPresenter, cast to AeticleDetailPresenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return new AeticleDetailPresenter(this);
    }

    /**
     * Replaces the page with errorRl. The retry wiring matches initView's offline branch: reload
     * url and restore the high or normal footer.
     */
    private void showErrorPage() {
        errorRl.setVisibility(View.VISIBLE);
        errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry does nothing while still offline, so the error page stays up until a tap
                // finds a connection.
                if (NetWorkUtil.isNetConnected(mContext)) {
                    mWebView.loadUrl(url);
                    errorRl.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    if (isHigh) {
                        ivShadow.setVisibility(View.GONE);
                        rlShareHigh.setVisibility(View.VISIBLE);
                    } else {
                        ivShadow.setVisibility(View.VISIBLE);
                        rlShareHigh.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Content, shadow and high-price footer are hidden together so only the error layout
        // remains.
        mLinearLayout.setVisibility(View.GONE);
        ivShadow.setVisibility(View.GONE);
        rlShareHigh.setVisibility(View.GONE);
    }

    /**
     * Order matters: the extras and preference values (userId, innerAppHost, login) are read
     * before initWebView, which uses userId and starts the page load whose onPageStarted reads
     * innerAppHost.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        // With no extras every field keeps its default, so url stays "" and postId stays 0.
        if (intent.getExtras() != null) {
            url = intent.getStringExtra(URL);
            postId = intent.getIntExtra(POSTID, 0);
            isHigh = intent.getBooleanExtra(ISHIGH, false);
            question = intent.getStringExtra(QUESTION);
            fromHome = intent.getBooleanExtra(FROM, false);
            textType = intent.getIntExtra(TEXTTYPE, 0);
            title = intent.getStringExtra(TITLE);
            highImageUrl = intent.getStringExtra(HIGHIMGURL);
            // A push names only the post: its page on the content domain.
            if (intent.getBooleanExtra(PUSH, false) && TextUtils.isEmpty(url)) {
                url = SPUtil.getInstance().getString("http_domain_address") + "app/" + postId + ".html";
            }
        }
        // Back first walks the WebView history. Only at the first page does it set a result and
        // finish.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {

                    if (clickFavorite) {
                        Intent intent = new Intent();
                        if (isFavorite) {
                            intent.putExtra("intent_date_key",true);
                        }else{
                            intent.putExtra("intent_date_key",false);
                        }
                        // Result data carries whether the post ended up favourited, and it is sent
                        // only if the favourite button was tapped in this session.
                        setResult(20004,intent);
                    }
                    if (shareResult) {
                        // setResult(int) replaces the code and drops the data, so when both flags
                        // are set the caller sees 20001 without the favourite extra.
                        setResult(20001);
                    }
                    finish();
                }
            }
        });
        // ivBack jumps to the article's own history entry rather than one step back; see goBack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();

            }
        });
        // Claiming the gif reward sends the same encrypted request the progress thread would send,
        // then hides the gif and bar and clears isGETHB.
        gifHB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payload is getNumberRandom(4), the stored user id, postId and another
                // getNumberRandom(4), joined by hyphens, then encrypted by AESOperator.
                String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
                try {
                    String encrypt = AESOperator.getInstance().encrypt(s);
                    ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                    LogUtil.log("encrypt: reading award requested");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isGETHB = false;
                gifHB.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
            }
        });
        // Full display height in pixels, stored in the height field.
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        height = outMetrics.heightPixels;
        spInstance = SPUtil.getInstance();
        // Login state is read once here; share and favourite checks use this value for the life of
        // the activity.
        login = spInstance.getBoolean("logged_on");
        userId = spInstance.getString("user_id");
        innerAppHost = spInstance.getString("innerAppHost");
        // Normal article: load it in the WebView. If the device is offline at start, the error
        // page replaces the content.
        if (!isHigh) {
            ivShadow.setVisibility(View.VISIBLE);
            rlShareHigh.setVisibility(View.GONE);
            initWebView();
            if (!NetWorkUtil.isNetConnected(mContext)) {
                errorRl.setVisibility(View.VISIBLE);
                errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetWorkUtil.isNetConnected(mContext)) {
                            mWebView.loadUrl(url);
                            errorRl.setVisibility(View.GONE);
                            mLinearLayout.setVisibility(View.VISIBLE);
                            if (isHigh) {
                                ivShadow.setVisibility(View.GONE);
                                rlShareHigh.setVisibility(View.VISIBLE);
                            } else {
                                ivShadow.setVisibility(View.VISIBLE);
                                rlShareHigh.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                mLinearLayout.setVisibility(View.GONE);
                ivShadow.setVisibility(View.GONE);
                rlShareHigh.setVisibility(View.GONE);
            }
        } else {
            // High-price mode skips the WebView load entirely and shows only llHigh with the
            // passed title and image.
            mLinearLayout.setVisibility(View.GONE);
            llHigh.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(highImageUrl)) {
                GlideUtil.glideHomeDialog(mContext, highImageUrl, ivHigh);
            }
        }
        // May be null; onPageStarted then requests the list from the server instead of checking
        // locally.
        favoriteList = MyApplication.getInstance().getFavoriteList();
        registReciver();
        // The novice hint appears only on the first logged-in visit: it is hidden when logged out
        // or already seen, and marked as seen when shown.
        if (!spInstance.getBoolean("logged_on") || spInstance.getBoolean("novice_article_first")) {
            llNovice.setVisibility(View.GONE);
        }else{
            spInstance.setBoolean("novice_article_first", true);

        }
        // Both tips read the login field set above, so they must run after it.
        showDialog();
        showPyqShareTip();
    }

    /**
     * The loading overlay stays until onPageFinished hides it; shouldOverrideUrlLoading shows it
     * again for each in-page navigation.
     */
    @Override
    public void bindEvent() {
        llLoading.setVisibility(View.VISIBLE);
    }




    /**
     * 引导分享弹窗
     */
    private void showDialog() {
        // The first-share dialog appears only for a logged-in user who has not shared yet and when
        // the IsPinUp preference is true.
        if (login && !SPUtil.getInstance().getBoolean("IsFirstShare", false) && SPUtil.getInstance().getBoolean("IsPinUp", false)) {
            // Float extra shown by the dialog; it defaults to 0 when the launcher did not pass it.
            float articleIncomeMax = getIntent().getFloatExtra("ArticleIncomeMax", 0);
            DialogFirstShareTip tip = new DialogFirstShareTip(this,articleIncomeMax);
            tip.showDialog();
            tip.setListener(new DialogFirstShareTip.OnClickListener() {
                @Override
                public void doComfirm() {
                    if (!login) {
                        LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                            }
                        });
                        loginDialog.show();
                        return;
                    }
                    type = 1;
                    // If post details are already cached from an earlier Success, it shares at
                    // once; otherwise it requests them, and Success shares using type 1.
                    if (articleDetailBean!=null){
                        Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(),1,false);
                    }else{
                    if (isHigh) {
                        ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                    } else {
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    }
                    }
                    // Set as soon as the share starts, whether or not it completes, so the dialog
                    // never shows again.
                    SPUtil.getInstance().setBoolean("IsFirstShare", true);
                }
            });
        }
    }

    private void showPyqShareTip() {
        // The tip stays visible until the user closes it with ivTipClose, which stores
        // isClosePyqTip and hides it for later visits.
        if (login && !SPUtil.getInstance().getBoolean("isClosePyqTip", false)) {
            rlPyqTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bdn = new Bundle();
                    // Opens WebViewActivity with type 9 in the bundle.
                    bdn.putInt("type", 9);
                    PageJumpPresenter.junmp(mContext, WebViewActivity.class, bdn, false);
                }
            });
            ivTipClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlPyqTip.setVisibility(View.GONE);
                    SPUtil.getInstance().setBoolean("isClosePyqTip", true);
                }
            });
        } else {
            rlPyqTip.setVisibility(View.GONE);
        }
    }


    /**
     * Handles the popup's tv_wx and tv_pyq, which showPopupWindow wires to this listener.
     */
    @Override
    public void onClick(View v) {
        // A tap within 4 s of the last accepted tap is dropped; for example, taps at t=0 s and
        // t=3.5 s give one share, and a third at t=4.1 s is accepted.
        if (System.currentTimeMillis() - lastTime <= 4000) {
            return;
        }
        lastTime = System.currentTimeMillis();

        switch (v.getId()) {
            case R.id.tv_wx:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                // Type is set before the request because Success reads it when the presenter
                // answers.
                type = 2;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
                Date curDate2 = new Date(System.currentTimeMillis());//获取当前时间
                formatter2.format(curDate2);
                // Analytics event for this share button.
                MobclickAgent.onEvent(ArticleDetailActivity.this, "rx_article_share_wx", "文章-分享微信好友");
                break;
            case R.id.tv_pyq:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                type = 1;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter = new SimpleDateFormat("HH");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                formatter.format(curDate);
                MobclickAgent.onEvent(ArticleDetailActivity.this, "rx_article_share_pyq", "文章-分享朋友圈");
                break;
        }
    }


    /**
     * Shows the presenter's failure message as a short toast.
     */
    @Override
    public void requestFailture(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    /**
     * An account error sends the user to the login screen; the true flag is passed through to
     * PageJumpPresenter.junmp.
     */
    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
    }

    /**
     * Caches the details so later share taps can skip the request, then shares according to the
     * type set by the tap that asked for them.
     */
    @Override
    public void Success(AeticleDetailBean aeticleDetailBean) {
        articleDetailBean = aeticleDetailBean;
        if (type == 1) {
            Sharing_tools.share(mContext, aeticleDetailBean.getPostCircleUrl(), aeticleDetailBean.getTitle(), aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(),1,false);
        }else{
            Sharing_tools.share(mContext, aeticleDetailBean.getPostUrl(), aeticleDetailBean.getTitle(), aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(),0,false);
        }
    }

    /**
     * Marks the post as a favourite when any entry matches postId. It never sets isFavorite to
     * false, so a list without the post leaves the previous value.
     */
    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {
        MyApplication.getInstance().setFavoriteList(bean);
        favoriteList = bean;
        if (favoriteList != null) {
            for (FavoriteBean f : favoriteList) {
                if (postId == f.getId()) {
                    isFavorite = true;
                }
            }
        }
    }

    /**
     * Appends without checking for an existing entry, so a second add of the same post leaves two
     * entries with one id.
     */
    @Override
    public void addFavoriteSuccess(String bean) {
        isFavorite = true;
        ivSC.setImageResource(R.mipmap.ic_ysc);
        ToastUtils.showShort("收藏成功");
        FavoriteBean favoriteBean = new FavoriteBean();
        favoriteBean.setId(postId);
        if (favoriteList == null) {
            favoriteList = new ArrayList<>();
        }
        favoriteList.add(favoriteBean);
        MyApplication.getInstance().setFavoriteList(favoriteList);
    }

    @Override
    public void delFavoriteSuccess(String bean) {
        isFavorite = false;
        ivSC.setImageResource(R.mipmap.ic_sc);
        ToastUtils.showShort("取消收藏");

        if (favoriteList != null) {
            for (FavoriteBean f : favoriteList) {
                if (f.getId() == postId) {
                    // Breaking straight after the removal ends the for-each loop, so its iterator
                    // is not advanced after the list changed; only the first matching entry is
                    // removed.
                    favoriteList.remove(f);
                    break;
                }
            }
        }
        MyApplication.getInstance().setFavoriteList(favoriteList);

    }

    /**
     * Only a positive amount opens the reward dialog; zero or less is silently ignored.
     */
    @Override
    public void getReadAwardSuccess(Integer gold) {
        if (gold>0){
        WelfareAwardDialog welfareAwardDialog = new WelfareAwardDialog(mContext, gold+"");
        welfareAwardDialog.show();}
    }

    /**
     * Single click target for every view the binder wires, keyed by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sc:
                // Favourite taps use a shorter 3 s window but share lastTime with onClick, so a
                // share tap also blocks a favourite tap for 3 s.
                if (System.currentTimeMillis() - lastTime <= 3000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                if (login) {
                    if (!isFiction) {
                        // Remembers that the favourite state may have changed, so leaving reports
                        // it with result code 20004.
                        clickFavorite = true;
                        if (isFavorite) {
                            ((AeticleDetailPresenter) mPresenter).delFavorite(postId);
                        } else {
                            ((AeticleDetailPresenter) mPresenter).addFavorite(postId);
                            MobclickAgent.onEvent(mContext, "rx_article_add_favorite", "文章收藏");
                        }
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                }
                break;

            case R.id.tv_wx:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                type = 2;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
                Date curDate2 = new Date(System.currentTimeMillis());//获取当前时间
                formatter2.format(curDate2);
                MobclickAgent.onEvent(ArticleDetailActivity.this, "rx_article_share_wx", "文章-分享微信好友");
                break;
            case R.id.tv_pyq:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                type = 1;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter = new SimpleDateFormat("HH");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                formatter.format(curDate);
                MobclickAgent.onEvent(ArticleDetailActivity.this, "rx_article_share_pyq", "文章-分享朋友圈");

                break;
            case R.id.iv_pyq_share:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                type = 1;
                // Same cached-or-request pattern as the first-share dialog, with type 1 selecting
                // the circle URL.
                if (articleDetailBean!=null){
                    Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(),1,false);
                }else{
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                }
                SPUtil.getInstance().setBoolean("IsFirstShare", true);
                // Share analytics are sent only for articles with textType 0, and are split by the
                // high-price flag.
                if (textType == 0) {
                    if (isHigh) {
                        MobclickAgent.onEvent(ArticleDetailActivity.this, "xsz_share_article_gjw_pyq", "高价文章分享_朋友圈");
                    } else {
                        MobclickAgent.onEvent(ArticleDetailActivity.this, "xsz_share_article_pt_pyq", "普通文章分享_朋友圈");
                    }
                }
                break;
            case R.id.iv_wx_share:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                type = 2;
                // type 2 with cached details shares getPostUrl with mode 0 directly, matching what
                // Success would do for type 2.
                if (articleDetailBean!=null){
                    Sharing_tools.share(mContext, articleDetailBean.getPostUrl(), articleDetailBean.getTitle(), articleDetailBean.getSummary(), articleDetailBean.getImgUrl(),0,false);
                }else{
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                }
                SPUtil.getInstance().setBoolean("IsFirstShare", true);
                if (textType == 0) {
                    if (isHigh) {
                        MobclickAgent.onEvent(ArticleDetailActivity.this, "xsz_share_article_gjw", "高价文章分享_好友");
                    } else {
                        MobclickAgent.onEvent(ArticleDetailActivity.this, "xsz_share_article_pt", "普通文章分享_好友");
                    }
                }
                break;
            case R.id.iv_share:
                showPopupWindow();
                break;
            // Opens NoReadCountDialog only when the app-wide read count has reached its limit; its
            // share button requests a type 2 share. The analytics event is sent on every tap.
            case R.id.lay_progress:
                if (MyApplication.getInstance().getReadNumber()>=MyApplication.getInstance().getReadTop()){
                    NoReadCountDialog noReadCountDialog = new NoReadCountDialog(mContext,question);
                    noReadCountDialog.show();
                    noReadCountDialog.setListener(new NoReadCountDialog.OnClickListener() {
                        @Override
                        public void doShare() {
                            if (!login) {
                                LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                                    @Override
                                    public void dologin() {
                                        PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                                    }
                                });
                                loginDialog.show();
                                return;
                            }
                            type = 2;
                            if (isHigh) {
                                ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                            } else {
                                ((AeticleDetailPresenter) mPresenter).postShare(postId);
                            }
                        }
                    });
                }
                MobclickAgent.onEvent(this, "rx_article_progress", "点击阅读进度条按钮");
                break;
            case R.id.pyq_img:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                type = 1;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatterT = new SimpleDateFormat("HH");
                Date curDateT = new Date(System.currentTimeMillis());//获取当前时间
                formatterT.format(curDateT);
                MobclickAgent.onEvent(ArticleDetailActivity.this, "rx_article_share_pyq", "文章-分享朋友圈");
                break;
            case R.id.wx_img:
                if (!login) {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(ArticleDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    });
                    loginDialog.show();
                    return;
                }
                type = 2;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatterT2 = new SimpleDateFormat("HH");
                Date curDateT2 = new Date(System.currentTimeMillis());//获取当前时间
                formatterT2.format(curDateT2);
                MobclickAgent.onEvent(ArticleDetailActivity.this, "rx_article_share_wx", "文章-分享微信好友");
                break;
            case R.id.ll_novice:
                // Hiding the hint only affects this screen; the preference that keeps it hidden
                // was already set in initView.
                llNovice.setVisibility(View.GONE);

                break;
            case R.id.tv_share_tip:
                new ReadTipDialog(mContext).show();
                MobclickAgent.onEvent(mContext, "rx_share_sill", "查看分享技巧");
                break;
            default:
                break;
        }
    }

    /**
     * Called after onPageStarted requests info for the current post. It resets the bar and either
     * shows the progress UI with its thread or hides both.
     */
    @Override
    public void getPostInfoSuccess(PostsBean postsBean) {

        slipTimes = postsBean.getSlipTimes();
        readTimes = postsBean.getReadTimes();
        userReadTimes = postsBean.getUserReadTimes();
        mProgressBar.setMax(totalProgress);
        // Integer division: slipTimes 3 gives 166, so the last step ends at 498 and the bar never
        // quite reaches 500. slipTimes must be positive.
        avgProgress = totalProgress / slipTimes;
        isRead = postsBean.isRead();
        // The favourite icon is set only from here, so it reflects the server's value for the
        // latest post.
        if (login) {
            isFavorite = postsBean.isFavorite();
            if (isFavorite) {
                ivSC.setImageResource(R.mipmap.ic_ysc);
            } else {
                ivSC.setImageResource(R.mipmap.ic_sc);
            }
        }

        // Progress runs only for a logged-in user on a post not yet read; otherwise the bar and
        // gif are both hidden.
        if (login && !isRead) {
            //阅读进度
            curSlipTimes = 1;
            progress = 0;
            isRuning = false;
            mProgressBar.setProgress(0);
            // An unclaimed gif from an earlier draw stays visible in place of the bar.
            if (isGETHB) {
                layProgress.setVisibility(View.GONE);
                gifHB.setVisibility(View.VISIBLE);
            } else {
                layProgress.setVisibility(View.VISIBLE);
                gifHB.setVisibility(View.GONE);
                // If a thread from an earlier page is still alive, no new one starts; it picks up
                // the counters reset just above.
                if (progressRun == null || !progressRun.isAlive()) {
                progressRun = new Thread(new Runnable() {
                    public void run() {
                        // The loop keeps running after the post is read, idling every 40 ms until
                        // destroy is set or a new page resets isRead.
                        while (!destroy) {
                            if (!isRead) {

                                // Counting ends once curSlipTimes passes slipTimes, which happens
                                // right after the last swipe's step completes.
                                if (curSlipTimes <= slipTimes) {
                                    if (isRuning) {
                                        // One unit per 40 ms tick, so a step of 100 units takes at
                                        // least 4 s of idle time after the swipe.
                                        progress++;
                                        mProgressBar.setProgress(progress);
                                        // Reaching the step boundary arms the next step and waits
                                        // for another swipe through isRuning.
                                        if (progress >= (avgProgress * curSlipTimes)) {
                                            curSlipTimes++;
                                            isRuning = false;
                                        }
                                    }
                                } else {
                                    // Marking the post read here stops both this branch and the
                                    // touch listener's swipe detection.
                                    isRead = true;
                                    isRuning = false;
                                    mProgressBar.setProgress(0);
                                    // Math.random() is in [0,1), so the cast gives an integer from
                                    // 1 to 10, each about equally likely.
                                    iRandom = (int) (Math.random() * 10 + 1);
                                    if (iRandom == 8) {
                                        isGETHB = true;
                                        // The view change is posted to progressHandler because
                                        // this runs off the main thread; the gif then waits for a
                                        // tap to claim the reward.
                                        progressHandler.sendEmptyMessage(100);
                                    } else {
                                        // The other nine draws request the award directly with the
                                        // same hyphen-joined, encrypted payload used by the gif
                                        // tap.
                                        String s = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
                                        try {
                                            String encrypt = AESOperator.getInstance().encrypt(s);
                                            ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                                            LogUtil.log("encrypt: reading award requested");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            //刷新界面
                            SystemClock.sleep(40);
                        }
                    }
                });

                // The thread is started only inside the not-alive check, so at most one instance
                // runs.
                progressRun.start();
                }
            }

        } else {
            // Clearing isRuning stops a running thread from counting for a post that needs no
            // progress.
            isRuning = false;
            layProgress.setVisibility(View.GONE);
            gifHB.setVisibility(View.GONE);
        }
    }

    /**
     * Last short link returned by the presenter; it is also copied to the clipboard.
     */
    String shortUrl;

    /**
     * Copies the returned short link to the clipboard and confirms with a toast.
     */
    @Override
    public void shortPostUrlSuccess(String bean) {
        shortUrl = bean;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(bean);
        ToastUtils.showShort("文章短链接复制成功");
    }


    /**
     * Scans history from newest to oldest and keeps overwriting backi, so it returns the oldest
     * entry whose URL equals articleUrl, or 0 if none match.
     */
    private int getBackIndex() {
        int backi = 0;
        WebBackForwardList list = mWebView.copyBackForwardList();
        for (int i = list.getSize() - 1; i >= 0; i--) {

            String url = list.getItemAtIndex(i).getUrl();

            if (!TextUtils.isEmpty(articleUrl) && url.equals(articleUrl)) {
                backi = i;
            }
        }
        // For history [list, article, ad, detail] with articleUrl as entry 1, the result is 1.
        return backi;
    }

    /**
     * 回退到正确位置
     */
    private void goBack() {
        // Index of the article page in the WebView's back/forward history.
        int backi = getBackIndex();
        WebBackForwardList list = mWebView.copyBackForwardList();

        // The offset is relative: with the article at index 1 and the current page at 3, it moves
        // -2 and lands back on the article.
        mWebView.goBackOrForward(backi - list.getCurrentIndex());

    }

    /**
     * Registered for the app-wide broadcast share_success; onDestroy unregisters it.
     */
    private void registReciver() {
        mReceiver = new ShareBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("share_success");
        registerReceiver(mReceiver, intentFilter);
    }


    /**
     * Same order as tvLeft's handler: history back first, then result codes, then finish.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {

            mWebView.goBack();
        } else {
            if (clickFavorite) {
                Intent intent = new Intent();
                if (isFavorite) {
                    intent.putExtra("intent_date_key",true);
                }else{
                    intent.putExtra("intent_date_key",false);
                }
                setResult(20004,intent);
            }
            if (shareResult) {
                // Overrides the 20004 code and intent set just above when a share succeeded.
                setResult(20001);
            }
            finish();
        }
    }

    /**
     * Teardown order: unregister the receiver, cancel animations, stop the thread through destroy,
     * drop a pending gif message, then destroy the WebView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) unregisterReceiver(mReceiver);
        if (bouncer != null) {
            bouncer.cancel();
            bouncer = null;
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        // The progress thread notices this on its next pass, up to 40 ms later.
        destroy = true;
        if (progressHandler != null) {
            // Removes a queued message 100 so the handler does not touch views after teardown.
            progressHandler.removeMessages(100);
        }
        mWebView.destroy();
    }

    /**
     * Joins with commas and no spaces: ["a","b"] gives "a,b", an empty list gives "", and null
     * gives null.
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
     * Routes every in-page navigation through this client and updates share, favourite and
     * back-button state on each page start.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Boolean.parseBoolean is true only for the exact text "true", ignoring case, so
            // "PostIndexIsHigh=true" gives true but "PostIndexIsHigh=true&x=1" gives false.
            if (url.contains("PostIndexIsHigh=")) {
                String[] split = url.split("PostIndexIsHigh=");
                isHigh = Boolean.parseBoolean(split[1]);
            }
            // Outside the isExamine mode, high-price pages get isHigh=1 appended, with "&" if the
            // URL already has a query and "?" otherwise.
            if (!MyApplication.getInstance().isExamine() && isHigh) {
                view.loadUrl(url + (url.contains("?") ? "&" : "?") + "isHigh=" + 1);
            } else {
                view.loadUrl(url);
            }
            llLoading.setVisibility(View.VISIBLE);
            // Returning true tells the WebView that the load was started here, so it must not load
            // the URL again itself.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops the load of any page whose certificate check fails.
            sslErrorHandler.cancel();
        }

        // Classifies each page as an app article, another inner-host page, or an outside page, and
        // sets the footer, back button and favourite state to match.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.log("start:" +url);
            // Resets the progress guard, so an error early in this load can show the error page
            // again.
            showError = false;
            if (url.contains(innerAppHost)) {
                try {
                    // Inner-host URLs containing "bdjs." are handled like outside pages: back
                    // button shown, footer shadow hidden, favourite cleared.
                    if (url.contains("bdjs.")) {
                        canBack = true;
                        ivShadow.setVisibility(View.GONE);
                        isFavorite = false;
                        ivBack.setVisibility(View.VISIBLE);
                        if (countDowntimer != null) {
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
                            ivShadow.setVisibility(View.GONE);
                            rlShareHigh.setVisibility(View.VISIBLE);
                        } else {
                            ivShadow.setVisibility(View.VISIBLE);
                            rlShareHigh.setVisibility(View.GONE);
                        }
                        ivBack.setVisibility(View.GONE);
                        isFiction = false;
                        // Takes the text between "app/" and ".html": ".../app/123.html" gives
                        // "123". A missing marker throws StringIndexOutOfBoundsException and a
                        // non-numeric id throws NumberFormatException; each has its own handler
                        // below.
                        String substring = url.substring(url.indexOf("app/") + 4, url.indexOf(".html"));
                        postId = Integer.valueOf(substring);
                        // Post info is requested for every article page start; getPostInfoSuccess
                        // then resets the reading progress for the new post.
                        netType = NetUtils.getNetworkState(ArticleDetailActivity.this);
                        ((AeticleDetailPresenter) mPresenter).getPostInfo(postId, netType);
                        // Stored so goBack can find this page in history later.
                        articleUrl = url;
                        LogUtil.log("urlStarted>" + url + ":" + substring);
                        // With a cached list the state is checked locally; otherwise the list is
                        // fetched and favoriteListSuccess sets isFavorite when it arrives.
                        if (favoriteList != null) {
                            boolean isFavorite1 = false;
                            for (FavoriteBean f : favoriteList) {
                                if (postId == f.getId()) {
                                    isFavorite1 = true;
                                }
                            }
                            isFavorite = isFavorite1;
                        }else{
                            ((AeticleDetailPresenter) mPresenter).getFavoriteList(0);
                        }
                    }
                } catch (NumberFormatException e) {
                    // Number parse failed: treat it as a non-article page with the back button
                    // shown.
                    LogUtil.log(e.toString());
                    ivShadow.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;
                    canBack = true;
                    ivBack.setVisibility(View.VISIBLE);
                    if (countDowntimer != null) {
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }


                } catch (StringIndexOutOfBoundsException ex) {
                    // URL lacked the "app/" or ".html" markers: same as a non-article page, except
                    // the back button stays hidden.
                    LogUtil.log(url);
                    canBack = true;
                    ivBack.setVisibility(View.GONE);
                    ivShadow.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;
                    if (countDowntimer != null) {
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }
                }
            } else {
                // Outside pages show the back button and hide all article footers.
                canBack = true;
                ivShadow.setVisibility(View.GONE);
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
            llLoading.setVisibility(View.GONE);
            LogUtil.log("onPageFinished");

        }

        // Only main-frame errors before the 50% progress mark open the error page; every error is
        // logged to analytics on API 23 and above.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!showError && request.isForMainFrame()) {
                showErrorPage();
            }
            if (Build.VERSION.SDK_INT >= 23) {
                MobclickAgent.onEvent(mContext, "h5_failed", error.getDescription() + "--" + error.getErrorCode());
            }
        }

    };

    /**
     * Runs on the main thread, so the worker thread posts message 100 here to swap the progress
     * bar for the gif.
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
     * Configures rendering, storage and caching, the touch tracking for reading progress, the
     * JavaScript bridges and cookies, then loads url with any query parameters.
     */
    private void initWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块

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
        // 上滑时推进阅读进度
        mWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch tracking runs while the post is unread, or while the user's read count is
                // below the post's; only the unread case can arm progress, and other cases just
                // handle focus.
                if (!isRead ||userReadTimes<readTimes) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (!v.hasFocus()) {
                                v.requestFocus();
                            }
                            mPosY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Content height is in CSS pixels, so it is multiplied by the scale to
                            // compare with the view's height plus scroll offset.
                            float webViewContentHeight = mWebView.getContentHeight() * mWebView.getScale();
                            float webViewCurrentHeight = (mWebView.getHeight() + mWebView.getScrollY());
                            System.out.println("webViewContentHeight=" + webViewContentHeight);
                            System.out.println("webViewCurrentHeight=" + webViewCurrentHeight);
                            // At the exact bottom no swipe is counted, so reaching the end cannot
                            // push progress further.
                            if ((webViewContentHeight - webViewCurrentHeight) == 0) {
                                System.out.println("WebView滑动到了底端");
                                break;
                            }
                            if (!v.hasFocus()) {
                                v.requestFocus();
                            }
                            if (login && !isRead) {
                                mCurPosY = event.getY();
                                // mPosY is taken only on ACTION_DOWN, so a finger moved from y=800
                                // to y=740 (60 > 50) arms a step, and a long drag re-arms as soon
                                // as the thread clears isRuning.
                                if (mPosY - mCurPosY > MIN_DISTANCE && !isRuning) {
                                    isRuning = true;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the event to the WebView, so scrolling and links keep
                    // working.
                    return false;
                }
                return false;
            }
        });


        mWebView.setOnCustomScroolChangeListener(new ScrollWebView.ScrollInterface() {

            @Override
            public void onSChanged(int scrollX, int scrollY, int oldx, int oldy) {
            }
        });

        // Keeps a reference to the WebView settings in the settings field.
        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);

        settings.setAppCacheEnabled(true);
        // Application cache limited to 8 MB (1024*1024*8 bytes) in the private cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCaceDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCaceDir);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationDatabasePath(getCacheDir().getAbsolutePath());

        // 隐藏原生的缩放控件
        settings.setBuiltInZoomControls(false);

        // 设置是否允许访问文件数据
        settings.setAllowFileAccess(true);

        // 设置是否支持缩放
        settings.setSupportZoom(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);

        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // setSavePassword is called only below API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(true);
        }

        settings.setSaveFormData(true);

        // 禁止 file URL 跨域访问
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android API 19 开启自动加载图片
            settings.setLoadsImagesAutomatically(true);
        } else {
            // Android API 19 以下不自动加载图片
            settings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows mixed http and https content on API 21 and above.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Page scripts reach JsObject as window.android and this activity as window.MyApp; on API
        // 17 and above only @JavascriptInterface methods are callable.
        mWebView.addJavascriptInterface(new JsObject(), "android");
        mWebView.addJavascriptInterface(this, "MyApp");
        //cookie
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        // CookieSyncManager must be created before getInstance() is used, so these calls keep this
        // order.
        CookieSyncManager.getInstance().sync();

        mWebView.setWebViewClient(mWebViewClient);


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress above 50 marks the page as mostly loaded, which stops later errors from
                // opening the error page.
                if (newProgress > 50) {
                    showError = true;
                }
            }
        });
        SPUtil spInstance = SPUtil.getInstance();
        // Novice status is read for the user id loaded in initView, which therefore must be set
        // before this method runs.
        int noviceStatus = spInstance.getNoviceStatus(userId);

        if (isHigh) {
            url = url + "?isHigh=" + 1;
        } else if (!spInstance.getBoolean("novice_read_first")) {
            // On the very first normal article (textType 0), loginNum=1 is appended once and the
            // flag is stored so later visits skip this branch.
            if (textType == 0) {
                url = url + "?loginNum=1";
                spInstance.setBoolean("novice_read_first", true);
            }
        } else {
            // Later, a noviceStatus of 2 adds loginNum=1 only for textType 0 articles opened with
            // the FROM extra, and marks isNovice.
            if (noviceStatus == 2) {
                if (fromHome&&textType == 0) {
                    url = url + "?loginNum=1";
                    isNovice = true;
                }

            }
        }

        LogUtil.log("initurl:" + url);
        // Starts the first page load; onPageStarted then parses the post id from this URL.
        mWebView.loadUrl(url);
    }

    /**
     * Clears every view from the window's decor view before the normal finish; every finish call
     * passes through here.
     */
    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    /**
     * A drawableId of 0 is skipped; otherwise the drawable is loaded and bounded to its minimum
     * size.
     */
    private void setRightDrawble(int drawableId) {
        if (drawableId != 0) {
            Drawable nav_up = getResources().getDrawable(drawableId);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        }
    }

    /**
     * Bridge object exposed to page scripts as "android"; its methods run on a WebView thread, so
     * each hands its work to the UI thread.
     */
    class JsObject {

        @JavascriptInterface
        public void showArticle() {
            ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                public void run() {

                }
            });

        }

        /**
         * Called from the page once it reaches the bottom; it records that in isScrollToBottom and
         * jsButtom on the UI thread.
         */
        @JavascriptInterface
        public void toButtom() {
            ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    setButtom(true);
                    jsButtom = true;
                }
            });
        }
    }


    /***
     * 监听滑动到底部
     *
     * @param buttom 是否已滑动到底部
     */

    public void setButtom(boolean buttom) {
        // Stores the bottom-reached flag; JsObject.toButtom sets it to true.
        isScrollToBottom = buttom;
    }

    /**
     * Exposed to scripts through the MyApp bridge; it only logs the height it receives.
     */
    @JavascriptInterface
    public void resize(float height) {
        LogUtil.log("resize:" + height);
    }

    /**
     * Reacts to share_success for the whole app while this screen is alive; the flag it sets is
     * reported to the caller on exit.
     */
    private class ShareBroadCastReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("share_success")){
                shareResult = true;
                // Sends the local show_novice_dialog broadcast only when a novice share is pending
                // and the screen was not opened with the FROM flag, then clears isNovice so it
                // fires once.
                if (isNovice && !fromHome){
                        Intent sIntent = new Intent("show_novice_dialog");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(sIntent);
                        isNovice = false;
                }
            }
        }
    }

    /**
     * Builds the same hyphen-joined, encrypted payload as the progress thread for the given id and
     * asks the presenter for the award; errors only print a stack trace.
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
     * Slides the view 400 px right over 500 ms. Its listener does not clear bouncer, so after it
     * runs both toRightAnim and toLeftAnim return early until onDestroy clears it.
     */
    private void toRightAnim(final View view) {
        if (view == null || bouncer != null)
            return;
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "translationX", 0, 400);
        translationXAnim.setDuration(500);
        bouncer = new AnimatorSet();
        bouncer.play(translationXAnim);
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

    /**
     * Slides the view from 400 px back to 0. Clearing bouncer at the end allows the next
     * horizontal animation.
     */
    private void toLeftAnim(final View view) {
        if (view == null || bouncer != null)
            return;
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "translationX", 400, 0);
        translationXAnim.setDuration(500);
        bouncer = new AnimatorSet();
        bouncer.play(translationXAnim);
        bouncer.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Releases the busy flag so toRightAnim or toLeftAnim can run again.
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
     * Makes the view visible as it slides up 200 px over 500 ms, and clears mAnimatorSet when
     * done.
     */
    private void toUpAnim(final View view) {
        if (view == null || mAnimatorSet != null)
            return;
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", 0, -200);
        translationYAnim.setDuration(500);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(translationYAnim);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is set at animation start so the view is shown even if it was hidden
                // before.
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
     * Reverse of toUpAnim: slides the view from -200 px back to 0 and shares the same busy flag.
     */
    private void toDownAnim(final View view) {
        if (view == null || mAnimatorSet != null)
            return;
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
     * Full-screen share sheet: the window is dimmed to 50% while it shows and restored to full
     * opacity on any dismissal.
     */
    private void showPopupWindow() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_article_share, null);
        TextView layWechat = (TextView) popView.findViewById(R.id.tv_wx);
        TextView layPYQ = (TextView) popView.findViewById(R.id.tv_pyq);
        LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        View viewEmpty = popView.findViewById(R.id.view_empty);
        // Both buttons route to onClick, which applies the 4 s throttle and the login check.
        layWechat.setOnClickListener(this);
        layPYQ.setOnClickListener(this);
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

        // The focusable full-screen popup takes all touches; the transparent view_empty area and
        // the cancel button close it.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable background = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
        // Dims the window before showing; the onDismiss listener below restores alpha 1.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation((View) findViewById(R.id.lay_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity window behind any popup; 0.5 gives half opacity and 1
        // restores the window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Text-size sheet: the stored size selects the radio button, and each change resizes the page
     * through a JavaScript call and saves the new size.
     */
    private void showTextSizePopupWindow() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_text_size, null);
        RadioGroup radioGroup = (RadioGroup) popView.findViewById(R.id.radio);
        RadioButton rbSmall = (RadioButton) popView.findViewById(R.id.radio_small);
        RadioButton rbMid = (RadioButton) popView.findViewById(R.id.radio_mid);
        RadioButton rbBig = (RadioButton) popView.findViewById(R.id.radio_big);
        // Stored codes are 0 for medium (the default), 1 for big and 2 for small; any other value
        // leaves no button checked.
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
        View viewEmpty = popView.findViewById(R.id.view_empty);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each choice passes the same code to the page's changeSize function and to the
                // article_text_size preference, keeping the two in step.
                switch (i) {
                    case R.id.radio_big:
                        mWebView.loadUrl("javascript:changeSize('1')");
                        SPUtil.getInstance().setInt("article_text_size", 1);
                        MobclickAgent.onEvent(ArticleDetailActivity.this, "article_textsize", "大");
                        break;
                    case R.id.radio_small:
                        mWebView.loadUrl("javascript:changeSize('2')");
                        SPUtil.getInstance().setInt("article_text_size", 2);
                        MobclickAgent.onEvent(ArticleDetailActivity.this, "article_textsize", "小");
                        break;
                    case R.id.radio_mid:
                        mWebView.loadUrl("javascript:changeSize('0')");
                        SPUtil.getInstance().setInt("article_text_size", 0);
                        MobclickAgent.onEvent(ArticleDetailActivity.this, "article_textsize", "中");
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

        textSizePopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable background = new BitmapDrawable();
        textSizePopupWindow.setBackgroundDrawable(background);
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
