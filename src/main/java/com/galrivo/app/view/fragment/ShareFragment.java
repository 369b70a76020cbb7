/*
 * Hosts an in-app sharing web page and turns calls from that page, or taps in two bottom popups,
 * into shares to WeChat, QQ, Qzone and Weibo, link copies, a QR-code screen and analytics events.
 * bindEvent sets up the WebView, loads a stored URL that carries an encoded user id, and asks the
 * presenter for share data. That data arrives in getDataSuccess as linkBean, and the bridge
 * methods and the click handler return early while it is still null. The page reaches Java through
 * the JsObject bridge, whose methods move their work to the UI thread. The first popup picks a
 * channel; for QQ, Qzone and Weibo it stores the choice in whitch, and a second popup then picks a
 * poster or a link. Poster shares build a bitmap on a worker thread before handing it to the
 * matching SDK or app.
 */
package com.galrivo.app.view.fragment;

import android.content.ActivityNotFoundException;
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
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.presenter.ActivityPresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.AddWatermarkUtil;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.TwoCodeUtil;
import com.galrivo.app.view.activitie.DiscipleWebActivity;
import com.galrivo.app.view.activitie.IncomeWebActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.QrcodeActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.widget.ExitDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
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
import java.util.Random;

/**
 * Acts as the presenter's view (IShareView), as the Weibo SDK's share callback, and as the click
 * listener for every channel item in the first popup; onClick at the bottom dispatches those taps
 * by view id.
 */
public class ShareFragment extends BaseFragment implements IShareView, WbShareCallback, View.OnClickListener {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    /**
     * Created along with the fragment, so it posts to the thread that built the fragment.
     * goShareImgToQzone uses it to leave its worker thread for the SDK call, and onDestroy empties
     * its queue.
     */
    Handler mHandler = new Handler();
    @Bind(R.id.webview)
    WebView mWebView;


    /**
     * Channel-list popup; showPopupWindow replaces it with a new instance on every call, and
     * onClick dismisses it before starting most shares.
     */
    private PopupWindow popupWindow;
    /**
     * Poster-or-link popup for the channel held in whitch; rebuilt on each showSharePopWindow
     * call.
     */
    private PopupWindow sharePopWindow;
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still showing.
     */
    private ExitDialog mExitDialog;
    private WbShareHandler shareHandler;
    /**
     * QQ SDK handle created in onCreateView; every QQ and Qzone share checks it for null before
     * use.
     */
    Tencent mTencent;

