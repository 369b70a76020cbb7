/*
 * Shows a web page in a WebView and lets the page's script trigger sharing of link data supplied
 * by a LinkPresenter. initView either shows a retry panel when offline, or configures the WebView
 * and loads the "url" extra with a script bridge exposed as "android". The presenter's result is
 * stored in linkBean through getDataSuccess, and onClick, the share helpers and most bridge
 * methods read it from there. Script calls open the share panel (showPopupWindow), whose items all
 * go through onClick. The QQ, Qzone and Weibo items store a target in whitch and open a second
 * panel (showSharePopWindow) that picks between a QR-code poster image and a plain link. Image
 * variants build their bitmaps on worker threads and hand them to QQ through an intent, to Qzone
 * through the Tencent SDK, or to Weibo through shareHandler.
 */
package com.galrivo.app.view.activitie;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.LinkPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.AddWatermarkUtil;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.TwoCodeUtil;
import com.galrivo.app.view.iview.ILinkView;
import com.galrivo.app.widget.QrCodeDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * webview加载出来的页面
 */
public class ActivityWebActivity extends BaseActivity implements View.OnClickListener, ILinkView {
    /**
     * The four view fields below are filled by the generated view binder, not by this class, so
     * they keep package access.
     */
    Toolbar toolbar;
    LinearLayout mLinearLayout;
    RelativeLayout errorRl;
    WebView mWebView;
    /**
     * A Handler created with no Looper argument uses the thread that constructs the activity,
     * which is the main thread, so runnables that shareImgToQzone posts from its worker thread run
     * on the UI thread.
     */
    Handler mHandler = new Handler();
    private String url;
    private PopupWindow popupWindow;
    /**
     * Shared by shareImgToQzone, shareToQQ and shareToQzone, and each of them replaces it with a
     * new Bundle. The Qzone image path assigns it on a worker thread and reads it back inside the
     * runnable it posts to mHandler.
     */
    private Bundle params;
    private PopupWindow sharePopWindow;
    /**
     * Milliseconds of the last click onClick accepted, starting at 0 so the first click always
     * passes the time check. The same value is saved under "ShareTime" when a share starts.
     */
    private long lastTime;
    private LinkBean linkBean;
    private WbShareHandler shareHandler;
    /**
     * Share target chosen in the first panel: 1 for QQ friends, 2 for Qzone, 3 for Weibo. The two
     * buttons of showSharePopWindow switch on it, and while it is still 0 neither button matches a
     * case.
     */
    int whitch;
    /**
     * Loads every URL the client is asked about into the same WebView and returns true, so links
     * followed in the page stay inside this screen.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Supplies a new LinkPresenter tied to this activity as its ILinkView; bindEvent uses it
        // through mPresenter.
        return new LinkPresenter(this);
    }

    @Override
    public void initView() {
        // A missing or empty title becomes "", so the toolbar is given a non-null title string.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) title = "";
        ToolBarUtils.showToolbar(ActivityWebActivity.this, toolbar, title, true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        url = getIntent().getStringExtra("url");
        // Offline case: the error panel is shown and the web container hidden, and no page is
        // loaded until a retry succeeds.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            errorRl.setVisibility(View.VISIBLE);
            // Retry does nothing while the device is still offline. Once online it hides the
            // panel, shows the container and runs initView again, which now takes the online
            // branch and also sets the toolbar listener a second time.
            errorRl.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetWorkUtil.isNetConnected(mContext)) {
                        errorRl.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                        initView();
                    }
                }
            });
            mLinearLayout.setVisibility(View.GONE);
        } else {
            // Appearance and focus settings applied before any page loads.
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setDrawingCacheBackgroundColor(0);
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
            // Takes focus on press and release if the WebView lacks it, so page elements such as
            // inputs can receive keys. Returning false leaves the event for the WebView's own
            // touch handling.
            mWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                            if (!v.hasFocus()) {
                                v.requestFocus();
                            }
                            break;
                    }
                    return false;
                }
            });
            WebSettings settings = mWebView.getSettings();
            // Script must be on for the page to call the JsObject bridge added further down.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // getDir with mode 0 (private) creates the folder if needed and returns it; its path
            // becomes the page database location.
            String dbPath = getApplicationContext().getDir("database", 0).getPath();
            settings.setDatabasePath(dbPath);

            settings.setAppCacheEnabled(true);
            // The app cache may grow to 8 * 1024 * 1024 = 8,388,608 bytes.
            settings.setAppCacheMaxSize(8 * 1024 * 1024);
            String appCaceDir = getApplicationContext().getDir("cache", 0).getPath();
            settings.setAppCachePath(appCaceDir);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            settings.setGeolocationDatabasePath(getCacheDir().getAbsolutePath());
            settings.setAllowFileAccess(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAllowContentAccess(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Password saving is requested only on API levels below 18.
            if (Build.VERSION.SDK_INT < 18) {
                settings.setSavePassword(true);
            }
            settings.setSaveFormData(true);
            // On API 17 and above, pages loaded from file URLs may not read other file URLs or
            // content from any origin.
            if (Build.VERSION.SDK_INT > 16) {
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }
            // Images load automatically from KitKat (API 19) on; below that, automatic image
            // loading is turned off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setLoadsImagesAutomatically(true);
            } else {
                settings.setLoadsImagesAutomatically(false);
            }
            // CookieSyncManager.getInstance throws unless createInstance ran first, so these three
            // calls must stay in this order.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieSyncManager.getInstance().sync();

            // The client and the bridge are set before loadUrl, so the first page already has
            // both.
            mWebView.setWebViewClient(client);
            // Page script reaches JsObject's annotated methods through the name "android", for
            // example android.callAndroid().
            mWebView.addJavascriptInterface(new JsObject(), "android");
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void bindEvent() {
        // Requests link data with an empty argument. Results come back through the ILinkView
        // callbacks below, and getDataSuccess fills linkBean.
        if (mPresenter != null) {
            ((LinkPresenter) mPresenter).getLink("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_web);
        // mTencent serves every QQ and Qzone share in this class.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        // The Weibo SDK is installed with its auth info before shareHandler is created and
        // registered; both Weibo share methods send through shareHandler.
        WbSdk.install(mContext, new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", "null"));
        shareHandler = new WbShareHandler(mContext);
        shareHandler.registerApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing and resuming the WebView with the activity stops and restarts its page
        // processing. The null checks cover the case where the view is not bound.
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
        //如果WebView可以返回
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void requestFailture(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {
        // An account error sends the user to WeChatLoginActivity through PageJumpPresenter.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {

    }

    @Override
    public void getDataSuccess(LinkBean bean) {
        // Only stores the bean. Until this runs, onClick ignores every share item, and the
        // bridge's WeChat methods skip their share.
        linkBean = bean;
    }

    @Override
    public void openBoxSucc(OpenBoxBean bean) {

    }

    @Override
    public void openBoxFail(String bean) {

    }

    @Override
    public void shareBox(String bean) {

    }

    @Override
    public void shareBoxFail(String msg) {

    }

    @Override
    public void shareRecruitFriendSucc(String msg) {

    }

    @Override
    public void shareRecruitWechatSucc(String msg) {

    }

    @Override
    public void BaskInShareSuccess(String bean) {

    }

    @Override
    public void thirdSuccess(String bean) {

    }

    @Override
    public void closeActivityTipsSucc(String bean) {

    }

    @Override
    public void onClick(View v) {
        // Accepts a click only if more than 2000 ms have passed since the last accepted one and
        // link data has arrived. With lastTime 9,000, a click at 10,000 is dropped (1,000 ≤
        // 2,000), and one at 11,500 passes and sets lastTime to 11,500. lastTime is updated before
        // the switch, so even the Weibo-not-installed and in-development items restart the 2000 ms
        // window.
        if ((System.currentTimeMillis() - lastTime > 2000) && linkBean != null) {
            lastTime = System.currentTimeMillis();
        } else {
            return;
        }
        switch (v.getId()) {
            case R.id.weichat_friend:
                Sharing_tools.share(this,
                        linkBean.getUrl(),
                        linkBean.getTitle(),
                        linkBean.getSummary(),
                        linkBean.getImg(), 0, true);//分享到微信朋友
                // lastTime is stored through setFloat under "ShareTime"; the share buttons of the
                // second panel write the same key.
                SPUtil.getInstance().setFloat("ShareTime", lastTime);
                MobclickAgent.onEvent(this, "Invite_share", "邀请-微信");
                break;
            case R.id.friend_circle:
                Sharing_tools.share(this,
                        linkBean.getUrl(),
                        linkBean.getTitle(),
                        linkBean.getWenan(),
                        linkBean.getImg(), 1, true);//分享到微信朋友圈
                SPUtil.getInstance().setFloat("ShareTime", lastTime);
                MobclickAgent.onEvent(this, "Invite_share", "邀请-朋友圈");
                break;
            // QQ and Qzone only record the target and swap panels; the actual share happens in a
            // showSharePopWindow button.
            case R.id.tv_qq:
                whitch = 1;
                // Dismissing the first panel runs its dismiss listener, which sets the window
                // alpha back to 1; showSharePopWindow then dims it to 0.5 again.
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "Invite_share", "QQ好友");
                break;
            case R.id.tv_qzong:
                whitch = 2;
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "Invite_share", "QQ空间");
                break;
            // The QR code encodes linkBean's url, with TwoCodeUtil given the screen width in
            // pixels. The dialog closes only through its doCancle callback.
            case R.id.qr:
                //生成的二维码保存到QrCodeDialog的mBitmap_twoCode中
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;// 屏幕宽度

                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(this, mWidthPixels);
                Bitmap mBitmap_twoCode = twoCodeUtil.createImage(linkBean.getUrl());
                QrCodeDialog qrcodeDialog = new QrCodeDialog(this, mBitmap_twoCode);
                qrcodeDialog.show();
                qrcodeDialog.setListener(new QrCodeDialog.OnClickListener() {
                    @Override
                    public void doCancle() {
                        qrcodeDialog.dismiss();
                    }
                });
                MobclickAgent.onEvent(this, "Invite_share", "邀请-二维码");
                break;
            case R.id.link:
                // Copies the wenan text immediately followed by the URL, with no separator, and
                // confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(linkBean.getWenan() + linkBean.getUrl());
                ToastUtils.showShort("邀请链接复制成功，快去发给好友吧");
                MobclickAgent.onEvent(this, "Invite_share", "邀请-链接");
                break;
            case R.id.tv_weibo:
                // Weibo is the only item that checks its app before opening the second panel; QQ
                // and Qzone are checked later, inside that panel's buttons.
                if (!Sharing_tools.IsInstallBrowse("com.sina.weibo", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装新浪微博");
                    return;
                }
                whitch = 3;
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "Invite_share", "新浪微博");
                break;
            case R.id.tv_qunfa:
                // This item shows only a centred toast and shares nothing.
                Toast toast = Toast.makeText(mContext, "功能开发中", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
        }
    }

    /**
     * 分享
     */
    private void showPopupWindow() {
        // Every item except cancel and the empty area is handled by onClick, so the 2000 ms gate
        // and the linkBean check apply to all of them.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_invite_share, null);
        LinearLayout layWechat = (LinearLayout) popView.findViewById(R.id.weichat_friend);
        RelativeLayout layPYQ = (RelativeLayout) popView.findViewById(R.id.friend_circle);
        LinearLayout layQQ = (LinearLayout) popView.findViewById(R.id.tv_qq);
        RelativeLayout layQZong = (RelativeLayout) popView.findViewById(R.id.tv_qzong);
        LinearLayout layQR = (LinearLayout) popView.findViewById(R.id.qr);
        LinearLayout layLink = (LinearLayout) popView.findViewById(R.id.link);
        LinearLayout layWeibo = (LinearLayout) popView.findViewById(R.id.tv_weibo);
        LinearLayout layQunfa = (LinearLayout) popView.findViewById(R.id.tv_qunfa);
        LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        View viewEmpty = popView.findViewById(R.id.view_empty);
        layWechat.setOnClickListener(this);
        layPYQ.setOnClickListener(this);
        layQQ.setOnClickListener(this);
        layQZong.setOnClickListener(this);
        layQR.setOnClickListener(this);
        layLink.setOnClickListener(this);
        layWeibo.setOnClickListener(this);
        layQunfa.setOnClickListener(this);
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
        // A full-screen, focusable popup. A background drawable is set, which the popup needs on
        // older Android versions before outside touches and Back will dismiss it.
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable background = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // Dims the activity window to half opacity; the dismiss listener set below restores full
        // opacity however the popup closes.
        backgroundAlpha(0.5f); //背景透明度
        View layMain = LayoutInflater.from(mContext).inflate(R.layout.fragment_invite_disciple, null);
        popupWindow.showAtLocation(layMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the window mContext belongs to: 0.5 dims it behind a panel, and 1
        // restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * QQ好友/空间选择分享方式
     */
    private void showSharePopWindow() {
        // Second panel: "haibao" shares a generated poster image, "lianjie" shares a link, and
        // whitch selects the target for both.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_invite, null);
        LinearLayout layHaibao = (LinearLayout) popView.findViewById(R.id.lay_haibao);
        LinearLayout layLianjie = (LinearLayout) popView.findViewById(R.id.lay_lianjie);
        LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        View viewEmpty = popView.findViewById(R.id.view_empty);
        layHaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ install check is skipped only for Weibo (whitch 3). With whitch 1 or 2
                // and QQ missing, a toast appears and the panel stays open.
                if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装QQ");
                    return;
                }
                // Each case saves lastTime under "ShareTime" and then starts the image share; the
                // panel is dismissed whether or not a case matched.
                switch (whitch) {
                    case 1:
                        SPUtil.getInstance().setFloat("ShareTime", lastTime);
                        shareImgToQQ();
                        break;
                    case 2:
                        SPUtil.getInstance().setFloat("ShareTime", lastTime);
                        shareImgToQzone();
                        break;
                    case 3:
                        SPUtil.getInstance().setFloat("ShareTime", lastTime);
                        shareImgToWeibo();
                        break;
                }
                sharePopWindow.dismiss();
            }
        });
        // Same checks and flow as the poster button, but it shares the link with its title,
        // summary and image URL instead of a generated image.
        layLianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装QQ");
                    return;
                }
                switch (whitch) {
                    case 1:
                        SPUtil.getInstance().setFloat("ShareTime", lastTime);
                        shareToQQ();
                        break;
                    case 2:
                        SPUtil.getInstance().setFloat("ShareTime", lastTime);
                        shareToQzone();
                        break;
                    case 3:
                        SPUtil.getInstance().setFloat("ShareTime", lastTime);
                        shareToWeibo();
                        break;
                }
                sharePopWindow.dismiss();
            }
        });
        layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopWindow.dismiss();
            }
        });
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopWindow.dismiss();
            }
        });
        sharePopWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable background = new BitmapDrawable();
        sharePopWindow.setBackgroundDrawable(background);
        sharePopWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        backgroundAlpha(0.5f); //背景透明度
        View layMain = LayoutInflater.from(mContext).inflate(R.layout.fragment_invite_disciple, null);
        sharePopWindow.showAtLocation(layMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 1-1分享图片到QQ
     */
    private void shareImgToQQ() {
        // QR generation, resource decoding and watermarking run on a new thread, not the UI
        // thread. The finished bitmap goes to QQ through startQQShareActivity from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;// 屏幕宽度
                //生成二维码
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = twoCodeUtil.createImage(linkBean.getQqurl());
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                // totalAmount + "" is the number's plain text, so 12.5 becomes "12.5" before being
                // drawn on the poster.
                Bitmap waterMaskImage = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, linkBean.getTotalAmount() + "", "");
                startQQShareActivity(mContext, waterMaskImage);
            }
        }).start();
    }

    /**
     * 1-1分享图片到新浪微博
     */
    private void shareImgToWeibo() {
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;// 屏幕宽度
                //生成二维码
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                // The Weibo poster encodes getXlurl instead of the QQ URL, and
                // Sharing_tools.compress is applied before it is wrapped in an ImageObject.
                Bitmap mBitmap_twoCode = twoCodeUtil.createImage(linkBean.getXlurl());
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                Bitmap waterMaskImage = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, linkBean.getTotalAmount() + "", "");
                Bitmap Share_bitmap = Sharing_tools.compress(waterMaskImage);

                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(Share_bitmap);
                weiboMessage.imageObject = imageObject;
                shareHandler.shareMessage(weiboMessage, false);
            }
        }.start();
    }

    /**
     * 启动QQ的页面
     */
    public void startQQShareActivity(Context context, Bitmap result) {
        Intent intent = new Intent();
        // Sends an ACTION_SEND image intent straight to the named QQ activity instead of opening a
        // chooser.
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        if (result != null && context.getContentResolver() != null) {
            Uri uri = null;
            if (result != null && context.getContentResolver() != null) {
                // insertImage saves the bitmap to the media store and returns its content URI
                // string, or null if that fails, in which case Sharing_tools.bitmap2uri supplies
                // one. If no URI results, no activity is started.
                String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), result, null, null);
                if (url != null) {
                    uri = Uri.parse(url);
                } else {
                    uri = Sharing_tools.bitmap2uri(result, ActivityWebActivity.this);
                }
            }
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Created in onCreate and used by every QQ and Qzone share.
     */
    Tencent mTencent;

    /**
     * 1-1分享到QQ空间
     */
    private void shareImgToQzone() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;// 屏幕宽度
                //生成二维码
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = twoCodeUtil.createImage(linkBean.getQqurl());
                // Prefers the "share_show_money_bg.jpg" image from BitmapUtilis and falls back to
                // the bundled bg_share_invite resource when that returns null.
                Bitmap imgResourse = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
                Bitmap bitmap;
                if (imgResourse == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                } else {
                    bitmap = imgResourse;
                }
                // Truncates the amount to one decimal: 12.37 becomes 123.7, floors to 123, and
                // gives 12.3. For a negative amount such as -1.25, -12.5 floors to -13 and gives
                // -1.3.
                double d = linkBean.getTotalAmount() * 10;
                double v = Math.floor(d) / 10;
                Bitmap waterMaskImage = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, v + "", "");

                // A fixed file at the root of external storage. Deleting an existing copy first
                // means a failed write cannot leave an older poster to be shared.
                File f = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath().concat("/sharetoqqzong.png"));

                if (f.exists()) {
                    f.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(f);
                    boolean saved;
                    try {
                        // PNG is lossless, so the 90 quality value has no effect. compress
                        // returning false ends the thread without sharing.
                        saved = waterMaskImage.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                    } finally {
                        // The stream is closed in finally, even if compress or flush throws.
                        out.close();
                    }
                    if (!saved) {
                        return;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // params points QQ at the file just written; the values here are the ones the
                // Tencent SDK is passed for this share.
                params = new Bundle();
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
                params.putInt("cflag", 1);
                // Posted through mHandler so the SDK call runs on the main thread, after the file
                // is written.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTencent.shareToQQ(mContext, params, new MyIUiListener());
                    }
                });
            }
        }).start();
    }

    /**
     * 1-2分享链接到QQ
     */
    private void shareToQQ() {
        // Link share to QQ friends; it replaces the shared params field, so it must not overlap a
        // Qzone image share that has not yet posted.
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("appName", "热点资讯");  //分享时会出现这个字
        params.putString("title", linkBean.getTitle()); //分享标题
        params.putString("summary", linkBean.getSummary());    //分享的内容
        params.putString("targetUrl", linkBean.getQqurl());
        params.putString("imageUrl", linkBean.getImg());
        params.putString("cflag", "其它附加功能");
        mTencent.shareToQQ(mContext, params, new MyIUiListener());
    }

    /**
     * 1-2分享链接到QQ空间
     */
    private void shareToQzone() {
        // Qzone takes image URLs as a list; only linkBean's single image is added.
        ArrayList<String> list = new ArrayList<>();
        list.add(linkBean.getImg());
        params = new Bundle();
        params.putString("title", linkBean.getTitle());
        params.putString("summary", linkBean.getSummary());
        params.putString("targetUrl", linkBean.getQqurl());
        params.putStringArrayList("imageUrl", list);    //网络图片地址
        mTencent.shareToQzone(mContext, params, new MyIUiListener());
    }

    /**
     * 1-2分享链接到新浪微博
     */
    private void shareToWeibo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The image is downloaded on this worker thread and sent together with the text
                // built by getTextObj in one Weibo message.
                Bitmap bitmap = BitmapUtilis.downloadBitmap(linkBean.getImg());
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                weiboMessage.textObject = getTextObj();
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(bitmap);
                weiboMessage.imageObject = imageObject;
                shareHandler.shareMessage(weiboMessage, false);
            }
        }).start();
    }

    /**
     * 创建文本消息对象
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The text is the summary immediately followed by the Weibo URL; + "" adds nothing between
        // them.
        textObject.text =
                linkBean.getSummary() + "" + linkBean.getXlurl();
        textObject.title = linkBean.getTitle();
        textObject.actionUrl = linkBean.getXlurl();
        return textObject;
    }

    /**
     * Callback for every Tencent share: completion and errors are only logged, and cancellation is
     * ignored.
     */
    class MyIUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            LogUtil.log("onComplete");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.log("onError" + uiError.toString() + "===" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
        }
    }

    class JsObject {
        @JavascriptInterface
        public void callAndroid() {
            // Opens the first share panel from page script and records an analytics event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.log("callAndroid");
                    showPopupWindow();
                    MobclickAgent.onEvent(mContext, "on_invite", "立即分享赚钱");
                }
            });
        }

        @JavascriptInterface
        public void shareToWeChat() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shares to WeChat only when link data has arrived; the analytics event is
                    // recorded either way.
                    if (linkBean != null) {
                        Sharing_tools.share(mContext,
                                linkBean.getUrl(),
                                linkBean.getTitle(),
                                linkBean.getSummary(),
                                linkBean.getImg(), 0, false);//分享到微信朋友
                    }
                    MobclickAgent.onEvent(mContext, "activity_share", "活动-微信收徒");
                }
            });
        }

        @JavascriptInterface
        public void shareToPYQ() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Moments variant of the share above, using the wenan text instead of the
                    // summary.
                    if (linkBean != null) {
                        Sharing_tools.share(mContext,
                                linkBean.getUrl(),
                                linkBean.getTitle(),
                                linkBean.getWenan(),
                                linkBean.getImg(), 1, false);//分享到微信朋友圈
                    }
                    MobclickAgent.onEvent(mContext, "activity_share", "活动-朋友圈收徒");
                }
            });
        }

        @JavascriptInterface
        public void shareToQQ() {//分享到qq好友
            ActivityWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds the same QQ link share as the outer shareToQQ, but in a local Bundle,
                    // so the shared params field is left unchanged.
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("appName", "热点资讯");  //分享时会出现这个字
                    params.putString("title", linkBean.getTitle()); //分享时显示的主题标题
                    params.putString("summary", linkBean.getSummary());    //分享时的文字内容
                    params.putString("targetUrl", linkBean.getQqurl());
                    params.putString("imageUrl", linkBean.getImg());
                    params.putString("cflag", "其它附加功能");
                    mTencent.shareToQQ(mContext, params, new MyIUiListener());
                    MobclickAgent.onEvent(mContext, "activity_share", "活动-朋友圈收徒");
                }
            });
        }

        @JavascriptInterface
        public void shareToQZong() {//分享到qq空间
            ActivityWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Qzone link share in a local Bundle; the image URL list holds only linkBean's
                    // image.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(linkBean.getImg());
                    Bundle params = new Bundle();
                    params.putString("title", linkBean.getTitle());
                    params.putString("summary", linkBean.getSummary());
                    params.putString("targetUrl", linkBean.getQqurl());
                    params.putStringArrayList("imageUrl", list);  //网络图片地址
                    mTencent.shareToQzone(mContext, params, new MyIUiListener());
                    MobclickAgent.onEvent(mContext, "activity_share", "活动-朋友圈收徒");
                }
            });
        }

        @JavascriptInterface
        public void incomeDetail() {
            ActivityWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens IncomeDetailsActivity2 on top of this screen and records the event.
                    Intent intent = new Intent(mContext, IncomeDetailsActivity2.class);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext, "open_incomelog", "收益明细");
                }
            });
        }

        @JavascriptInterface
        public void rewardRules() {
            ActivityWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Records only an analytics event; nothing is shown.
                    MobclickAgent.onEvent(mContext, "rewardRules", "奖励规则");
                }
            });
        }

        @JavascriptInterface
        public void gotoMainActivity() {
            ActivityWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hands result code 200012 back to the caller before closing this screen.
                    setResult(200012);
                    finish();
                }
            });
        }
    }
}
