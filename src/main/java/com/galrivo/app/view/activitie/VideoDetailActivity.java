/*
 * Shows a post in a ScrollWebView and drives reading, favorite and share features from its
 * navigation. onPageStarted parses the post id and high flag from article URLs on innerAppHost and
 * asks the presenter for post info. The IArticleDetailView callbacks then set favorite state,
 * share with the channel held in type, and start the single ProgressRun thread. That thread fills
 * the progress bar, then requests a reading award or, one time in ten, makes progressHandler show
 * gifHB. Leaving reports favorite and share results through result codes 20004 and 20001.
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
 * IArticleDetailView receives the presenter's results. View.OnClickListener serves only the two
 * buttons of the share popup; clicks on the layout arrive through onViewClicked.
 */
public class VideoDetailActivity extends BaseActivity  implements IArticleDetailView ,View.OnClickListener {

    /**
     * Keys of the launching Intent's extras; initView reads POSTID, URL, TITLE, HIGHIMGURL,
     * ISHIGH, QUESTION and FROM.
     */
    public final static String POSTID = "postid";
    public final static String URL = "url";
    public final static String TITLE = "title";
    public final static String HIGHIMGURL = "highImageUrl";
    public static final String ISHIGH = "ishigh";
    public static final String QUESTION = "question";
    public static final String FROM = "from";
    public static final String PUSH = "push";
    public static final String PRISE = "prise";
    public static final String TEXTTYPE = "textType";
    ScrollWebView mWebView;
    ImageView ivBack;
    LinearLayout llLoading;
    TextView tvLeft;
    WebSettings settings;
    private ShareBroadCastReceiver mReceiver;
    /**
     * Starting page taken from the Intent. The error layer's retry reloads this value, not the
     * page that failed.
     */
    private String url = "";
    /**
     * Last article URL seen in onPageStarted; getBackIndex searches the history for it.
     */
    private String articleUrl;
    /**
     * Set by ShareBroadCastReceiver; makes leaving report result code 20001.
     */
    private boolean shareResult = false;
    private int postId;
    boolean isFavorite;
    private boolean isHigh;
    boolean isFiction;
    private boolean isNovice = false;
    /**
     * Shared with MyApplication, and each change made here is stored back there. Null means the
     * list is unknown; onPageStarted then requests it from the presenter.
     */
    List<FavoriteBean> favoriteList = new ArrayList<>();
    ImageView ivSC;
    String userId;
    private float height;
    CircleProgressBar mProgressBar;
    RelativeLayout layProgress;
    private String question;
    private boolean canBack;
    private boolean showError;
    SPUtil spInstance;
    boolean login;
    boolean isScrollToBottom;
    boolean jsButtom;
    RelativeLayout mLinearLayout;
    RelativeLayout errorRl;
    private PopupWindow popupWindow;
    private PopupWindow textSizePopupWindow;//字体大小
    AnimatorSet bouncer;
    AnimatorSet mAnimatorSet;
    /**
     * Network state sent with getPostInfo; NetUtils overwrites it on each article page.
     */
    private int netType = 1;
    /**
     * Draw made in ProgressRun, from 1 to 10.
     */
    private int iRandom =0;//随机数
    /**
     * Written on the UI thread by getPostInfoSuccess and read and set by ProgressRun, hence
     * volatile.
     */
    private volatile boolean isRead;
    private int readTimes;//阅读次数
    /**
     * Time of the last accepted click. Both onClick's 4000 ms guard and the favorite button's 3000
     * ms guard use it, so a click through one can block the other.
     */
    private long lastTime;
    /**
     * Set before each share request. Success reads it to pick the URL and channel, so the latest
     * click decides.
     */
    private int type;//1 朋友圈  2 微信
    AeticleDetailBean articleDetailBean;
    /**
     * Lets ProgressRun count. getPostInfoSuccess sets it, and the thread clears it when the bar
     * completes.
     */
    private volatile boolean isRuning = false;
    /**
     * Read progress from 0 to 100, changed only by ProgressRun. It resets only on reaching 100,
     * not when a new article opens.
     */
    private int progress;
    private ProgressRun progressRun;
    /**
     * True once the draw is won; getPostInfoSuccess then shows gifHB instead of the bar. Claiming
     * the reward clears it.
     */
    private boolean isGETHB = false;
    private boolean fromHome;
    String shortUrl;
    private boolean clickFavorite;//是否点击了收藏
    /**
     * Set in onDestroy to end ProgressRun's loop.
     */
    private volatile boolean destroy = false;
    /**
     * ProgressRun sleeps time*10 ms per step, so 100 steps take time seconds. The default 6 gives
     * 60 ms steps and about 6 s in all. getPostInfoSuccess replaces this value.
     */
    private int time = 6;//默认6秒
    /**
     * Host read from SPUtil. Only URLs containing it are treated as app pages in onPageStarted.
     */
    private String innerAppHost;
    ImageView ivTipClose;
    RelativeLayout rlPyqTip;
    RelativeLayout rlShareHigh;
    ImageView ivShadow;
    LinearLayout llNovice;
    LinearLayout llHigh;
    TextView tvTitle;
    LinearLayout shareRl;
    ImageView ivHigh;
    private String title;
    GifImageView gifHB;
    private String highImageUrl;
    private CountDownTimer countDowntimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail_x5);
        Eyes.translucentStatusBar(this, true);
    }
    /**
     * Every cast of mPresenter to AeticleDetailPresenter in this class assumes this is the
     * presenter in use.
     */
    @Override
    public BasePresenter getPresenter() {
        return new AeticleDetailPresenter(this);
    }
    /**
     * Switches to the error layer, hiding the content and both share bars, and arms the retry
     * button. Retry does nothing while offline. Online, it reloads url, hides the layer and shows
     * the share bar that matches isHigh.
     */
    private void showErrorPage() {
        errorRl.setVisibility(View.VISIBLE);
        errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtil.isNetConnected(mContext)) {
                    mWebView.loadUrl(url);
                    errorRl.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    if(isHigh) {
                        ivShadow.setVisibility(View.GONE);
                        rlShareHigh.setVisibility(View.VISIBLE);
                    }else{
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
    @Override
    public void initView() {
        // Extras are read only if present. A missing key gives its default: postId 0, flags false,
        // strings null (so url becomes null rather than "").
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            url = intent.getStringExtra(URL);
            postId = intent.getIntExtra(POSTID, 0);
            isHigh = intent.getBooleanExtra(ISHIGH, false);
            question = intent.getStringExtra(QUESTION);
            fromHome = intent.getBooleanExtra(FROM, false);
            title = intent.getStringExtra(TITLE);
            highImageUrl = intent.getStringExtra(HIGHIMGURL);
        }
        // Back button in the title bar. It steps back through WebView history while it can, and
        // only on the first page does it set results and finish.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    if(clickFavorite){
                        Intent intent = new Intent();
                        if(isFavorite){
                            intent.putExtra("intent_date_key",true);
                        }else{
                            intent.putExtra("intent_date_key",false);
                        }
                        setResult(20004,intent);
                    }
                    // A second setResult replaces the first. After both a favorite click and a
                    // share, the caller gets 20001 with no data, and the favorite extra is lost.
                    if(shareResult){
                        setResult(20001);
                    }
                    finish();
                }

            }
        });
        // Unlike tvLeft, this jumps straight to the article's history entry found by getBackIndex.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Claims the won reward. It sends the presenter an AESOperator-encrypted string: a
        // RandomUtils value, the stored user id, postId and another RandomUtils value, joined with
        // "-". It then hides gifHB and the bar. Clearing isGETHB makes the next getPostInfoSuccess
        // show the bar again.
        gifHB.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                String str = RandomUtils.getNumberRandom(4)+ "-" +SPUtil.getInstance().getPassId("user_id", "")+ "-" + postId + "-" +RandomUtils.getNumberRandom(4);
                try {
                    String encrypt = AESOperator.getInstance().encrypt(str);
                    ((AeticleDetailPresenter)mPresenter).getReadingAward(encrypt);
                }catch (Exception e){
                    e.printStackTrace();
                }
                isGETHB = false;
                gifHB.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
            }
        });
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        height = outMetrics.heightPixels;
        spInstance = SPUtil.getInstance();
        // login and userId are read once here; nothing in this class refreshes them later.
        login = spInstance.getBoolean("logged_on");
        userId = spInstance.getString("user_id");
        innerAppHost = spInstance.getString("innerAppHost");
        // Normal posts load in the web view. High posts show only a static title and image, so no
        // page loads and none of the WebViewClient logic runs for them.
        if(!isHigh) {
            ivShadow.setVisibility(View.VISIBLE);
            rlShareHigh.setVisibility(View.GONE);
            initWebView();
            // initWebView has already issued the load. When offline, the error layer is shown at
            // once, with the same retry logic as showErrorPage.
            if (!NetWorkUtil.isNetConnected(mContext)) {
                errorRl.setVisibility(View.VISIBLE);
                errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetWorkUtil.isNetConnected(mContext)) {
                            mWebView.loadUrl(url);
                            errorRl.setVisibility(View.GONE);
                            mLinearLayout.setVisibility(View.VISIBLE);
                            if(isHigh) {
                                ivShadow.setVisibility(View.GONE);
                                rlShareHigh.setVisibility(View.VISIBLE);
                            }else{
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
        }else{
            // For high posts the web container stays hidden and llHigh shows tvTitle and ivHigh,
            // each filled only when its extra is non-empty.
            mLinearLayout.setVisibility(View.GONE);
            llHigh.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            if(!TextUtils.isEmpty(highImageUrl)) {
                GlideUtil.glideHomeDialog(mContext, highImageUrl, ivHigh);//高赏大图
            }
        }
        // App-wide favorite list; onPageStarted uses it to set isFavorite without a request.
        favoriteList = MyApplication.getInstance().getFavoriteList();
        registReciver();
        // The guide llNovice shows once per stored flag. The first logged-in visit sets the flag
        // and leaves the guide visible, and tapping it hides it in onViewClicked. Every other case
        // hides it now.
        if(spInstance.getBoolean("logged_on")&&!spInstance.getBoolean("novice_article_first")) {//新手引导
            spInstance.setBoolean("novice_article_first",true);
        }else{
            llNovice.setVisibility(View.GONE);
        }
        showDialog();
        showPyqShareTip();
    }
    @Override
    public void bindEvent() {
        // The loading layer stays until onPageFinished hides it; shouldOverrideUrlLoading shows it
        // again for each link.
        llLoading.setVisibility(View.VISIBLE);
    }
    /**
     * 弹窗提示第一次分享
     */
    private void showDialog() {
        // Shown to logged-in users while IsFirstShare is unset and IsPinUp is set. Confirming
        // shares on channel 1 and sets IsFirstShare, which stops the dialog from appearing again.
        if(login&&!SPUtil.getInstance().getBoolean("IsFirstShare",false)&&SPUtil.getInstance().getBoolean("IsPinUp",false)){
            // Defaults to 0 when the caller did not pass it.
            float ArticleIncomeMax = getIntent().getFloatExtra("ArticleIncomeMax", 0);
            DialogFirstShareTip dialogFirstShareTip = new DialogFirstShareTip(this, ArticleIncomeMax);
            dialogFirstShareTip.showDialog();
            dialogFirstShareTip.setListener(new DialogFirstShareTip.OnClickListener() {
                @Override
                public void doComfirm() {
                    if(!login){
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(VideoDetailActivity.this,WeChatLoginActivity.class,false);
                            }
                        }).show();
                        return;
                    }
                    type = 1;
                    // If article details were already fetched, it shares at once. Otherwise the
                    // request's Success callback shares, using the type 1 set above.
                    if (articleDetailBean != null) {
                        Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(),
                                articleDetailBean.getTitle(), articleDetailBean.getSummary(),
                                articleDetailBean.getImgUrl(), 1, false);
                    } else {
                        if (isHigh) {
                            ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                        } else {
                            ((AeticleDetailPresenter) mPresenter).postShare(postId);
                        }
                    }
                    // The flag is stored as soon as the share starts, even if the request later
                    // fails.
                    SPUtil.getInstance().setBoolean("IsFirstShare",true);
                }
            });
        }
    }
    private void showPyqShareTip() {
        // Once the close button stores isClosePyqTip, the tip stays hidden on every later visit.
        // Tapping the tip opens WebViewActivity with type 9 in its bundle.
        if(login&&!SPUtil.getInstance().getBoolean("isClosePyqTip",false)){
            rlPyqTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",9);
                    PageJumpPresenter.junmp(mContext,WebViewActivity.class,bundle,false);
                }
            });
            ivTipClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlPyqTip.setVisibility(View.GONE);
                    SPUtil.getInstance().setBoolean("isClosePyqTip",true);
                }
            });
        }else{
            rlPyqTip.setVisibility(View.GONE);
        }
    }
    /**
     * Handles the share popup's two buttons; the layout's own tv_pyq and tv_wx go to onViewClicked
     * instead.
     */
    @Override
    public void onClick(View v) {
    // Drops clicks within 4000 ms of the last accepted one. For example, if one is accepted at 0
    // s, a tap at 3.5 s is ignored and one at 4.1 s goes through. The time is stored before the
    // login check, so a tap that only shows the login dialog still starts the wait.
    if(System.currentTimeMillis()-lastTime<=4000)return;
        lastTime = System.currentTimeMillis();
        switch (v.getId()){
            case R.id.tv_pyq:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                // type must be set before the request, because Success reads it when the result
                // arrives.
                type = 1;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter = new SimpleDateFormat("HH");
                Date curDate = new Date(System.currentTimeMillis());
                formatter.format(curDate);
                // The analytics event is logged once the request is sent, not after the share
                // succeeds.
                MobclickAgent.onEvent(this, "rx_video_share_pyq", "视频-分享朋友圈");
                break;
            case R.id.tv_wx:
                if(!login){
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this,WeChatLoginActivity.class,false);
                        }
                    }).show();
                    return;
                }
                // type 2 makes Success share getPostUrl on channel 0.
                type = 2;
                if(isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                }else{
                    ((AeticleDetailPresenter)mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
                Date curDate2 = new Date(System.currentTimeMillis());
                formatter2.format(curDate2);
                MobclickAgent.onEvent(this,"rx_video_share_wx","视频-分享微信好友");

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
    @Override
    public void Success(AeticleDetailBean aeticleDetailBean) {
        // Caches the details so later iv_pyq_share and iv_wx_share taps can share without a
        // request. Type 1 shares getPostCircleUrl on channel 1; any other type shares getPostUrl
        // on channel 0.
        this.articleDetailBean = aeticleDetailBean;
        if(type==1) {
            Sharing_tools.share(mContext, aeticleDetailBean.getPostCircleUrl(), aeticleDetailBean.getTitle()
                    , aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(),1,false);
        }else{
            Sharing_tools.share(mContext, aeticleDetailBean.getPostUrl(), aeticleDetailBean.getTitle()
                    , aeticleDetailBean.getSummary(), aeticleDetailBean.getImgUrl(),0,false);
        }
    }
    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {
        // Only sets isFavorite to true on a match, never back to false, and does not update the
        // ivSC icon.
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
    /***
     *添加收藏
     */
    @Override
    public void addFavoriteSuccess(String bean) {
        // Updates the icon and both copies of the list; a null list is replaced by a new one
        // first.
        isFavorite = true;
        ivSC.setImageResource(R.mipmap.ic_ysc);
        ToastUtils.showShort("收藏成功");
        FavoriteBean favoriteBean = new FavoriteBean();
        favoriteBean.setId(postId);
        if(favoriteList==null){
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
            for (FavoriteBean favoriteBean : favoriteList) {
                if (favoriteBean.getId() == postId) {
                    // The break right after remove is required: continuing a for-each over the
                    // modified ArrayList would throw ConcurrentModificationException. Only the
                    // first entry with postId is removed.
                    favoriteList.remove(favoriteBean);
                    break;
                }
            }
        }
        MyApplication.getInstance().setFavoriteList(favoriteList);
    }
    @Override
    public void getReadAwardSuccess(Integer gold) {
        // No dialog is shown for zero or negative gold.
        if(gold>0) {
            new WelfareAwardDialog(mContext,  gold + "").show();
        }
    }
    /**
     * Target of every binder click listener; the view id selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_tip:
                new ReadTipDialog(mContext).show();
                MobclickAgent.onEvent(mContext,"rx_share_sill","查看分享技巧");
                break;
            case R.id.iv_share:
                showPopupWindow();
                break;
            case R.id.iv_sc:
                // Favorite taps within 3000 ms of the last accepted click, from here or from
                // onClick, are ignored.
                if(System.currentTimeMillis()-lastTime<=3000)return;
                lastTime = System.currentTimeMillis();
                if(!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return ;
                }
                // clickFavorite makes leaving report 20004 with the favorite state. The icon and
                // isFavorite change only in the add and delete success callbacks.
                if (!isFiction) {
                    clickFavorite =true;
                    if (isFavorite) {
                        ((AeticleDetailPresenter) mPresenter).delFavorite(postId);
                    } else {
                        ((AeticleDetailPresenter)mPresenter).addFavorite(postId);
                        MobclickAgent.onEvent(mContext,"rx_video_add_favorite","视频-收藏");
                    }
                }
                break;
            case R.id.tv_shorturl://短链接
            if(!login) {
                new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                    @Override
                    public void dologin() {
                        PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                    }
                }).show();
                return;
            }
            ((AeticleDetailPresenter)mPresenter).shortPostUrl(postId,isHigh,3);
            MobclickAgent.onEvent(this,"rx_video_share_short_url","视频-点击短链接");
            break;
            // The dialog appears only once the app's read count has reached its top, but the
            // analytics event is sent on every tap.
            case R.id.lay_progress:
                //阅读次数用完时提示转发
                if(MyApplication.getInstance().getReadNumber()>=MyApplication.getInstance().getReadTop()) {
                    NoReadCountDialog noReadCountDialog = new NoReadCountDialog(mContext, question);
                    noReadCountDialog.show();
                    noReadCountDialog.setListener(new NoReadCountDialog.OnClickListener() {
                        @Override
                        public void doShare() {
                            if (!login) {
                                new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                                    @Override
                                    public void dologin() {
                                        PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                                    }
                                }).show();
                                return;
                            }
                            // type 2 makes Success share getPostUrl on channel 0.
                            type = 2;
                            if(isHigh) {
                                ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                            }else{
                                ((AeticleDetailPresenter)mPresenter).postShare(postId);
                            }
                        }
                    });
                }
                MobclickAgent.onEvent(this,"article_progress","点击阅读进度条按钮");
                break;
            case R.id.ll_novice:
                llNovice.setVisibility(View.GONE);
                break;
            case R.id.iv_pyq_share:
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                type = 1;
                // Same first-share flow as showDialog's confirm: cached details share at once,
                // otherwise Success shares after the request.
                if (articleDetailBean != null) {
                    Sharing_tools.share(mContext, articleDetailBean.getPostCircleUrl(),
                            articleDetailBean.getTitle(), articleDetailBean.getSummary(),
                            articleDetailBean.getImgUrl(), 1, false);
                } else {
                    if (isHigh) {
                        ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                    } else {
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    }
                }
                SPUtil.getInstance().setBoolean("IsFirstShare",true);
                MobclickAgent.onEvent(this, "rx_video_share_pyq", "视频-文章分享朋友圈");
                break;
            case R.id.iv_wx_share:
                if(!login){
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this,WeChatLoginActivity.class,false);
                        }
                    }).show();
                    return;
                }
                type = 2;
                if(articleDetailBean!=null) {
                    Sharing_tools.share(mContext, articleDetailBean.getPostUrl(), articleDetailBean.getTitle()
                            , articleDetailBean.getSummary(), articleDetailBean.getImgUrl(),0,false);
                }else{
                    if(isHigh) {
                        ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                    }else{
                        ((AeticleDetailPresenter) mPresenter).postShare(postId);
                    }
                }
                SPUtil.getInstance().setBoolean("IsFirstShare",true);
                MobclickAgent.onEvent(this, "rx_video_share_wx", "视频文章分享_好友");
                break;
            case R.id.pyq_img: {
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                type = 1;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter = new SimpleDateFormat("HH");
                Date curDate = new Date(System.currentTimeMillis());
                formatter.format(curDate);
                MobclickAgent.onEvent(this, "rx_video_share_pyq", "视频-分享朋友圈");
                break;
            }
            case R.id.tv_pyq: {
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                type = 1;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter3 = new SimpleDateFormat("HH");
                Date curDate3 = new Date(System.currentTimeMillis());
                formatter3.format(curDate3);
                MobclickAgent.onEvent(this, "rx_video_share_pyq", "视频-分享朋友圈");
                break;
            }
            case R.id.tv_wx: {
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                type = 2;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter4 = new SimpleDateFormat("HH");
                Date curDate4 = new Date(System.currentTimeMillis());
                formatter4.format(curDate4);
                MobclickAgent.onEvent(this, "rx_video_share_wx", "视频-分享微信好友");
                break;
            }
            case R.id.wx_img: {
                if (!login) {
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(VideoDetailActivity.this, WeChatLoginActivity.class, false);
                        }
                    }).show();
                    return;
                }
                type = 2;
                if (isHigh) {
                    ((AeticleDetailPresenter) mPresenter).customerShare(postId);
                } else {
                    ((AeticleDetailPresenter) mPresenter).postShare(postId);
                }
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
                Date curDate2 = new Date(System.currentTimeMillis());
                formatter2.format(curDate2);
                MobclickAgent.onEvent(this, "rx_video_share_wx", "视频-分享微信好友");
                break;
            }
            default:
                break;
        }
    }
    @Override
    public void getPostInfoSuccess(PostsBean postsBean) {
        // time sets ProgressRun's step length; a value of 0 makes each step sleep 0 ms. isRead
        // from the server decides whether progress may run for this article.
        time = postsBean.getVideoPlaybackTime();
        readTimes = postsBean.getReadTimes();
        isRead = postsBean.isRead();
        // For logged-in users, the favorite state from post info overwrites what onPageStarted
        // took from the cached list.
        if(login) {
            isFavorite = postsBean.isFavorite();
            if (isFavorite) {
                ivSC.setImageResource(R.mipmap.ic_ysc);
            } else {
                ivSC.setImageResource(R.mipmap.ic_sc);
            }
        }
        // When the user is not logged in or has already read the post, the bar and gif are hidden
        // and ProgressRun pauses through isRuning.
        if(!login||isRead){//是否阅读，阅读过不再获取金币
            isRuning = false;
            layProgress.setVisibility(View.GONE);
            gifHB.setVisibility(View.GONE);
        }else{
            // Setting isRuning resumes counting in the already running ProgressRun.
            isRuning = true;
            // A won draw that has not been claimed keeps gifHB showing instead of the bar.
            if(isGETHB){//已抽到红包
                layProgress.setVisibility(View.GONE);
                gifHB.setVisibility(View.VISIBLE);
            }else{
                layProgress.setVisibility(View.VISIBLE);
                gifHB.setVisibility(View.GONE);
                // The first response that reaches this branch starts the single ProgressRun; later
                // ones resume it through the volatile isRuning and isRead.
                if (progressRun == null) {
                    progressRun = new ProgressRun();
                    progressRun.start();
                }
        }
        }
    }
    @Override
    public void shortPostUrlSuccess(String bean) {
        // Stores the short link and copies it to the clipboard.
        this.shortUrl = bean;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(bean);
        ToastUtils.showShort("文章短链接复制成功");
    }
    /**
     * Walks the history from newest to oldest and overwrites backi on each match. It ends with the
     * oldest entry equal to articleUrl, or 0 if there is none or articleUrl is empty. Example: for
     * entries X, P, Y, P with articleUrl P, the result is 1.
     */
    private int getBackIndex() {
        int backi = 0;
        WebBackForwardList list = mWebView.copyBackForwardList();
        for (int i = list.getSize() - 1; i >= 0; i--) {
            String url = list.getItemAtIndex(i).getUrl();
            if(!TextUtils.isEmpty(articleUrl)) {
                if (url.equals(articleUrl)) {
                    backi = i;
                }
            }
        }
        return backi;
    }
    private void goBack() {
        int backi = getBackIndex();
        WebBackForwardList list = mWebView.copyBackForwardList();
        // Turns the target index into a relative step: with current index 3 and target 1, this
        // calls goBackOrForward(-2).
        mWebView.goBackOrForward(backi - list.getCurrentIndex());
    }
    /**
     * Registered on the Context for "share_success", not through LocalBroadcastManager; onDestroy
     * unregisters it.
     */
    private void registReciver() {
        mReceiver = new ShareBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("share_success");
        registerReceiver(mReceiver, filter);
    }
    /**
     * One background thread for the read progress. It runs until destroy, counting only while the
     * user is logged in, the post is unread and isRuning is true.
     */
    class ProgressRun extends Thread {
        @Override
        public void run() {
            super.run();
            while (!destroy) {
                if (login && !isRead && progress <= 100 && isRuning) {
                    progress++;
                    mProgressBar.setProgress(progress);
                    // At 100 the article counts as read. progress resets, and the thread pauses
                    // itself by clearing isRuning until the next unread article.
                    if (progress == 100 && mPresenter != null) {
                        isRead = true;//阅读结束
                        isRuning = false;
                        progress = 0;
                        mProgressBar.setProgress(0);
                        // Math.random() is in [0,1), so the cast gives 1 to 10 evenly; only 8
                        // wins, about one time in ten. For example, 0.73 gives 8.3, which casts to
                        // 8.
                        iRandom = (int) (Math.random() * 10 + 1);//10%概率
                        if(iRandom==8){
                            isGETHB = true;//抽到红包
                            // Views must change on the UI thread, so a win is passed through
                            // progressHandler as message 100.
                            progressHandler.sendEmptyMessage(100);
                        }else {
                            // On a loss, the award is requested at once, with the same encrypted
                            // string layout as the gifHB click.
                            String str = RandomUtils.getNumberRandom(4) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + postId + "-" + RandomUtils.getNumberRandom(4);
                            try {
                                String encrypt = AESOperator.getInstance().encrypt(str);
                                ((AeticleDetailPresenter) mPresenter).getReadingAward(encrypt);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The sleep follows each step, so with time 6 the bar moves once every 60 ms.
                    SystemClock.sleep(time * 10);
                }
            }
        }
    }
    /**
     * Keeps every navigation inside this WebView and updates the activity state each time a page
     * starts.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link can switch isHigh: the text after "PostIndexIsHigh=" is parsed. parseBoolean
            // accepts only "true" in any letter case, so "true&x=1" yields false.
            if (url.contains("PostIndexIsHigh=")) {
                String[] split = url.split("PostIndexIsHigh=");
                isHigh =  Boolean.parseBoolean(split[1]);
            }
            // When MyApplication's isExamine() is true, the URL loads unchanged; otherwise high
            // posts get "&isHigh=1" appended.
            if(MyApplication.getInstance().isExamine()){
                view.loadUrl(url);
            }else {
                if (isHigh) {
                    view.loadUrl(url + "&isHigh=1");
                } else {
                    view.loadUrl(url);
                }
            }
            llLoading.setVisibility(View.VISIBLE);
            // Returning true tells the WebView this method handled the navigation, so the loadUrl
            // above is the only load.
            return true;
        }
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops the load of any page with a certificate error.
            sslErrorHandler.cancel();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only pages on innerAppHost count as articles. Post info is requested on article
            // pages once their post id has been parsed from this URL.
            LogUtil.log("start:"+url);
            // Cleared for each page so that an early main-frame error can show the error layer;
            // onProgressChanged sets it once progress passes 50.
            showError = false;
            // Only URLs containing innerAppHost can be articles. The else branch handles all
            // others: ivBack is shown, both share bars are hidden and the countdown is cancelled.
            if(url.contains(innerAppHost)) {
                String str;
                try {
                    // URLs containing "bdjs." on that host are not articles. ivShadow is hidden,
                    // ivBack shown and isFavorite cleared, and no post info is requested.
                    if (url.contains("bdjs.")) {
                        canBack = true;
                        ivShadow.setVisibility(View.GONE);
                        isFavorite = false;
                        ivBack.setVisibility(View.VISIBLE);
                        if(countDowntimer!=null){
                            countDowntimer.cancel();
                            countDowntimer = null;
                        }

                    } else {
                        // Same isHigh parse as in shouldOverrideUrlLoading; the result chooses
                        // which share bar shows.
                        if (url.contains("PostIndexIsHigh=")) {
                            String[] split = url.split("PostIndexIsHigh=");
                            isHigh =  Boolean.parseBoolean(split[1]);
                        }
                        canBack = false;
                        if(isHigh) {
                            ivShadow.setVisibility(View.GONE);
                            rlShareHigh.setVisibility(View.VISIBLE);
                        }else{
                            ivShadow.setVisibility(View.VISIBLE);
                            rlShareHigh.setVisibility(View.GONE);
                        }
                        ivBack.setVisibility(View.GONE);
                        isFiction = false;
                        // The post id is the text between "app/" and ".html", so
                        // ".../app/123.html" gives "123". Without ".html" the end index is -1 and
                        // substring throws StringIndexOutOfBoundsException. Non-digits make
                        // Integer.valueOf throw NumberFormatException. Both are caught below, and
                        // getPostInfo is then not sent.
                        str = url.substring(url.indexOf("app/") + 4, url.indexOf(".html"));
                        postId = Integer.valueOf(str);
                        // Network state is read fresh for each article and sent with getPostInfo.
                        netType = NetUtils.getNetworkState(VideoDetailActivity.this);
                        ((AeticleDetailPresenter)mPresenter).getPostInfo(postId,netType);
                        articleUrl = url;
                        LogUtil.log("urlStarted>" + url + ":" + str);
                        // With a cached list, isFavorite is set from it at once. With no list, the
                        // list is requested, and favoriteListSuccess may set isFavorite later.
                        boolean has = false;
                        if (favoriteList != null) {
                            for (FavoriteBean favoriteBean : favoriteList) {
                                if (postId == favoriteBean.getId()) {
                                    has = true;
                                }
                            }
                            isFavorite = has;
                        } else {
                            ((AeticleDetailPresenter) mPresenter).getFavoriteList(0);
                        }

                    }
                }catch (NumberFormatException e){
                    // A non-numeric id is handled like a non-article page, with the back icon
                    // shown.
                    LogUtil.log(e.toString());
                    ivShadow.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;
                    canBack = true;
                    ivBack.setVisibility(View.VISIBLE);
                    if(countDowntimer!=null){
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }
                }
                catch (StringIndexOutOfBoundsException e2){
                    // When the id bounds are missing, the page is handled like a non-article page,
                    // except that ivBack is hidden.
                    LogUtil.log(url);
                    canBack = true;
                    ivBack.setVisibility(View.GONE);
                    ivShadow.setVisibility(View.GONE);
                    rlShareHigh.setVisibility(View.GONE);
                    isFavorite = false;
                    if(countDowntimer!=null){
                        countDowntimer.cancel();
                        countDowntimer = null;
                    }
                }
            }else{
                canBack = true;
                ivShadow.setVisibility(View.GONE);
                rlShareHigh.setVisibility(View.GONE);
                isFavorite = false;
                ivBack.setVisibility(View.VISIBLE);
                if(countDowntimer!=null){
                    countDowntimer.cancel();
                    countDowntimer = null;
                }
            }
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the loading layer that bindEvent and shouldOverrideUrlLoading show.
            llLoading.setVisibility(View.GONE);
            LogUtil.log("onPageFinished");
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure before progress passes 50 replaces the page with the error
            // layer; failing subresources never do.
            if(!showError && request.isForMainFrame())showErrorPage();
            // getDescription and getErrorCode exist from API 23.
            if (Build.VERSION.SDK_INT >= 23)
                MobclickAgent.onEvent(mContext, "h5_failed", error.getDescription()+"--"+error.getErrorCode());
        }
    };

    /**
     * Joins with commas: ["a","b","c"] gives "a,b,c", an empty list gives "", and null gives null.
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
     * Configures the web view, attaches the clients and JavaScript bridges, then loads url, so
     * every setting is in place before the first load.
     */
    private void initWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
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
        mWebView.setOnCustomScroolChangeListener(new ScrollWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
            }
        });
        settings = mWebView.getSettings();
        // JavaScript is needed for the "android" and "MyApp" bridges and for the changeSize call
        // in the text-size popup.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);
        // 开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        // 设置 Application Caches 缓存大小
        settings.setAppCacheMaxSize(8 * 1024 * 1024);

        // The app cache limit is 8 * 1024 * 1024 = 8,388,608 bytes, kept in the app's private
        // "cache" directory.
        String appCaceDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCaceDir);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //地理定位数据库路径
        settings.setGeolocationDatabasePath(getCacheDir().getAbsolutePath());
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setSavePassword is applied only below API 18.
        if (Build.VERSION.SDK_INT < 18) {
            settings.setSavePassword(true);
        }
        settings.setSaveFormData(true);
        // These file-URL setters exist from API 16; here they are applied from API 17.
        if (Build.VERSION.SDK_INT > 16) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 7、支持自动加载图片
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            // Below API 19, images are not fetched automatically.
            settings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // https pages may load http subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//混合使用http和https
        }

        // Page scripts see JsObject as "android" and this activity as "MyApp". From API 17 only
        // methods marked @JavascriptInterface can be called, which here means showArticle and
        // resize.
        mWebView.addJavascriptInterface(new JsObject(), "android");
        mWebView.addJavascriptInterface(this, "MyApp");
        // createInstance must come before CookieSyncManager.getInstance, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        mWebView.setWebViewClient(mWebViewClient);
        // onProgressChanged arms showError; onReceivedTitle adds nothing to the default behavior.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {//文章标题
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

                if (newProgress > 50) {
                    //加载过半后不再显示错误页
                    showError =true;
                }
            }
        });

        SPUtil spInstance = SPUtil.getInstance();
        spInstance.getNoviceStatus(userId);
        if(isHigh){
            url = url+"?isHigh=1";
        }
        LogUtil.log("initurl:"+url);

        // This is the first load; later navigations pass through mWebViewClient.
        mWebView.loadUrl(url);
    }
    @Override
    public void onBackPressed() {
            // Same flow as the tvLeft click, including the setResult order.
            if(mWebView.canGoBack()){
                mWebView.goBack();
            }else {
                if(clickFavorite){
                    Intent intent = new Intent();
                    if(isFavorite){
                        intent.putExtra("intent_date_key",true);
                    }else{
                        intent.putExtra("intent_date_key",false);
                    }

                    setResult(20004,intent);

                }
                if(shareResult){
                    setResult(20001);
                }
                finish();
            }
    }
    @Override
    protected void onDestroy() {
        // Stops everything that could touch views after destruction: the receiver, both animator
        // sets, the ProgressRun loop, the pending gif message and, last, the WebView.
        super.onDestroy();
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        if (bouncer != null) {
            bouncer.cancel();
            bouncer = null;
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        // ProgressRun sees this at its next loop check and ends.
        destroy = true;
        if(progressHandler!=null){
            // Dropping message 100 keeps handleMessage from touching the views of a destroyed
            // activity.
            progressHandler.removeMessages(100);
        }
        mWebView.destroy();
    }
    class JsObject {
        /**
         * Page JavaScript calls this on a WebView bridge thread, not the UI thread; runOnUiThread
         * moves the work to the UI thread.
         */
        @JavascriptInterface
        public void showArticle() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private class ShareBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "share_success" broadcast marks this activity's result as shared.
            if (intent.getAction().equals("share_success")) {
                shareResult  = true;
                // The novice broadcast goes through LocalBroadcastManager, so only receivers in
                // this process get it. It fires at most once, because isNovice is cleared, and
                // never when opened from home.
                if(isNovice&&!fromHome) {//新手引导
                    Intent intent1 = new Intent("show_novice_dialog");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                    isNovice = false;
                }
            }
        }
    }
    @Override
    public void finish() {
        // The decor view's children, the WebView among them, are removed before the activity
        // finishes; tvLeft and onBackPressed both end here.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }
    private void setRightDrawble(int rightDrawble) {
        if (rightDrawble != 0) {
            Drawable nav_up = getResources().getDrawable(rightDrawble);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());

        }
    }
    public void setButtom(boolean buttom){
        isScrollToBottom = buttom;
    }
    /**
     * Called by page JavaScript through the "MyApp" bridge and only logs the value. The parameter
     * shadows the height field, which holds the screen height.
     */
    @JavascriptInterface//由javascript来调用的方法
    public void resize(float height) {//网页内容的高度
        LogUtil.log("resize:"+height);
    }
    /**
     * Created during activity construction on the main thread, so messages from ProgressRun are
     * handled on that thread.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 swaps the progress bar for gifHB.
            if (msg.what == 100) {//显示红包
                layProgress.setVisibility(View.GONE);
                gifHB.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Builds and sends the same encrypted award request as the gifHB click and ProgressRun.
     */
    private void getReadAward(int postId) {
        String str = RandomUtils.getNumberRandom(4)+ "-" +SPUtil.getInstance().getPassId("user_id", "")+ "-" + postId + "-" +RandomUtils.getNumberRandom(4);
        try {
            String encrypt = AESOperator.getInstance().encrypt(str);
            ((AeticleDetailPresenter)mPresenter).getReadingAward(encrypt);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 向右移动动画
     */
    private void toRightAnim(final View view) {
        // Slides the view 400 px to the right over 500 ms. bouncer is shared with toLeftAnim as a
        // busy flag. This listener does not clear it, so after this runs neither method animates
        // again until onDestroy resets bouncer.
        if (null == view)
            return;
        if (bouncer == null) {

            ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(view, "translationX", 0, 400);
            translationYAnim2.setDuration(500);

            bouncer = new AnimatorSet();
            bouncer.play(translationYAnim2);
            bouncer.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            bouncer.start();
        }
    }
    /**
     * 向左移动动画
     */
    private void toLeftAnim(final View view) {
        // Slides the view from 400 px back to 0. Clearing bouncer when it ends lets the next slide
        // start.
        if (null == view)
            return;

        if (bouncer == null) {

            ObjectAnimator translationYAnim2 = ObjectAnimator.ofFloat(view, "translationX", 400, 0);
            translationYAnim2.setDuration(500);

            bouncer = new AnimatorSet();
            bouncer.play(translationYAnim2);
            bouncer.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    bouncer = null;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            bouncer.start();
        }
    }
    /**
     * 向上移动动画
     */
    private void toUpAnim(final View view) {
        if(null==view)
            return;
        if(mAnimatorSet==null) {
            ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view,"translationY", 0, -200);
            translationYAnim.setDuration(500);
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.play(translationYAnim);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimatorSet = null;
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }
            });
            mAnimatorSet.start();
        }
    }
    /**
     * 向下移动动画
     */
    private void toDownAnim(final View view) {
        // Reverse of toUpAnim, from -200 px back to 0, under the same mAnimatorSet guard.
        if(null==view)
            return;
        if(mAnimatorSet==null) {
            ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view,"translationY", -200, 0);
            translationYAnim.setDuration(500);
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.play(translationYAnim);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mAnimatorSet = null;
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }
            });
            mAnimatorSet.start();
        }
    }
    private void showPopupWindow(){
        // Builds a new full-screen share popup on each call. The new PopupWindow replaces the
        // field, which the cancel and empty-area listeners dismiss.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_article_share, null);
        TextView layWechat = (TextView)popView.findViewById(R.id.tv_wx);
        TextView layPYQ = (TextView)popView.findViewById(R.id.tv_pyq);
        LinearLayout layCancel = (LinearLayout)popView.findViewById(R.id.lay_cancel);
        View viewEmpty = popView.findViewById(R.id.view_empty);
        // Both buttons go to onClick, with its 4000 ms guard, not to onViewClicked.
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
        // The popup is focusable, so it takes key events and the back key dismisses it.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置允许在外点击消失
        Drawable background = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
        // Dims this window while the popup shows; onDismiss restores full opacity however the
        // popup is closed.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation((View) findViewById(R.id.lay_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     *设置窗口透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha applies only to the activity's window; the popup is a separate window and stays
        // opaque.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 文本大小设置弹出框
     */
    private void showTextSizePopupWindow(){
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_text_size, null);
        RadioGroup radioGroup = (RadioGroup) popView.findViewById(R.id.radio);
        RadioButton rbSmall = (RadioButton)popView.findViewById(R.id.radio_small);
        RadioButton rbMid = (RadioButton)popView.findViewById(R.id.radio_mid);
        RadioButton rbBig = (RadioButton)popView.findViewById(R.id.radio_big);
        // Stored size code, default 0 (medium); any other value leaves all buttons unchecked. The
        // buttons are checked before the listener is attached, so this initial state sends no
        // JavaScript and no event.
        int anInt = SPUtil.getInstance().getInt("article_text_size", 0);
        switch (anInt){
            case 0://中号
                rbMid.setChecked(true);
                break;
            case 1://大号
                rbBig.setChecked(true);
                break;
            case 2://小号
                rbSmall.setChecked(true);
                break;
        }
        TextView layCancel = (TextView)popView.findViewById(R.id.lay_cancel);
        View viewEmpty = popView.findViewById(R.id.view_empty);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radio_big:
                        // Calls the page's changeSize function with the same code that is stored,
                        // so the page and the saved setting stay in step.
                        mWebView.loadUrl("javascript:changeSize('1')");
                        SPUtil.getInstance().setInt("article_text_size",1);
                        MobclickAgent.onEvent(VideoDetailActivity.this,"article_textsize","大");
                        break;
                    case R.id.radio_mid:
                        mWebView.loadUrl("javascript:changeSize('0')");
                        SPUtil.getInstance().setInt("article_text_size",0);
                        MobclickAgent.onEvent(VideoDetailActivity.this,"article_textsize","中");
                        break;
                    case R.id.radio_small:
                        mWebView.loadUrl("javascript:changeSize('2')");
                        SPUtil.getInstance().setInt("article_text_size",2);
                        MobclickAgent.onEvent(VideoDetailActivity.this,"article_textsize","小");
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
        // Same full-screen, focusable, dimming setup as showPopupWindow.
        textSizePopupWindow = new PopupWindow(popView,  ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置允许在外点击消失
        Drawable background = new BitmapDrawable();
        textSizePopupWindow.setBackgroundDrawable(background);
        textSizePopupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        textSizePopupWindow.showAtLocation((View) findViewById(R.id.lay_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
        textSizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

}
