/*
 * Shows the invite page and lets the user share an invite link or a generated poster to WeChat,
 * QQ, Qzone or Weibo, and open a timed treasure box. bindEvent asks LinkPresenter for link data,
 * and getDataSuccess stores it in linkBean, which nearly every share path reads. That callback
 * also starts either a countdown or a bobbing animation on the box. A tap on the open box calls
 * the presenter, and openBoxSucc shows the reward dialog and reloads the link data to restart the
 * countdown. Share buttons open a popup of targets, and QQ and Weibo then get a second popup to
 * choose poster or link. shareType and isNoviceThree are set by share actions and read in
 * onResume, after the user returns from the other app.
 */
package com.galrivo.app.view.activitie;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.LinkPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.AddWatermarkUtil;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.TwoCodeUtil;
import com.galrivo.app.util.WindowUtils;
import com.galrivo.app.view.iview.ILinkView;
import com.galrivo.app.widget.BoxResultDialog;
import com.galrivo.app.widget.InviteCodeDialog;
import com.galrivo.app.widget.InviteShareSuccDialog;
import com.galrivo.app.widget.NoviceInviteDialog;
import com.galrivo.app.widget.ScrollWebView;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

/**
 * 邀请徒弟
 */
public class InviteDiscipleActivity3 extends BaseActivity implements View.OnClickListener, ILinkView, WbShareCallback {

  /**
   * Rebuilt by every QQ or Qzone share. The Qzone image share fills it on a worker thread and
   * reads it again in a runnable on the main thread.
   */
  private Bundle params;
  /**
   * This field and the eight view fields at the end of the class are filled by the generated
   * ViewBinder when ButterKnife.bind runs.
   */
  RelativeLayout layBox;
  ImageView ivBox;
  TextView tvBox;

  private PopupWindow popupWindow;
  private ObjectAnimator translationYAnim;
  private LinkBean linkBean;
  /**
   * True only once the countdown has reached zero, or the server reports no seconds left. It
   * decides whether a box tap calls the presenter or just shows the dialog.
   */
  private boolean openBox;
  /**
   * Set by showOpenBoxDialog and cleared at the end of the next getDataSuccess. It therefore
   * blocks the overdue-share check for the one reload that follows opening a box.
   */
  private boolean showOverdateDialog;
  private CountDownTimer countDowntimer;
  private BoxResultDialog boxResultDialog;

  private OpenBoxBean openBoxBean;
  /**
   * True while the reward dialog is up. The dialog's stop and cancel callbacks clear it, and
   * openBoxSucc skips showing a second dialog while it is set.
   */
  private boolean isShowOpenBox;
  /**
   * Shared by onViewClicked and onClick, so a tap in either one counts toward the 2-second guard
   * in the other.
   */
  private long lastTime;
  /**
   * Used only for the box button, which has its own 3-second guard on top of the general one.
   */
  private long clickLastTime;
  private boolean clickBoxShare;
  private SPUtil spInstance;
  private String userId;
  boolean isLoaded;
  /**
   * 分享状态：1、2 返回页面时重置为0；3 返回页面时上报分享并弹出分享成功弹窗
   */
  private int shareType;

  /**
   * A new presenter is created on each call, and its callbacks come back through the ILinkView
   * methods below.
   */
  @Override public BasePresenter getPresenter() {
    return new LinkPresenter(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The views must exist before ButterKnife.bind, because every binding is required and fails if
    // its view is missing.
    setContentView(R.layout.activity_invite_disciple);
    ButterKnife.bind(this);

    // The Tencent instance and the Weibo share handler are created here, so all QQ, Qzone and
    // Weibo share methods depend on onCreate having run.
    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
    WbSdk.install(mContext, new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "null"));
    shareHandler = new WbShareHandler(mContext);
    shareHandler.registerApp();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    LogUtil.log("requestCode:" + requestCode + "permissions:" + (permissions.length > 0 ? permissions[0] : "")
        + "grantResults:" + grantResults.toString());

    // Acts only on request code 10000 when the first permission is SYSTEM_ALERT_WINDOW and it was
    // granted. The overlay is then shown and hidden again 5,000 ms later through mHandler.
    if (requestCode == 10000 && grantResults.length > 0 &&
        permissions.length > 0 &&
        permissions[0].equals(Manifest.permission.SYSTEM_ALERT_WINDOW) &&
        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      WindowUtils.showPopupWindow(mContext);
      mHandler.postDelayed(new Runnable() {
        public void run() {
          WindowUtils.hidePopupWindow();
        }
      }, 5000);

    }
  }

