/*
 * Shows one channel's paged article list, with a banner header for channel 0 when banner data was
 * passed in. ArticlePresenter loads pages through getdata, using the page counter and the pageid
 * taken from the last loaded page. Its callbacks either replace the list on page 1 or append on
 * later pages, and then end the matching indicator. page is the shared state: a pull-down resets
 * it to 1, load-more raises it before the request, and failures lower it again, so refreshEnd can
 * tell which indicator to stop. Views are bound in onCreateView and released in onDestroyView.
 */
package com.galrivo.app.view.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.ArticleAdapter;
import com.galrivo.app.adapter.ArticleRecyclerAdapter;
import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.BannersBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.PosterInformationBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.bean.ShareAppBean;
import com.galrivo.app.bean.UpdatedVersionBean;
import com.galrivo.app.presenter.ArticlePresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.GlideImageLoader;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.LoginActivity;
import com.galrivo.app.view.activitie.WebViewActivity;
import com.galrivo.app.view.iview.IArticleView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment implements IArticleView, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static String YOUR_AD_PLACE_ID = "YOUR_AD_PLACE_ID";
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    /**
     * Banner entries for the header; images, titles and banner clicks all index into this list, so
     * its order decides which slide opens which link.
     */
    private List<BannersBean> mBean = new ArrayList<>();
    /**
     * Page number of the request in flight, starting at 1; refreshEnd reads it to pick the
     * indicator to end.
     */
    private int page = 1;
    private int index = 0;
    private List<PostsBean> Postslist = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    /**
     * Id of the first post on the last loaded page that is neither high nor pinned, sent with the
     * next request; 0 until a page supplies one.
     */
    private int pageid;
    private int channedID;
    private Banner banner;
    private List<String> images;
    private List<String> titles;
    private AnimationDrawable animationDrawable;

    /**
     * With this constructor mBean stays an empty list and channedID stays 0, so bindEvent adds no
     * header.
     */
    public ArticleFragment() {
    }

    public ArticleFragment(List<BannersBean> bean, int channedID) {
        this.mBean = bean;
        this.channedID = channedID;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_article;
    }


    @Override
    public BasePresenter getPresenter() {
        return new ArticlePresenter(getActivity());
    }

    @Override
    public void initView() {
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        //加载和刷新
        refreshView.setDelegate(this);
        // The pull-down header shows refresh_1 while pulling, and the data_refresh animation both
        // when ready to release and while refreshing.
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(mContext, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        articleAdapter = new ArticleAdapter();
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new ArticleRecyclerAdapter.OnItemClickListener<PostsBean>() {
            @Override
            public void onItemClick(int position, PostsBean data) {
                // A post priced exactly 0.0 opens nothing; any other price opens
                // ArticleDetailActivity with the post's id, url, price and high flag under the
                // bundle keys below.
                if (data.getPrice() == 0.0F) {
                    data.getTitle();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("postid", data.getId());
                bundle.putString("url", data.getPostUrl());
                bundle.putFloat("prise", data.getPrice());
                bundle.putBoolean("ishigh", data.isIsHigh());
                PageJumpPresenter.junmp(getActivity(), ArticleDetailActivity.class, bundle, false);
            }
        });
        getdata();//第一次拉取数据
        // Only channel 0 with at least one banner entry gets a header; in every other case banner
        // stays null, which onPause and onResume check.
        if (channedID == 0) { //0为推荐频道，需要添加一个header
            if (mBean != null && mBean.size() > 0) {
                setHeader(recyclerView);
            }
        }
    }

    private void getdata() {
        // The null check skips the request, rather than failing, when no presenter is set.
        if (mPresenter != null) {
            ((ArticlePresenter) mPresenter).getArticleList(page, pageid, channedID);
        }
    }

    /**
     * 设置headview
     *
     * @param view
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recommended_header, view, false);
        articleAdapter.setHeaderView(header);
        banner = (Banner) header.findViewById(R.id.banner);
        images = new ArrayList<>();
        titles = new ArrayList<>();
        // images and titles are built in the same order as mBean, so slide i shows entry i and a
        // click at position i reads mBean.get(i).
        for (int i = 0; i < mBean.size(); i++) {
            images.add(mBean.get(i).getImgUrl());
            titles.add(mBean.get(i).getTitle());
        }
        banner.setBannerStyle(1);                //设置banner样式
        banner.setIndicatorGravity(7);
        banner.setImageLoader(new GlideImageLoader());       //设置图片加载器
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);    //设置动画效果
        banner.setBannerTitles(titles);
        banner.isAutoPlay(true);                 //设置自动轮播
        banner.setDelayTime(5000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() { //banner的点击事件
            @Override
            public void OnBannerClick(int position) {
                Bundle bun = new Bundle();
                bun.putInt("type", 2);
                // Opens WebViewActivity with type 2 and the clicked entry's typeValue and
                // shortTitle, both turned into strings by concatenation.
                bun.putString("bannerurl", "" + mBean.get(position).getTypeValue());
                bun.putString("bannertitle", "" + mBean.get(position).getShortTitle());
                PageJumpPresenter.junmp(getActivity(), WebViewActivity.class, bun, false);
            }
        });
    }

    //随生命周期设置banner的自动轮播
    @Override
    public void onPause() {
        super.onPause();
        // Auto play is paused with the fragment and restarted in onResume.
        if (banner != null) {
            banner.isAutoPlay(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.isAutoPlay(true);
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three fields onto the root returned by the base class; onDestroyView unbinds
        // them, so they are only valid between these two calls.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1, which makes success replace the list and
        // refreshEnd end the refresh indicator.
        page = 1;
        getdata();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page must change before getdata so that refreshEnd ends load-more rather than refresh.
        // Returning true tells the layout that loading more has begun. A failed request puts page
        // back.
        page++;
        getdata();
        return true;
    }

    @Override
    public void articleInfoSucc(AeticleDetailBean bean) {

    }

    @Override
    public void success(HomeBean bean) {
        // A null or empty posts list is handled as no data, so the indicator still ends.
        if (bean.getPosts() == null || bean.getPosts().size() <= 0 ) {
            noData();
            return;
        }
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Example: posts pinned id 9, high id 8, plain id 7 and plain id 6 give pageid 7; if every
        // post is high or pinned, pageid keeps its earlier value.
        for (PostsBean postsBean : bean.getPosts()) {
            if (!postsBean.isIsHigh() && !postsBean.isIsPinUp()) {
                pageid = postsBean.getId();
                break;
            }
        }
        // Page 1 replaces the adapter data and keeps the list in Postslist; later pages only
        // append to the adapter.
        if (page == 1) {
            Postslist = bean.getPosts();
            articleAdapter.setData(Postslist);
            refreshView.endRefreshing();
        } else {
            articleAdapter.addMoreData(bean.getPosts());
            refreshView.endLoadingMore();
        }
    }

    @Override
    public void requestFailture(String message) {
        // refreshEnd must run before page is lowered, since it reads page to choose the indicator.
        // Example: a load-more for page 3 fails, refreshEnd ends load-more, then page goes back to
        // 2, so the next load-more asks for 3 again.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshEnd();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void noNet() {
        refreshEnd();
        if (page > 1) {
            page--;
        }
        // If rows are already shown, a lost connection leaves them on screen and only ends the
        // indicator; the error view with its retry button appears only over an empty list.
        if (articleAdapter != null && articleAdapter.getItemCount() > 0) {
            return;
        }
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from page 1; each noNet call replaces the previous
                // listener.
                page = 1;
                getdata();
            }
        });
    }

    @Override
    public void accountError() {
        // An account error opens LoginActivity and then ends whichever indicator is running.
        PageJumpPresenter.junmp(getActivity(), LoginActivity.class, true);
        refreshEnd();
    }

    @Override
    public void noData() {
        // Only an empty first page shows the empty state; an empty later page just ends load-more
        // and leaves the loaded rows.
        if (page <= 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        refreshEnd();
    }

    /**
     * These IArticleView callbacks are left empty, so any of them the presenter calls has no
     * effect in this fragment.
     */
    @Override
    public void ecoDialogSuccess(List<ActivityBean> bean) {

    }

    @Override
    public void ecoDialogFail() {

    }

    @Override
    public void UpdatedVersionSuccess(UpdatedVersionBean bean) {

    }

    @Override
    public void OpenWalletSuccess(Float bean) {

    }

    @Override
    public void firstSuccess(String bean) {

    }

    @Override
    public void sencondSuccess(String bean) {

    }

    @Override
    public void thirdSuccess(String bean) {

    }

    @Override
    public void getPosterInformationSucc(PosterInformationBean bean) {

    }

    @Override
    public void noviceTypeSuccess(NoviceTypeBean bean) {

    }

    @Override
    public void openRemindMessageSucc(String bean) {

    }

    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {

    }

    @Override
    public void openBoxSucc(OpenBoxBean bean) {

    }

    @Override
    public void openBoxFail(String bean) {

    }

    @Override
    public void shareBox(String bean) {

    }

    @Override
    public void shareBoxFail(String msg) {

    }

    @Override
    public void shareAppSucc(List<ShareAppBean> msg) {

    }

    private void refreshEnd() {
        // Page 1 means the request came from the first load, a pull-down or a retry, so the
        // refresh indicator is ended; any higher page came from load-more.
        if (page == 1) refreshView.endRefreshing();
        else refreshView.endLoadingMore();
    }

    public void CalculateIndex() {

    }
}
