/*
 * Lists the current user's browsing history from the local LitePal database, ten rows at a time,
 * newest id first, with no presenter or network calls. initView reads the user id from SPUtil,
 * loads the first ten rows and installs a listener that deletes a swiped row from both the list
 * and the database. Load-more fetches up to ten more rows with ids below the last one shown;
 * pull-down refresh is disabled and its callback just ends it.
 */
package com.galrivo.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BrowseHistoryAdapter;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class HistoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;
    private BrowseHistoryAdapter mAdapter;
    String userId;
    /**
     * Rows on screen in descending id order; initView replaces it with the first query and
     * load-more appends to it.
     */
    List<BrowseHistoryBean> list = new ArrayList<>();

    @Override
    public BasePresenter getPresenter() {
        // No presenter: every row comes from the local database.
        return null;
    }

    @Override
    public void initView() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(mContext, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        // Pull-down is turned off, while load-more stays active for paging.
        refreshView.setPullDownRefreshEnable(false);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BrowseHistoryAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnDelListener(new BrowseHistoryAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // Ignores stale positions so get and remove cannot throw.
                if (pos >= 0 && pos < list.size()) {
                    BrowseHistoryBean browseHistoryBean = list.get(pos);
                    list.remove(pos);
                    // delete removes the stored row; the list entry is removed first so the redraw
                    // no longer shows it.
                    browseHistoryBean.delete();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItem(int pos, BrowseHistoryBean data) {
                Bundle bundle = new Bundle();
                bundle.putInt("postid", data.getPostId());
                bundle.putString("url", data.getPostUrl());
                bundle.putFloat("prise", data.getPrice());
                bundle.putBoolean("ishigh", data.isHigh());
                bundle.putString("question", data.getQuestion());
                bundle.putInt("textType", data.getTextType());
                bundle.putString("title", data.getTitle());
                // Unlike the favorite screen, no request code is passed, so no result comes back
                // here.
                PageJumpPresenter.junmp(mContext, ArticleDetailActivity.class, bundle, false);
            }
        });
        userId = SPUtil.getInstance().getString("user_id");

        // Page size 10 and descending id order must match the load-more query so pages join
        // without gaps or repeats.
        list = DataSupport.where("userId = ?", userId).order("id desc").limit(10).find(BrowseHistoryBean.class);
        if (list.size() > 0) {
            mAdapter.addDatas(list);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Ends any refresh at once, since pull-down is disabled and there is nothing to reload.
        refreshView.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (list.size() > 0) {
            // Keyset paging: with ids 70 down to 61 shown, lastId is 61 and the next query returns
            // up to ten rows with ids below 61.
            int lastId = list.get(list.size() - 1).getId();

            // 按 id 倒序加载比当前最后一条更早的记录
            List<BrowseHistoryBean> moreList = DataSupport.where("userId = ? and id < ?", userId, "" + lastId).order("id desc").limit(10).find(BrowseHistoryBean.class);
            if (moreList.size() > 0) {
                list.addAll(moreList);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The rows are already added synchronously, so false reports that no load-more is left
        // running.
        return false;
    }
}
