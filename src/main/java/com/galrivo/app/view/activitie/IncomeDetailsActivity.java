/*
 * Shows a paged income list: InComePresenter fetches pages keyed by pageID, and the view callbacks
 * flatten each page of day groups into rows for IncomeAdapter. pageID 0 asks for the first page.
 * After each successful load it becomes the id of the last detail row, which is the cursor for the
 * next load-more. Pull-down resets it to 0 and load-more reuses it. refreshEnd reads the same
 * value to choose which spinner to stop. MultiStateView moves between loading, content, empty and
 * error states as the callbacks arrive.
 */
package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.IncomeAdapter;
import com.galrivo.app.bean.InComeBean;
import com.galrivo.app.bean.IncomeDetailBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.InComePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IInComeView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入明细、
 */

public class IncomeDetailsActivity extends BaseActivity implements IInComeView, BGARefreshLayout.BGARefreshLayoutDelegate {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;
    private IncomeAdapter incomeAdapter;
    /**
     * 0 means the next load replaces the list; any other value is the id of the last detail row
     * already shown, passed as the paging cursor.
     */
    private int pageID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        // Fills the four view fields through the ViewBinder; it must follow setContentView so the
        // ids can be found.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new InComePresenter(this);
    }

    @Override
    public void initView() {

        // 3: loading state
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The loading layout holds an ImageView whose frame animation is set here; stop before
        // start makes an animation that is already running restart from its first frame.
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "收入明细", true);
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        incomeAdapter = new IncomeAdapter();
        // The adapter is attached before the first request is sent, because getDataSuccess writes
        // into incomeAdapter.
        recyclerView.setAdapter(incomeAdapter);

        ((InComePresenter) mPresenter).getInCome(pageID);


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting the cursor makes the result replace the list, and makes refreshEnd stop the
        // pull-down spinner rather than the load-more one.
        pageID = 0;
        ((InComePresenter) mPresenter).getInCome(pageID);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        ((InComePresenter) mPresenter).getInCome(pageID);
        // Returning true lets the layout show its load-more state, which getDataSuccess or
        // refreshEnd later ends with endLoadingMore.
        return true;
    }

    @Override
    public void requestFailture(String str) {
        // A failure falls back to the content state, so rows already loaded stay visible under the
        // toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(str);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        // 1: error state
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry button reloads from the first page by putting the cursor back to 0 before the
        // request.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageID = 0;
                ((InComePresenter) mPresenter).getInCome(pageID);

            }
        });
    }

    @Override
    public void accountError() {
        refreshEnd();
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);

    }

    @Override
    public void noData() {
        // Only an empty first page shows the empty state; an empty load-more keeps the current
        // list and just stops the spinner.
        if (pageID <= 0) {
            // 2: empty state
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        refreshEnd();
    }

    /**
     * pageID 0 means a first load or pull-down is in progress, so the pull-down spinner is
     * stopped; otherwise the load-more footer is.
     */
    private void refreshEnd() {
        if (pageID <= 0) {
            refreshView.endRefreshing();
        } else {
            refreshView.endLoadingMore();
        }

    }

    @Override
    public void getDataSuccess(List<InComeBean> beanList) {
        // Each day becomes a type 1 header row (date, total), followed by one type 2 row per
        // detail. For example, two days with 2 and 3 details give 1+2+1+3 = 7 rows.
        List<IncomeDetailBean> detailBeen = new ArrayList<>();

        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        for (int i = 0; i < beanList.size(); i++) {
            IncomeDetailBean bean = new IncomeDetailBean();
            bean.setDate(beanList.get(i).getDate());
            bean.setTotalIncome(beanList.get(i).getTotalIncome());
            bean.setType(1);

            detailBeen.add(bean);

            for (int j = 0; j < beanList.get(i).getDetails().size(); j++) {
                IncomeDetailBean bean2 = new IncomeDetailBean();

                bean2.setTime(beanList.get(i).getDetails().get(j).getTime());
                bean2.setDetail(beanList.get(i).getDetails().get(j).getDetail());
                bean2.setIncome(beanList.get(i).getDetails().get(j).getIncome());
                bean2.setType(2);
                detailBeen.add(bean2);
            }

        }

        // The old pageID is read here to choose between replacing and appending, so the cursor
        // must not be updated before this branch.
        if (pageID <= 0) {
            incomeAdapter.setData(detailBeen);
            refreshView.endRefreshing();
        } else {
            incomeAdapter.addMoreData(detailBeen);
            refreshView.endLoadingMore();
        }
        // The next cursor is the id of the last detail of the last day in this page.
        List<InComeBean.DetailsBean> details = beanList.get(beanList.size() - 1).getDetails();
        pageID = details.get(details.size() - 1).getId();


    }
}
