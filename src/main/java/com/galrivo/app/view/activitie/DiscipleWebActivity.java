/*
 * Lists the user's disciples for the campaign. initView sets up the white toolbar, pull-to-refresh
 * and an adapter. bindEvent and each pull both call getRedRainDisciple on IncomeWebPresenter. The
 * success, failure, no-network and no-data callbacks each end the refresh animation. Only success,
 * failure and no-data then switch the MultiStateView between content and empty.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.DiscipleWebAdapter;
import com.galrivo.app.bean.RedRainBean;
import com.galrivo.app.bean.RedRainDiscipleBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.IncomeWebPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IIncomeWebView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.List;

/**
 * The campaign page's "my disciples": each disciple's sign-in and share progress.
 */
public class DiscipleWebActivity extends BaseActivity implements IIncomeWebView, BGARefreshLayout.BGARefreshLayoutDelegate {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    /**
     * Created in initView; the first request is sent from bindEvent, which runs after initView, so
     * responses find the adapter set.
     */
    private DiscipleWebAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_white);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new IncomeWebPresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showWhiteToolbar(this, toolbar, "我的徒弟", true);
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder refreshViewHolder = new BGALXKRefreshViewHolder(this, false);
        // refresh_1 shows while pulling. The data_refresh animation runs both once the pull passes
        // the release point and while refreshing.
        refreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DiscipleWebAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * First load. The cast holds because getPresenter returns an IncomeWebPresenter.
     */
    @Override
    public void bindEvent() {
        ((IncomeWebPresenter) mPresenter).getRedRainDisciple();
    }

    @Override
    public void getRedRainDiscipleSucc(List<RedRainDiscipleBean> beans) {
        refreshView.endRefreshing();
        // A null or empty list shows the empty state through noData. A list of three shows the
        // content state with three rows.
        if (beans != null && beans.size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.setData(beans);
        } else {
            noData();
        }
    }

    /**
     * Only the disciple list is requested from this screen, so this callback of the shared
     * interface is left empty.
     */
    @Override
    public void getRedRainMoneySucc(RedRainBean data) {
    }

    /**
     * Pull-to-refresh repeats the first request, and the answer comes back through the same
     * success callback.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((IncomeWebPresenter) mPresenter).getRedRainDisciple();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so the list has no
        // paging.
        return false;
    }

    @Override
    public void requestFailture(String msg) {
        refreshView.endRefreshing();
        // A failed request shows the content state, so whatever list was on screen stays instead
        // of the empty view.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {
        refreshView.endRefreshing();
        // Without a network only the toast is shown; the view state is left as it was.
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
        refreshView.endRefreshing();
        // Reached from the success callback with a null or empty list, as well as directly from
        // the presenter.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
}
