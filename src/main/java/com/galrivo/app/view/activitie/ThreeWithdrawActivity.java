/*
 * Shows a withdraw screen in one of two modes, chosen by the intent_from extra, and requests a
 * fixed 5.0 withdrawal through WithdrawPresenter. bindEvent asks the presenter for user data, and
 * MydataSuccess keeps that data in mBean. The share buttons use mBean to draw an invite card (QR
 * image, amount, invite code) into rlShareImg, capture it as a bitmap and hand it to
 * Sharing_tools. A share click sets shareSucc and type; onResume then saves the matching
 * completion flag in SPUtil and switches the button to its completed look. In new-user mode the
 * withdraw button works only after both flags are saved.
 */
package com.galrivo.app.view.activitie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.galrivo.app.bean.WithdrawBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.WithdrawPresenter;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.TwoCodeUtil;
import com.galrivo.app.view.iview.IWithdrawView;
import com.galrivo.app.widget.BlackListDialog;
import com.umeng.analytics.MobclickAgent;

public class ThreeWithdrawActivity extends BaseActivity implements IWithdrawView {

    Toolbar toolbar;
    RelativeLayout layNew;
    LinearLayout layOld;
    TextView tvMoney;
    TextView tvGold;

    ImageView ivShareBg;
    ImageView ivTwoCode;
    TextView tvInviteCode;

    RelativeLayout rlShareImg;
    TextView tvShareWx;
    TextView tvSharePyq;

    TextView tv1;

    TextView tvTip;

    /**
     * Read from the intent_date_key extra (default 0) and only displayed in tvGold; both withdraw
     * calls send 5.0F whatever this holds.
     */
    private float money;
    /**
     * A positive value selects layOld and the time-guarded withdraw path. Zero or less, including
     * a missing intent_from extra, selects layNew, where both share tasks must be finished first.
     */
    int number;

    /**
     * Stays null until MydataSuccess runs; every share click returns early while it is null or its
     * poster URL is empty.
     */
    private LoginBean mBean;

    /**
     * Set when a share is launched, so that onResume, when the screen comes back, marks task type
     * 1 (tvShareWx) or type 2 (tvSharePyq) as completed.
     */
    private boolean shareSucc;
    int type;

    Bitmap share_bitmap;