  /**
   * Handles taps on the bound views. The 2-second guard applies only while linkBean is still null;
   * once link data has loaded, repeated taps pass through. Most share branches do nothing until
   * linkBean exists.
   */
  public void onViewClicked(View view) {
    if (System.currentTimeMillis() - lastTime <= 2000 && linkBean == null) {
        // 小于2000ms动作不响应
        return;
    }
    lastTime = System.currentTimeMillis();
    switch (view.getId()) {
      // 开宝箱
      case R.id.lay_box:
        // Example: a second tap 2,500 ms after the first is rejected because it falls inside the
        // 3,000 ms window. clickLastTime is updated only when a tap passes, so rejected taps do
        // not extend the window.
        if (System.currentTimeMillis() - clickLastTime < 3000) {
          return;
        }
        clickLastTime = System.currentTimeMillis();
        // While the countdown runs, a tap only shows the dialog in its waiting state, and no
        // request is sent.
        if (openBox) {
          ((LinkPresenter) mPresenter).openBox(AESOperator.getInstance().getAesUserId());
          MobclickAgent.onEvent(mContext, "rx_invite", "邀请-开宝箱");
        } else {
          boxResultDialog.show(false);
        }
        break;
      // 复制邀请码
      case R.id.tv_copy:
        if (linkBean == null) {
          break;
        }
        InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(mContext, linkBean.getInvitationInstructions(), 1);
        // The text is copied only when the dialog's share action fires, not when the dialog opens.
        inviteCodeDialog.setListener(new InviteCodeDialog.OnClickListener() {
          @Override
          public void doShare() {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(linkBean.getInvitationInstructions());
            ToastUtils.showShort("邀请码复制成功，快去发给好友吧");
          }
        });
        inviteCodeDialog.show();
        break;
      // 立即分享
      case R.id.tv_share:
        showPopupWindow();
        MobclickAgent.onEvent(mContext, "rx_invite", "邀请-立即分享赚钱");
        break;
      // 分享朋友圈
      case R.id.v_pyq_out:
        if (linkBean != null) {
          // Share way 1 sends a link card, 2 sends the poster image, 3 picks one of these at
          // random with equal odds (nextInt(2) gives 0 or 1), and any other value falls back to
          // the link card. Scene argument 1 is used for the moments entry and 0 for the friend
          // entry.
          switch (linkBean.getShareWeChatWay()) {
            case 1:
              Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
              break;
            case 2:
              shareImgToPYQ();
              break;
            case 3:
              Random random = new Random();
              int i = random.nextInt(2);
              if (i == 0) {
                Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
              } else {
                shareImgToPYQ();
              }
              break;
            default:
              Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
              break;
          }
          MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite", "邀请-微信朋友圈");
        }

        break;
      // 分享微信
      case R.id.v_wx_out:
        if (linkBean != null) {
          switch (linkBean.getShareWeChatWay()) {
            case 1:
              Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
              break;
            case 2:
              shareImgToWX();
              break;
            case 3:
              Random random = new Random();
              int i = random.nextInt(2);
              if (i == 0) {
                Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
              } else {
                shareImgToWX();
              }
              break;
            default:
              Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
              break;
          }
          MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite", "邀请-微信好友");
        }
        break;
      // 二维码
      case R.id.v_ewm_out:
        if (linkBean != null) {
          Bundle bundle = new Bundle();
          // QrcodeActivity receives the invite URL under the key intent_date_key.
          bundle.putString("intent_date_key", linkBean.getUrl());
          PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
          MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite", "邀请-二维码");
        }
        break;
      // 分享QQ
      case R.id.v_qq_out:
        if (linkBean != null) {
          shareToQQ();
          MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite", "邀请-QQ");
        }
        break;
    }
  }

  /**
   * Does nothing when there is no poster URL, so isNoviceThree is set only when a poster share was
   * attempted. setShareCodeUI must run first, because it draws the QR code and lays out rlShareImg
   * so its drawing cache holds a complete image. If capturing or sending throws, the link card is
   * sent instead.
   */
  private void shareImgToWX() {
    if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
      setShareCodeUI(linkBean);
      try {
        // The cache is copied before caching is turned off, because turning it off drops the
        // cached bitmap.
        share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
        rlShareImg.setDrawingCacheEnabled(false);
        Sharing_tools.inviteReShareWX(mContext, share_bitmap);
      } catch (Exception e) {
        LogUtil.log(e.toString());
        Sharing_tools.share(mContext, linkBean.getUrl(), linkBean.getTitle(),
                linkBean.getSummary(), linkBean.getImg(), 0, true);
      }
      isNoviceThree = true;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs when the user comes back from the share target app. Values 1 and 2 are simply cleared;
    // value 3 reports the share and shows the success dialog once.
    switch (shareType) {
      case 1:
      case 2:
        shareType = 0;
        break;
      case 3:
        ((LinkPresenter) mPresenter).baskinShare(AESOperator.getInstance().getAesUserId());
        new InviteShareSuccDialog(mContext).show();
        shareType = 0;
        break;
      default:
        break;
    }

    // Both the activity flag and the application-wide flag must be set. Clearing both makes the
    // novice share report run only once.
    if (isNoviceThree && MyApplication.getInstance().isNoviceThree()) {
      ((LinkPresenter) mPresenter).doSharepprentice();
      MyApplication.getInstance().setNoviceThree(false);
      isNoviceThree = false;
    }
  }

