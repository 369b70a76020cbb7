/*
 * Runs the invite screen: once the presenter delivers a LinkBean, it fills the banner, images and
 * invite code, and drives a treasure box that either counts down or floats while it can be opened.
 * Clicks arrive through onViewClicked for the bound views and through onClick for options in the
 * popup choosers; most share paths need linkBean, and the QQ and Weibo choices go through a second
 * popup that reads whitch to pick a target. Image shares either render rlShareImg off-screen into
 * a bitmap or build a watermarked bitmap on a worker thread, then hand it to Sharing_tools, the
 * Tencent SDK, a QQ activity or the Weibo handler. onResume reads shareType and isNoviceThree to
 * report finished shares to the presenter.
 */
package com.galrivo.app.view.activitie;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.TwoCodeUtil;
import com.galrivo.app.util.WindowUtils;
import com.galrivo.app.view.iview.ILinkView;
import com.galrivo.app.widget.AutoHeightImage;
import com.galrivo.app.widget.BoxResultDialog;
import com.galrivo.app.widget.InviteCodeDialog;
import com.galrivo.app.widget.InviteShareSuccDialog;
import com.galrivo.app.widget.NoviceInviteDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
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
import java.util.Random;
import java.util.TimeZone;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the View.OnClickListener for popup options, as ILinkView for presenter results and as
 * WbShareCallback for Weibo share outcomes. All three Weibo callbacks are empty here.
 */
public class InviteDiscipleActivity2 extends BaseActivity implements View.OnClickListener, ILinkView, WbShareCallback {

    /**
     * The fields from here down to llShare are assigned by the generated binder during
     * ButterKnife.bind in onCreate and cleared by its unbind.
     */
    TextView tvCopy;
    RelativeLayout layBox;
    ImageView ivBox;
    TextView tvBox;
    Toolbar toolbar;
    GifImageView ivActivity;
    ImageView ivExtract;
    RelativeLayout layActivity;
    TextView tvCode;
    RelativeLayout rlShareImg;
    ImageView ivTwoCode;
    ImageView ivShareBg;
    AutoHeightImage ivStep;
    LinearLayout llShare;
    /**
     * Kept so the floating box animation can be cancelled, by initBox before a new state is set
     * and by onDestroy.
     */
    private ObjectAnimator translationYAnim;
    /**
     * Only one countdown is meant to be live at a time. setCountDownTimer, initBox and onDestroy
     * cancel it before replacing or dropping it.
     */
    private CountDownTimer countDowntimer;
    /**
     * Null until getDataSuccess; most click paths check it before use.
     */
    private LinkBean linkBean;
    /**
     * Last open-box result from the presenter, read by showOpenBoxDialog.
     */
    private OpenBoxBean openBoxBean;
    /**
     * True when the box can be opened now. It decides whether a tap on lay_box asks the presenter
     * to open the box or only shows the countdown dialog.
     */
    private boolean openBox;
    private BoxResultDialog boxResultDialog;
    /**
     * Created with the activity on the main thread, so the runnables posted here (the
     * floating-window timeout and the Qzone share) run on the UI thread.
     */
    Handler mHandler = new Handler();
    private PopupWindow popupWindow;
    /**
     * A single Bundle is rebuilt by each QQ or Qzone share, and the SDK receives the last one
     * built.
     */
    private Bundle params;
    Tencent mTencent;
    private PopupWindow sharePopWindow;
    /**
     * isNoviceThree is set after shareImgToWX or shareImgToPYQ and consumed in onResume. isLoaded
     * turns true after a data load completes.
     */
    boolean isNoviceThree, isLoaded;
    /**
     * Time of the last accepted lay_box tap, used by that case's own 3-second guard.
     */
    private long clickLastTime;
    /**
     * Set when the open-box dialog is shown, so that the reload which follows skips the expiry
     * check in getDataSuccess once.
     */
    private boolean showOverdateDialog;
    private boolean clickBoxShare;
    /**
     * True while the box result dialog shows an open result. openBoxSucc shows no new dialog until
     * the dialog's cancel or stop callback clears it.
     */
    private boolean isShowOpenBox;
    /**
     * Time of the last click accepted by either onViewClicked or onClick; both methods share it.
     */
    private long lastTime;