    private long mLastTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_withdraw);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void initView() {
        money = getIntent().getFloatExtra("intent_date_key", 0);
        number = getIntent().getIntExtra("intent_from", 0);
        ToolBarUtils.showToolbar(this, toolbar, "提现", true);
        tvGold.setText(money + "");
        Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
        if (bitmap != null) {
            ivShareBg.setImageBitmap(bitmap);
        }
        if (number > 0) {
            layNew.setVisibility(View.GONE);
            layOld.setVisibility(View.VISIBLE);
            tv1.setText("活动专享");
            tvTip.setText("收徒活动专享");
        } else {
            layNew.setVisibility(View.VISIBLE);
            layOld.setVisibility(View.GONE);
            tv1.setText("新用户专享");
            tvTip.setText("极速提现");

            // The completion flags persist in SPUtil, so a task finished on an earlier visit
            // already shows as completed here.
            SPUtil instance = SPUtil.getInstance();
            if (instance.getBoolean("three_withdraw_wx")) {
                tvShareWx.setText("已完成");
                tvShareWx.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_unclickable));
            } else {
                tvShareWx.setText("立即分享");
                tvShareWx.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
            }

            if (instance.getBoolean("three_withdraw_pyq")) {
                tvSharePyq.setText("已完成");
                tvSharePyq.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_unclickable));
            } else {
                tvSharePyq.setText("立即分享");
                tvSharePyq.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_yellow));
            }
        }
    }

    @Override
    public void bindEvent() {
        // The preference key is "message_center" followed by the stored user_id, and the string
        // stored under it is passed to doMyData. Nothing is requested when mPresenter is null,
        // which leaves mBean null and disables the share buttons.
        if (mPresenter != null) ((WithdrawPresenter) mPresenter)
                .doMyData(SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id")));
    }

    @Override
    public void WithdrawInfoSuccess(WithdrawBean bean) {

    }

    @Override
    public void CertificationNameSuccess(LoginBean bean) {

    }

    @Override
    public void WithdrawSuccess(LoginBean bean) {
        ToastUtils.showShort("提现申请成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void MydataSuccess(LoginBean bean) {
        mBean = bean;
    }

    @Override
    public void requestFailture(String msg) {
        // Checks run in order: a blacklist message opens BlackListDialog, a message containing
        // 频繁操作 is dropped with no toast, and anything else is shown as a long toast.
        if (msg.contains("您已被拉黑")) {
            new BlackListDialog(mContext, msg).show();
        } else if(!msg.contains("频繁操作")){
            ToastUtils.showLong(msg);
        }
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                if (number > 0) {
                    // mLastTime records the last accepted click. Example: after a click accepted
                    // at 10,000 ms, a click at 13,000 ms returns (a gap of 3,000 < 5,000), while
                    // one at 15,000 ms goes through. Since mLastTime starts at 0, the first click
                    // passes.
                    if ((System.currentTimeMillis() - mLastTime) < 5000) {
                        return;
                    }
                    mLastTime = System.currentTimeMillis();
                    ((WithdrawPresenter) mPresenter).doWithdraw(5.0F);
                } else {
                    // New-user mode has no time guard but needs both share flags that onResume
                    // saves.
                    if (SPUtil.getInstance().getBoolean("three_withdraw_wx") && SPUtil.getInstance().getBoolean("three_withdraw_pyq")) {
                        ((WithdrawPresenter) mPresenter).doWithdraw(5.0F);
                    } else {
                        ToastUtils.showShort("请先完成分享任务");
                    }
                }

                break;
            case R.id.tv_share_pyq:
                // Cleared first, so an early return from the guard below leaves onResume nothing
                // to mark.
                shareSucc = false;
                type = 2;
                if (mBean == null || TextUtils.isEmpty(mBean.getPostersUrl())) {
                    return;
                }
                shareSucc = true;
                shareImgToPYQ();

                break;
            case R.id.tv_share_wx:

                type = 1;
                if (mBean == null || TextUtils.isEmpty(mBean.getPostersUrl())) {
                    return;
                }
                shareSucc = true;
                shareImgToWX();
                break;
            // Shares through the same path as tv_share_wx but sets neither shareSucc nor type, so
            // this button never completes a task; it also logs an analytics event.
            case R.id.v_yjyq:
                if (mBean == null || TextUtils.isEmpty(mBean.getPostersUrl())) {
                    return;
                }
                shareImgToWX();
                MobclickAgent.onEvent(mContext, "ThreeWithdrawActivity", "系统设置");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shareSucc is cleared before use, so the mark is applied once per share rather than on
        // every later resume.
        if (shareSucc) {
            shareSucc = false;
            if (type == 1) {
                SPUtil.getInstance().setBoolean("three_withdraw_wx", true);
                tvShareWx.setText("已完成");
                tvShareWx.setTextColor(mContext.getResources().getColor(R.color.white));
                tvShareWx.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_unclickable));
            } else if (type == 2) {
                SPUtil.getInstance().setBoolean("three_withdraw_pyq", true);
                tvSharePyq.setText("已完成");
                tvSharePyq.setTextColor(mContext.getResources().getColor(R.color.white));
                tvSharePyq.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_unclickable));
            }
        }
    }

    /**
     * Fills the invite card, then measures it with UNSPECIFIED specs and lays it out at (0, 0) at
     * its natural size, so getDrawingCache has bounds to render. The drawing cache is left enabled
     * for the caller, which turns it off after capturing.
     */
    private void setShareCodeUI(LoginBean linkBean) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        int mWidthPixels = dm.widthPixels;

        TwoCodeUtil twoCodeUtil = new TwoCodeUtil(mContext, mWidthPixels);
        Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(linkBean.getPostersUrl());
        ivTwoCode.setImageBitmap(mBitmap_twoCode);
        double totalMoney = linkBean.getTotalMoney();
        // Truncates to one decimal before adding 10. For a total of 3.47, floor(34.7) / 10 = 3.4;
        // because 10 + 3.4 is added as numbers before the string is appended, tvMoney shows
        // "13.4".
        totalMoney = Math.floor(totalMoney * 10d) / 10d;
        tvMoney.setText(10 + totalMoney + "");
        tvInviteCode.setText(linkBean.getInviteCode());
        rlShareImg.setDrawingCacheEnabled(true);
        rlShareImg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rlShareImg.layout(0, 0, rlShareImg.getMeasuredWidth(), rlShareImg.getMeasuredHeight());
    }

    private void shareImgToPYQ() {
        setShareCodeUI(mBean);
        try {
            // Any exception from capturing the cache or from the share call moves to the fallback,
            // which shares the background image plus the card's data instead of the rendered card.
            share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
            Sharing_tools.inviteReShare(mContext, mBean.getShareTitel(), mBean.getShareDescribe(), mBean
                    .getPostersUrl(), mBean.getIconUrl(), share_bitmap);
        } catch (Exception e) {
            Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
            }
            // The fallback uses the named background bitmap, or the bg_share_invite resource if
            // that bitmap is null. Its amount is 10 plus the unrounded total, so 3.47 is passed as
            // 13.47 rather than the 13.4 shown on the card.
            if (!TextUtils.isEmpty(mBean.getPostersUrl()))
                Sharing_tools.shareSign(mContext, mBean.getShareTitel(), mBean.getShareDescribe(), mBean
                        .getPostersUrl(), mBean.getIconUrl(),10 + mBean.getTotalMoney(), bitmap, mBean.getInviteCode());
        }
    }

    /**
     * Uses the same capture as shareImgToPYQ but sends only the bitmap through inviteReShareWX;
     * its fallback logs the exception before sharing the background image.
     */
    private void shareImgToWX() {
        setShareCodeUI(mBean);
        try {
            share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
            Sharing_tools.inviteReShareWX(mContext, share_bitmap);
        } catch (Exception e) {
            LogUtil.log(e.toString());
            Bitmap bitmap = BitmapUtilis.getBitmap(mContext, "share_invite_bg.jpg");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_share_invite);
            }
            if (!TextUtils.isEmpty(mBean.getPostersUrl()))
                Sharing_tools.shareImgToWX(mContext, mBean.getPostersUrl(), 10 + mBean.getTotalMoney(), bitmap, mBean.getInviteCode());
        }
    }

}
