/*
 * Shows one tab's money entries, chosen by the "flag" argument, as a paged list with
 * pull-to-refresh and load-more, fed by an InComePresenter2. pageID holds the page last requested:
 * a pull-down, updateData and the retry button reset it to 1, load-more increments it, and
 * failures step it back so the next load-more asks for the same page again. getData replaces the
 * adapter's rows for page 1, appends them for later pages, and adds a single end-marker row when a
 * later page comes back empty. ButterKnife binding happens in onCreateView and is undone in
 * onDestroyView.
 */
package com.galrivo.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.IncomeAdapter2;
import com.galrivo.app.bean.IncomeBean2;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MoneyListBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.InComePresenter2;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IGoldFragmetView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class GoldFragment extends BaseFragment implements IGoldFragmetView, BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView multiStateView;

    /**
     * Set when an empty later page appends the end marker, and cleared when page 1 replaces the
     * data.
     */
    boolean end;

    private IncomeAdapter2 incomeAdapter;
    /**
     * Page of the latest request, starting at 1; refreshEnd, noData and getData read it to tell a
     * refresh from a load-more.
     */
    private int pageID = 1;

    /**
     * Passed to IncomeAdapter2; stays 0 when the no-argument constructor is used.
     */
    private int decimalType;

    /**
     * Android needs a public no-argument constructor to recreate a fragment; this one leaves
     * decimalType at 0.
     */
    public GoldFragment() {
    }

    /**
     * The type is kept only in this field, not in the arguments bundle, so it is not carried into
     * a recreated instance.
     */
    public GoldFragment(int type) {
        decimalType = type;
    }


    @Override
    public BasePresenter getPresenter() {
        return new InComePresenter2(getActivity());
    }

    @Override
    public void initView() {
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(mContext, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refreshView.setDelegate(this);


    }

    @Override
    public void bindEvent() {
        // The adapter is created here rather than in initView, so getData and noNet, which use
        // incomeAdapter, need bindEvent to have run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        incomeAdapter = new IncomeAdapter2(decimalType);
        recyclerView.setAdapter(incomeAdapter);
        // Arguments must be set and carry "flag", the tab sent as type; later requests add pageID.
        int flag = getArguments().getInt("flag");
        ((InComePresenter2) mPresenter).getGold(flag);

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_income_2;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void getData(IncomeBean2 bean2) {
        // Every response, even an empty one, first shows the content state; noData may switch it
        // to empty right after.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        refreshView.setVisibility(View.VISIBLE);

        if (bean2.getMoneyList() != null && bean2.getMoneyList().size() > 0) {
            // A pageID of 1 or less means a refresh: the rows replace the old data and the end
            // marker is forgotten.
            if (pageID <= 1) {
                incomeAdapter.setData(bean2.getMoneyList());
                end = false;
                refreshView.endRefreshing();
            } else {
                incomeAdapter.addMoreData(bean2.getMoneyList());
                refreshView.endLoadingMore();
            }
        } else {
            if (pageID <= 1) {
                noData();
            } else {
                // Example: page 3 comes back empty, so the marker row is added and end becomes
                // true; page 4 empty as well adds nothing and only stops the load-more spinner.
                if (!end) {
                    // 在列表末尾追加一个结束标记项
                    MoneyListBean moneyListBean = new MoneyListBean();
                    moneyListBean.setEnd(true);
                    List<MoneyListBean> list = new ArrayList<>();
                    list.add(moneyListBean);
                    incomeAdapter.addMoreData(list);
                    end = true;
                }
                refreshView.endLoadingMore();
            }
        }

    }

    /**
     * These profile and account callbacks are left empty; this fragment takes no action on them.
     */
    @Override
    public void getNewWhereTimeSucc(String data) {

    }

    @Override
    public void MydataSuccess(LoginBean bean) {

    }

    @Override
    public void UpDateSuccess(LoginBean bean) {

    }

    @Override
    public void bindingWeChatSucc(String msg) {

    }

    @Override
    public void requestFailture(String msg) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(msg);
        refreshEnd();
        // Steps the page back so the failed page is asked for again: page 3 fails, pageID returns
        // to 2, and the next load-more requests 3.
        if (pageID > 1) {
            pageID--;
        }
    }

    /**
     * 无网络
     */
    @Override
    public void noNet() {
        refreshEnd();
        if (pageID > 1) {
            pageID--;
        }
        // When rows are already shown, the error screen is skipped so the list stays visible; only
        // an empty adapter gets the retry screen.
        if (incomeAdapter.getItemCount() > 0) {
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over from page 1 with the tab's flag.
                pageID = 1;
                ((InComePresenter2) mPresenter).getGold(getArguments().getInt("flag"), pageID);
            }
        });
    }

    /**
     * 用户信息出错
     */
    @Override
    public void accountError() {
        refreshEnd();
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, false);

    }

    @Override
    public void noData() {
        // Only a first page shows the empty state; an empty later page just stops the load-more
        // spinner.
        if (pageID <= 1) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        refreshEnd();
    }

    private void refreshEnd() {
        // Stops the spinner matching the request type: pull-down refresh for page 1, load-more for
        // later pages.
        if (pageID <= 1) {
            refreshView.endRefreshing();
        } else {
            refreshView.endLoadingMore();
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageID = 1;
        ((InComePresenter2) mPresenter).getGold(getArguments().getInt("flag"), pageID);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true tells the layout a load is running; getData or a failure callback later
        // calls endLoadingMore.
        pageID++;
        ((InComePresenter2) mPresenter).getGold(getArguments().getInt("flag"), pageID);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three view fields to the root view that the base class inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 从第一页重新加载数据
     */
    public void updateData() {
        // Restarts from page 1; end is cleared later by getData when page 1 has rows.
        pageID = 1;
        if (mPresenter != null) {
            ((InComePresenter2) mPresenter).getGold(getArguments().getInt("flag"), pageID);
        }
    }

}
