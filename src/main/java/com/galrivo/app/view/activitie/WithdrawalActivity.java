/*
 * Runs a withdrawal screen: it asks WithdrawPresenter for withdrawal info and user data, shows the
 * balance and amount options in a three-column grid, and lets a withdrawal go ahead only on
 * allowed weekdays when the balance covers the chosen option. WithdrawInfoSuccess stores mBean and
 * runs initUI, which fills the grid and calls isDate. isDate checks the weekday and then calls
 * isMeet, which sets isWithdrawed, mMoney and mLevel. onClick acts on those values plus the
 * loadMydataSucc and canClick flags, which MydataSuccess sets to true. After a successful
 * withdrawal the balance is reduced locally, both requests are sent again, and the screen may
 * finish with a result code.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.WithrawalAdapter;
import com.galrivo.app.bean.AmountOptsBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.WithdrawBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.WithdrawPresenter;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.fragment.HomePageFragment;
import com.galrivo.app.view.iview.IWithdrawView;
import com.galrivo.app.widget.BlackListDialog;
import com.galrivo.app.widget.DialogVipTip;
import com.galrivo.app.widget.EditDialog;
import com.galrivo.app.widget.FirstWithdrawalDialog;
import com.galrivo.app.widget.WithdrawRuleDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WithdrawalActivity extends BaseActivity implements IWithdrawView, View.OnClickListener {

    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.broadcast_tv)
    TextView broadcastTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.withdrawal_btn)
    Button withdrawalBtn;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The same list handed to the adapter in initUI, so adapter positions index straight into it
     * in isMeet.
     */
    private List<AmountOptsBean> amountOpts = new ArrayList<>();
    private WithrawalAdapter mWithrawalAdapter;
    private WithdrawBean mBean;
    private String mName;
    private boolean realNameStatus;
    /**
     * mMoney and mLevel hold the amount and level of the last option that passed isMeet; mMoney is
     * what doWithdraw sends and what is subtracted from the shown balance afterwards.
     */
    private float mMoney;
    private int mLevel;
    private EditDialog editDialog;
    private WithdrawRuleDialog withdrawRuleDialog;
    /**
     * Time of the last accepted press of the withdrawal button, used by the 5-second throttle in
     * onClick.
     */
    private long lastTime;
    private DialogVipTip dialogVipTip;
    /**
     * A withdrawal press acts only when both loadMydataSucc and canClick are true; requests and
     * successes clear them, and only MydataSuccess sets both back to true.
     */
    private boolean loadMydataSucc;
    private boolean canClick = true;
    private boolean isWithdrawed = false;//能否可执行提现操作，用于邀请好友按钮
    /**
     * Allowed weekday names, with local names in the first half and English names in the second;
     * rebuilt on every isDate call.
     */
    private String[] mDates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // Each call builds a new presenter; the casts to WithdrawPresenter throughout this class
        // depend on this type.
        return new WithdrawPresenter(this);
    }

    @Override
    public void initView() {
        // realNameStatus is later overwritten by MydataSuccess and CertificationNameSuccess, and
        // mName by CertificationNameSuccess.
        mName = getIntent().getStringExtra("name");
        realNameStatus = getIntent().getBooleanExtra("realNameStatus", false);

        withdrawalBtn.setOnClickListener(this);
        tvTip.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        mWithrawalAdapter = new WithrawalAdapter(0);
        recyclerView.setAdapter(mWithrawalAdapter);

        mWithrawalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                //设置选中现金红包的位置
                mWithrawalAdapter.SetPosition(position);
                mWithrawalAdapter.notifyDataSetChanged();

                // Before mBean arrives a click only moves the highlight; once it has loaded, the
                // weekday and balance checks run again for the clicked option, which can change
                // mMoney and the button.
                if (mBean != null) isDate(position);

            }
        });
        withdrawRuleDialog = new WithdrawRuleDialog(this);


    }

    /**
     * Requires mBean to be set; fills the header and the option grid, then evaluates the button
     * for option 0.
     */
    public void initUI() {
        broadcastTv.setText(mBean.getBroadCast());
        moneyTv.setText(mBean.getMoney() + "");
        amountOpts = mBean.getAmountOpts();
        mWithrawalAdapter.setFiveAmountTime(mBean.getFiveAmountTime());
        mWithrawalAdapter.addDatas(amountOpts);

        isDate(0);
    }

    private boolean isMeet(int pos) {
        // Resets the button to its enabled look first, because an earlier isDate pass may have
        // greyed it out and made it unclickable.
        withdrawalBtn.setClickable(true);
        withdrawalBtn.setTextColor(getResources().getColor(R.color.white));
        withdrawalBtn.setBackground(getResources().getDrawable(R.drawable.button_style_ok));
        //判断提现金额是否合格
        if (mBean.getMoney() < amountOpts.get(pos).getAmount()) {
            // Balance is below the option's amount, e.g. 0.5 against a 1.0 option: the button
            // turns into an invite action, and mMoney and mLevel keep their previous values.
            isWithdrawed = false;
            tvNotice.setText("可提现余额不足");
            withdrawalBtn.setText("马上邀请好友赚钱");
            return false;
        } else {
            // mMoney and mLevel change only here, so they reflect the last selected option that
            // the balance covered.
            isWithdrawed = true;
            mMoney = amountOpts.get(pos).getAmount();
            mLevel = amountOpts.get(pos).getLevel();
            tvNotice.setText(null);
            withdrawalBtn.setText("申请提现");
            return true;
        }

    }

    /**
     * The weekday gate comes before the balance check, so isMeet runs for pos only on an allowed
     * day; on any other day the button is disabled whatever the balance.
     */
    private void isDate(int pos) {
        List<Integer> weekdays = mBean.getWithdrawWeekdays();
        // Codes run from 0 for Sunday to 6 for Saturday. For example, [1, 3] puts the local Monday
        // and Wednesday at indexes 0 and 1 and the English ones at 2 and 3. A code outside 0 to 6
        // leaves both of its slots null.
        mDates = new String[2 * weekdays.size()];
        for (int i = 0; i < weekdays.size(); i++) {
            if (weekdays.get(i) == 0) {
                mDates[i] = "星期日";
                mDates[weekdays.size() + i] = "Sunday";
            } else if (weekdays.get(i) == 1) {
                mDates[i] = "星期一";
                mDates[weekdays.size() + i] = "Monday";
            } else if (weekdays.get(i) == 2) {
                mDates[i] = "星期二";
                mDates[weekdays.size() + i] = "Tuesday";
            } else if (weekdays.get(i) == 3) {
                mDates[i] = "星期三";
                mDates[weekdays.size() + i] = "Wednesday";
            } else if (weekdays.get(i) == 4) {
                mDates[i] = "星期四";
                mDates[weekdays.size() + i] = "Thursday";
            } else if (weekdays.get(i) == 5) {
                mDates[i] = "星期五";
                mDates[weekdays.size() + i] = "Friday";
            } else if (weekdays.get(i) == 6) {
                mDates[i] = "星期六";
                mDates[weekdays.size() + i] = "Saturday";
            }
        }
        Date date = new Date();
        // EEEE gives the full day name in the default locale, so the check matches only when that
        // locale prints one of the two forms stored in mDates.
        SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
        String formatdate = dateFm.format(date);
        if (Arrays.asList(mDates).contains(formatdate)) {
            isMeet(pos);
        } else {
            // isWithdrawed keeps its old value here, but the button is made unclickable, so
            // onClick is not reached from it.
            withdrawalBtn.setText("未到达提现日");
            withdrawalBtn.setClickable(false);
            withdrawalBtn.setBackground(getResources().getDrawable(R.drawable.button_style_no));
            withdrawalBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * The screen shows no options until WithdrawInfoSuccess supplies mBean, and withdrawal presses
     * do nothing until MydataSuccess sets loadMydataSucc. The user-data request is keyed by a
     * preference value looked up with the stored user id.
     */
    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "我要提现", true);
        ToolBarUtils.showRightTitle(this, toolbar, "提现记录", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumpPresenter.junmp(WithdrawalActivity.this, WithdrawalRecordActivity.class, false);
                MobclickAgent.onEvent(mContext, "withdrawal_record", "提现记录");

            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation button and the back key both report RESULT_CANCELED to the
                // caller.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        ((WithdrawPresenter) mPresenter).getWithdraw();
        ((WithdrawPresenter) mPresenter).doMyData(SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id")));


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
        }
        // The event still reaches super after finish, so the default back handling also runs.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_btn:
                //若可提现，点击执行提现，否则执行邀请好友操作
                if (isWithdrawed) {
                    // Presses within 5000 ms of the last accepted one are ignored. lastTime is
                    // updated before the flag check, so a press refused by loadMydataSucc or
                    // canClick still restarts the 5-second wait.
                    if (System.currentTimeMillis() - lastTime < 5000)
                        return;
                    lastTime = System.currentTimeMillis();
                    if (loadMydataSucc && canClick) {
                        LogUtil.log("realNameStatus:" + realNameStatus);
                        // With realNameStatus true the press opens the name dialog instead; with
                        // it false doWithdraw sends mMoney from the last isMeet.
                        if (realNameStatus){
                            CertificationName();
                        }else
                        ((WithdrawPresenter) mPresenter).doWithdraw(mMoney);}
                } else {
                    // When isMeet found the balance short, the same button opens the invite
                    // screen, with no throttle.
                    startActivity(new Intent(mContext, InviteDiscipleActivity.class));
                }
                break;
            case R.id.tv_tip:
                // The rule text comes from mBean, so the tip does nothing before withdrawal info
                // has loaded.
                if (mBean == null) break;
                withdrawRuleDialog.show();
                //设置提现规则
                CharSequence charSequence = Html.fromHtml(mBean.getPresentationNotice());
                // The dialog is shown first and its text set afterwards, with the notice parsed as
                // HTML.
                withdrawRuleDialog.setRuleText(charSequence);
                break;

        }
    }

    private void CertificationName() {
        // A new dialog is built on every call and kept in editDialog, so CertificationNameSuccess
        // dismisses the latest one.
        editDialog = new EditDialog(this);
        editDialog.showDialog();
        editDialog.setListener(new EditDialog.OnClickListener() {
            @Override
            public void doComfirm(String name) {
                ((WithdrawPresenter) mPresenter).doUpdate(name);
            }
        });
    }

    private void VipTip() {
        dialogVipTip = new DialogVipTip(this, 1, mMoney, mLevel);
        dialogVipTip.showDialog();
        dialogVipTip.setListener(new DialogVipTip.OnClickListener() {

            @Override
            public void doComfirm() {
                dialogVipTip.dissDialog();
                setResult(1002);
                finish();
                Bundle bundle = new Bundle();
                PageJumpPresenter.junmp(WithdrawalActivity.this, MyRankActivity.class, bundle, false);
            }
        });
    }


    @Override
    public void WithdrawInfoSuccess(WithdrawBean bean) {
        mBean = bean;
        initUI();
    }

    @Override
    public void CertificationNameSuccess(LoginBean bean) {
        ToastUtils.showShort("提交认证成功");
        mName = bean.getName();
        // The new status decides whether the next withdrawal press opens the name dialog again.
        realNameStatus = bean.isRealNameStatus();
        Log.e("dev","CertificationNameSuccess:"+ realNameStatus);
        editDialog.dissDialog();
    }

    @Override
    public void WithdrawSuccess(LoginBean bean) {
        ToastUtils.showShort("提现申请成功");
        // The balance is updated locally from the old mBean before fresh info is requested; e.g.
        // 10.5 minus 1 shows 9.5.
        moneyTv.setText(setScaleTwo(mBean.getMoney() - mMoney) + "");
        if (!TextUtils.isEmpty(mBean.getWithdrawRemind())) {
            new FirstWithdrawalDialog(mContext, mBean.getWithdrawRemind()).show();
        }
        ((WithdrawPresenter) mPresenter).getWithdraw();
        // Together with canClick below, this blocks withdrawal presses until MydataSuccess sets
        // both flags back to true.
        loadMydataSucc = false;
        ((WithdrawPresenter) mPresenter).doMyData(SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id")));
        canClick = false;
        // Called last, since it may finish the activity.
        WithdrawSuccessTip();
    }

    /**
     * 保留两位小数
     */
    private String setScaleTwo(float f) {
        // Uses the default locale, caps output at two fraction digits without padding, and groups
        // thousands; e.g. 9.5f gives 9.5, and 1234.567f gives 1,234.57 in an English locale.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(f);
    }

    private void WithdrawSuccessTip() {
        // Only an amount of exactly 1 goes on: the home page flag is set and the activity finishes
        // with result code 20111. Any other amount stays on this screen.
        if (mMoney != 1)
            return;
        HomePageFragment.isShowWithdSuccTip = true;
        setResult(20111);
        finish();
    }

    @Override
    public void MydataSuccess(LoginBean bean) {
        // The only place that re-enables withdrawal presses after a request or a successful
        // withdrawal.
        loadMydataSucc = true;
        canClick = true;
        realNameStatus = bean.isRealNameStatus();
    }

    @Override
    public void requestFailture(String str) {
        // A message containing the blacklist phrase only shows BlackListDialog; any other failure
        // reloads user data and opens the withdrawal record screen.
        if (str.contains("您已被拉黑")) {
            new BlackListDialog(mContext, str).show();
        } else {
            // The toast is skipped for messages about frequent operations, but the reload and the
            // jump below still run.
            if (!str.contains("频繁操作")) {
                ToastUtils.showLong(str);
            }
            // Blocks presses until the reloaded data arrives in MydataSuccess.
            loadMydataSucc = false;
            ((WithdrawPresenter) mPresenter).doMyData(SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id")));
            PageJumpPresenter.junmp(this, WithdrawalRecordActivity.class, false);
        }
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接");
    }

    @Override
    public void accountError() {
        // exit runs first, then the login screen opens.
        MyApplication.getInstance().exit();
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
        ToastUtils.showShort("啊哦~ 空空如也");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled. The balance is reduced by mMoney without
        // the two-digit formatting used in WithdrawSuccess, and presses stay blocked until
        // MydataSuccess.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            moneyTv.setText((mBean.getMoney() - mMoney) + "");
            ((WithdrawPresenter) mPresenter).getWithdraw();
            loadMydataSucc = false;
            ((WithdrawPresenter) mPresenter).doMyData(SPUtil.getInstance().getString("message_center" + SPUtil.getInstance().getString("user_id")));
            canClick = false;
        }
    }
}
