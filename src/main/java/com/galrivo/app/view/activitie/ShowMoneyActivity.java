/*
 * Displays the user's total money, floored to one decimal, over a background image, and builds a
 * poster that can be shared in two ways through Sharing_tools. The LoginBean comes from the
 * launching intent or, when it is absent, from a presenter request whose MydataSuccess callback
 * fills it in. initData draws the page once a cached background bitmap exists. Otherwise mHandler
 * retries through initUi each second behind a loading dialog, then falls back to the bundled
 * image. A share click sets shareSucc, the next onResume asks the presenter for a reward when no
 * share is stored for today, and BaskInShareSuccess records the date and shows the award dialog.
 */
package com.galrivo.app.view.activitie;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.ShowMoneyPresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.TwoCodeUtil;
import com.galrivo.app.view.iview.IShowMoneyView;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowMoneyActivity extends BaseActivity implements IShowMoneyView {

    ImageView ivBg;
    Toolbar toolbar;
    ImageView ivCode;
    LinearLayout layScroll;
    TextView tvMoney2;
    TextView tvTip;
    TextView tvYuan;
    ImageView ivFriend;
    ImageView ivPyq;
    RelativeLayout rlShareImg;
    ImageView ivTwoCode;
    TextView tvMoney;
    ImageView ivShareBg;
    private float x1 = 0;
    private float x2 = 0;
    /**
     * Holds the most recent copy of the captured poster that is passed to Sharing_tools.
     */
    Bitmap share_bitmap;
    Bitmap bitmap;
    int resumeCount;
    int type;
    /**
     * True when the intent carried no LoginBean. bindEvent reads it and clears it.
     */
    boolean noData;
    private LoginBean mBean;
    private String money;
    /**
     * Set only when a share actually starts. onResume consumes it, so each share leads to at most
     * one reward check.
     */
    private boolean shareSucc;
    /**
     * Counts the 1001 retry messages handled so far. Only handleMessage changes it.
     */
    private int count;
    private ProgressDialog mProgressDialog;
    /**
     * Retries the page setup while the background file is missing. Messages 1 to 4 each call
     * initUi and schedule another one a second later. The fifth falls back to setDefaultUi, so the
     * chain stops at most about five seconds after it starts, or earlier once initUi finds the file.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                count++;
                if (count < 5) {
                    // The next retry is queued before initUi runs. If initUi finds the background,
                    // its removeMessages(1001) then cancels this pending message and the chain
                    // ends.
                    mHandler.sendEmptyMessageDelayed(1001, 1000);
                    initUi();
                } else {
                    setDefaultUi();
                }
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        return new ShowMoneyPresenter(this);
    }

    @Override
    public void initView() {

        ToolBarUtils.showToolbar(this, toolbar, "晒收入赚金币", true);
        // When the launching screen passes no bean, the page is left blank here and bindEvent
        // fetches the data.
        mBean = (LoginBean) getIntent().getSerializableExtra("intent_date_key");
        if (mBean != null) {
            initData();
        } else {
            noData = true;
        }

        // ivShareBg is the background of the share poster. It uses the cached file when present
        // and the bundled image otherwise, independent of the page background.
        Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
        if (bitmap != null) {
            LogUtil.log("bitmap != null");
            ivShareBg.setImageBitmap(bitmap);
        } else {
            ivShareBg.setImageResource(R.mipmap.bg_share_invite);
        }
    }

    @Override
    public void bindEvent() {
        // The request runs at most once, because noData is cleared before the call. The cache key
        // joins "message_center" with the stored user id, and the result arrives in MydataSuccess.
        if (noData && mPresenter != null) {
            noData = false;
            ((ShowMoneyPresenter) mPresenter).doMyData(SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_money);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_friend:
                // Set before sharing so the next onResume, after returning from the share screen,
                // checks for a reward. It is set only when a poster URL exists and a share starts.
                type = 1;
                // Without a bean or a poster URL nothing is shared and shareSucc stays false, so
                // the following onResume requests no reward.
                if (mBean != null && !TextUtils.isEmpty(mBean.getPostersUrl())) {
                    shareSucc = true;
                    shareImgToWX();
                    MobclickAgent.onEvent(mContext, "晒收入分享-好友", "晒收入分享-好友");
                }
                break;
            case R.id.iv_share_pyq:
                type = 2;
                resumeCount = 0;
                if (mBean != null && !TextUtils.isEmpty(mBean.getPostersUrl())) {
                    shareSucc = true;
                    shareImgToPYQ();
                    MobclickAgent.onEvent(mContext, "晒收入分享-朋友圈", "晒收入分享-朋友圈");
                }
                break;
        }

    }

    @Override
    public void BaskInShareSuccess(String bean1) {
        money = bean1;
        // Today's date is stored in the same yyyyMMdd form that onResume compares against. A
        // second share on the same day then gives a difference of 0 and sends no new request.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        SPUtil.getInstance().setShareTime(SPUtil.getInstance().getString("user_id"), str);
        MediaHelper.playSound();
        // Parsing and concatenating changes the shown amount, for example "5" becomes "5.0".
        // RESULT_OK lets the launching screen know a reward was granted.
        new NoviceAwardDialog(mContext, "" + Float.parseFloat(money), true, 3).show();
        setResult(RESULT_OK);

    }

    @Override
    public void MydataSuccess(LoginBean bean) {
        mBean = bean;
        // initData may find the background missing, and then it starts the retry chain handled by
        // mHandler.
        initData();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shareSucc) {
            shareSucc = false;
            // When no share has been stored for this user, the default "0" is used.
            String shareTime = SPUtil.getInstance().getShareTime(SPUtil.getInstance().getString("user_id"), "0");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date curDate = new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            // reward only the first share of the day
            if (Integer.parseInt(str) - Integer.parseInt(shareTime) > 0) {
                ((ShowMoneyPresenter) mPresenter).baskinShare(AESOperator.getInstance().getAesUserId());
            }
        }
    }

    private void initUi() {
        Bitmap bitmap = BitmapUtilis.getBitmap(this, "share_show_money_bg.jpg");
        if (bitmap != null) {
            // The background is ready, so the loading dialog is closed and retries stop.
            dissmisPorgressDialog();
            mHandler.removeMessages(1001);
            ivBg.setImageBitmap(bitmap);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            int mWidthPixels = dm.widthPixels;
            TwoCodeUtil twoCodeUtil = new TwoCodeUtil(this, mWidthPixels / 2);

            // Unlike initData and setDefaultUi, this QR code encodes the invitation link rather
            // than the poster URL, and it is left unset when the link is empty.
            if (!TextUtils.isEmpty(mBean.getInvitationLink())) {
                Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(mBean.getInvitationLink());
                ivCode.setImageBitmap(mBitmap_twoCode);
            }
            double d = mBean.getTotalMoney();
            // Flooring the tenths truncates toward negative infinity. For example 12.38 becomes
            // 123.8, then 123, then 12.3, and -1.25 becomes -12.5, then -13, then -1.3.
            double v = Math.floor(d * 10) / 10.0;
            tvMoney2.setText("" + v);
            tvYuan.setVisibility(View.VISIBLE);
            mBean.getBaskInShare();
            String str = "每天第1次晒收入，都可获得随机奖励，奖励可在“收益明细”看到噢~";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            // The span covers the characters at index 2 to 4 of the tip. Editing the text needs
            // these offsets checked.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark)), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(style);
        } else {
            // While the background is still missing the dialog stays up and the handler keeps
            // retrying. The null check in showPorgressDialog stops repeated retries from opening a
            // second dialog.
            showPorgressDialog();
        }

    }

    private void initData() {
        bitmap = BitmapUtilis.getBitmap(this, "share_show_money_bg.jpg");
        if (bitmap != null) {
            ivBg.setImageBitmap(bitmap);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            int mWidthPixels = dm.widthPixels;
            if (!TextUtils.isEmpty(mBean.getPostersUrl())) {
                TwoCodeUtil twoCodeUtil = new TwoCodeUtil(this, mWidthPixels / 2);
                Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(mBean.getPostersUrl());
                ivCode.setImageBitmap(mBitmap_twoCode);
            }

            double d = mBean.getTotalMoney();
            double v = Math.floor(d * 10) / 10.0;
            tvMoney2.setText("" + v);
            tvYuan.setVisibility(View.VISIBLE);
            mBean.getBaskInShare();
            String str = "每天第1次晒收入，都可获得随机奖励，奖励可在“收益明细”看到噢~";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark)), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(style);
        } else {
            // background not ready yet, retry later
            mHandler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    private void showPorgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", "正在加载...", true);
        }
    }

    private void dissmisPorgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // The field is cleared so that a later showPorgressDialog creates a fresh dialog
            // instead of reusing a dismissed one.
            mProgressDialog = null;
        }
    }

    /**
     * Reached on the fifth retry. It uses the bundled background and, like initData, a QR code
     * built from the poster URL.
     */
    private void setDefaultUi() {
        dissmisPorgressDialog();
        ivBg.setImageResource(R.mipmap.bg_share_invite);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        if (!TextUtils.isEmpty(mBean.getPostersUrl())) {
            TwoCodeUtil twoCodeUtil = new TwoCodeUtil(this, mWidthPixels / 2);
            Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(mBean.getPostersUrl());
            ivCode.setImageBitmap(mBitmap_twoCode);
        }

        double d = mBean.getTotalMoney();
        double v = Math.floor(d * 10) / 10.0;
        tvMoney2.setText("" + v);
        tvYuan.setVisibility(View.VISIBLE);
        mBean.getBaskInShare();
        String str = "每天第1次晒收入，都可获得随机奖励，奖励可在“收益明细”看到噢~";
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark)), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(style);
    }

    private void shareImgToPYQ() {
        setShareCodeUI(mBean);
        try {
            // setShareCodeUI must run first, because it enables the drawing cache and lays
            // rlShareImg out so the cache has pixels. createBitmap copies them before the cache is
            // switched off.
            share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
            Sharing_tools.inviteReShare(mContext, mBean.getShareTitel(), mBean.getShareDescribe(), mBean.getPostersUrl(), mBean.getIconUrl(), share_bitmap);
        } catch (Exception e) {
            Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
            }
            if (!TextUtils.isEmpty(mBean.getPostersUrl())) {
                Sharing_tools.shareSign(mContext, mBean.getShareTitel(), mBean.getShareDescribe(), mBean.getPostersUrl(), mBean.getIconUrl(), mBean.getTotalMoney(), bitmap, mBean.getInviteCode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending 1001 retry, so neither initUi nor setDefaultUi runs
        // after the activity is gone. The dialog is dismissed so its window is not left attached.
        mHandler.removeCallbacksAndMessages(null);
        dissmisPorgressDialog();
    }

    private void setShareCodeUI(LoginBean linkBean) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        // The poster QR code is sized to the full screen width, while the page QR codes use half
        // of it.
        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getPostersUrl());
        ivTwoCode.setImageBitmap(mBitmap_twoCode);
        double d = linkBean.getTotalMoney();
        double v = Math.floor(d * 10) / 10.0;
        tvMoney.setText("" + v);
        rlShareImg.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the poster take its natural size, and laying it out at the origin
        // gives it bounds even though it is not placed on screen by this call.
        rlShareImg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rlShareImg.layout(0, 0, rlShareImg.getMeasuredWidth(), rlShareImg.getMeasuredHeight());
    }

    private void shareImgToWX() {
        setShareCodeUI(mBean);
        try {
            share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
            // This path sends only the captured bitmap. The fallback below sends the poster URL,
            // total money, background and invite code through shareImgToWX instead.
            Sharing_tools.inviteReShareWX(mContext, share_bitmap);
        } catch (Exception e) {
            LogUtil.log(e.toString());
            Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_show_money_bg.jpg");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
            }
            if (!TextUtils.isEmpty(mBean.getPostersUrl())) {
                Sharing_tools.shareImgToWX(mContext, mBean.getPostersUrl(), mBean.getTotalMoney(), bitmap, mBean.getInviteCode());
            }
        }
    }
}
