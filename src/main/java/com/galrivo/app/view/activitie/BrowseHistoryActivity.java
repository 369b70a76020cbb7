/*
 * Shows the current user's browsing history from the local LitePal table as a list. The list is
 * newest first and loads ten rows per step. initView sets up the toolbar, a refresh layout with
 * pull-down turned off, and the adapter with its delete and click callbacks, then runs the first
 * query using the user id from SPUtil. Load-more then fetches the next ten rows with smaller ids.
 * The list field holds the rows loaded so far and is shared by both queries and by the delete
 * callback, which uses adapter positions as indexes into it.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BrowseHistoryAdapter;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class BrowseHistoryActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;
    String userId;

    private BrowseHistoryAdapter mAdapter;
    List<BrowseHistoryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_history);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Starts in the content state and switches to the empty state below only when the first
        // query finds no rows.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        //设置Toolbar
        ToolBarUtils.showToolbar(this, toolbar, "足迹", true);
        //上拉下拉控件
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        // Pull-down refresh is off, so new rows arrive only through load-more at the bottom of the
        // list.
        refreshView.setPullDownRefreshEnable(false);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BrowseHistoryAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnDelListener(new BrowseHistoryAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // A position outside list is ignored. Otherwise the row is taken out of list
                // first, then removed from the database through its own LitePal delete, and the
                // adapter is told to redraw.
                if (pos >= 0 && pos < list.size()) {
                    BrowseHistoryBean browseHistoryBean = list.get(pos);
                    list.remove(pos);
                    browseHistoryBean.delete();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItem(int pos, BrowseHistoryBean data) {
                // Copies the stored article fields into a bundle under the keys below and opens
                // ArticleDetailActivity with it. The price goes under the key "prise".
                Bundle bundle = new Bundle();
                bundle.putInt("postid", data.getPostId()); //文章id
                bundle.putString("url", data.getPostUrl()); //文章url
                bundle.putFloat("prise", data.getPrice()); //文章价格
                bundle.putBoolean("ishigh", data.isHigh()); //文章是否高价
                bundle.putString("question", data.getQuestion()); //问答题
                bundle.putInt("textType", data.getTextType()); //文章类型
                bundle.putString("title", data.getTitle());

                PageJumpPresenter.junmp(BrowseHistoryActivity.this, ArticleDetailActivity.class, bundle, false);
            }
        });
        userId = SPUtil.getInstance().getString("user_id");

        // Returns at most 10 rows for this user, highest id first. For example, a user with rows
        // id 1 to 25 sees ids 25 down to 16.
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Pull-down is disabled in initView, so this only closes the indicator if a refresh starts
        // anyway.
        refreshView.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Keyset paging: the last element of list holds the smallest id loaded so far, so the next
        // page is the rows below it. If list ends at id 16, the query returns 15 down to 6. An
        // empty list loads nothing. The query runs on the calling thread, and false is returned
        // whether or not rows were found.
        if (list.size() > 0) {
            int id = list.get(list.size() - 1).getId();
            List<BrowseHistoryBean> moreList = DataSupport.where("userId = ? and id < ?", userId, id+"")
                    .order("id desc").limit(10).find(BrowseHistoryBean.class);
            if (moreList.size() > 0) {
                list.addAll(moreList);
                mAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}
