/*
 * Shows the user's favorites in a pull-to-refresh list with loading, content, empty and error
 * states, fed by a FavoritePresenter. bindEvent, a pull-down, the error screen's retry button and
 * a return from the detail screen can each call getFavoriteList(0), and the presenter replies
 * through success, noData, noNet, requestFailture or accountError. The list field and the
 * application-wide favorite list in MyApplication are kept in step on load and delete, and
 * onActivityResult reads the shared list back after the detail screen reports an unfavorite.
 */
package com.galrivo.app.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.FavoriteAdapter;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.FavoritePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IFavoriteView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends BaseFragment implements IFavoriteView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These three view fields are filled by FavoriteFragment$$ViewBinder.bind and set to null by
     * its unbind.
     */
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;
    private FavoriteAdapter mAdapter;
    /**
     * The current favorites, replaced as a whole by success and onActivityResult; onDel indexes
     * into it with the adapter's position, so its order has to match the rows on screen.
     */
    List<FavoriteBean> list = new ArrayList<>();
    private AnimationDrawable animationDrawable;
    private Handler mHandler = new Handler();

    @Override
    public BasePresenter getPresenter() {
        return new FavoritePresenter(getActivity());
    }

    @Override
    public void initView() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The loading layout must contain R.id.loding_iv, and data_load must be a frame animation,
        // or the cast to AnimationDrawable fails.
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        animationDrawable = (AnimationDrawable) loding.getDrawable();
        // start has no effect on an animation that is already running, so stopping first makes it
        // replay from the first frame.
        animationDrawable.stop();
        animationDrawable.start();
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(mContext, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FavoriteAdapter();
        recyclerView.setAdapter(mAdapter);
        // Swipe-delete and item taps from the adapter both arrive as positions or beans from list.
        mAdapter.setOnDelListener(new FavoriteAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // Ignores stale positions, e.g. pos 3 on a three-item list after an earlier
                // delete, so get and remove cannot throw.
                if (pos >= 0 && pos < list.size()) {
                    ((FavoritePresenter) mPresenter).delFavorite(list.get(pos).getId());
                    // The row is removed locally right after the server delete is sent, without
                    // waiting for delSuccess, which only switches to the empty state once nothing
                    // is left.
                    list.remove(pos);
                    mAdapter.notifyDataSetChanged();
                    // Keeps the shared copy current so onActivityResult can reload it when it
                    // returns from the detail screen.
                    MyApplication.getInstance().setFavoriteList(list);
                }
            }

            @Override
            public void onItem(int pos, FavoriteBean data) {
                Bundle bundle = new Bundle();
                bundle.putInt("postid", data.getId());
                bundle.putString("url", data.getPostUrl());
                bundle.putFloat("prise", data.getPrice());
                bundle.putBoolean("ishigh", data.isHigh());
                bundle.putString("question", data.getQuestion());
                bundle.putInt("textType", data.getTextType());
                bundle.putString("title", data.getTitle());
                // Request code 20003 routes the detail screen's result back to onActivityResult.
                PageJumpPresenter.junmp(mContext, ArticleDetailActivity.class, bundle, 20003, false);
            }
        });
    }

    @Override
    public void bindEvent() {
        // Skips the first load when no presenter was created.
        if (mPresenter != null) {
            ((FavoritePresenter) mPresenter).getFavoriteList(0);
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_favorite;
    }

    /**
     * A pull-down reloads the whole list with the same argument 0; the spinner is stopped by
     * success after a delay, or at once by the failure callbacks.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((FavoritePresenter) mPresenter).getFavoriteList(0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more, so favorites come as a single list.
        return false;
    }

    @Override
    public void success(List<FavoriteBean> bean) {
        // A null result keeps the previous list, and the size check below then decides the state
        // from that old data.
        if (bean != null) {
            list = bean;
            MyApplication.getInstance().setFavoriteList(bean);
        }
        if (list != null && list.size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mAdapter.addDatas(list);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        // Only the success path stops the refresh after a delay; every failure path stops it at
        // once.
        postEndRefreshing();
    }

    @Override
    public void delSuccess(String msg) {
        // Called after the server confirms a delete; the row itself was already removed in onDel.
        if (list.size() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void requestFailture(String msg) {
        // A failed request still shows the content state, so rows from an earlier load stay
        // visible under the toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(msg);
        refreshView.endRefreshing();
    }

    /**
     * 无网络
     */
    @Override
    public void noNet() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The error layout must contain R.id.retry; tapping it reloads the list from the start.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FavoritePresenter) mPresenter).getFavoriteList(0);
            }
        });
    }

    /**
     * 用户信息出错
     */
    @Override
    public void accountError() {
        refreshView.endRefreshing();
        PageJumpPresenter.junmp(mContext, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 20004 for the 20003 request: intent_date_key false means the
        // detail screen removed the favorite, so the shared list is read back; true means the list
        // is fetched again.
        if (requestCode == 20003) {
            if (resultCode == 20004) {
                boolean favorite = data.getBooleanExtra("intent_date_key", false);
                if (!favorite) {
                    list = MyApplication.getInstance().getFavoriteList();
                    mAdapter.notifyDataSetChanged();
                } else {
                    ((FavoritePresenter) mPresenter).getFavoriteList(0);
                }
            }
        }
    }

    /**
     * Stops the refresh animation one second later; the recyclerView check skips it once the view
     * fields have been set to null.
     */
    private void postEndRefreshing() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null) {
                    refreshView.endRefreshing();
                }
            }
        }, 1000);
    }
}
