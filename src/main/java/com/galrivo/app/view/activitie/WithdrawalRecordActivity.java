/*
 * Shows the user's withdrawal records in a pull-to-refresh list, along with two expandable help
 * panels. The WithdrawRecordPresenter made by getPresenter fetches the records and reports back
 * through the IWithdrawRecordView callbacks. Each callback picks a MultiStateView state and ends
 * the pull-down indicator. The same request is sent from the first load in bindEvent, from each
 * pull-down and from the no-network retry button. Taps on the panel headers and help links arrive
 * through onViewClicked, which the generated ViewBinder wires to five views.
 */
package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.WithdrawRecordAdapter;
import com.galrivo.app.bean.WithdrawRecordListBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.WithdrawRecordPresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IWithdrawRecordView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 提现记录页面
 */
public class WithdrawalRecordActivity extends BaseActivity implements IWithdrawRecordView {
    /**
     * Filled by ButterKnife.bind in onCreate from the ids in activity_withdrawal_record; initView
     * and bindEvent dereference them, so they rely on that bind having run.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;
    ImageView ivFail; //失败说明箭头
    LinearLayout layFailHide; //失败说明隐藏布局
    ImageView ivWx; //微信用户改名箭头
    LinearLayout layWxHide; //微信用户改名隐藏布局
    private WithdrawRecordAdapter adapter;
    /**
     * Both flags start false and are flipped by each tap on their header in onViewClicked; they
     * mirror whether the matching hidden layout was last set visible.
     */
    private boolean showFail;       // 是否展开失败原因
    private boolean showWX;        //是否展开微信用户改名布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    public void initView() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The loading layout must contain loding_iv and data_load must be an animation list,
        // otherwise the lookup or the AnimationDrawable cast fails.
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        // start() has no effect on an animation that is already running, so stopping first makes
        // it restart from the first frame.
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "提现记录", true);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refreshView.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                ((WithdrawRecordPresenter) mPresenter).getWithdrawRecord(2, 0);
            }

            // Returning false tells BGARefreshLayout that no load-more started, so reaching the
            // bottom of the list never fetches further records.
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WithdrawRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {

            }
        });
        ((WithdrawRecordPresenter) mPresenter).getWithdrawRecord(2, 0);
    }

    /**
     * Only ends the pull-down refresh; load-more is never begun here, so there is no load-more
     * state to end.
     */
    private void refreshEnd() {
        refreshView.endRefreshing();
    }

    @Override
    public void Success(List<WithdrawRecordListBean> bean) {
        // Leaves the loading or empty state before filling the adapter; the list passed in
        // replaces any earlier one.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        adapter.setData(bean);
        refreshEnd();
    }

    @Override
    public void requestFailture(String message) {
        // A failed request still shows the content state, keeping whatever rows the adapter
        // already holds, and reports the message as a toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // Each call replaces the previous retry listener. The retry repeats the first load's
        // request, as the pull-down does, so all three must keep the same arguments.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((WithdrawRecordPresenter) mPresenter).getWithdrawRecord(2, 0);
                    }
                });
    }

    @Override
    public void accountError() {
        refreshEnd();
        // An account error stops the refresh indicator and opens WeChatLoginActivity.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {
        // An empty result shows the empty state rather than an emptied list.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        refreshEnd();
    }

    /**
     * Dispatches by view id for the five views bound in the ViewBinder; an id not listed here does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //失败原因展开与隐藏
            case R.id.lay_fail:
                // Toggle: with showFail false, a tap sets it true, swaps the arrow to ss and shows
                // layFailHide; the next tap sets it false, restores sx and hides the layout with
                // GONE so it takes no space.
                if (showFail) {
                    showFail = false;
                    ivFail.setImageResource(R.mipmap.sx);
                    layFailHide.setVisibility(View.GONE);
                } else {
                    showFail = true;
                    ivFail.setImageResource(R.mipmap.ss);
                    layFailHide.setVisibility(View.VISIBLE);
                }
                break;
            //查看实名跳转到帮助页面
            case R.id.lay_search:
                // Each help link logs a withdrawal_question analytics event with its own label
                // before opening its help screen.
                MobclickAgent.onEvent(mContext, "withdrawal_question","如何查看实名");
                PageJumpPresenter.junmp(this, HelpWXNameActivity.class, false);
                break;

            //微信用户改名箭头展开关闭
            case R.id.lay_wx:
                // Same toggle as the failure panel, driven by showWX for the WeChat rename panel.
                if (showWX) {
                    showWX = false;
                    ivWx.setImageResource(R.mipmap.sx);
                    layWxHide.setVisibility(View.GONE);
                } else {
                    showWX = true;
                    ivWx.setImageResource(R.mipmap.ss);
                    layWxHide.setVisibility(View.VISIBLE);
                }
                break;

            //验证身份证跳转
            case R.id.tv_method_one:
                MobclickAgent.onEvent(mContext, "withdrawal_question","验证身份证");
                PageJumpPresenter.junmp(this, HelpIdentityActivity.class, false);
                break;
            //添加银行卡
            case R.id.tv_method_two:
                MobclickAgent.onEvent(mContext, "withdrawal_question","添加银行卡");
                PageJumpPresenter.junmp(this, HelpBankActivity.class, false);
                break;
        }
    }
}