    /**
     * Registered in onCreate, then used from worker threads by both Weibo share methods.
     */
    private WbShareHandler shareHandler;

    /**
     * Set in bindEvent. getDataSuccess reads both for the novice prompt, so it depends on
     * bindEvent having run.
     */
    private SPUtil spInstance;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the binder looks the views up in
        // the inflated layout; a missing id throws here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_disciple2);
        ButterKnife.bind(this);
        // The QQ and Weibo SDK objects are created once per activity and reused by every share
        // method.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        WbSdk.install(mContext, new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "null"));
        // registerApp prepares the handler before the Weibo share methods call shareMessage.
        shareHandler = new WbShareHandler(mContext);
        shareHandler.registerApp();
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns a LinkPresenter; the presenter calls in this class cast mPresenter to that type.
        return new LinkPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.log("requestCode:" + requestCode + "permissions:" + (permissions.length > 0 ? permissions[0] : "") + "grantResults:" + grantResults.toString());
        // Only request code 10000, with the overlay permission listed first and granted, shows the
        // floating window. It is hidden 5,000 ms later through mHandler, and any other result is
        // only logged.
        if (requestCode == 10000 && grantResults.length > 0 && permissions.length > 0 && permissions[0].equals(Manifest.permission.SYSTEM_ALERT_WINDOW) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            WindowUtils.showPopupWindow(mContext);
            //悬浮窗显示时长
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WindowUtils.hidePopupWindow();
                }
            }, 5 * 1000);
        }
    }

    /**
     * Handles every click registered by the binder. The first guard drops a click only while
     * linkBean is still null and the last accepted click was at most 2,000 ms ago. With no data, a
     * tap at 0 ms is taken, a tap at 1,500 ms is dropped without moving lastTime, and a tap at
     * 2,100 ms is taken. Once data has loaded, this guard drops nothing.
     */
    public void onViewClicked(View view) {
        if (System.currentTimeMillis() - lastTime <= 2000 && linkBean == null) {
            return;
        }
        lastTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.lay_box:
                // lay_box has its own 3,000 ms guard, which applies even after linkBean has
                // loaded. It is checked after lastTime has already been updated, so a tap 2,500 ms
                // after the last accepted box tap is dropped here.
                if (System.currentTimeMillis() - clickLastTime < 3000) {
                    return;
                }
                clickLastTime = System.currentTimeMillis();
                // With openBox true, the presenter is asked to open the box and the result comes
                // back through openBoxSucc or openBoxFail. Otherwise the dialog is shown with
                // false; this relies on boxResultDialog having been created in initView.
                if (openBox) {
                    ((LinkPresenter) mPresenter).openBox(AESOperator.getInstance().getAesUserId());
                    MobclickAgent.onEvent(mContext, "rx_invite", "邀请-开宝箱");
                } else {
                    boxResultDialog.show(false);
                }
                break;
            case R.id.tv_copy:
                // The dialog shows the instructions text. Copying happens only when the user
                // confirms inside it, through doShare.
                if (linkBean == null) {
                    break;
                }
                InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(mContext, linkBean.getInvitationInstructions(), 1);
                inviteCodeDialog.setListener(new InviteCodeDialog.OnClickListener() {
                    @Override
                    public void doShare() {
                        // The service returned is cast to the imported
                        // android.text.ClipboardManager, whose setText replaces the clipboard with
                        // the plain instructions text.
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(linkBean.getInvitationInstructions());
                        ToastUtils.showShort("邀请码复制成功，快去发给好友吧");
                    }
                });
                inviteCodeDialog.show();
                break;
            case R.id.tv_share:
                // Opens the first-level chooser; its options call back into onClick, not into this
                // method.
                showPopupWindow();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-立即分享赚钱");
                break;
            case R.id.v_ewm_out:
                if (linkBean != null) {
                    Bundle bundle = new Bundle();
                    // QrcodeActivity receives the share URL under "intent_date_key".
                    bundle.putString("intent_date_key", linkBean.getUrl());
                    PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
                    MobclickAgent.onEvent(this, "rx_invite", "邀请-二维码");
                }
                break;
            case R.id.v_qq_out:
                if (linkBean != null) {
                    shareToQQ();
                    MobclickAgent.onEvent(this, "rx_invite", "邀请-QQ");
                }
                break;
            case R.id.v_wx_out:
                if (linkBean != null) {
                    // The share mode from the server picks the path. Mode 2 always shares the
                    // rendered poster image. Mode 3 picks image or link at random with even odds,
                    // since nextInt(2) yields 0 or 1. Any other value shares the link card with
                    // the summary text.
                    switch (linkBean.getShareWeChatWay()) {
                        case 2:
                            shareImgToWX();
                            break;
                        case 3:
                            Random random = new Random();
                            int i = random.nextInt(2);
                            if (i == 0) {
                                Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                            } else {
                                shareImgToWX();
                            }
                            break;
                        default:
                            Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                            break;
                    }
                    MobclickAgent.onEvent(this, "rx_invite", "邀请-微信好友");
                }
                break;
            case R.id.v_pyq_out:
                if (linkBean != null) {
                    // Same choice for this target, except that the link variant sends the getWenan
                    // text and passes 1 where the v_wx_out branch passes 0.
                    switch (linkBean.getShareWeChatWay()) {
                        case 2:
                            shareImgToPYQ();
                            break;
                        case 3:
                            Random random = new Random();
                            int i = random.nextInt(2);
                            if (i == 0) {
                                Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                            } else {
                                shareImgToPYQ();
                            }
                            break;
                        default:
                            Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                            break;
                    }
                    MobclickAgent.onEvent(this, "rx_invite", "邀请-微信朋友圈");
                }
                break;
        }
    }

    /**
     * Handles options in popups that register this activity as their listener. It uses the same
     * lastTime guard as onViewClicked, so rapid taps across both paths share one 2-second window
     * while data is missing.
     */
    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastTime <= 2000 && linkBean == null) {
            return;
        }
        lastTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.qr:
                if (linkBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_date_key", linkBean.getUrl());
                    PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
                    MobclickAgent.onEvent(this, "rx_invite_ljyq", "邀请-立即邀请-二维码");
                }
                break;
            case R.id.tv_weibo:
                if (!Sharing_tools.IsInstallBrowse("com.sina.weibo", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装新浪微博");
                    return;
                }
                // whitch records the target for the second popup: 3 here, 1 for tv_qq and 2 for
                // tv_qzong. It must be set before showSharePopWindow, because that popup's buttons
                // read it on click.
                whitch = 3;
                // The first popup is dismissed before the second opens. Each popup's dismiss
                // listener restores full window alpha.
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-新浪微博");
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
            case R.id.tv_qunfa:
                // Only a centred toast is shown and an event logged; no share happens for this
                // option.
                Toast toast = Toast.makeText(mContext, "功能开发中", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-微信群发");
                break;
            case R.id.tv_qzong:
                whitch = 2;
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-QQ空间");
                break;
            case R.id.weichat_friend:
                if (linkBean == null) {
                    break;
                }
                // Same three-way choice as for v_wx_out in onViewClicked. Afterwards shareType
                // becomes 2, which onResume resets to 0 without reporting.
                switch (linkBean.getShareWeChatWay()) {
                    case 2:
                        shareImgToWX();
                        break;
                    case 3:
                        Random random = new Random();
                        int i = random.nextInt(2);
                        if (i == 0) {
                            Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                        } else {
                            shareImgToWX();
                        }
                        break;
                    default:
                        Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                        break;
                }
                MobclickAgent.onEvent(this, "rx_invite_ljyq", "邀请-立即邀请-微信好友");
                shareType = 2;
                popupWindow.dismiss();
                break;
            case R.id.friend_circle:
                if (linkBean == null) {
                    break;
                }
                switch (linkBean.getShareWeChatWay()) {
                    case 2:
                        shareImgToPYQ();
                        break;
                    case 3:
                        Random random = new Random();
                        int i = random.nextInt(2);
                        if (i == 0) {
                            Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                        } else {
                            shareImgToPYQ();
                        }
                        break;
                    default:
                        Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                        break;
                }
                MobclickAgent.onEvent(this, "rx_invite_ljyq", "邀请-立即邀请-微信朋友圈");
                shareType = 2;
                popupWindow.dismiss();
                break;
            case R.id.link:
                // Copies the share text and URL, joined with no separator, to the clipboard.
                android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(linkBean.getWenan() + linkBean.getUrl());
                ToastUtils.showShort("邀请链接复制成功，快去发给好友吧");
                MobclickAgent.onEvent(this, "rx_invite_ljyq", "邀请-立即邀请-链接");
                break;
        }
    }

    /**
     * A shareType of 1 or 2 is cleared with no report. A shareType of 3 reports the share to the
     * presenter and shows a success dialog before it is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shareType == 1 || shareType == 2) {
            shareType = 0;
        } else if (shareType == 3) {
            ((LinkPresenter) mPresenter).baskinShare(AESOperator.getInstance().getAesUserId());
            new InviteShareSuccDialog(mContext).show();
            shareType = 0;
        }
        // Both the local flag and the application-wide flag must be set. Both are cleared right
        // after, so the presenter call happens once per image share.
        if (isNoviceThree && MyApplication.getInstance().isNoviceThree()) {
            ((LinkPresenter) mPresenter).doSharepprentice();
            MyApplication.getInstance().setNoviceThree(false);
            isNoviceThree = false;
        }
    }

    /**
     * Needs linkBean non-null and a poster URL. With an empty URL it returns without sharing and
     * without setting isNoviceThree.
     */
    private void shareImgToWX() {
        if (TextUtils.isEmpty(linkBean.getPostersUrl())) {
            return;
        }
        setShareCodeUI(linkBean);
        try {
            // The drawing cache is copied before caching is turned off, because disabling the
            // cache frees the cached bitmap. If the cache is null or the copy fails, the exception
            // falls back to a link share.
            share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
            Sharing_tools.inviteReShareWX(mContext, share_bitmap);
        } catch (Exception e) {
            LogUtil.log(e.toString());
            Sharing_tools.share(mContext, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
        }
        // Set even when the fallback link share ran.
        isNoviceThree = true;
    }

    /**
     * Target read by the second popup: 1 is QQ, 2 is Qzone and 3 is Weibo. Set in onClick.
     */
    int whitch;
    /**
     * Read and cleared in onResume; the popup's friend-target options set it to 2.
     */
    private int shareType;

    /**
     * Builds a new popup on each call and stores it in popupWindow, which onClick later dismisses.
     * Four options go to onClick; the cancel row and the empty area only dismiss.
     */
    private void showPopupWindow() {
        final View popView = LayoutInflater.from(this).inflate(R.layout.pop_invite_share2, null);

        final LinearLayout layWechat = (LinearLayout) popView.findViewById(R.id.weichat_friend);
        final RelativeLayout layPYQ = (RelativeLayout) popView.findViewById(R.id.friend_circle);
        final LinearLayout layQQ = (LinearLayout) popView.findViewById(R.id.tv_qq);
        final LinearLayout layQR = (LinearLayout) popView.findViewById(R.id.qr);
        final LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        final View viewEmpty = popView.findViewById(R.id.view_empty);

        layWechat.setOnClickListener(this);
        layPYQ.setOnClickListener(this);
        layQQ.setOnClickListener(this);
        layQR.setOnClickListener(this);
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

        // Full-screen and focusable, so taps on the transparent area reach viewEmpty and the back
        // key closes the popup.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set together with outside-touchable, so touches outside the
        // content and the back key dismiss the popup.
        Drawable background = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity to half opacity. The dismiss listener set below restores 1, so every
        // path that dismisses this popup undoes the dimming.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_invite_disciple, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Puts the image TwoCodeUtil builds from the poster URL, sized by the screen width, into
     * ivTwoCode. It then forces rlShareImg to measure and lay out at its natural size, so the
     * drawing cache can be captured even when the view has not been laid out on screen. Callers
     * must read the cache and then disable it, as shareImgToWX and shareImgToPYQ do.
     */
    private void setShareCodeUI(LinkBean linkBean) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getPostersUrl());
        ivTwoCode.setImageBitmap(mBitmap_twoCode);
        //启用DrawingCache
        rlShareImg.setDrawingCacheEnabled(true);
        //这个方法也非常重要，设置布局的尺寸和位置
        rlShareImg.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        // UNSPECIFIED specs let the layout report its preferred size, and laying it out from (0,0)
        // at that size gives the cache a non-empty area to draw.
        rlShareImg.layout(0, 0, rlShareImg.getMeasuredWidth(),
                rlShareImg.getMeasuredHeight());
    }

    /**
     * Holds the most recent captured copy; each image share overwrites it.
     */
    Bitmap share_bitmap;

    /**
     * Same capture as shareImgToWX. It passes title, summary, URLs and the bitmap to
     * Sharing_tools.inviteReShare, and broadcasts "share_success" right after the handoff. A
     * failure falls back to the link share with the getWenan text and 1.
     */
    private void shareImgToPYQ() {
        if (TextUtils.isEmpty(linkBean.getPostersUrl())) {
            return;
        }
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

    /**
     * A second popup with an image option (layHaibao) and a link option (layLianjie). Once past
     * the QQ check, each option calls the variant for whitch and then dismisses; a whitch outside
     * 1 to 3 shares nothing but still dismisses.
     */
    private void showSharePopWindow() {
        final View popView = LayoutInflater.from(this).inflate(R.layout.pop_invite, null);

        final LinearLayout layHaibao = (LinearLayout) popView.findViewById(R.id.lay_haibao);
        final LinearLayout layLianjie = (LinearLayout) popView.findViewById(R.id.lay_lianjie);
        final LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        final View viewEmpty = popView.findViewById(R.id.view_empty);

        layHaibao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every option except Weibo first requires QQ to be installed. Otherwise a toast
                // shows and the popup stays open.
                if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装QQ");
                    return;
                }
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
            public void onClick(View v) {
                if (whitch != 3 && !Sharing_tools.IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance())) {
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

        // Configured like the first popup, with its own dismiss listener that restores alpha.
        sharePopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable background = new BitmapDrawable();
        sharePopWindow.setBackgroundDrawable(background);
        sharePopWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        sharePopWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_invite_disciple, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //添加pop窗口关闭事件
        sharePopWindow.setOnDismissListener(new popShareDismissListener());
    }

    /**
     * Each popup has one of these listener classes, and both restore full opacity after any
     * dismissal.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    class popShareDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The attributes must be written back through setAttributes for the alpha change to apply.
        // 0.5 is used while a popup shows and 1 after it closes.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Link share to QQ: rebuilds params with title, summary, getQqurl as the target and getImg as
     * the image URL. The outcome only reaches MyIUiListener's logging.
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
     * Qzone takes images as a list, here a single getImg entry, and uses the same getQqurl target.
     */
    private void shareToQzone() {
        ArrayList<String> list = new ArrayList<>();
        list.add(linkBean.getImg());
        params = new Bundle();
        params.putString("title", linkBean.getTitle());
        params.putString("summary", linkBean.getSummary());
        params.putString("targetUrl", linkBean.getQqurl());
        params.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(mContext, params, new MyIUiListener());
    }

    /**
     * Outcomes of QQ and Qzone shares only go to the log, and cancel does nothing, so no share
     * result changes state in this activity.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            LogUtil.log("onComplete");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.log("onError"+uiError.toString()+"==="+uiError.errorMessage);
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Runs on a new thread because it builds and compresses bitmaps. The poster is the cached
     * "share_invite_bg.jpg", or the bundled bg_share_invite when that file is missing. It is
     * watermarked with the image built from getQqurl, an amount and the invite code.
     */
    private void shareImgToWeibo() {
        new Thread() {
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                // The amount is floored to one decimal, then raised by 10. For example, 3.47 gives
                // 34.7, floored to 34, then 3.4, then 13.4, which is passed as the text "13.4".
                double d = linkBean.getTotalAmount();
                d = Math.floor(d * 10) / 10;
                d += 10;
                Bitmap waterMaskImage = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, d + "", linkBean.getInviteCode());

                // The compressed bitmap is sent as an image-only message; unlike shareToWeibo, no
                // text object is attached.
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
     * Builds the same watermarked poster as shareImgToWeibo on a worker thread, then opens QQ
     * directly with it, bypassing the SDK and MyIUiListener.
     */
    private void shareImgToQQ() {
        new Thread(
                new Runnable() {
                    public void run() {
                        DisplayMetrics dm = new DisplayMetrics();
                        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        windowManager.getDefaultDisplay().getMetrics(dm);
                        int mWidthPixels = dm.widthPixels;
                        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                        Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                        }
                        double d = linkBean.getTotalAmount();
                        d = Math.floor(d * 10) / 10;
                        d += 10;
                        Bitmap waterMaskImage = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, d + "", linkBean.getInviteCode());

                        startQQShareActivity(mContext, waterMaskImage);
                    }
                }
        ).start();
    }

    /**
     * Targets one activity of the QQ package explicitly, with ACTION_SEND and an image type.
     * showSharePopWindow checks that the package is installed before this path runs.
     */
    public void startQQShareActivity(Context context, Bitmap bmp) {
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        if (bmp != null && context.getContentResolver() != null) {
            Uri uri = null;
            if (bmp != null && context.getContentResolver() != null) {
                //获取ContentResolver
                ContentResolver contentResolver = context.getContentResolver();
                // insertImage writes the bitmap to the shared image store and returns its URI
                // string, or null on failure, in which case Sharing_tools.bitmap2uri is tried. If
                // neither yields a URI, or bmp is null, no activity starts and nothing is
                // reported.
                String url = MediaStore.Images.Media.insertImage(contentResolver, bmp, null, null);
                if (url != null) {
                    uri = Uri.parse(url);
                } else {
                    uri = Sharing_tools.bitmap2uri(bmp, context);
                }
            }
            if (uri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                context.startActivity(shareIntent);
            }
        }

    }

    /**
     * Builds the same poster and writes it as a PNG at a fixed path in external storage, after
     * removing any existing file at that path.
     */
    private void shareImgToQzone() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                double d = linkBean.getTotalAmount();
                d = Math.floor(d * 10) / 10;
                d += 10;
                Bitmap waterMaskImage = AddWatermarkUtil.createWaterMaskImageShare2(bitmap, mBitmap_twoCode, d + "", linkBean.getInviteCode());

                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
                if (f.exists()) {
                    f.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(f);
                    boolean saved;
                    try {
                        // PNG ignores the quality argument. close runs in finally, so the file is
                        // closed even if compress throws; any exception or a false result returns
                        // before sharing.
                        saved = waterMaskImage.compress(Bitmap.CompressFormat.PNG, 90, out);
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
                // The local file path is passed through shareToQQ with req_type 5 and cflag 1 as
                // given. The call is posted to mHandler so that it runs on the UI thread, not on
                // this worker.
                params = new Bundle();
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
                params.putInt("cflag", 1);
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
     * Downloads getImg on a worker thread, since that is network work, and shares it together with
     * the text from getTextObj.
     */
    private void shareToWeibo() {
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
     * The text is the summary followed directly by getXlurl, which is also the action URL; the
     * title is getTitle.
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = linkBean.getSummary() +linkBean.getXlurl();
        textObject.title = linkBean.getTitle();
        textObject.actionUrl = linkBean.getXlurl();
        return textObject;
    }

    /**
     * Sets the toolbar and puts the cached poster background into ivShareBg when that file exists.
     * It also creates boxResultDialog, which lay_box clicks and initBox use.
     */
    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "邀请", true);
        Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (bitmap != null) {
            LogUtil.log("bitmap != null");
            ivShareBg.setImageBitmap(bitmap);
        }
        boxResultDialog = new BoxResultDialog(mContext);
        // doCancle and doStop both clear isShowOpenBox, so a later openBoxSucc can show the dialog
        // again.
        boxResultDialog.setListener(new BoxResultDialog.OnClickListener() {
            @Override
            public void doCancle() {
                isShowOpenBox = false;
            }

            @Override
            public void doShare() {
                // Uses the cached "share_show_money_bg.jpg", or the bundled image if it is
                // missing. The image share runs only when a poster URL exists, but shareBox is
                // reported either way, and its success callback closes the dialog.
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
                    // The amount here is getTotalAmount plus 10, without the one-decimal floor
                    // used by the watermark shares.
                    Sharing_tools.shareSign(mContext, linkBean.getTitle(), linkBean.getSummary(), linkBean.getPostersUrl(), linkBean.getImg(), linkBean.getTotalAmount() + 10, bitmap, linkBean.getInviteCode());
                }
                if (mPresenter != null) {
                    ((LinkPresenter) mPresenter).shareBox(AESOperator.getInstance().getAesUserId());
                }
            }

            @Override
            public void doStop() {
                isShowOpenBox = false;
            }
        });

    }

    /**
     * Requests link data with an empty argument; the response arrives in getDataSuccess. It also
     * loads spInstance and userId, which getDataSuccess reads.
     */
    @Override
    public void bindEvent() {
        if (mPresenter != null) {
            ((LinkPresenter) mPresenter).getLink("");
        }
        spInstance = SPUtil.getInstance();
        userId = spInstance.getString("user_id");
    }

    @Override
    public void getDataSuccess(LinkBean bean) {
        // linkBean is stored first because initUi and initBox read it.
        linkBean = bean;
        initUi();
        isLoaded = true;
        initBox(bean);

        // ShareTime is read as a float, and the elapsed milliseconds are compared with getHour
        // hours; for example, 24 hours is 86,400,000 ms. The check is skipped for the reload that
        // follows the open-box dialog, and showOverdateDialog is then reset so that only that one
        // reload skips it.
        float time = SPUtil.getInstance().getFloat("ShareTime");
        if (time > 0 && System.currentTimeMillis() - time > linkBean.getHour() * 3600000 && !showOverdateDialog) {
            showdialog();
        }
        showOverdateDialog = false;

        // The novice dialog shows once, for statuses 1 to 3, while the first-invite flag is still
        // set; the flag is then cleared for this user id.
        int status = spInstance.getNoviceStatus(userId);
        //首次进入邀请界面弹窗
        if (status > 0 && status < 4 && spInstance.getNoviceFirstInvite(userId)) {
            new NoviceInviteDialog(mContext).show();
            spInstance.setNoviceFistInvite(userId, false);
        }
    }

    /**
     * Any floating animation is stopped first, so the box does not keep moving during a countdown
     * and two animators never drive ivBox at once.
     */
    private void initBox(LinkBean msg) {
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }

        if (msg.getRemainderSeconds() != 0) {
            // Seconds become milliseconds for both the local timer and the dialog's timer; for
            // example, 90 becomes 90,000. openBox stays false until the timer finishes.
            long l = msg.getRemainderSeconds() * 1000;
            setCountDownTimer(l);
            boxResultDialog.setCountDownTimer(l);
            openBox = false;
        } else {
            // With no time left, the timer is dropped and the box switches to the closed icon and
            // the open-now text. It also becomes openable on tap and starts floating.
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

    public void initUi() {
        // The banner row shows only when a banner URL is present.
        if (!TextUtils.isEmpty(linkBean.getApprenticeBanner())) {
            layActivity.setVisibility(View.VISIBLE);
            GlideUtil.glideFitXY(mContext, linkBean.getApprenticeBanner(), ivActivity);
        } else {
            layActivity.setVisibility(View.GONE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;

        // Image heights follow a fixed ratio of the screen width, with width -1 meaning
        // MATCH_PARENT. On a 1080-pixel screen, ivExtract gets 1080 × 773 / 720 = 1159 in integer
        // division.
        ViewGroup.LayoutParams params = ivExtract.getLayoutParams();
        params.width = -1;
        params.height = mWidthPixels * 773 / 720;
        ivExtract.setLayoutParams(params);

        GlideUtil.glideHomeDialog(mContext, linkBean.getApprenticePicture(), ivExtract);
        // ivStep shows only when a steps image URL exists. Its height uses 457/720, giving 685 on
        // the same 1080-pixel screen.
        if (!TextUtils.isEmpty(linkBean.getTutorialSteps())) {
            ivStep.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params2 = ivStep.getLayoutParams();
            params2.width = -1;
            params2.height = mWidthPixels * 457 / 720;
            ivStep.setLayoutParams(params2);

            GlideUtil.glideHomeDialog(mContext, linkBean.getTutorialSteps(), ivStep);
        } else {
            ivStep.setVisibility(View.GONE);
        }


        tvCode.setText(linkBean.getInviteCode());
    }

    /**
     * Cancels any existing timer first, so two timers never tick into the same views. The new
     * timer ticks every 1,000 ms.
     */
    private void setCountDownTimer(long time) {
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }

        countDowntimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                // Formatted in UTC, so the fields read as the remaining time in any device zone. The
                // hour field is shown only when hours remain.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                // When hours remain, the whole "HH:mm:ss" is shown; otherwise only minutes and
                // seconds. For example, 3,725,000 ms shows "01:02:05", and 125,000 ms formats as
                // "00:02:05" but shows "02:05".
                String str = sdf.format(millisUntilFinished);
                String[] s = str.split(":");
                if (Integer.parseInt(s[0]) != 0) {
                    s[0].replace("0", "");
                }
                // The null check covers ticks that arrive after the binder's unbind has cleared
                // the views.
                if (ivBox != null) {
                    ivBox.setImageResource(R.mipmap.ic_box_open);
                    tvBox.setText(Integer.parseInt(s[0]) != 0 ? str : s[1] + ":" + s[2]);
                }
            }

            @Override
            public void onFinish() {
                // On finish, the box becomes openable just as in initBox's zero-seconds branch.
                if (ivBox != null) {
                    ivBox.setImageResource(R.mipmap.ic_box_close);
                    tvBox.setText("立即开启");
                }
                countDowntimer.cancel();
                countDowntimer = null;
                openBox = true;
                floatAnim(ivBox);
            }
        }.start();
    }

    /**
     * Moves the view between -6 and 6 pixels on the Y axis in 400 ms cycles, with no end. The
     * animator is stored so it can be cancelled, since an infinite animation keeps running
     * otherwise.
     */
    private void floatAnim(View view) {
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -6f, 6f, -6f);
        translationYAnim.setDuration(400);
        translationYAnim.setRepeatCount(ValueAnimator.INFINITE);
        translationYAnim.start();
    }

    /**
     * The timer and the animator are stopped before super.onDestroy, so no tick or animation frame
     * reaches the views after the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        super.onDestroy();
    }

    /**
     * Marks the next data reload to skip the expiry check. The dialog shows only for a positive
     * treasure box value, after bxConverted is made a non-null list and a sound plays.
     */
    private void showOpenBoxDialog() {
        showOverdateDialog = true;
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
     * Shows the result unless one is already on screen, then always reloads link data, so initBox
     * restarts the countdown from the server's remaining seconds.
     */
    @Override
    public void openBoxSucc(OpenBoxBean bean) {
        openBoxBean = bean;
        if (!isShowOpenBox) {
            showOpenBoxDialog();
        }
        load();
    }

    /**
     * Same request as in bindEvent; the result arrives in getDataSuccess.
     */
    public void load() {
        if (mPresenter != null) {
            ((LinkPresenter) mPresenter).getLink("");
        }
    }

    @Override
    public void openBoxFail(String bean) {
        // The failure text from the presenter is shown as it is.
        ToastUtils.showShort(bean);
    }


    /**
     * Failures, a missing network and account errors leave the screen unchanged, and linkBean
     * keeps its previous value.
     */
    @Override
    public void requestFailture(String bean) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {

    }

    /**
     * A successful box share closes the result dialog if it is showing.
     */
    @Override
    public void shareBox(String bean) {
        if (boxResultDialog != null && boxResultDialog.isShowing()) {
            boxResultDialog.dismiss();
        }
    }

    @Override
    public void shareBoxFail(String bean) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void BaskInShareSuccess(String bean) {

    }

    @Override
    public void thirdSuccess(String bean) {

    }

    @Override
    public void shareRecruitFriendSucc(String bean) {

    }

    @Override
    public void shareRecruitWechatSucc(String bean) {

    }

    /**
     * Weibo share outcomes are ignored; no state in this activity depends on them.
     */
    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    @Override
    public void closeActivityTipsSucc(String bean) {

    }
}
