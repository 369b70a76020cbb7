/*
 * Shows the user's uploaded articles, loaded by UploadArticlePresenter.uploadArticlesList on
 * start, on pull-down, on retry and after a successful import. articleListSucc fills the adapter
 * and records uploadNumber, which the toolbar button passes on to UploadMyArticleActivity. The
 * failure callbacks end the spinner and pick a MultiStateView state. The casts of mPresenter rely
 * on it being the presenter that getPresenter creates.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.UploadArticleAdapter;
import com.galrivo.app.bean.UploadArticleBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.UploadArticlePresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IUploadArticleView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

/**
 * My uploaded articles with their review state. The toolbar button opens UploadMyArticleActivity,
 * which submits a link; the list reloads when it reports success.
 */
public class UploadArticleActivity extends BaseActivity implements IUploadArticleView, BGARefreshLayout.BGARefreshLayoutDelegate {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    private UploadArticleAdapter adapter;
    /**
     * Taken from the last list response and sent as intent_date_key; it stays 0 if the import
     * screen is opened before any response arrives.
     */
    private int uploadNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_white);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new UploadArticlePresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "我的上传", true);
        ToolBarUtils.showRightTitle(this, toolbar, "导入文章", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UploadMyArticleActivity.class);
                intent.putExtra("intent_date_key", uploadNumber);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }
        });
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder refreshViewHolder = new BGALXKRefreshViewHolder(this, false);
        refreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UploadArticleAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        ((UploadArticlePresenter) mPresenter).uploadArticlesList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK import reloads; any other result leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ((UploadArticlePresenter) mPresenter).uploadArticlesList();
        }
    }

    @Override
    public void articleListSucc(UploadArticleBean bean) {
        refreshView.endRefreshing();
        // Recorded before the empty check, so the count updates even when the list is empty.
        uploadNumber = bean.getUploadNumber();
        // A null list and an empty list both show the empty view, and the adapter keeps its old
        // rows behind it.
        if (bean.getUploadArticlesDtos() != null && bean.getUploadArticlesDtos().size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.setData(bean.getUploadArticlesDtos());
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void uploadSucc(String s) {
    }

    /**
     * Pull-down reloads the whole list; there is no cursor or page.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((UploadArticlePresenter) mPresenter).uploadArticlesList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // false tells the layout no more data is being loaded, so the list is not paged.
        return false;
    }

    @Override
    public void requestFailture(String msg) {
        refreshView.endRefreshing();
        // A failed request keeps whatever list is on screen and reports the message in a toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry listener is replaced on each noNet call and reloads the full list.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UploadArticlePresenter) mPresenter).uploadArticlesList();
            }
        });
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(mContext, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
}
