/*
 * Earnings summary screen: three GoldFragment pages in a ViewPager driven by an IndicatorView,
 * with header totals filled when InComePresenter2 calls getData. mBean comes from the intent, or
 * else from the presenter parsing JSON cached under a per-user key. The withdrawal button needs
 * it. If no WeChat account is bound, WeiXinAuthorizedUtil first runs the authorization and its
 * result is sent to the presenter. UpDateSuccess and bindingWeChatSucc both then open the
 * withdrawal screen. A RESULT_OK from the share screen reloads the totals, and a 1002 result from
 * withdrawal closes this screen.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.galrivo.app.R;
import com.galrivo.app.adapter.MyViewPagerAdapter;
import com.galrivo.app.bean.IncomeBean2;
import com.galrivo.app.bean.IncomeDateBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.InComePresenter2;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.WeiXinAuthorizedUtil;
import com.galrivo.app.view.fragment.GoldFragment;
import com.galrivo.app.view.iview.IGoldFragmetView;
import com.galrivo.app.widget.DefaultDialog;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 收入明细、
 */

public class IncomeDetailsActivity2 extends BaseActivity implements IGoldFragmetView {

    Toolbar toolbar;
    TextView gold;
    TextView looseChange;
    TextView yestLooseChange;
    TextView yestGold;
    IndicatorView indicator;
    ViewPager viewpager;
    LinearLayout layShare;
    LinearLayout llSettlement;
    LinearLayout llWithdrawal;
    TextView tvLooseChangeLower;
    /**
     * Stays null until the intent or MydataSuccess supplies it; the withdrawal branch checks it,
     * while the share branch passes it on as it is.
     */
    private LoginBean mBean;
    private PopupWindow popupWindow;

    /**
     * Request code for the share screen; the withdrawal screen uses the literal 1001 instead.
     */
    private final int requestCode = 10001;
    private WeiXinAuthorizedUtil WX;

