/*
 * Shows a ranked article list of one kind, picked by `type`, with pull-to-refresh and with
 * loading, error and empty states. The presenter fetches the list in three cases: from bindEvent,
 * on a pull refresh, and from the error view's retry button. It answers through getHotListSucc,
 * noData, noNet, requestFailture or accountError, and each of these ends the refresh spinner.
 * Tapping an item opens ArticleDetailActivity with the item's fields in a Bundle. The share button
 * first asks the presenter for the article detail, and getArticleDetailSucc then opens sharing and
 * logs an analytics event.
 */
package com.galrivo.app.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.ArticleRecyclerAdapter;
import com.galrivo.app.adapter.HotArticleAdapter;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HotArticleBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.HotArticlePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.iview.IHotArticleView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HotArticleFragment extends BaseFragment implements IHotArticleView,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Holds the latest list passed to getHotListSucc. It starts empty and is replaced, not merged,
     * whenever a non-null list arrives.
     */
    List<HotArticleBean> list = new ArrayList<>();
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    private HotArticleAdapter mAdapter;
    private AnimationDrawable animationDrawable;
    /**
     * Bound to the Looper of the thread that creates the fragment, and used only to delay the end
     * of refresh in postEndRefreshing.
     */
    private Handler mHandler = new Handler();
    MultiStateView mMultiStateView;
    /**
     * The list kind sent on every presenter request and stamped on each received item. Only 1 and
     * 2 select an analytics label. It stays 0 when the no-arg constructor is used.
     */
    private int type;


    public HotArticleFragment() {

    }

    @SuppressLint("ValidFragment")
    public HotArticleFragment(int type) {
        this.type = type;


    }

    /**
     * Builds a new presenter on the hosting activity. The callbacks cast mPresenter back to
     * HotArticlePresenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return new HotArticlePresenter(getActivity());
    }

    @Override
    public void initView() {
        // The drawable is stopped before start because start does nothing on an animation that is
        // already running, so this pair restarts it from the first frame.
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();

        // While pulling, the header shows a static image. Once past the release point, and during
        // the refresh, it plays data_refresh. This fragment handles both the refresh and the
        // load-more callbacks.
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(mContext, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);//顶部动画
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);//释放刷新
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh); //刷新中动画
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refreshView.setDelegate(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        mAdapter = new HotArticleAdapter();
        recyclerView.setAdapter(mAdapter);

        // Sends the item's fields under these string keys, which the detail screen has to read
        // under the same names. The price goes under "prise".
        mAdapter.setOnItemClickListener(new ArticleRecyclerAdapter.OnItemClickListener<HotArticleBean>() {
            @Override
            public void onItemClick(int i, HotArticleBean hotArticleBean) {

                Bundle bundle = new Bundle();
                bundle.putInt("postid", hotArticleBean.getId());
                bundle.putString("url", hotArticleBean.getPostUrl());
                bundle.putFloat("prise", hotArticleBean.getPrice());
                bundle.putBoolean("ishigh", hotArticleBean.isHigh());
                bundle.putString("question", hotArticleBean.getQuestion());
                bundle.putInt("textType", hotArticleBean.getTextType());
                bundle.putString("title", hotArticleBean.getTitle());
                PageJumpPresenter.junmp(getActivity(), ArticleDetailActivity.class, bundle, false);

            }
        });
        // Sharing needs the full article, so this only requests the detail. The share sheet opens
        // later, in getArticleDetailSucc.
        mAdapter.setOnShareListener(new HotArticleAdapter.onShareListener() {
            @Override
            public void onItem(int pos, HotArticleBean bean) {

                ((HotArticlePresenter) mPresenter).getDetailDeta(bean.getId(), bean.isHigh());

            }
        });
    }

    /**
     * First load of the list for `type`. It is skipped when no presenter exists.
     */
    @Override
    public void bindEvent() {
        if (mPresenter != null) {
            ((HotArticlePresenter) mPresenter).getHotPostList(type);
        }


    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_hotarticle;
    }

    /**
     * The fields are bound only after the base class has inflated the layout, so they stay null
     * until this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLazyLoad() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A pull refresh reloads the whole list for `type`, with no page offset.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mPresenter != null) {

            ((HotArticlePresenter) mPresenter).getHotPostList(type);


        }

    }

    /**
     * Returning false declines load-more, so the list is never paged.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * On failure the content state stays, keeping whatever the adapter already holds, and the
     * message is shown as a toast.
     */
    @Override
    public void requestFailture(String msg) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(msg);
        refreshView.endRefreshing();


    }

    /**
     * Shows the error view and points its retry button at a fresh list request. setOnClickListener
     * replaces the old listener, so repeated calls don't stack listeners.
     */
    @Override
    public void noNet() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter != null) {
                    ((HotArticlePresenter) mPresenter).getHotPostList(type);
                }
            }
        });
    }

    /**
     * Only stops the spinner and leaves the view state unchanged.
     */
    @Override
    public void accountError() {
        refreshView.endRefreshing();
    }

    @Override
    public void noData() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);


    }

    /**
     * Every received item is stamped with `type` before it reaches the adapter. A null argument
     * leaves `list` as it was, and the check below then decides the state from that older list.
     */
    @Override
    public void getHotListSucc(List<HotArticleBean> datas) {


        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setType(type);
            }
            this.list = datas;
        }


        if (list != null && list.size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mAdapter.addDatas(list);

        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);


        }
        // Success ends the refresh after a one-second delay, while the failure callbacks end it at
        // once.
        postEndRefreshing();

    }

    /**
     * Shares the detail's circle URL, title, summary and image. It then logs the source ranking:
     * type 1 and type 2 each have their own label, and any other type logs nothing.
     */
    @Override
    public void getArticleDetailSucc(AeticleDetailBean datas) {
        Sharing_tools.share(mContext, datas.getPostCircleUrl(), datas.getTitle(), datas.getSummary(), datas.getImgUrl(), 1, false);
        if (type == 1) {
            MobclickAgent.onEvent(mContext, "on_HotArticleFragment", "通过分享榜分享");
        } else if (type == 2) {
            MobclickAgent.onEvent(mContext, "on_HotArticleFragment", "通过阅读榜分享");
        }

    }


    /**
     * Ends the refresh 1000 ms later through mHandler. Checking recyclerView is enough to protect
     * refreshView, because unbind clears both fields together.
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
