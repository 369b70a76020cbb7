/*
 * Shows the invite screen: it asks LinkPresenter for the invite data, fills the banner, step
 * images and invite code once getDataSuccess delivers a LinkBean, and runs a treasure box whose
 * countdown decides whether a tap requests openBox or only shows the result dialog. Share taps
 * pass through up to two bottom popups (channel, then poster or link) into the Sharing_tools
 * helpers, the QQ SDK, a QQ send intent or the Weibo share handler. Poster images are built on
 * worker threads from a QR code, a background bitmap and the invite amount. Fields such as
 * linkBean, whitch, shareType, openBox and isNoviceThree carry state between clicks, SDK hand-offs
 * and onResume.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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

public class InviteDiscipleActivity extends BaseActivity implements View.OnClickListener, ILinkView,WbShareCallback{

    /**
     * These view fields are filled by the generated view binder during onCreate and nulled on
     * unbind, so their names and types must match that binder.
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
     * 最后点击屏幕的时间
     */
    private long lastTime;
    /**
     * 邀请活动信息
     */
    private LinkBean linkBean;
    /**
     * Shared request bundle for QQ shares; each share method replaces it before calling the SDK,
     * and shareImgToQzone builds it on a worker thread and reads it in a runnable posted to the
     * main thread.
     */
    private Bundle params;
    /**
     * Created once in onCreate and used by shareToQQ, shareToQzone and the posted runnable in
     * shareImgToQzone.
     */
    Tencent mTencent;
    /**
     * Set true after a poster share to WeChat friends or moments; onResume consumes it together
     * with the application-wide flag.
     */
    boolean isNoviceThree;
    /**
     * 宝箱倒计时
     */
    private CountDownTimer countDowntimer;
    /**
     * 开宝箱Dialog
     */
    private BoxResultDialog boxResultDialog;
    /**
     * 开宝箱
     */
    private OpenBoxBean openBoxBean;
    /**
     * 弹popWindow
     */
    private PopupWindow popupWindow;
    /**
     * Second-level popup offering poster or link for the channel held in whitch; rebuilt on every
     * showSharePopWindow call.
     */
    private PopupWindow sharePopWindow;
    /**
     * 分享类型
     */
    private int shareType;
    /**
     * 是否显示开宝箱Dialog
     */
    private boolean isShowOpenBox;
    /**
     * Holds a copy of the poster container's drawing cache, so it stays valid after the cache is
     * disabled.
     */
    Bitmap share_bitmap; //分享图片
    /**
     * 点击大宝箱的最后时间
     */
    private long clickLastTime;
    /**
     * 是否点击了大宝箱分享
     */
    private boolean clickBoxShare;
    /**
     * True once the countdown has reached zero, either from the server (remainder 0) or from
     * onFinish; it decides whether a lay_box tap calls openBox or just shows the dialog.
     */
    private boolean openBox;
    boolean isLoaded;
    /**
     * Kept so initBox and onDestroy can cancel the endless float animation before starting another
     * or leaving.
     */
    private ObjectAnimator translationYAnim;
    /**
     * 是否跳过超时提醒弹框
     */
    private boolean showOverdateDialog;

    private String userId;
    private SPUtil spInstance;
    private WbShareHandler shareHandler;
    /**
     * Channel picked in the first popup: 1 QQ friend, 2 QQ zone, 3 Weibo; it must be set before
     * showSharePopWindow, whose buttons switch on it.
     */
    int whitch;
    /**
     * Created when the activity is constructed, so posted runnables run on the main thread.
     */
    Handler mHandler = new Handler();

    /**
     * ButterKnife.bind must follow setContentView because the binder looks views up in the
     * installed layout; the Weibo SDK is installed before the share handler is created and
     * registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_disciple2);
        ButterKnife.bind(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        AuthInfo authInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "null");
        WbSdk.install(mContext, authInfo);
        shareHandler = new WbShareHandler(mContext);
        shareHandler.registerApp();
    }

    @Override
    public BasePresenter getPresenter() {
        // Every call returns a new LinkPresenter; the casts of mPresenter to LinkPresenter
        // throughout this class depend on this type.
        return new LinkPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array logs an empty string instead of indexing position 0.
        LogUtil.log("requestCode:" + requestCode + "permissions:" + (permissions.length > 0 ? permissions[0] : "") + "grantResults:" + grantResults.toString());

        // Only request code 10000 whose first permission is SYSTEM_ALERT_WINDOW and was granted
        // shows the floating window, which is hidden again 5000 ms later by the handler.
        if (requestCode == 10000 && grantResults.length > 0 && permissions.length > 0 && permissions[0].equals(Manifest.permission.SYSTEM_ALERT_WINDOW) &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 权限允许
            WindowUtils.showPopupWindow(mContext);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WindowUtils.hidePopupWindow();
                }
            }, 5000);
        }
    }

    public void onViewClicked(View view) {
        // This 2-second guard returns early only while linkBean is still null; once data has
        // loaded every tap passes, and only lay_box keeps its own separate guard.
        if (System.currentTimeMillis() - lastTime <= 2000 && linkBean == null) {
            return;
        }
        lastTime = System.currentTimeMillis();

        switch (view.getId()) {
            case R.id.v_ewm_out://二维码
                if (linkBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_date_key", linkBean.getUrl());
                    PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
                    MobclickAgent.onEvent(this, "rx_invite", "邀请-二维码");
                }
                break;
            case R.id.v_pyq_out:    //微信朋友圈
                if (linkBean != null) {
                    // shareWeChatWay selects the form: 1 a link share, 2 a QR poster image, 3
                    // either of those at random, any other value a link share.
                    int shareWeChatWay = linkBean.getShareWeChatWay();
                    switch (shareWeChatWay) {
                        case 1:
                            // Moments shares pass getWenan as the text and target type 1, while
                            // the friend case below passes getSummary and type 0.
                            Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                            break;
                        case 2:
                            shareImgToPYQ();
                            break;
                        case 3:
                            Random random = new Random();
                            // nextInt(2) yields 0 or 1, so each form is chosen with equal odds.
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
            case R.id.v_qq_out:    //QQ
                if (linkBean != null) {
                    // The direct QQ button shares a link through the SDK without checking whether
                    // QQ is installed, unlike the popup path.
                    shareToQQ();
                    MobclickAgent.onEvent(this, "rx_invite", "邀请-QQ");
                }
                break;
            case R.id.v_wx_out:    //微信好友
                if (linkBean != null) {
                    int shareWeChatWay = linkBean.getShareWeChatWay();
                    switch (shareWeChatWay) {
                        case 1:
                            Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                            break;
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
            case R.id.tv_copy://复制邀请码
                if (linkBean == null) {
                    break;
                }
                // The dialog displays the invitation instructions, and its share action copies
                // that same full text to the clipboard.
                InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(mContext, linkBean.getInvitationInstructions(), 1);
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
            case R.id.lay_box://开启宝箱
                // Separate 3-second guard for the box: taps at 10,000 ms and 12,500 ms give 2,500
                // < 3000, so the second returns without updating clickLastTime, and a tap at
                // 13,000 ms passes.
                if(System.currentTimeMillis() - clickLastTime < 3000){
                    return;
                }
                clickLastTime = System.currentTimeMillis();

                // When the box is ready the server open request is sent; the result returns
                // through openBoxSucc or openBoxFail.
                if (openBox) {
                    ((LinkPresenter) mPresenter).openBox(AESOperator.getInstance().getAesUserId());
                    MobclickAgent.onEvent(mContext, "rx_invite", "邀请-开宝箱");
                } else {
                    // While the countdown still runs, the dialog is shown with false, whose
                    // countdown was set in initBox.
                    boxResultDialog.show(false);
                }
                break;
            case R.id.tv_share://立即分享赚钱
                showPopupWindow();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-立即分享赚钱");
                break;
        }
    }


    /**
     * 分享各种方式回调
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Handles taps from the views inside the first popup; every branch but the early return
        // also resets lastTime.
        if (linkBean == null) {
            return;
        }
        lastTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.weichat_friend:// 微信好友
                int shareWeChatWay = linkBean.getShareWeChatWay();
                switch (shareWeChatWay) {
                    case 1:
                        Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
                        break;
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

                // shareType 2 marks that a share left the screen; onResume only resets it, with no
                // report.
                shareType = 2;
                popupWindow.dismiss();
                break;
            case R.id.friend_circle:// 微信朋友圈
                int shareWCW = linkBean.getShareWeChatWay();
                switch (shareWCW) {
                    case 1:
                        Sharing_tools.share(this, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
                        break;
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
            case R.id.tv_qq:
                // The QQ, QQ zone and Weibo buttons only record the channel and replace the first
                // popup with the poster-or-link popup.
                whitch = 1;
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-QQ好友");
                break;
            case R.id.tv_qzong:
                whitch = 2;
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-QQ空间");
                break;
            case R.id.tv_weibo:
                // Weibo's install check happens here, which is why showSharePopWindow skips its QQ
                // check when whitch is 3.
                if (!Sharing_tools.IsInstallBrowse("com.sina.weibo", MyApplication.getInstance())) {
                    ToastUtils.showShort("请先安装新浪微博");
                    return;
                }
                whitch = 3;
                popupWindow.dismiss();
                showSharePopWindow();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-新浪微博");
                break;
            case R.id.qr:
                // 二维码
                if (linkBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_date_key", linkBean.getUrl());
                    PageJumpPresenter.junmp(mContext, QrcodeActivity.class, bundle, false);
                    MobclickAgent.onEvent(this, "rx_invite_ljyq", "邀请-立即邀请-二维码");
                }
                break;
            case R.id.link:
                android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the share text immediately followed by the URL, with no
                // separator.
                cmb.setText(linkBean.getWenan() + linkBean.getUrl());
                ToastUtils.showShort("邀请链接复制成功，快去发给好友吧");
                MobclickAgent.onEvent(this, "rx_invite_ljyq", "邀请-立即邀请-链接");
                break;
            case R.id.tv_qunfa:
                // Shows a centred toast and logs the event; no share is performed.
                Toast toast = Toast.makeText(mContext, "功能开发中", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                MobclickAgent.onEvent(mContext, "rx_invite", "邀请-微信群发");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values 1 and 2 are simply cleared; value 3 reports the share to the server and shows the
        // success dialog before clearing.
        if (shareType == 1 || shareType == 2) {
            shareType = 0;
        } else if(shareType == 3){
            //分享后,向后台报备
            ((LinkPresenter) mPresenter).baskinShare(AESOperator.getInstance().getAesUserId());
            new InviteShareSuccDialog(mContext).show();
            shareType = 0;
        }
        // The novice step is reported only when both the local flag from a poster share and the
        // application flag are set, and both are cleared so it runs once.
        if (isNoviceThree && MyApplication.getInstance().isNoviceThree()) {
            ((LinkPresenter) mPresenter).doSharepprentice();
            MyApplication.getInstance().setNoviceThree(false);
            isNoviceThree = false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops onTick and onFinish from touching views or
        // starting a new animation after the screen is gone.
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
     * 微信好友分享带二维码邀请码的图片
     */
    private void shareImgToWX() {
        // Without a posters URL nothing happens, no fallback share is made and isNoviceThree stays
        // unchanged.
        if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
            setShareCodeUI(linkBean);
            try {
                // createBitmap copies the cache before caching is switched off, since the source
                // bitmap belongs to the view's cache.
                share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
                rlShareImg.setDrawingCacheEnabled(false);
                Sharing_tools.inviteReShareWX(mContext, share_bitmap);
            } catch (Exception e) {
                LogUtil.log(e.toString());
                // Any failure while capturing or handing off the poster falls back to a plain link
                // share with type 0, the same form as the friend link share.
                Sharing_tools.share(mContext, linkBean.getUrl(), linkBean.getTitle(), linkBean.getSummary(), linkBean.getImg(), 0, true);
            }
            isNoviceThree = true;
        }
    }

    /**
     * Builds a full-screen focusable popup on each call and wires the friend, moments, QQ and QR
     * rows to this activity's onClick; cancel and the empty area just dismiss it.
     */
    private void showPopupWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_invite_share2, null);
        LinearLayout layWechat = (LinearLayout) popView.findViewById(R.id.weichat_friend);
        RelativeLayout layPYQ = (RelativeLayout) popView.findViewById(R.id.friend_circle);
        LinearLayout layQQ = (LinearLayout) popView.findViewById(R.id.tv_qq);
        LinearLayout layQR = (LinearLayout) popView.findViewById(R.id.qr);
        LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        View viewEmpty = (View) popView.findViewById(R.id.view_empty);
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
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //设置popupWindow弹出窗体的背景
        BitmapDrawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);
        //设置popupWindow弹出窗体外部可点击
        popupWindow.setOutsideTouchable(true);
        // The window is dimmed to half opacity while the popup is up; the dismiss listener below
        // restores 1.0 on every way of closing it.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_invite_disciple, null),
                Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Draws a QR code for the posters URL into ivTwoCode, sized from the screen width, then forces
     * a measure and layout so the poster container has a size and drawing cache even if it is not
     * laid out on screen.
     */
    private void setShareCodeUI(LinkBean linkBean) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        // 生成分享二维码
        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getPostersUrl());

        ivTwoCode.setImageBitmap(mBitmap_twoCode);

        rlShareImg.setDrawingCacheEnabled(true);
        // A zero size with UNSPECIFIED lets the container take its natural size, and layout at 0,0
        // uses exactly that measured size.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rlShareImg.measure(measureSpec, measureSpec);
        rlShareImg.layout(0, 0, rlShareImg.getMeasuredWidth(),
                rlShareImg.getMeasuredHeight());
    }

    /**
     * 朋友圈分享带二维码邀请码的图片
     */
    private void shareImgToPYQ() {
        // Same capture as shareImgToWX, but hands the bitmap to the moments helper with title,
        // summary and URLs, then broadcasts share_success.
        if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {
            setShareCodeUI(linkBean);
            try {
                share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
                rlShareImg.setDrawingCacheEnabled(false);
                Sharing_tools.inviteReShare(mContext, linkBean.getTitle(), linkBean.getSummary(), linkBean.getPostersUrl(),
                        linkBean.getImg(), share_bitmap);
                mContext.sendBroadcast(new Intent("share_success"));
            } catch (Exception e) {
                // On failure the fallback is a link share with type 1 and the wenan text, matching
                // the moments link share.
                Sharing_tools.share(mContext, linkBean.getUrl(), linkBean.getTitle(), linkBean.getWenan(), linkBean.getImg(), 1, true);
            }
            isNoviceThree = true;
        }
    }

    /**
     * Builds the poster-or-link popup; both choices switch on whitch, which the first popup set,
     * and then dismiss this popup.
     */
    private void showSharePopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_invite, null);
        LinearLayout layHaibao = (LinearLayout) popView.findViewById(R.id.lay_haibao);
        LinearLayout layLianjie = (LinearLayout) popView.findViewById(R.id.lay_lianjie);
        LinearLayout layCancel = (LinearLayout) popView.findViewById(R.id.lay_cancel);
        View viewEmpty = (View) popView.findViewById(R.id.view_empty);

        layHaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ must be installed for channels 1 and 2; channel 3 skips this because onClick
                // already checked for Weibo.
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
            public void onClick(View view) {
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
        sharePopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //设置popupWindow弹出窗体的背景
        BitmapDrawable dw = new BitmapDrawable();
        sharePopWindow.setBackgroundDrawable(dw);
        //设置popupWindow弹出窗体外部可点击
        sharePopWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        sharePopWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_invite_disciple, null),
                Gravity.BOTTOM, 0, 0);
        sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of mContext's window attributes, dimming the whole screen behind the
        // popups.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Link share to a QQ friend with req_type 1, using the QQ-specific URL as the target and the
     * image URL as the thumbnail.
     */
    private void shareToQQ() {
        params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("appName", "热点资讯");
        params.putString("title", linkBean.getTitle());
        params.putString("summary", linkBean.getSummary());
        params.putString("targetUrl", linkBean.getQqurl());
        params.putString("imageUrl", linkBean.getImg());
        params.putString("cflag", "其它附加功能");
        mTencent.shareToQQ(mContext, params, new MyIUiListener());
    }
    private void shareToQzone() {
        // QQ zone takes its image URLs as a list, so the single image is wrapped in one.
        ArrayList<String> list = new ArrayList<String>();
        list.add(linkBean.getImg());
        params = new Bundle();
        params.putString("title", linkBean.getTitle());
        params.putString("summary", linkBean.getSummary());
        params.putString("targetUrl", linkBean.getQqurl());
        params.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(mContext, params, new MyIUiListener());
    }
    private void shareImgToWeibo() {
        // Builds the Weibo poster on a new thread so bitmap decoding and QR generation stay off
        // the main thread.
        new Thread() {
            public void run() {
                // 分享新浪微博
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                // 生成二维码
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                // Even for Weibo the QR code encodes getQqurl, the same URL as the QQ posters.
                Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                //被分享背景
                Bitmap background = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (background == null) {
                    background = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                double aDouble = linkBean.getTotalAmount();
                // The amount is floored to one decimal and then 10 is added: 12.37 becomes
                // floor(123.7)/10 = 12.3, printed as 22.3.
                aDouble = Math.floor(aDouble * 10) / 10; //向下舍入的

                aDouble += 10;
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImageShare2(background, mBitmap_twoCode,
                        aDouble + "", linkBean.getInviteCode());
                // The poster is compressed before being wrapped as the message image.
                Bitmap Share_bitmap = Sharing_tools.compress(bitmap);

                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(Share_bitmap);
                weiboMessage.imageObject = imageObject;
                shareHandler.shareMessage(weiboMessage, false);
            }
        }.start();
    }
    /**
     * Builds the same poster as shareImgToWeibo on a new thread and sends it to QQ through an
     * explicit intent instead of the SDK.
     */
    private void shareImgToQQ() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 生成分享QQ二维码
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                // 生成二维码
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());

                //被分享背景
                Bitmap background = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (background == null) {
                    background = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                double aDouble = linkBean.getTotalAmount();
                aDouble = Math.floor(aDouble * 10) / 10; //向下舍入的

                aDouble += 10;
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImageShare2(background, mBitmap_twoCode,
                        aDouble+"", linkBean.getInviteCode());

                // startQQShareActivity is called from this worker thread.
                startQQShareActivity(mContext, bitmap);
            }
        }).start();
    }
    public void startQQShareActivity(Context context, Bitmap bitmap) {
        Intent intent = new Intent();
        ComponentName comp2 = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(comp2);
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");

        Uri uri = null;
        // The image is first inserted into MediaStore; if that returns null,
        // Sharing_tools.bitmap2uri supplies the URI instead.
        if (bitmap != null && context.getContentResolver() != null) {
            String localUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bitmap, null, null);
            if (localUrl != null) {
                uri = Uri.parse(localUrl);
            } else {
                uri = Sharing_tools.bitmap2uri(bitmap, context);
            }
        }
        // With a null bitmap, no content resolver, or no URI from either route, the method returns
        // without starting any activity.
        if (uri == null) {
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(intent);
    }

    /**
     * Builds the poster on a new thread, saves it to a fixed file and shares it through the QQ SDK
     * by local path.
     */
    private void shareImgToQzone() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 生成分享QQ二维码
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int mWidthPixels = dm.widthPixels;
                // 生成二维码
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
                Bitmap twoCode = twoCodeUtil.createReshareImage(linkBean.getQqurl());
                //被分享背景
                Bitmap background = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
                if (background == null) {
                    background = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                double aDouble = linkBean.getTotalAmount();
                aDouble = Math.floor(aDouble * 10) / 10; //向下舍入的

                aDouble += 10;
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImageShare2(background, twoCode,
                        aDouble + "", linkBean.getInviteCode());

                // The same file name in the external storage root is reused on every call, so an
                // earlier file is deleted before writing.
                File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
                if (f.exists()) {
                    f.delete();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(f);
                    // PNG output is lossless, so the quality value of 90 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // req_type 5 requests an image share by local path with imageLocalUrl, instead of
                // the link fields used in shareToQQ.
                params = new Bundle();
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", Environment.getExternalStorageDirectory().getAbsolutePath().concat("/sharetoqqzong.png"));
                params.putInt("cflag", 1);
                // The SDK call is posted to the main-thread handler; only the file writing stays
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

    /**
     * Downloads the link image on a new thread, then shares it to Weibo together with the text
     * from getTextObj.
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

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The text is the summary with the Weibo URL appended directly, and the same URL is set as
        // the action URL.
        textObject.text = linkBean.getSummary() + linkBean.getXlurl();
        textObject.title = linkBean.getTitle();
        textObject.actionUrl = linkBean.getXlurl();
        return textObject;
    }



    @Override
    public void initView() {
        // Sets the toolbar and, when the background asset exists locally, the poster background;
        // otherwise the layout's own image stays.
        ToolBarUtils.showToolbar(this, toolbar, "邀请", true);
        //分享的背景，从本地获取
        Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (bitmap != null) {
            LogUtil.log("bitmap != null");
            ivShareBg.setImageBitmap(bitmap);
        }
        boxResultDialog = new BoxResultDialog(mContext);
        // Cancel and stop only clear isShowOpenBox so the next openBoxSucc can show the dialog
        // again; share posts a money image and reports the box share.
        boxResultDialog.setListener(new BoxResultDialog.OnClickListener() {
            @Override
            public void doCancle() {
                isShowOpenBox = false;
            }

            @Override
            public void doShare() {
                //分享的背景，从本地获取
                Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
                }
                // The money poster is shared only when a posters URL exists, but the shareBox
                // report below is sent either way; its success dismisses the dialog in shareBox.
                if (!TextUtils.isEmpty(linkBean.getPostersUrl())) {// 有二维码才分享
                    Sharing_tools.shareSign(mContext, linkBean.getTitle(),
                            linkBean.getSummary(),
                            linkBean.getPostersUrl(), linkBean.getImg(),
                            linkBean.getTotalAmount() + 10f, bitmap, linkBean.getInviteCode());
                }
                //点击分享后,向后台报分享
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

    @Override
    public void bindEvent() {
        // The link request is sent before spInstance and userId are read; getDataSuccess uses both
        // for the novice dialog.
        if (mPresenter != null) {
            ((LinkPresenter) mPresenter).getLink("");
        }
        spInstance = SPUtil.getInstance();
        userId = spInstance.getString("user_id");
    }

    @Override
    public void getDataSuccess(LinkBean bean) {
        // linkBean must be set before initUi and initBox, which read it and the passed bean.
        this.linkBean = bean;
        initUi();
        isLoaded = true;
        initBox(bean);

        // ShareTime is compared in milliseconds against getHour hours: with hour 24 the limit is
        // 24 × 3,600,000 = 86,400,000 ms, and a stored value of 0 skips the check.
        float shareTime = SPUtil.getInstance().getFloat("ShareTime");
        if (shareTime > 0f && System.currentTimeMillis() - shareTime > linkBean.getHour() * 60 * 60 * 1000) {
            if (!showOverdateDialog) {
                showdialog();
            }
        }
        // showOpenBoxDialog sets this flag so the reload after opening a box skips the
        // expired-share dialog once; it is cleared on every load.
        showOverdateDialog = false;

        // 新手弹窗
        int noviceStatus = spInstance.getNoviceStatus(userId);
        // The novice invite dialog appears only for novice status 1 to 3 while the first-invite
        // flag is set, and the flag is cleared so it shows once per user.
        if (noviceStatus > 0 && noviceStatus < 4 && spInstance.getNoviceFirstInvite(userId)) {
            new NoviceInviteDialog(mContext).show();
            spInstance.setNoviceFistInvite(userId, false);
        }
    }

    /**
     * Cancels any running float animation first, then either starts a countdown with the box
     * locked or shows the closed box ready to open with a fresh animation.
     */
    private void initBox(LinkBean msg) {
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        if (msg.getRemainderSeconds() != 0) {
            // Seconds become milliseconds for both the screen timer and the dialog: 90 seconds
            // give 90,000 ms.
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
     * Shows the banner only when its URL is non-empty, scales the example and step images to the
     * screen width, and prints the invite code.
     */
    public void initUi() {
        if (!TextUtils.isEmpty(linkBean.getApprenticeBanner())) {
            layActivity.setVisibility(View.VISIBLE);
            GlideUtil.glideFitXY(mContext, linkBean.getApprenticeBanner(), ivActivity);
        } else {
            layActivity.setVisibility(View.GONE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        // 示意图
        ViewGroup.LayoutParams params = ivExtract.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The example image keeps a 720:773 ratio: a 1080-pixel screen gives 1080 × 773 / 720 =
        // 1159 pixels after integer division.
        params.height = mWidthPixels * 773 / 720;
        ivExtract.setLayoutParams(params);
        GlideUtil.glideHomeDialog(mContext, linkBean.getApprenticePicture(), ivExtract);

        // 分步教程图
        if (!TextUtils.isEmpty(linkBean.getTutorialSteps())) {
            ivStep.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params2 = ivStep.getLayoutParams();
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The step image keeps 720:457: 1080 pixels wide gives 685 pixels high.
            params2.height = mWidthPixels * 457 / 720;
            ivStep.setLayoutParams(params2);
            GlideUtil.glideHomeDialog(mContext, linkBean.getTutorialSteps(), ivStep);
        } else {
            ivStep.setVisibility(View.GONE);
        }

        tvCode.setText(linkBean.getInviteCode());
    }

    /**
     * Replaces any running timer with one that ticks every second and updates the box label until
     * it reaches zero.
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
                // The formatter uses UTC, so the remaining time prints as HH:mm:ss in any device
                // time zone.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                // The remaining milliseconds are formatted as a time since the epoch: 125,000 ms
                // gives 00:02:05, hour is 0, and the label reads 02:05.
                String format = sdf.format(new Long(millisUntilFinished));
                String[] split = format.split(":");
                int hour = Integer.parseInt(split[0]);
                if (hour != 0) {
                    String h0 = split[0].replace("0", "");
                }
                // ivBox is checked because the binder nulls it on unbind, while a tick may still
                // arrive.
                if (ivBox != null) {
                    ivBox.setImageResource(R.mipmap.ic_box_open);
                    // Minutes and seconds are shown, with hours in front when any remain. With
                    // 1:05:09 left, the label reads "01:05:09".
                    tvBox.setText(hour != 0 ? split[0] + ":" + split[1] + ":" + split[2] : split[1] + ":" + split[2]);
                }
            }

            @Override
            public void onFinish() {
                if (ivBox != null) {
                    ivBox.setImageResource(R.mipmap.ic_box_close);
                    tvBox.setText("立即开启");
                }
                // On finish the timer clears itself, marks the box as openable and starts the
                // float animation, matching the zero-remainder branch of initBox.
                countDowntimer.cancel();
                countDowntimer = null;
                openBox = true;
                floatAnim(ivBox);
            }
        };

        countDowntimer.start();
    }

    private void floatAnim(View view) {
        // Moves the view from -6 to 6 and back to -6 pixels in 400 ms; a repeat count of -1
        // repeats it without end until cancelled.
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -6, 6, -6);
        translationYAnim.setDuration(400);
        translationYAnim.setRepeatCount(-1);
        translationYAnim.start();
    }

    /**
     * 显示开宝箱结果弹框
     */
    private void showOpenBoxDialog() {
        // Set before the reward check, so even a box with no reward suppresses the next
        // expired-share dialog.
        showOverdateDialog = true;
        // The dialog appears only for a reward above 0; bxConverted is replaced with an empty list
        // when null, before the dialog reads the result.
        if (openBoxBean.getTreasureBox() > 0f) { // 有奖励，弹出
            if (linkBean.getBxConverted() == null) {
                linkBean.setBxConverted(new ArrayList<>());
            }
            isShowOpenBox = true;
            MediaHelper.playSound();
            boxResultDialog.show(true, openBoxBean);
        }
    }

    /**
     * Stores the result, shows it unless a result dialog is already open, then reloads the link
     * data so initBox resets the countdown.
     */
    @Override
    public void openBoxSucc(OpenBoxBean bean) {
        this.openBoxBean = bean;
        if (!isShowOpenBox) {
            showOpenBoxDialog();
        }
        load();
    }

    public void load() {
        if (mPresenter != null) {
            ((LinkPresenter) mPresenter).getLink("");
        }
    }

    @Override
    public void openBoxFail(String bean) {
        ToastUtils.showShort(bean);
    }

    @Override
    public void shareBox(String bean) {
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
    public void BaskInShareSuccess(String bean) {

    }

    @Override
    public void thirdSuccess(String bean) {

    }

    @Override
    public void closeActivityTipsSucc(String bean) {
    }

    @Override
    public void requestFailture(String str) {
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
     * QQ SDK callback for the share methods: success and errors are only logged, and cancel does
     * nothing.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            //成功回调
            LogUtil.log("onComplete");
        }

        @Override
        public void onError(UiError uiError) {
            //失败回调
            LogUtil.log("onError" + uiError.toString() + "===" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Weibo share results arrive here but trigger no action.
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
}