    int whitch;//1QQ2QQ空间3微博
    /**
     * Share data from the presenter, set only in getDataSuccess. It stays null until that request
     * succeeds, which is why the bridge methods and onClick bail out on null.
     */
    LinkBean linkBean;
    /**
     * Single Bundle field for QQ SDK calls; goShareToQQ, goShareImgToQzone and goShareToQzone each
     * replace it with a fresh Bundle before calling the SDK.
     */
    private Bundle params;
    /**
     * Set on the first onPageFinished and never cleared, so onHiddenChanged only talks to the page
     * after it has loaded at least once.
     */
    boolean isPageFinished;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // QQ SDK instance used by goShareToQQ, goShareImgToQzone and goShareToQzone.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        // The Weibo SDK is installed with an AuthInfo before the share handler is created and
        // registered below; both Weibo share methods send through that registered shareHandler.
        WbSdk.install(mContext, new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "null"));
        shareHandler = new com.sina.weibo.sdk.share.WbShareHandler(mContext);
        shareHandler.registerApp();

        // Fills the @Bind fields (tvTitle, tvBack, mWebView) from the inflated view. They are null
        // until this runs, and onDestroyView unbinds them again.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Keeps navigation inside the WebView and keeps the title and back arrow in step with the
     * loaded page.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.log("onPageStarted:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Unlocks the refresh check in onHiddenChanged.
            isPageFinished = true;
            // The header shows whatever title the loaded page declares.
            tvTitle.setText(view.getTitle());
            // The back arrow is shown only while the WebView has history. It appears once a link
            // has been followed and hides again when a later load finishes with no history behind
            // it.
            if (mWebView.canGoBack()) {
                tvBack.setVisibility(View.VISIBLE);
            } else {
                tvBack.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Returns a new ActivityPresenter on each call; bindEvent casts mPresenter to this type,
        // so the two must stay in step.
        return new ActivityPresenter(getActivity());
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Sets up and loads the page first. Loading needs the stored base URL and a numeric user
        // id, as initWebView explains.
        initWebView();
        // Empty argument to getLink; a successful result is delivered to getDataSuccess and stored
        // as linkBean.
        if (mPresenter != null) {
            ((ActivityPresenter) mPresenter).getLink("");
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.log("onHiddenChanged:" + hidden);
        // Runs only when the fragment becomes visible, the WebView is bound and the page has
        // finished loading once. evaluateJavascript exists from KitKat, so older devices skip the
        // refresh check.
        if (!hidden && mWebView != null && isPageFinished) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("javascript:isfresh()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.log("onReceiveValue:" + value);
                        if (Boolean.parseBoolean(value))
                            mWebView.loadUrl("javascript:fresh()");
                    }
                });
            }
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void requestFailture(String str) {
        // Request failures are only shown as a short toast.
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {
        // An account error sends the user to the login screen through PageJumpPresenter.
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {

    }

    /**
     * Time in milliseconds of the last accepted popup click. It starts at 0, so the first click
     * always passes the two-second debounce in onClick.
     */
    private long lastTime;

    @Override
    public void getDataSuccess(LinkBean bean) {
        // Only stores the data for later share actions; nothing on screen changes here.
        linkBean = bean;
    }

    @Override
    public void onWbShareSuccess() {
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    /**
     * WeChat friend poster. It first tries a background image named share_invite_bg.jpg through
     * BitmapUtilis and falls back to the bundled mipmap if that gives null. It then hands the
     * poster URL, the total amount plus 10, the background and the invite code to Sharing_tools.
     * Nothing is shared when the poster URL is empty, and callers check linkBean for null first.
     */
    private void shareImgToWX() {
        Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
        if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
            Sharing_tools.shareImgToWX(mContext, linkBean.getPostersUrl(), linkBean.getTotalAmount() + 10.0f, bitmap, linkBean.getInviteCode());
        }
    }

    /**
     * Configures the WebView, installs the JS bridge and cookie handling, and loads the share
     * page; the URL building matches loadUrl.
     */
    private void initWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);//是否显示水平滚动条
        mWebView.setVerticalScrollBarEnabled(false); //是否显示垂直滚动条
        // A transparent drawing-cache background; the visible background is set to solid white
        // just below.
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
        // Script is needed for the "android" bridge and for the isfresh()/fresh() calls in
        // onHiddenChanged.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web databases go into an app-private directory named database.
        String dbPath = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbPath);
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8 MiB cap for the app cache stored in the private cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCaceDir = mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCaceDir);
        // LOAD_DEFAULT follows the HTTP cache headers and uses the cache only while entries are
        // valid.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationDatabasePath(mContext.getCacheDir().getAbsolutePath());
        webSettings.setBuiltInZoomControls(false);
        // File access stays allowed, but the block further down stops pages loaded from file URLs
        // from reaching other files or origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // setSavePassword was deprecated in API 18, so it is only called below that level.
        if (Build.VERSION.SDK_INT < 18) {
            webSettings.setSavePassword(true);
        }
        webSettings.setSaveFormData(true);
        if (Build.VERSION.SDK_INT > 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // From KitKat, images load as soon as the page parses; on older versions this setting is
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        //增加对h5的js代码支持
        JsObject jsObject = new JsObject();
        // Exposes JsObject to page script as window.android; only its @JavascriptInterface methods
        // can be called from the page.
        mWebView.addJavascriptInterface(jsObject, "android");
        // createInstance must come before CookieSyncManager.getInstance(), which otherwise throws
        // IllegalStateException. Cookies are accepted and synced before the first load.
        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        mWebView.setWebViewClient(mWebViewClient);
        // The base URL and user id come from SPUtil. The id must be a decimal integer string,
        // because Integer.parseInt throws NumberFormatException on anything else, an empty string
        // included.
        String url = SPUtil.getInstance().getString("IndexArticleShareUrl");
        String str = SPUtil.getInstance().getPassId("user_id", "");
        StringBuilder stringBuilder = new StringBuilder(url);
        // The id is sent in hex; for example, a stored "1000" becomes "3e8".
        String str1 = Integer.toHexString(Integer.parseInt(str));
        stringBuilder.append(stringBuilder.indexOf("?") >= 0 ? "&userID=" : "?userID=").append(RandomUtils.getRandom(2)).append(str1).append(RandomUtils.getRandom(2));
        String url2 = stringBuilder.toString();
        // Always appended with '&', which holds because the userID step above always adds a query
        // part.
        url2 += "&versionCode=" + APPUtil.getVersionCode();
        mWebView.loadUrl(url2);
    }

    /**
     * Reloads the share page with the same URL scheme as initWebView; does nothing while the
     * WebView is not bound.
     */
    public void loadUrl() {
        if (mWebView != null) {
            String url = SPUtil.getInstance().getString("IndexArticleShareUrl");
            String str = SPUtil.getInstance().getPassId("user_id", "");
            StringBuilder stringBuilder = new StringBuilder(url);
            String str1 = Integer.toHexString(Integer.parseInt(str));
            stringBuilder.append(stringBuilder.indexOf("?") >= 0 ? "&userID=" : "?userID=").append(RandomUtils.getRandom(2)).append(str1).append(RandomUtils.getRandom(2));
            String url2 = stringBuilder.toString();
            url2 += "&versionCode=" + APPUtil.getVersionCode();
            mWebView.loadUrl(url2);
        }
    }

    /**
     * Loads a URL from the caller with the same userID and versionCode suffix. If the WebView is
     * not bound yet, it tries once more after 500 ms on a Handler tied to the calling thread's
     * looper, reading mWebView again when the delay ends.
     */
    public void loadNewUrl(final String url) {
        if (mWebView != null) {
            String str = SPUtil.getInstance().getPassId("user_id", "");
            StringBuilder stringBuilder = new StringBuilder(url);
            String str1 = Integer.toHexString(Integer.parseInt(str));
            stringBuilder.append(stringBuilder.indexOf("?") >= 0 ? "&userID=" : "?userID=").append(RandomUtils.getRandom(2)).append(str1).append(RandomUtils.getRandom(2));
            String url2 = stringBuilder.toString();
            url2 += "&versionCode=" + APPUtil.getVersionCode();
            mWebView.loadUrl(url2);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String str = SPUtil.getInstance().getPassId("user_id", "");
                    StringBuilder stringBuilder = new StringBuilder(url);
                    String str1 = Integer.toHexString(Integer.parseInt(str));
                    stringBuilder.append(stringBuilder.indexOf("?") >= 0 ? "&userID=" : "?userID=").append(RandomUtils.getRandom(2)).append(str1).append(RandomUtils.getRandom(2));
                    String url2 = stringBuilder.toString();
                    url2 += "&versionCode=" + APPUtil.getVersionCode();
                    mWebView.loadUrl(url2);
                }
            }, 500);
        }
    }

    /**
     * Handles Back: it steps back in WebView history when possible, and otherwise asks whether to
     * leave the app.
     */
    public void backPress() {
        if (mWebView.canGoBack()) {
            if (mWebView != null) {
                mWebView.goBack();
            }
        } else {
            // The first callback only closes the dialog; the second exits the whole app through
            // MyApplication.exit().
            mExitDialog = new ExitDialog(mContext, new ExitDialog.nowalkener() {
                @Override
                public void nowalklistener(View v) {
                    mExitDialog.dismiss();
                }
            }, new ExitDialog.comebackener() {
                @Override
                public void comebacklistener(View v) {
                    MyApplication.getInstance().exit();
                }
            });
            mExitDialog.show();
        }
    }

    /**
     * Moments poster. It uses the same background lookup and fallback as shareImgToWX, but
     * Sharing_tools.shareSign also gets the title, summary and image URL. Nothing is shared when
     * the poster URL is empty.
     */
    private void shareImgToPYQ() {
        Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
        if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
            Sharing_tools.shareSign(mContext, linkBean.getTitle(), linkBean.getSummary(), linkBean.getPostersUrl(), linkBean.getImg(), linkBean.getTotalAmount() + 10.0f, bitmap, linkBean.getInviteCode());
        }
    }

    public void startQQShareActivity(Context context, Bitmap bitmap) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(comp);
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        if (bitmap != null && context.getContentResolver() != null) {
            Uri uri = null;
            if (bitmap != null && context.getContentResolver() != null) {
                String str = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                if (str != null) {
                    //图片已写入图库，直接解析为Uri
                    uri = Uri.parse(str);

                } else {
                    //写入图库失败，则通过文件转换为Uri
                    uri = Sharing_tools.bitmap2uri(bitmap, context);

                }
            }
            if (uri != null) {
                // The image travels as the standard EXTRA_STREAM extra.
                intent.putExtra("android.intent.extra.STREAM", uri);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Builds the poster on a worker thread. A QR code for linkBean's QQ URL is sized from the
     * screen width, drawn onto the background together with the amount and invite code by
     * AddWatermarkUtil, and passed to startQQShareActivity from that same worker thread.
     */
    private void goShareImgToQQ() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = null;
                mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                // The amount is cut to one decimal and raised by 10. For example, 3.47 →
                // floor(34.7) = 34 → 3.4 → 13.4, shown as "13.4". The text comes from the double,
                // so 0 becomes "10.0".
                double v = linkBean.getTotalAmount();
                v = Math.floor(v * 10) / 10;
                v = v + 10.0d;
                Bitmap mBitmap_bg = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, v + "", linkBean.getInviteCode());
                startQQShareActivity(mContext, mBitmap_bg);
            }
        }).start();

    }

    /**
     * Shares a link card to QQ through the SDK, using the title, summary, QQ target URL and image
     * URL from linkBean plus the app name and cflag strings. MyIUiListener receives the result.
     */
    private void goShareToQQ() {
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("appName", "热点资讯");
        params.putString("title", linkBean.getTitle());
        params.putString("summary", linkBean.getSummary());
        params.putString("targetUrl", linkBean.getQqurl());
        params.putString("imageUrl", linkBean.getImg());
        params.putString("cflag", "其它附加功能");
        if (mTencent != null)
            mTencent.shareToQQ(mContext, params, new MyIUiListener());
    }

    /**
     * Each SDK share call gets a new instance; it only logs completion and errors and ignores a
     * cancel.
     */
    class MyIUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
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

    /**
     * Builds the same poster as goShareImgToQQ and writes it as a PNG file named sharetoqqzong.png
     * at the external storage root. Only if that write succeeds does it pass the file path to
     * mTencent.shareToQQ. The SDK call is posted through mHandler, so it runs on that handler's
     * thread instead of the worker.
     */
    private void goShareImgToQzone() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = null;
                mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                double v = linkBean.getTotalAmount();
                v = Math.floor(v * 10) / 10;
                v = v + 10.0d;
                Bitmap mBitmap_bg = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, v + "", linkBean.getInviteCode());
                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
                if (f.exists()) {
                    f.delete();
                }
                FileOutputStream out = null;
                boolean saved = false;
                try {
                    out = new FileOutputStream(f);
                    // compress returns false on failure. PNG is lossless, so the quality value of
                    // 90 is ignored.
                    saved = mBitmap_bg.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    saved = false;
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            // A failed close also counts as not saved, so a file that may be
                            // incomplete is never shared.
                            saved = false;
                            e.printStackTrace();
                        }
                    }
                }
                if (!saved) {
                    return;
                }
                params = new Bundle();
                params.putInt("req_type", 5);
                // Must match the path the poster was written to above.
                params.putString("imageLocalUrl", Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));// 图片本地路径
                params.putInt("cflag", 1);
                // The posted runnable reads the params field when it runs.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mTencent != null)
                            mTencent.shareToQQ(mContext, params, new MyIUiListener());
                    }
                });

            }
        }).start();

    }

    /**
     * Qzone takes a list of image URLs, so the single image URL is wrapped in an ArrayList; the
     * title, summary and QQ URL complete the Bundle.
     */
    private void goShareToQzone() {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(linkBean.getImg());
        params = new Bundle();
        params.putString("title", linkBean.getTitle());
        params.putString("summary", linkBean.getSummary());
        params.putString("targetUrl", linkBean.getQqurl());
        params.putStringArrayList("imageUrl", imageUrls);
        if (mTencent != null)
            mTencent.shareToQzone(mContext, params, new MyIUiListener());

    }

    /**
     * Builds the poster the same way as goShareImgToQQ, shrinks it with Sharing_tools.compress,
     * and shares it as an image-only Weibo message from the worker thread.
     */
    private void goShareImgToWeibo() {
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = null;
                mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                double v = linkBean.getTotalAmount();
                v = Math.floor(v * 10) / 10;
                v = v + 10.0d;
                Bitmap mBitmap_bg = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, v + "", linkBean.getInviteCode());
                Bitmap Share_bitmap = Sharing_tools.compress(mBitmap_bg);//压缩
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(Share_bitmap);
                weiboMessage.imageObject = imageObject;
                shareHandler.shareMessage(weiboMessage, false);
            }
        }.start();
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The summary is followed directly by the Weibo URL with no separator, and the same URL is
        // the action URL.
        textObject.text = linkBean.getSummary() + linkBean.getXlurl();
        textObject.title = linkBean.getTitle();
        textObject.actionUrl = linkBean.getXlurl();
        return textObject;
    }

    /**
     * Fetches linkBean's image off the UI thread, then shares a text-plus-image Weibo message
     * whose text part comes from getTextObj.
     */
    private void goShareToWeibo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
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
     * Shows the full-screen channel popup. Each channel item routes to this fragment's onClick,
     * and the cancel row and the empty area simply dismiss it.
     */
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_invite_share, null);

        // 设置按钮的点击事件

        LinearLayout layWechat = (LinearLayout) contentView.findViewById(R.id.weichat_friend);
        RelativeLayout layPYQ = (RelativeLayout) contentView.findViewById(R.id.friend_circle);
        LinearLayout layQQ = (LinearLayout) contentView.findViewById(R.id.tv_qq);
        RelativeLayout layQZong = (RelativeLayout) contentView.findViewById(R.id.tv_qzong);
        LinearLayout layQR = (LinearLayout) contentView.findViewById(R.id.qr);
        LinearLayout layLink = (LinearLayout) contentView.findViewById(R.id.link);
        LinearLayout layWeibo = (LinearLayout) contentView.findViewById(R.id.tv_weibo);
        LinearLayout layQunfa = (LinearLayout) contentView.findViewById(R.id.tv_qunfa);
        LinearLayout layCancel = (LinearLayout) contentView.findViewById(R.id.lay_cancel);
        View viewEmpty = (View) contentView.findViewById(R.id.view_empty);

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

        // 设置布局的大小
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // An empty BitmapDrawable background lets outside taps and Back dismiss the popup on older
        // platform versions.
        Drawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // below sets it back to 1.
        backgroundAlpha(0.5f);
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.fragment_share, null);
        // The popup fills the screen and is placed at the bottom centre.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of mContext's window, which is why mContext is used as an Activity here.
     * The popups pass 0.5 when they open and 1 when they close.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Bridge exposed to page script as "android". WebView calls these methods on its own
     * background thread, so each one posts its work to the UI thread with mContext.runOnUiThread.
     * The share methods also return early while linkBean is null.
     */
    class JsObject {

        /**
         * Only records an analytics event; no award logic runs in this method.
         */
        @JavascriptInterface
        public void getAward() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(mContext, "ShareFragment_getAward", "点击领取分享奖励");
                }
            });
        }

        /**
         * Switches MainActivity to the fragment at index 0, which requires the host activity to be
         * MainActivity.
         */
        @JavascriptInterface
        public void toShare() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) getActivity()).checkFragment(0);
                }
            });
        }

        /**
         * Opens DiscipleWebActivity; the false flag is passed through to PageJumpPresenter.
         */
        @JavascriptInterface
        public void goToDesciple() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PageJumpPresenter.junmp(getActivity(), DiscipleWebActivity.class, false);
                }
            });

        }

        /**
         * Opens IncomeWebActivity the same way goToDesciple opens its screen.
         */
        @JavascriptInterface
        public void goToIncomeDetail() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PageJumpPresenter.junmp(getActivity(), IncomeWebActivity.class, false);
                }
            });

        }

        /**
         * Same as toShare but with index 1.
         */
        @JavascriptInterface
        public void shareToFriends() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) getActivity()).checkFragment(1);
                }
            });

        }

        /**
         * Chooses how to share to a WeChat friend from linkBean.getShareWeChatWay(). Way 2 shares
         * the poster through shareImgToWX, and way 3 picks link or poster with even odds through
         * Random.nextInt(2). Ways 0, 1 and any other value share the link card, so the result
         * matches the weichat_friend case in onClick.
         */
        @JavascriptInterface
        public void shareToWX() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    int shareWeChatWay = linkBean.getShareWeChatWay();
                    switch (shareWeChatWay) {
                        case 0:
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                            break;
                        case 1:
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                            break;
                        case 2:
                            shareImgToWX();
                            break;
                        case 3:
                            Random random = new Random();
                            int i = random.nextInt(2);
                            if (i == 0)
                                Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                            else
                                shareImgToWX();
                            break;

                        default:
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                            break;
                    }
                }
            });
        }

        /**
         * Moments version of shareToWX. It uses the same choice by share way, but the link card
         * carries linkBean.getWenan() as its text and passes 1 where shareToWX passes 0, and the
         * poster goes through shareImgToPYQ.
         */
        @JavascriptInterface
        public void shareToPYQ() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    int shareWeChatWay = linkBean.getShareWeChatWay();
                    switch (shareWeChatWay) {
                        case 0:
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                            break;
                        case 1:
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                            break;
                        case 2:
                            shareImgToPYQ();
                            break;
                        case 3:
                            Random random = new Random();
                            int i = random.nextInt(2);
                            if (i == 0)
                                Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                            else
                                shareImgToPYQ();
                            break;

                        default:
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                            break;
                    }
                }
            });
        }

        /**
         * Poster to QQ; the bitmap work then runs on the worker thread that goShareImgToQQ starts.
         */
        @JavascriptInterface
        public void shareImgToQQ() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    goShareImgToQQ();
                }
            });

        }

        /**
         * Link card to QQ through the SDK.
         */
        @JavascriptInterface
        public void shareToQQ() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    goShareToQQ();
                }
            });

        }

        /**
         * Poster to Qzone via a saved PNG file.
         */
        @JavascriptInterface
        public void shareImgToQZong() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    goShareImgToQzone();
                }
            });

        }

        /**
         * Link card to Qzone.
         */
        @JavascriptInterface
        public void shareToQZong() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    goShareToQzone();
                }
            });

        }

        /**
         * Poster to Weibo.
         */
        @JavascriptInterface
        public void shareImgToWB() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    goShareImgToWeibo();
                }
            });

        }

        /**
         * Text and image to Weibo.
         */
        @JavascriptInterface
        public void shareToWB() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    goShareToWeibo();
                }
            });

        }

        /**
         * Copies the invite text followed directly by the URL, just as the link item in onClick
         * does.
         */
        @JavascriptInterface
        public void copyLink() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(linkBean.getWenan() + linkBean.getUrl());
                    ToastUtils.showShort("邀请链接复制成功，快去发给好友吧");
                }
            });

        }

        /**
         * Opens QrcodeActivity and passes the share URL under the key intent_date_key.
         */
        @JavascriptInterface
        public void shareQRCode() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_date_key", linkBean.getUrl());
                    PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
                }
            });

        }


        /**
         * Opens the channel popup only once share data is present.
         */
        @JavascriptInterface
        public void showShareDialog() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    showPopupWindow();
                }
            });

        }

        /**
         * This method and the two after it only record analytics events, each with its own fixed
         * id and label.
         */
        @JavascriptInterface
        public void umengActivityOne() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(mContext, "share_acitivity1", "分享活动10-2点击");
                }
            });

        }

        @JavascriptInterface
        public void umengActivityTwo() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(mContext, "share_acitivity2", "收徒活动瓜分一万点击");
                }
            });
        }

        @JavascriptInterface
        public void umengActivityThree() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(mContext, "share_acitivity3", "徒弟唤醒奖励2元点击");
                }
            });
        }

        /**
         * Copies linkBean's WeChat id to the clipboard, then tries to open the WeChat launcher
         * activity in a new task. If that activity is missing, the ActivityNotFoundException is
         * caught and an install prompt is shown; the copy has already happened either way.
         */
        @JavascriptInterface
        public void contactWX() {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkBean == null)
                        return;
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(linkBean.getWx());
                    ToastUtils.showShort("微信号已复制成功");
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShort("请先安装微信");
                    }

                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the @Bind views, so code running after this must not touch mWebView,
        // tvTitle or tvBack.
        ButterKnife.unbind(this);
    }

    /**
     * Drops any Qzone share still queued on mHandler, hides the WebView, and closes an exit dialog
     * that is still open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mWebView != null)
            mWebView.setVisibility(View.GONE);
        if (mExitDialog != null) {
            mExitDialog.dismiss();
            mExitDialog = null;
        }
    }

    /**
     * The back arrow only moves back in the WebView history; onPageFinished keeps its visibility
     * in step with canGoBack.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * Second popup, opened from onClick once whitch is set. One item shares a generated poster and
     * the other a link card, to QQ (1), Qzone (2) or Weibo (3). Any other whitch value shares
     * nothing and just closes the popup.
     */
    private void showSharePopWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_invite, null);

        // 设置按钮的点击事件

        LinearLayout layHaibao = (LinearLayout) contentView.findViewById(R.id.lay_haibao);
        LinearLayout layLianjie = (LinearLayout) contentView.findViewById(R.id.lay_lianjie);
        LinearLayout layCancel = (LinearLayout) contentView.findViewById(R.id.lay_cancel);
        View viewEmpty = (View) contentView.findViewById(R.id.view_empty);


        layHaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ and Qzone both need the QQ app installed. Weibo (3) skips this check because
                // onClick already checked for the Weibo app before opening this popup.
                if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装QQ");
                    return;
                }
                switch (whitch) {
                    case 1:
                        goShareImgToQQ();
                        break;
                    case 2:
                        goShareImgToQzone();
                        break;
                    case 3:
                        goShareImgToWeibo();
                        break;
                }
                // The popup closes right away, while the poster shares go on in their worker
                // threads.
                sharePopWindow.dismiss();
            }
        });

        layLianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装QQ");
                    return;
                }
                switch (whitch) {
                    case 1:
                        goShareToQQ();
                        break;
                    case 2:
                        goShareToQzone();
                        break;
                    case 3:
                        goShareToWeibo();
                        break;
                }
                sharePopWindow.dismiss();
            }
        });

        layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopWindow.dismiss();
            }
        });

        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopWindow.dismiss();
            }
        });

        // 设置布局的大小
        sharePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable dw = new BitmapDrawable();
        sharePopWindow.setBackgroundDrawable(dw);
        sharePopWindow.setOutsideTouchable(true);
        // Same dimming as in showPopupWindow, restored by the dismiss listener.
        backgroundAlpha(0.5f);
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.fragment_invite_disciple, null);
        sharePopWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Handles the channel items of the first popup. A click within 2000 ms of the last accepted
     * one is dropped, and so is any click while linkBean is null; in both cases lastTime stays the
     * same. For example, if a click was accepted at t=10000, clicks at 11500 or 12000 are ignored,
     * and one at 12001 passes and becomes the new lastTime.
     */
    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastTime <= 2000 || linkBean == null) {
            return;
        } else {
            lastTime = System.currentTimeMillis();
        }
        switch (v.getId()) {
            // The same share-way switch as the bridge's shareToWX; the popup is dismissed once the
            // share starts.
            case R.id.weichat_friend:
                int shareWeChatWay1 = linkBean.getShareWeChatWay();
                switch (shareWeChatWay1) {
                    case 0:
                        Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                        break;
                    case 1:
                        Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                        break;
                    case 2:
                        shareImgToWX();
                        break;
                    case 3:
                        Random random = new Random();
                        int i = random.nextInt(2);
                        if (i == 0)
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                        else
                            shareImgToWX();
                        break;

                    default:
                        Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                        break;
                }
                popupWindow.dismiss();
                break;
            //朋友圈
            case R.id.friend_circle:
                // The same share-way switch as the bridge's shareToPYQ, with the wenan text and 1
                // in place of 0.
                int shareWeChatWay = linkBean.getShareWeChatWay();
                switch (shareWeChatWay) {
                    case 0:
                        Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                        break;
                    case 1:
                        Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                        break;
                    case 2:
                        shareImgToPYQ();
                        break;
                    case 3:
                        Random random = new Random();
                        int i = random.nextInt(2);
                        if (i == 0)
                            Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                        else
                            shareImgToPYQ();
                        break;

                    default:
                        Sharing_tools.share(ShareFragment.this.getActivity(), linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                        break;
                }
                popupWindow.dismiss();
                break;
            // QQ and Qzone only record the channel and swap one popup for the other; the QQ
            // install check happens in showSharePopWindow.
            case R.id.tv_qq:
                whitch = 1;
                popupWindow.dismiss();
                showSharePopWindow();
                break;
            case R.id.tv_qzong:
                whitch = 2;
                popupWindow.dismiss();
                showSharePopWindow();
                break;
            // The QR and link items do the same work as the bridge's shareQRCode and copyLink, and
            // they leave the popup open.
            case R.id.qr:
                Bundle bundle = new Bundle();
                bundle.putString("intent_date_key", linkBean.getUrl());
                PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
                break;
            case R.id.link:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(linkBean.getWenan() + linkBean.getUrl());
                ToastUtils.showShort("邀请链接复制成功，快去发给好友吧");
                break;
            case R.id.tv_weibo:
                // The Weibo app must be installed before the second popup opens, because
                // showSharePopWindow does not check for it.
                if (!Sharing_tools.IsInstallBrowse("com.sina.weibo", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装新浪微博");
                    return;
                }
                whitch = 3;
                popupWindow.dismiss();
                showSharePopWindow();
                break;
            // Bulk send only shows a centred toast.
            case R.id.tv_qunfa:
                Toast toas = Toast.makeText(mContext, "功能开发中", Toast.LENGTH_SHORT);
                toas.setGravity(Gravity.CENTER, 0, 0);
                toas.show();
                break;
            default:
                break;
        }
    }
}