    int position;
    List<Fragment> fragments;
    List<IncomeDateBean> dateList = new ArrayList<>();
    /**
     * After the loop in bindEvent this holds the last fragment created (flag 2), the only one
     * onActivityResult refreshes.
     */
    GoldFragment mFragment;
    /**
     * Runs the delayed withdrawal launch in bindingWeChatSucc; onDestroy clears it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details_2);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new InComePresenter2(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "收益明细", true);
        // With no extras mBean stays null here.
        if (getIntent().getExtras() != null)
            mBean = (LoginBean) getIntent().getExtras().getSerializable("intent_date_key");
    }

    @Override
    public void bindEvent() {
        //将Fragment添加到集合中
        fragments = new ArrayList<>();
        // Three pages, one per tab title below, each told its index through the "flag" argument
        // (0, 1, 2).
        for (int i = 0; i < 3; i++) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("flag", i);
            mFragment = new GoldFragment(0);
            mFragment.setArguments(mBundle);
            fragments.add(i, mFragment);
        }

        //添加适配器
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), new String[]{"阅读收益", "徒弟徒孙进贡", "其他"}, fragments);
        viewpager.setAdapter(adapter);
        //indicator关联viewpager
        indicator.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page index maps to an analytics event in the same order as the tab titles.
                if (position == 0) {
                    MobclickAgent.onEvent(mContext, "rx_syjl_ydsy", "收益记录-阅读收益");
                } else if (position == 1) {
                    MobclickAgent.onEvent(mContext, "rx_syjl_tdtsjg", "收益记录-徒弟徒孙进贡");
                } else if (position == 2) {
                    MobclickAgent.onEvent(mContext, "rx_syjl_qt", "收益记录-其他");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ((InComePresenter2) mPresenter).getGold(0);

        // A true "intent_from" extra opens the second tab instead of the first.
        if (getIntent().getBooleanExtra("intent_from", false)) {
            indicator.setIndexWithViewPager(1);
        }

        WX = new WeiXinAuthorizedUtil(this, new WeiXinAuthorizedUtil.OnClickListener() {
            @Override
            public void dologin(Message msg) {
                // msg.obj is cast to a map and read for openid, nickname and headimgurl, which are
                // passed to the presenter's doUpdate.
                HashMap<String, Object> params = (HashMap<String, Object>) msg.obj;
                String openid = (String) params.get("openid");
                String nickname = (String) params.get("nickname");
                String headimgurl = (String) params.get("headimgurl");

                if (mPresenter != null) {
                    ((InComePresenter2) mPresenter).doUpdate(openid, nickname, headimgurl);
                }

            }
        });
        // Must run before the bind dialog in onViewClicked calls doWxLogin.
        WX.init();

        // Without a LoginBean from the intent, the JSON cached under "message_center" plus the
        // user id goes to the presenter, which fills mBean through MydataSuccess.
        if (mBean == null) {
            String key = "message_center" + SPUtil.getInstance().getString("user_id");
            String json = SPUtil.getInstance().getString(key);
            if (mPresenter != null) {
                ((InComePresenter2) mPresenter).doMyData(json);
            }
        }


    }

    @Override
    public void getData(IncomeBean2 bean) {
        gold.setText(bean.getTodayMoney() + "");
        String money = String.valueOf(bean.getMoney());
        // The balance is split at the dot into a large integer part and a separate fractional
        // part; for example "12.5" becomes "12" and ".5".
        String[] arr = money.split("[.]");
        looseChange.setText(arr[0]);
        tvLooseChangeLower.setText("." + arr[1]);
        yestLooseChange.setText(bean.getYesterdayMoney() + "");

        // An empty bottom line also hides the settlement and withdrawal rows.
        if (!TextUtils.isEmpty(bean.getBottomLine())) {
            yestGold.setText(bean.getBottomLine());
        } else {
            yestGold.setText("");
            llSettlement.setVisibility(View.GONE);
            llWithdrawal.setVisibility(View.GONE);
        }

    }

    @Override
    public void getNewWhereTimeSucc(String str) {

    }

    @Override
    public void MydataSuccess(LoginBean bean) {
        mBean = bean;
    }

    @Override
    public void UpDateSuccess(LoginBean bean) {
        mBean = bean;
        // Tells the caller the data changed, then opens the withdrawal screen with the updated
        // name and real-name status.
        setResult(RESULT_OK);
        //绑定并返回。
        Intent intent = new Intent(this, WithdrawalActivity.class);
        intent.putExtra("name", mBean.getName());
        intent.putExtra("realNameStatus", mBean.isRealNameStatus());
        startActivity(intent);
    }

    @Override
    public void bindingWeChatSucc(String money) {
        // The sound and award dialog appear only when a reward amount came back. The withdrawal
        // screen opens 2000 ms later in every case, reading mBean at that time.
        if (!TextUtils.isEmpty(money)) {
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, money, true, 9).show();
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //绑定并返回。
                Intent intent = new Intent(IncomeDetailsActivity2.this, WithdrawalActivity.class);
                intent.putExtra("name", mBean.getName());
                intent.putExtra("realNameStatus", mBean.isRealNameStatus());
                startActivity(intent);
            }
        }, 2000);

    }

    @Override
    public void requestFailture(String str) {

        ToastUtils.showShort(str);

    }

    @Override
    public void noNet() {
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);

    }

    @Override
    public void noData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_share:
                Intent intent = new Intent(this, ShowMoneyActivity.class);
                intent.putExtra("intent_date_key", mBean);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.ll_settlement:
                // Settlement hands result code 10003 back to the caller and closes this screen.
                setResult(10003);
                finish();
                break;
            case R.id.tv_go:
                sendBroadcast(new Intent("go_to_home"));
                finish();
                break;
            case R.id.tv_withdrawal:
                //跳转提现
                if (mBean != null) {
                    //未绑定微信时先提示绑定
                    if (TextUtils.isEmpty(mBean.getAccWeixin())) {
                        // With no WeChat account bound, confirming the dialog starts WeChat login,
                        // and return skips opening withdrawal directly; the success callbacks open
                        // it later.
                        DefaultDialog dialog = new DefaultDialog(IncomeDetailsActivity2.this, new DefaultDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                WX.doWxLogin();
                            }
                        }, "绑定微信", "提现需要绑定微信，是否立即绑定。", "取消", "确定");
                        dialog.show();
                        return;
                    }


                    Intent intent1 = new Intent(this, WithdrawalActivity.class);
                    intent1.putExtra("name", mBean.getName());
                    intent1.putExtra("realNameStatus", mBean.isRealNameStatus());
                    // Started with request code 1001; onActivityResult closes this screen when
                    // withdrawal answers 1002.
                    startActivityForResult(intent1, 1001);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the share screen reloads the totals, refreshes the last page fragment
        // and passes RESULT_OK on to this screen's caller.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            ((InComePresenter2) mPresenter).getGold(0);
            if (mFragment != null) {
                mFragment.updateData();
            }
            setResult(RESULT_OK);
        }
        if (requestCode == 1001 && resultCode == 1002) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed runnable so it cannot start the withdrawal screen after this
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setPosition(int position) {
        this.position = position;
    }

    /**
     * Builds seven entries for the seven days before today in GMT+8, with i=1 as yesterday and
     * each entry's position set to i. Subtracting from the day rolls back across months, so on the
     * 1st, i=1 gives the last day of the previous month.
     */
    public List<IncomeDateBean> getTitles() {
        List<IncomeDateBean> titles = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int current_day, current_month, current_year;
        current_day = c.get(Calendar.DAY_OF_MONTH);
        current_month = c.get(Calendar.MONTH);
        current_year = c.get(Calendar.YEAR);

        for (int i = 1; i < 8; i++) {
            // clear resets every field, so each pass starts from the saved year, month and day
            // rather than the previous pass's result.
            c.clear();
            c.set(Calendar.MONTH, current_month);
            c.set(Calendar.DAY_OF_MONTH, current_day);
            c.set(Calendar.YEAR, current_year);
            c.add(Calendar.DAY_OF_MONTH, -i);
            // Calendar months are 0-based, hence +1. Numbers are not zero-padded, so month 3 day 7
            // gives the title "3月7日收益" and a date ending in "-3-7".
            String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
            String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
            String mYear = String.valueOf(c.get(Calendar.YEAR));

            IncomeDateBean bean = new IncomeDateBean();
            bean.setTitle(mMonth + "月" + mDay + "日" + "收益");
            bean.setDate(mYear + "-" + mMonth + "-" + mDay);
            LogUtil.log(bean.getDate());
            bean.setPosition(i);
            titles.add(bean);

        }
        return titles;
    }
}