  @Override
  public void onDestroy() {
    // The looping animator and the countdown both hold references to views, so they are stopped
    // before the activity is torn down.
    if (translationYAnim != null) {
      translationYAnim.cancel();
      translationYAnim = null;
    }
    if (countDowntimer != null) {
      countDowntimer.cancel();
      countDowntimer = null;
    }
    super.onDestroy();
  }


  /**
   * 显示分享方式弹窗
   */
  private void showPopupWindow() {

    //设置contentView
    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_invite_share2, null);
    LinearLayout layWechat = contentView.findViewById(R.id.weichat_friend);
    RelativeLayout layPYQ = contentView.findViewById(R.id.friend_circle);
    LinearLayout layQQ = contentView.findViewById(R.id.tv_qq);
    LinearLayout layQR = contentView.findViewById(R.id.qr);
    LinearLayout layCancel = contentView.findViewById(R.id.lay_cancel);
    View viewEmpty = contentView.findViewById(R.id.view_empty);
    // The four share targets use this activity as their listener, so taps are handled in onClick
    // below.
    layWechat.setOnClickListener(this);
    layPYQ.setOnClickListener(this);
    layQQ.setOnClickListener(this);
    layQR.setOnClickListener(this);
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

    // Full-screen and focusable, so the empty area around the content receives taps and dismisses
    // the popup.
    popupWindow= new PopupWindow(contentView,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

    // A background drawable is set so that outside touches can close the popup.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);
    // The window is dimmed here and restored in the dismiss listener, so every way of closing the
    // popup returns it to full opacity.
    backgroundAlpha(0.5f);// 设置背景半透明
    //显示PopupWindow
    View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_invite_disciple, null);
    popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        backgroundAlpha(1f);
      }
    });
  }

  @Override
  public void onClick(View view) {
    // Same guard as onViewClicked, sharing lastTime with it.
    if (System.currentTimeMillis() - lastTime <= 2000 && linkBean == null) {
      // 小于2000ms动作不响应
      return;
    }
    lastTime = System.currentTimeMillis();
    switch (view.getId()) {
      // 微信朋友圈
      case R.id.friend_circle:
        if (linkBean == null) {
          break;
        }
        switch (linkBean.getShareWeChatWay()) {
          case 1:
            Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
            break;
          case 2:
            shareImgToPYQ();
            break;
          case 3:
            Random random = new Random();
            int i = random.nextInt(2);
            if (i == 0) {
              Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
            } else {
              shareImgToPYQ();
            }
            break;
          default:
            Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
            break;
        }
        MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite_ljyq", "邀请-立即邀请-微信朋友圈");
        // Marks a WeChat share from the popup. onResume resets the value to 0 when the user
        // returns.
        shareType = 2;
        popupWindow.dismiss();
        break;
      // 复制邀请链接
      case R.id.link: {
        android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(linkBean.getWenan() + linkBean.getUrl());
        ToastUtils.showShort("邀请链接复制成功，快去发给好友吧");
        MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite_ljyq", "邀请-立即邀请-链接");
        break;
      }
      // 微信好友
      case R.id.weichat_friend:
        if (linkBean == null) {
          break;
        }
        switch (linkBean.getShareWeChatWay()) {
          case 1:
            Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
            break;
          case 2:
            shareImgToWX();
            break;
          case 3:
            Random random = new Random();
            int i = random.nextInt(2);
            if (i == 0) {
              Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
            } else {
              shareImgToWX();
            }
            break;
          default:
            Sharing_tools.share(InviteDiscipleActivity3.this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
            break;
        }
        MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite_ljyq", "邀请-立即邀请-微信好友");
        shareType = 2;
        popupWindow.dismiss();
        break;
      // 二维码
      case R.id.qr:
        if (linkBean != null) {
          Bundle bundle = new Bundle();
          bundle.putString("intent_date_key", linkBean.getUrl());
          PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
          MobclickAgent.onEvent(InviteDiscipleActivity3.this, "rx_invite_ljyq", "邀请-立即邀请-二维码");
        }
        break;
      case R.id.tv_qunfa:
        Toast toast = Toast.makeText(mContext, "功能开发中", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        MobclickAgent.onEvent(mContext, "rx_invite", "邀请-微信群发");
        break;
      case R.id.tv_weibo:
        if (!Sharing_tools.IsInstallBrowse("com.sina.weibo", MyApplication.getInstance())){
          ToastUtils.showShort("请先安装新浪微博");
          return;
        }
        // whitch picks the target used by the poster or link popup: 1 QQ friend, 2 Qzone, 3 Weibo.
        // The first popup is dismissed before the second opens, so only one dim overlay is active.
        whitch = 3;
        popupWindow.dismiss();
        showSharePopWindow();
        MobclickAgent.onEvent(mContext, "rx_invite", "邀请-新浪微博");
        break;
      case R.id.tv_qzong:
        whitch = 2;
        popupWindow.dismiss();
        showSharePopWindow();
        MobclickAgent.onEvent(mContext, "rx_invite", "邀请-QQ空间");
        break;
      case R.id.tv_qq:
        if (linkBean == null) {
          break;
        }
        whitch = 1;
        popupWindow.dismiss();
        showSharePopWindow();
        MobclickAgent.onEvent(mContext, "rx_invite", "邀请-QQ好友");
        break;
    }
  }


  @Override
  public void initView() {
    ToolBarUtils.showToolbar(InviteDiscipleActivity3.this, toolbar, "邀请", true);
    // A downloaded background is used only if BitmapUtilis finds it; otherwise the layout's own
    // image stays.
    Bitmap b = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
    if(b != null){
      LogUtil.log("bitmap != null");
      ivShareBg.setImageBitmap(b);
    }
    boxResultDialog = new BoxResultDialog(mContext);
    boxResultDialog.setListener(new BoxResultDialog.OnClickListener() {
      @Override
      public void doStop() {
        isShowOpenBox = false;
      }

      @Override
      public void doCancle() {
        isShowOpenBox = false;
      }

      // Shares the sign-in poster only when a poster URL exists, showing the total amount plus 10.
      // It then always asks the presenter to record the box share, and the shareBox callback
      // closes the dialog.
      @Override
      public void doShare() {
        Bitmap b = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
        if (b == null) {
          b = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
        }

        if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
        Sharing_tools.shareSign(mContext, linkBean.getTitle(), linkBean.getSummary(), linkBean.getPostersUrl(), linkBean.getImg(),
                linkBean.getTotalAmount() + 10f, b, linkBean.getInviteCode());
        }

        if (mPresenter != null) {
          ((LinkPresenter) mPresenter).shareBox(AESOperator.getInstance().getAesUserId());
        }
      }
    });
    mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
    mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
    mWebView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
    mWebView.setFocusableInTouchMode(true);
    mWebView.setFocusable(true);
    mWebView.setAnimationCacheEnabled(false);
    mWebView.setDrawingCacheEnabled(true);
    mWebView.setBackgroundColor(getResources().getColor(android.R.color.white));
    mWebView.setWillNotCacheDrawing(false);
    mWebView.setAlwaysDrawnWithCacheEnabled(true);
    mWebView.setScrollbarFadingEnabled(true);
    mWebView.setSaveEnabled(true);
    mWebView.requestFocus(View.FOCUS_DOWN);// 响应触屏事件
    mWebView.setOnCustomScroolChangeListener(new ScrollWebView.ScrollInterface()
    {
      @Override
      public void onSChanged(int l, int t, int oldl, int oldt)
      {
      }
    });
    WebChromeClient wmc=new WebChromeClient(){
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

      }

      @Override
      public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
      }
    };

    settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
    settings.setDatabasePath(dbPath);
    //缓存
    //启动应用缓存
    settings.setAppCacheEnabled(true);
    // 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
    settings.setAppCacheMaxSize(8 * 1024 * 1024);
    //设置缓存路径
    String appCaceDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
    settings.setAppCachePath(appCaceDir);
    //设置缓存模式
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    String cacheDirPath = getCacheDir().getAbsolutePath();
    settings.setGeolocationDatabasePath(cacheDirPath);

    settings.setBuiltInZoomControls(false);

    settings.setAllowFileAccess(true);//设置可以访问文件
    settings.setSupportZoom(true);//设置可以支持缩放
    settings.setUseWideViewPort(true);//使用宽视口
    settings.setLoadWithOverviewMode(true);
    settings.setAllowContentAccess(true);
    settings.setDefaultTextEncodingName("utf-8");//设置编码格式
    settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口

    if (Build.VERSION.SDK_INT < 18) {
      //保存密码 废弃的方法
      settings.setSavePassword(true);
    }
    settings.setSaveFormData(true);

    if (Build.VERSION.SDK_INT > 16) {
      settings.setAllowFileAccessFromFileURLs(false);
      settings.setAllowUniversalAccessFromFileURLs(false);
    }

    // Images load automatically only on API 19 and later; on older devices they are not loaded
    // automatically.
    if (Build.VERSION.SDK_INT >= 19) {
      settings.setLoadsImagesAutomatically(true);
    } else {
      settings.setLoadsImagesAutomatically(false);
    }

    if (Build.VERSION.SDK_INT >= 21) {
      //https和http混合加载

      /**
       * MIXED_CONTENT_ALWAYS_ALLOW：允许https和http混合模式（https页面中加
       * 载http图片等）
       * MIXED_CONTENT_NEVER_ALLOW：不允许https和http混合模式（https页面只
       * 允许加载https资源，其他的全部拒绝）
       * MIXED_CONTENT_COMPATIBILITY_MODE：兼容模式，未定义的互动. 对
       * 于一些不能被现代网络浏览器兼容的内容，让WebView去做兼容
       */
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    //js交互
    mWebView.addJavascriptInterface(new JsObject(), "android");
    mWebView.addJavascriptInterface(this, "MyApp");

    //先把cookie同步
    CookieSyncManager.createInstance(this);
    CookieManager.getInstance().setAcceptCookie(true);
    CookieSyncManager.getInstance().sync();
    mWebView.setWebChromeClient(wmc);
    url = "https://api.invite.example/api/uc/invitepage.html";
    mWebView.loadUrl(url);

  }

  @Override
  public void bindEvent() {
    // The link request is the entry point for all data on the page; its result arrives in
    // getDataSuccess.
    if(mPresenter!=null){
      ((LinkPresenter) mPresenter).getLink("");
    }
    // getDataSuccess reads spInstance and userId, so these must be set before the link response
    // arrives.
    spInstance = SPUtil.getInstance();
    userId = spInstance.getString("user_id");
  }

  @Override
  public void getDataSuccess(LinkBean msg) {
    // Stored first, because initUi, initBox and every later share path read linkBean.
    this.linkBean = msg;
    initUi();
    isLoaded = true;
    initBox(msg);
    float time= SPUtil.getInstance().getFloat("ShareTime");

    // Calls showdialog only when a share time has been saved, the hour limit has passed and no box
    // was just opened. Example: getHour() of 2 gives a limit of 2 * 60 * 60 * 1000 = 7,200,000 ms
    // after the saved time.
    if (time >0 && System.currentTimeMillis() -time > msg.getHour() * 60 * 60 * 1000&&!showOverdateDialog) {
      showdialog();

    }
    showOverdateDialog =false;

    int noviceStatus = spInstance.getNoviceStatus(userId);
    // Only novice statuses 1 to 3 qualify. The first-invite flag is cleared once the dialog is
    // shown, so each user sees it only once.
    if (noviceStatus > 0 && noviceStatus < 4) {
      //新手状态第一次进邀请页
      if(spInstance.getNoviceFirstInvite(userId)) {
        NoviceInviteDialog noviceInviteDialog = new NoviceInviteDialog(mContext);
        noviceInviteDialog.show();
        spInstance.setNoviceFistInvite(userId, false);
      }
    }
  }

  /**
   * The old animator is cancelled first, because floatAnim creates a new one and the old one would
   * otherwise keep moving the box. A nonzero remaining time starts the countdown, for example 90
   * seconds becomes 90,000 ms; zero stops any countdown and marks the box ready.
   */
  private void initBox(LinkBean msg) {
    if (translationYAnim != null) {
      translationYAnim.cancel();
      translationYAnim = null;
    }
    if (msg.getRemainderSeconds() != 0) {

      long time = msg.getRemainderSeconds() * 1000;
      setCountDownTimer(time);
      boxResultDialog.setCountDownTimer(time);
      openBox = false;
    } else {
      if (countDowntimer != null) {
        countDowntimer.cancel();
        countDowntimer = null;
      }
      ivBox.setImageResource(R.mipmap.ic_box_close);
      tvBox.setText("立即开启");
      openBox = true;
      floatAnim(ivBox);
    }
  }

  private void showdialog() {
  }

  /**
   * 初始化数据
   */
  public void initUi() {
    // 获取当前分辨率
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(dm);
    int mWidthPixels = dm.widthPixels;

    String invitationCode = linkBean.getInviteCode();

  }

  /**
   * Any running timer is cancelled first, so a reload never leaves two timers updating the same
   * label.
   */
  private void setCountDownTimer(long time) {
    if (countDowntimer != null) {
      countDowntimer.cancel();
      countDowntimer = null;
    }
    // Ticks come once per 1,000 ms and show the time left; onFinish switches the box to its ready
    // state.
    countDowntimer = new CountDownTimer(time, 1000) {

      @Override
      public void onTick(long millisUntilFinished) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Formats the remaining time as a clock reading in UTC, so it holds in any device time
        // zone. Example: 3,725,000 ms left gives the parts 01, 02 and 05.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String[] split = sdf.format(new Date(millisUntilFinished)).split(":");
        int hour = Integer.parseInt(split[0]);
        if (hour != 0) {
          split[0] = split[0].replace("0", "");
        }
        // ivBox is null after unbind, so ticks that arrive after teardown leave the views alone.
        if (ivBox != null) {
          ivBox.setImageResource(R.mipmap.ic_box_open);
          // Hours are shown only when any remain, so 1 h 2 min 5 s left reads 1:02:05.
          tvBox.setText(hour != 0 ? hour + ":" + split[1] + ":" + split[2] : split[1] + ":" + split[2]);
        }
      }

      @Override
      public void onFinish() {
        if (ivBox != null) {
          ivBox.setImageResource(R.mipmap.ic_box_close);
          tvBox.setText("立即开启");
        }
        countDowntimer.cancel();
        countDowntimer = null;
        // Marks the box as ready to open and starts the bobbing animation, so the next tap sends
        // an open request.
        openBox = true;
        floatAnim(ivBox);
      }
    };
    countDowntimer.start();
  }

  private void floatAnim(View view) {
    // Moves the view from -6 to 6 and back to -6 pixels every 400 ms. A repeat count of -1 makes
    // it loop until it is cancelled.
    translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -6, 6, -6);
    translationYAnim.setDuration(400);
    translationYAnim.setRepeatCount(-1);
    translationYAnim.start();
  }

  private void showOpenBoxDialog() {
    showOverdateDialog = true;
    // The dialog appears only when the result reports more than zero boxes. An empty converted
    // list is created first, because the dialog may read it.
    if (openBoxBean.getTreasureBox() > 0) {
      if (linkBean.getBxConverted() == null) {
        linkBean.setBxConverted(new ArrayList<>());
      }
      isShowOpenBox = true;
      MediaHelper.playSound();
      boxResultDialog.show(true, openBoxBean);
    }
  }

  /**
   * Shows the reward unless a reward dialog is already open. It then always reloads the link data,
   * and the new remaining time restarts the countdown.
   */
  @Override
  public void openBoxSucc(OpenBoxBean msg) {
    openBoxBean = msg;
    if (!isShowOpenBox) {
      showOpenBoxDialog();
    }
    load();
  }
  public void load() {
    if(mPresenter!=null){
      ((LinkPresenter) mPresenter).getLink("");
    }
  }
  @Override
  public void openBoxFail(String msg) {
    ToastUtils.showShort(msg);
  }

  @Override
  public void noNet() {

  }

  @Override
  public void accountError() {

  }

  @Override
  public void noData() {

  }

  /**
   * Called after the box share is reported; it closes the reward dialog if it is still showing.
   */
  @Override
  public void shareBox(String msg) {
    if (boxResultDialog != null && boxResultDialog.isShowing()) {
      boxResultDialog.dismiss();
    }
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
  public void BaskInShareSuccess(String msg) {

  }

  @Override
  public void thirdSuccess(String msg) {

  }

  @Override
  public void requestFailture(String msg) {

  }

  @Override
  public void closeActivityTipsSucc(String msg) {

  }

  /**
   * Exposed to page scripts under the name android.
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
    public void toButtom() {
    }
  }

  Tencent mTencent;

  /**
   * QQ and Qzone results are only logged: completion and errors are written to the log, and a
   * cancel is ignored.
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
   * Same capture steps as shareImgToWX, but sends the poster with title and summary, and
   * broadcasts share_success once the share call returns. Any exception falls back to the link
   * card with scene 1.
   */
  private void shareImgToPYQ() {
    if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
      setShareCodeUI(linkBean);
      try {
        share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
        rlShareImg.setDrawingCacheEnabled(false);
        Sharing_tools.inviteReShare(mContext, linkBean.getTitle(), linkBean.getSummary(), linkBean.getPostersUrl(), linkBean.getImg(), share_bitmap);
        mContext.sendBroadcast(new Intent("share_success"));
      } catch (Exception e) {
        Sharing_tools.share(mContext, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
      }
      isNoviceThree = true;
    }
  }

  /**
   * Second-level popup for the QQ, Qzone and Weibo entries; it is rebuilt on every
   * showSharePopWindow call.
   */
  private PopupWindow sharePopWindow;

  /**
   * 1 QQ好友
   * 2 分享QQ空间
   * 3 分享新浪微博
   */
  int whitch;

  /**
   * Created during construction on the main thread, so posted runnables run on the main thread.
   * The Qzone share and the overlay timeout depend on this.
   */
  Handler mHandler = new Handler();


  // 显示海报/链接分享方式弹窗
  private void showSharePopWindow() {
    //设置contentView
    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_invite, null);
    LinearLayout layHaibao = contentView.findViewById(R.id.lay_haibao);
    LinearLayout layLianjie = contentView.findViewById(R.id.lay_lianjie);
    LinearLayout layCancel = contentView.findViewById(R.id.lay_cancel);
    View viewEmpty = contentView.findViewById(R.id.view_empty);
    // Both buttons require QQ to be installed before dispatching on whitch, except for Weibo.
    layHaibao.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())){
          ToastUtils.showShort("请先安装QQ");
          return;
        }
        // The poster button builds an image for the target chosen in onClick; a whitch value other
        // than 1 to 3 does nothing except close the popup.
        switch (whitch) {
          case 1:
            shareImgToQQ();
            break;
          case 2:
            shareImgToQzone();
            break;
          case 3:
            shareImgToWeibo();
            break;
        }
        sharePopWindow.dismiss();
      }
    });
    layLianjie.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())){
          ToastUtils.showShort("请先安装QQ");
          return;
        }
        switch (whitch) {
          case 1:
            shareToQQ();
            break;
          case 2:
            shareToQzone();
            break;
          case 3:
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


    // 创建一个PopuWidow对象
    sharePopWindow = new PopupWindow(contentView,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

    sharePopWindow.setBackgroundDrawable(new BitmapDrawable());
    sharePopWindow.setOutsideTouchable(true);
    backgroundAlpha(0.5f);// 设置背景半透明
    //显示PopupWindow
    View rootview = LayoutInflater.from(mContext).inflate(R.layout.activity_invite_disciple, null);
    sharePopWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        backgroundAlpha(1f);
      }
    });
  }

  // 设置背景半透明
  public void backgroundAlpha(float bgAlpha) {
    // Sets the whole activity window's alpha, from 0.0 for transparent to 1.0 for opaque; the
    // popups use 0.5 while open and 1 when closed.
    WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    mContext.getWindow().setAttributes(lp);
  }

  /**
   * Sends a link card whose target is the QQ-specific URL. The result goes only to MyIUiListener,
   * which logs it.
   */
  private void shareToQQ() {
    params = new Bundle();
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);

    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "热点资讯");
    params.putString(QQShare.SHARE_TO_QQ_TITLE, linkBean.getTitle());
    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, linkBean.getSummary());
    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, linkBean.getQqurl());
    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, linkBean.getImg());
    params.putString(QQShare.SHARE_TO_QQ_EXT_INT, "其它附加功能");
    mTencent.shareToQQ(mContext, params, new MyIUiListener());
  }

  /**
   * Qzone takes a list of image URLs; here it holds the single link image.
   */
  private void shareToQzone() {
    ArrayList<String> strings = new ArrayList<>();
    strings.add(linkBean.getImg());
    params = new Bundle();

    params.putString(QzoneShare.SHARE_TO_QQ_TITLE, linkBean.getTitle());
    params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, linkBean.getSummary());
    params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, linkBean.getQqurl());//这条分享消息被好友点击后的跳转URL。
    params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, strings);

    mTencent.shareToQzone(mContext, params, new MyIUiListener());
  }

  /**
   * Runs on a worker thread because it generates a QR code and composes the poster. The QR code is
   * sized from the screen width and points to the QQ URL. The poster background comes from the
   * downloaded image or the bundled mipmap.
   */
  private void shareImgToWeibo() {
    new Thread() {
      @Override
      public void run() {
        // 获取当前分辨率
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;

        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());

        // 获取背景图片
        Bitmap b = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (b == null) {
          b = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
        }

        // 获取金额
        double money = linkBean.getTotalAmount();
        // Cuts the amount down to one decimal and then adds 10. Example: 3.47 becomes floor(34.7)
        // / 10 = 3.4, then 13.4.
        money = Math.floor(money * 10) / 10;
        money += 10;

        Bitmap mBitmap = AddWatermarkUtil.createWaterMaskImageShare2(b, mBitmap_twoCode, money + "", linkBean.getInviteCode());

        // The poster is compressed before it is handed to the Weibo image object.
        Bitmap Share_bitmap = Sharing_tools.compress(mBitmap);

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        ImageObject mImageObject = new ImageObject();
        mImageObject.setImageObject(Share_bitmap);
        weiboMessage.imageObject = mImageObject;   //设置微博分享的图片
        shareHandler.shareMessage(weiboMessage, false);//发送请求消息到微博，唤起微博分享界面
      }
    }.start();
  }

  /**
   * Builds the same poster as shareImgToWeibo on a worker thread, then hands it straight to QQ's
   * share activity instead of the Tencent SDK.
   */
  private void shareImgToQQ() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        // 获取当前分辨率
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;

        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());

        // 获取背景图片
        Bitmap b = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (b == null) {
          b = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
        }

        // 获取金额
        double money = linkBean.getTotalAmount();
        money = Math.floor(money * 10) / 10;
        money += 10;

        Bitmap mBitmap = AddWatermarkUtil.createWaterMaskImageShare2(b, mBitmap_twoCode, money + "", linkBean.getInviteCode());
        startQQShareActivity(mContext, mBitmap);

      }
    }).start();
  }

  /**
   * 分享图片到QQ好友
   */
  public void startQQShareActivity(Context mContext, Bitmap bitmap) {
    // Targets QQ's JumpActivity with a SEND intent for an image, so no app chooser is shown.
    Intent intent = new Intent();
    ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
    intent.setComponent(comp);
    intent.setAction("android.intent.action.SEND");
    intent.setType("image/*");


    Uri uri = null;
    // The image is first saved to the media store; if that returns no path,
    // Sharing_tools.bitmap2uri is tried instead. Without a bitmap, a content resolver or a URI,
    // nothing is started.
    if (bitmap != null && mContext.getContentResolver() != null) {
      String path =
              MediaStore.Images.Media.insertImage(
                      mContext.getContentResolver(),
                      bitmap, null, null);
      if (path != null) {
        uri = Uri.parse(path);
      } else {
        uri = Sharing_tools.bitmap2uri(bitmap,mContext);
      }
    }

    if (uri != null) {
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      mContext.startActivity(intent);
    }
  }

  //分享到QQ空间
  private void shareImgToQzone() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        // 获取当前分辨率
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;

        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());

        // 获取背景图片
        Bitmap b = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (b == null) {
          b = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
        }

        // 获取金额
        double money = linkBean.getTotalAmount();
        money = Math.floor(money * 10) / 10;
        money += 10;

        Bitmap mBitmap = AddWatermarkUtil.createWaterMaskImageShare2(b, mBitmap_twoCode, money + "", linkBean.getInviteCode());
        // An older file with the same name is deleted first, so the share always sends the poster
        // built in this call.
        final File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
        if (f.exists()) {
          f.delete();
        }
        try {
          FileOutputStream out = new FileOutputStream(f);
          boolean saved;
          try {
            // PNG compression ignores the quality value of 90. If compress reports failure, the
            // method returns and no share is sent.
            saved = mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
          } finally {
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

        // Builds an image-type QQ share that points at the saved local file and passes 1 as the
        // extra flag.
        params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1);
        // The share call is posted to mHandler so it runs on the main thread; the file work stays
        // on the worker thread.
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            mTencent.shareToQQ(mContext, params, new MyIUiListener());
          }
        });
      }
    }).start();
  }

  private void shareToWeibo() {
    //拿链接里的图片
    new Thread(new Runnable() {
      @Override
      public void run() {
        // The link image is downloaded on this worker thread, so the main thread is not blocked by
        // the network.
        Bitmap bitmap = BitmapUtilis.downloadBitmap(linkBean.getImg());
        //分享
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj();

        //设置微博要分享的图片
        ImageObject mImageObject = new ImageObject();
        mImageObject.setImageObject(bitmap);
        weiboMessage.imageObject = mImageObject;   //设置微博分享的图片
        shareHandler.shareMessage(weiboMessage, false);//发送请求消息到微博，唤起微博分享界面
      }
    }).start();
  }

  private WbShareHandler shareHandler;

  // 分享的文字内容
  private TextObject getTextObj() {
    TextObject textObject = new TextObject();
    // The Weibo text is the summary followed by the Weibo-specific URL, which is also used as the
    // action URL.
    textObject.text = linkBean.getSummary() + linkBean.getXlurl();
    textObject.title = linkBean.getTitle();
    textObject.actionUrl = linkBean.getXlurl();
    return textObject;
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
   * Draws a QR code for the poster URL into ivTwoCode. It then measures rlShareImg with
   * UNSPECIFIED specs and lays it out at that size, so the drawing cache holds a complete image
   * even when the view is not on screen. Callers read the cache right after this call.
   */
  private void setShareCodeUI(LinkBean linkBean) {
    // 获取当前分辨率
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(dm);
    int mWidthPixels = dm.widthPixels;

    TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
    Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getPostersUrl());
    ivTwoCode.setImageBitmap(mBitmap_twoCode);

    rlShareImg.setDrawingCacheEnabled(true);
    rlShareImg.measure(
            View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
    rlShareImg.layout(0, 0,
            rlShareImg.getMeasuredWidth(),
            rlShareImg.getMeasuredHeight());

  }

  RelativeLayout rlShareImg;
  ImageView ivTwoCode;
  ImageView ivShareBg;
  LinearLayout llShare;
  Toolbar toolbar;
  //邀请码URL
  private String url;
  /**
   * Set by the poster share paths and consumed once in onResume.
   */
  boolean isNoviceThree;

  /**
   * Holds the last captured poster so the WeChat share calls can use it after the view cache is
   * released.
   */
  Bitmap share_bitmap;
  ScrollWebView mWebView;
  WebSettings settings;
}
