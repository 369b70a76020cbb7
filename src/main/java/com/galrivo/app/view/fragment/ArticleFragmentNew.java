/*
 * Shows a paged, pull-to-refresh article feed for one channel id and routes taps to article, ad,
 * download or welfare screens. onLazyLoad builds the list, its scroll and click listeners and a
 * background read of browse history, then asks ArticlePresenter for the first page. The presenter
 * answers through the IArticleView callbacks: success records time bounds and post ids, marks read
 * posts, and passes the posts through updateUInewUp and loadADError into Postslist, while the
 * error and empty callbacks switch mMultiStateView and end refreshing through refreshEnd. The
 * fields page, first2, firstAD and isMore2 are shared by all of these and decide how each reply is
 * merged. Opening an article also rewrites its browse-history row on a worker thread.
 */
package com.galrivo.app.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.ArticleAdapterNew;
import com.galrivo.app.adapter.ArticleRecyclerAdapterNew;
import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AdmnativeBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.BannersBean;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.bean.ClickBean;
import com.galrivo.app.bean.ConvertedBean;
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
import com.galrivo.app.util.DownloadUtil;
import com.galrivo.app.util.GlideImageLoader;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.AbnormalUserInfoActivity;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.CustJzvdStdActivity;
import com.galrivo.app.view.activitie.Html5WebActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.activitie.WelfareActivity;
import com.galrivo.app.view.iview.IArticleView;
import com.galrivo.app.widget.DialogVipTip;
import com.galrivo.app.widget.LoadMoreFooterView;
import com.galrivo.app.widget.LoadingView;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.MultiStateView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ArticleFragmentNew extends BaseArticleFragment implements IArticleView, OnRefreshListener, OnLoadMoreListener {
    /**
     * These three are assigned by the ViewBinder in onCreateView and set to null in onDestroyView,
     * so they are only usable in between.
     */
    IRecyclerView recyclerView;

    TextView tvTip;

    MultiStateView mMultiStateView;

    LoadingView loding;

    private ArticleAdapterNew articleAdapter;
    private LinearLayoutManager mLayoutManager;
    private AnimationDrawable animationDrawable;
    private DialogVipTip dialogVipTip;
    /**
     * Created in bindEvent; used only when a logged-out user taps an ad that carries a download
     * address.
     */
    DownloadUtil downloadUtil;

    /**
     * True until the first page-1 merge in loadADError; while it is true a recommend-channel reply
     * is also handed to MyApplication.
     */
    boolean firstAD = true;
    /**
     * Gets the id of every received post appended and is sent with every request; nothing in this
     * class removes ids, so the same id can appear more than once.
     */
    private List<Integer> postIdList = new ArrayList<>();
    /**
     * Sent as is with every request; nothing in this class adds to it.
     */
    private List<Integer> hightIdList = new ArrayList<>();
    /**
     * 1 for the first load and every refresh, raised by onLoadMore; refreshEnd, updateUInewUp and
     * loadADError all branch on page 1 versus later pages.
     */
    private int page = 1;
    /**
     * The list given to the adapter through setData; each later refresh puts its posts in front of
     * what it already holds.
     */
    private List<Object> Postslist = new ArrayList<>();
    /**
     * Staging buffer holding the latest reply's posts, cleared and refilled by updateUInewUp
     * before loadADError reads it.
     */
    private List<Object> newList = new ArrayList<>();
    /**
     * Sent by getdata; success overwrites it only with a non-empty value, so an empty one keeps
     * the previous bound.
     */
    private String firstTime;
    /**
     * Sent by getDataByEndTime and, like firstTime, replaced only by a non-empty value.
     */
    private String endTime;
    private boolean isRecommend = false;
    private boolean isHightPrice;
    /**
     * True until the first page-1 success; while true, page-1 failures and empty replies show the
     * full error or empty view instead of keeping the list.
     */
    private boolean first2 = true;
    ObjectAnimator animator;
    /**
     * Set to false by getdata and to true by getDataByEndTime; on the page-1 path loadADError
     * prepends when it is false and appends when it is true.
     */
    private boolean isMore2;
    /**
     * Last reply that carried a post list; read by the click handler for isAbnormal and by
     * postEndRefreshing for the tip count.
     */
    private HomeBean mHomeBean;
    /**
     * Last pinned post received; while the IsFirstShare flag is unset, any tap by a logged-in user
     * opens this post.
     */
    private PostsBean mPostsBean;
    int tipCount;
    /**
     * False on the first postEndRefreshing and whenever that method is reached through refreshEnd
     * on page 1, so the count tip only appears after a successful refresh that follows an earlier
     * one.
     */
    boolean showUpdateNumber;
    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the tip show and
     * slide-out steps, and onDestroy removes whatever is still pending.
     */
    private Handler mHandler = new Handler();
    private Banner banner;//头部Banner
    private List<String> images;
    private List<String> titles;
    List<BrowseHistoryBean> browseHistoryBeenList;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Passed unchanged with every list request.
     */
    private int channedID;//0：推荐   999：高赚

    /**
     * Leaves channedID at 0 but isRecommend false, because only the other constructors set the
     * channel flags. A fragment re-created by the system gets them back in onCreate.
     */
    public ArticleFragmentNew() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first creation, so the values set by the constructor stand; the keys read here
        // must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            channedID = savedInstanceState.getInt("channedID");
            isRecommend = savedInstanceState.getBoolean("isRecommend");
            isHightPrice = savedInstanceState.getBoolean("isHightPrice");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("channedID", channedID);
        outState.putBoolean("isRecommend", isRecommend);
        outState.putBoolean("isHightPrice", isHightPrice);
    }

    public ArticleFragmentNew(List<BannersBean> bannsBeanList, int channedID) {
        this.channedID = channedID;
        // Channel 0 turns on isRecommend, 999 turns on isHightPrice, and any other id leaves both
        // false.
        if (this.channedID == 0) {
            isRecommend = true;
        } else if (this.channedID == 999) {
            isHightPrice = true;
        }
    }


    public ArticleFragmentNew(int channedID) {
        this.channedID = channedID;
        if (this.channedID == 0) {
            isRecommend = true;
        } else if (this.channedID == 999) {
            isHightPrice = true;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    public BasePresenter getPresenter() {
        // getdata and getDataByEndTime cast mPresenter to ArticlePresenter, so whatever presenter
        // is returned here must be of that type.
        return new ArticlePresenter(getActivity());
    }

    @Override
    public void initView() {
        // Needs mMultiStateView to be bound already; the LoadingView lives inside the view shown
        // for the loading state.
        loding = (LoadingView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
    }

    @Override
    public void bindEvent() {
        downloadUtil = new DownloadUtil(mContext);
    }

    private void getdata() {
        // Without a presenter no request is sent and no callback will follow, so the list and its
        // refresh state stay as they are.
        if (mPresenter != null) {
            ((ArticlePresenter) mPresenter).getArticleListNew(postIdList, hightIdList, firstTime, "", "", channedID);
            isMore2 = false;
        }
    }

    private void getDataByEndTime() {
        if (mPresenter != null) {
            // Set before the request, unlike getdata, which clears isMore2 only after its call.
            isMore2 = true;
            ((ArticlePresenter) mPresenter).getArticleListNew(postIdList, hightIdList, "", endTime, "", channedID);

        }
    }

    /**
     * 设置头部Banner
     */
    private void setHeader(RecyclerView view) {
        // The header is placed into the adapter before the banner is configured; images and titles
        // start as empty lists.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recommended_header, view, false);
        articleAdapter.setHeaderView(header);
        banner = (Banner) header.findViewById(R.id.banner);

        images = new ArrayList<>();
        titles = new ArrayList<>();
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(7);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setBannerTitles(titles);
        banner.isAutoPlay(true);
        // Auto-play advances every 5000 ms; onPause turns auto-play off and onResume turns it back
        // on.
        banner.setDelayTime(5000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtil.log("position:" + position);
                // A tap only acts for a logged-out user, who gets a login dialog whose button
                // opens WeChatLoginActivity; for a logged-in user the position is just logged.
                if (!SPUtil.getInstance().getBoolean("logged_on")) {//未登录
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(mContext, WeChatLoginActivity.class, false);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 停止播放
     */
    @Override
    public void onPause() {
        super.onPause();
        // banner stays null until setHeader has run, hence the check here and in onResume.
        if (banner != null) {
            banner.isAutoPlay(false);
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.isAutoPlay(true);
        }
    }

    @Override
    public void onLazyLoad() {
        // The layout manager, adapter and footer only exist after this runs, and the scroll and
        // click listeners below read them.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setOnRefreshListener(this);//设置下拉刷新
        recyclerView.setOnLoadMoreListener(this);//设置加载更多监听

        // Its status is switched between LOADING and GONE by onLoadMore, refreshEnd and
        // updateUInewUp, and canLoadMore gates new loads.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        articleAdapter = new ArticleAdapterNew(getContext());

        recyclerView.setIAdapter(articleAdapter);

        // Tracks the visible range while scrolling; once scrolling stops it starts the first fully
        // visible video player, or releases all players if none is fully visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;

            int firstVisibleItem = 0;
            int lastVisibleItem = 0;
            int visibleCount = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://①静止（视频没有显示的情况下 释放视频）
                        if (mLayoutManager != null) {
                            // visibleCount is the last position minus the first. With positions 3
                            // to 7 on screen it is 4, so children 0 to 4 are checked.
                            for (int i = 0; i <= visibleCount; ++i) {
                                // getChildAt counts the views attached to the list from the top,
                                // not adapter positions, so i is an index into what is on screen.
                                if (mLayoutManager != null && mLayoutManager.getChildAt(i) != null && mLayoutManager.getChildAt(i).findViewById(R.id.iv_listitem_video) != null) {
                                    Rect bounds = new Rect();
                                    CustJzvdStdActivity videoView = (CustJzvdStdActivity) mLayoutManager.getChildAt(i)
                                            .findViewById(R.id.iv_listitem_video);
                                    // The visible rectangle is in the player's own coordinates:
                                    // top 0 and bottom equal to its height mean no edge is
                                    // clipped. A 300-pixel player with its top half off screen
                                    // gives top 150 and fails the test.
                                    videoView.getLocalVisibleRect(bounds);
                                    int videoheight = videoView.getHeight();
                                    if (bounds.top == 0 && bounds.bottom == videoheight) {
                                        // Only a player in state 0 or 7 is started, by simulating
                                        // a tap on its start button; a player in any other state
                                        // is left as it is.
                                        if (videoView.currentState == 0 || videoView.currentState == 7) {
                                            videoView.startButton.performClick();
                                        }
                                        // Returning skips the release below, so only the first
                                        // fully visible player is handled and the others keep
                                        // playing or stay stopped.
                                        return;//完美播放
                                    }
                                }
                            }
                        }
                        // Reached when no fully visible player was found, including when the
                        // layout manager is null.
                        JCVideoPlayer.releaseAllVideos();//释放当前所有的视频
                        scrollState = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://①拖动
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://②滚动
                        scrollState = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These are only filled after the first scroll; before that visibleCount is 0 and
                // only child 0 is checked when the list comes to rest.
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();//第一个可见的Item
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();//最后一个可见的Item
                visibleCount = lastVisibleItem - firstVisibleItem;//一屏可见的Item个数
            }
        });

        // Read once here, so the click handler and history writes keep using this id even if a
        // later login changes the stored one.
        final String userId = SPUtil.getInstance().getString("user_id");
        articleAdapter.setOnItemClickListener(new ArticleRecyclerAdapterNew.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(int position, Object data) {
                // A user marked abnormal only gets the VipTip dialog; no other routing happens.
                if (mHomeBean.isAbnormal()) {//用户是否异常
                    VipTip();
                    return;
                }

                if (SPUtil.getInstance().getBoolean("logged_on")) {//已登录
                    // The redirect needs a pinned post to have arrived; position then only decides
                    // whether that pinned post is styled as clicked.
                    if (!SPUtil.getInstance().getBoolean("IsFirstShare", false) && mPostsBean != null) {//新用户
                        startArticleDetailActivity(mLayoutManager, position, mPostsBean);
                    } else if (data instanceof PostsBean) {//用户已登录
                        PostsBean postsBean = (PostsBean) data;
                        // isRefresh marks the placeholder item appended by updateUInewUp; tapping
                        // it scrolls to the top and shows the refreshing state instead of opening
                        // anything.
                        if (!postsBean.isRefresh()) {
                            // An ad item opens its click URL in Html5WebActivity and writes no
                            // browse history.
                            if (postsBean.getAdMediaType() > 0) {//自己的广告
                                startHtml5Activity(mLayoutManager, postsBean);
                            } else {
                                startArticleDetailActivity(mLayoutManager, position, data);
                                setBrowseHistory(postsBean, userId);
                            }
                        } else {
                            recyclerView.smoothScrollToPosition(0);
                            recyclerView.setRefreshing(true);
                        }
                    } else if (data instanceof ConvertedBean) {//兑换有礼
                        //判断登录与否
                        boolean isLogin = SPUtil.getInstance().getBoolean("logged_on");
                        if (!isLogin) {//未登录
                            new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                                @Override
                                public void dologin() {
                                    PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, false);
                                }
                            }).show();
                        } else {

                            // Exchange items open WelfareActivity with the item serialized under
                            // intent_date_key and log an analytics event.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_date_key", (ConvertedBean) data);
                            PageJumpPresenter.junmp(getActivity(), WelfareActivity.class, bundle, false);

                            MobclickAgent.onEvent(mContext, "on_WelfareActivity", "从首页进入");
                        }
                    }
                } else {//未登录
                    // Same routing as for a logged-in user except that there is no pinned-post
                    // redirect and ads first try a download: a non-empty downloads value, else a
                    // non-empty download_url, and only with neither the web page. Items that are
                    // neither PostsBean nor ConvertedBean do nothing.
                    if (data instanceof PostsBean) {//用户未登录
                        PostsBean postsBean = (PostsBean) data;
                        if (!postsBean.isRefresh()) {
                            if (postsBean.getAdMediaType() > 0) {//自己的广告
                                AdmnativeBean admnativeBean = postsBean.getAdmnativeBean();
                                if (admnativeBean != null) {
                                    String downloads = admnativeBean.getDownloads();
                                    if (downloads != null && downloads.length() >= 1) {
                                        downloadUtil.download(downloads, admnativeBean.getTitle());
                                    } else {
                                        String downloadsUrl = admnativeBean.getDownload_url();
                                        if (downloadsUrl != null && downloadsUrl.length() >= 1) {
                                            downloadUtil.download(downloadsUrl,admnativeBean.getTitle());
                                        } else {
                                            startHtml5Activity(mLayoutManager, postsBean);
                                        }
                                    }
                                } else {
                                    startHtml5Activity(mLayoutManager, postsBean);
                                }
                            } else {
                                startArticleDetailActivity(mLayoutManager, position, data);
                                setBrowseHistory(postsBean, userId);
                            }
                        } else {
                            recyclerView.smoothScrollToPosition(0);
                            recyclerView.setRefreshing(true);
                        }
                    } else if (data instanceof ConvertedBean) {//兑换有礼
                        //判断登录与否
                        boolean isLogin = SPUtil.getInstance().getBoolean("logged_on");
                        if (!isLogin) {//未登录
                            new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                                @Override
                                public void dologin() {
                                    PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, false);
                                }
                            }).show();
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_date_key", (ConvertedBean) data);
                            PageJumpPresenter.junmp(getActivity(), WelfareActivity.class, bundle, false);
                            MobclickAgent.onEvent(mContext, "on_WelfareActivity", "从首页进入");
                        }
                    }
                }

            }
        });


        // Loads this user's history newest first on a worker thread; success only marks read posts
        // if this list has arrived by the time the reply comes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                browseHistoryBeenList = DataSupport.where("userId = ?", userId).order("id desc").find(BrowseHistoryBean.class);
            }
        }).start();

        // First request, sent with page 1 and firstTime still unset.
        getdata();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the view fields from the inflated root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void startArticleDetailActivity(LinearLayoutManager mLayoutManager, int position, Object data) {
        Bundle bundle = new Bundle();
        // data is cast to PostsBean on every line, so any other type throws; every call site
        // passes a PostsBean.
        bundle.putInt("postid", ((PostsBean) data).getId());
        bundle.putString("url", ((PostsBean) data).getPostUrl());
        bundle.putFloat("prise", ((PostsBean) data).getPrice());
        bundle.putBoolean("ishigh", ((PostsBean) data).isIsHigh());
        bundle.putString("question", ((PostsBean) data).getQuestion());
        bundle.putInt("textType", ((PostsBean) data).getTextType());
        bundle.putString("title", ((PostsBean) data).getTitle());
        bundle.putString("highImageUrl", ((PostsBean) data).getHighImageUrl());
        bundle.putFloat("ArticleIncomeMax", ((PostsBean) data).getArticleIncomeMax());
        // High-price posts never get the clicked style here. Otherwise the position must fall
        // inside the visible range: with positions 2 to 6 visible, a tap at 4 marks the post and
        // redraws the whole list, while a tap reported at 8 changes nothing.
        if (!((PostsBean) data).isIsHigh()) {
            //设置已点击标识
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
            //在屏幕显示范围内改变点击样式
            if (position - firstVisibleItemPosition >= 0 && position <= lastVisibleItemPosition) {//如果显示在屏幕内则改变样式
                ((PostsBean) data).setClicked(true);
                articleAdapter.notifyDataSetChanged();
            }
        }
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtras(bundle);
        // onActivityResult only calls super, so the result for request 10086 is not read here.
        startActivityForResult(intent, 10086);
    }

    /**
     * Does nothing without an AdmnativeBean holding a ClickBean. Only the click URL is passed
     * on.
     */
    private void startHtml5Activity(LinearLayoutManager mLayoutManager, final PostsBean postsBean) {
        AdmnativeBean admnativeBean = postsBean.getAdmnativeBean();
        if (admnativeBean == null || admnativeBean.getClick() == null) {
            return;
        }
        ClickBean clickBean = admnativeBean.getClick();
        String click = clickBean.getUrl();
        String title = admnativeBean.getTitle();
        Bundle bundle = new Bundle();
        bundle.putString("url", click);
        Intent intent = new Intent(getActivity(), Html5WebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // The tip animation's end listener checks tvTip against null because it can fire after
        // this point.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both pending tip runnables so neither touches the view after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void VipTip() {
        // A new dialog is built on every call; its confirm button closes it and opens
        // AbnormalUserInfoActivity with the stored mobileNumber as phone.
        dialogVipTip = new DialogVipTip(getActivity(), 2);
        dialogVipTip.showDialog();
        dialogVipTip.setListener(new DialogVipTip.OnClickListener() {
            @Override
            public void doComfirm() {
                dialogVipTip.dissDialog();
                Intent intent = new Intent(mContext, AbnormalUserInfoActivity.class);
                intent.putExtra("phone", SPUtil.getInstance().getString("mobileNumber"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestFailture(String message) {//请求失败
        // Only the very first page-1 load shows the error view, whose retry resets page and asks
        // again; any later failure keeps the list and just shows the message.
        if (page <= 1 && first2) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    getdata();
                }
            });
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        ToastUtils.showShort(message);
        // Ends the pull-to-refresh state on page 1 or hides the load-more footer on later pages.
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        // Same choice as requestFailture but with no message, and on a later failure the view
        // state is left untouched.
        if (page <= 1 && first2) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    getdata();
                }
            });
        }
    }

    @Override
    public void accountError() {
        // Sends the user to the login screen and then ends any refresh in progress.
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, true);
        refreshEnd();
    }

    @Override
    public void noData() {
        // Unlike the failure paths this ignores first2, so an empty page-1 reply replaces even an
        // existing list with the empty view; tapping its text retries.
        if (page <= 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.empty_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    getdata();
                }
            });
        }
        refreshEnd();
    }

    @Override
    public void success(HomeBean bean) {//请求成功,根据条件处理
        // A null bean or post list returns before refreshEnd is reached, so the refresh state and
        // footer are not reset here.
        if (bean == null) return;
        List<PostsBean> postsBeans = bean.getPosts();
        if (postsBeans == null) return;
        LogUtil.log("success:" + postsBeans.size());
        mHomeBean = bean;
        // Time bounds are replaced only by non-empty values, keeping the last known ones across
        // replies that omit them.
        if (!TextUtils.isEmpty(bean.getFirstTime())) {
            firstTime = bean.getFirstTime();
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            endTime = bean.getEndTime();
        }
        if (postsBeans != null && postsBeans.size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            for (PostsBean postsBean : postsBeans) {
                // Ids are appended for every post, including repeats of ids already sent.
                postIdList.add(postsBean.getId());
                // With several pinned posts in one reply the last one wins, and the IsPinUp flag
                // is stored as true.
                if (postsBean.isIsPinUp()) {
                    mPostsBean = postsBean;
                    SPUtil.getInstance().setBoolean("IsPinUp", true);
                }
            }
            // Compares every post with every history row; the history list is trimmed towards 200
            // rows by setBrowseHistory.
            if (browseHistoryBeenList != null && browseHistoryBeenList.size() > 0) {
                for (PostsBean post : postsBeans) {
                    for (BrowseHistoryBean browseHistoryBean : browseHistoryBeenList) {
                        if (post.getId() == browseHistoryBean.getPostId()) {
                            post.setClicked(true);
                        }
                    }
                }
            }
            // Only the first recommend-channel reply, while firstAD is still true, is handed to
            // MyApplication.
            if (isRecommend && firstAD) {
                MyApplication.getInstance().setPostsBean(postsBeans);
            }
            updateUInewUp(mHomeBean);
        } else {

            // An empty list shows the empty view only on the very first page-1 load; otherwise the
            // list is kept and the refresh state or footer is ended.
            if (page <= 1 && first2) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.empty_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        getdata();
                    }
                });
                refreshEnd();
            } else {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                refreshEnd();
                articleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * These IArticleView callbacks have no effect in this fragment.
     */
    @Override
    public void OpenWalletSuccess(Float bean) {

    }

    @Override
    public void UpdatedVersionSuccess(UpdatedVersionBean bean) {

    }

    @Override
    public void ecoDialogSuccess(List<ActivityBean> bean) {

    }

    @Override
    public void noviceTypeSuccess(NoviceTypeBean bean) {

    }

    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {

    }

    @Override
    public void getPosterInformationSucc(PosterInformationBean bean) {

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
    public void openRemindMessageSucc(String bean) {

    }

    @Override
    public void ecoDialogFail() {

    }

    @Override
    public void articleInfoSucc(AeticleDetailBean bean) {

    }

    private void refreshEnd() {
        // Page 1 ends pull-to-refresh and clears showUpdateNumber first, so postEndRefreshing
        // shows no count tip for this round; later pages just hide the footer.
        if (page == 1) {
            showUpdateNumber = false;
            postEndRefreshing();
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * 加载完成
     */
    private void postEndRefreshing() {
        if (mHomeBean != null) {
            // The count comes from the last reply's post list, which on page 1 already holds the
            // placeholder added by updateUInewUp.
            List<PostsBean> posts = mHomeBean.getPosts();
            if (posts != null) {
                tipCount = posts.size();
            } else {
                tipCount = 0;
            }
        } else {
            tipCount = 0;
        }
        recyclerView.setRefreshing(false);

        if (tipCount > 0 && showUpdateNumber) {
            // Both callers only reach this method on page 1, so the placeholder is always taken
            // off the count.
            if (page == 1) {
                // Takes the placeholder out of the count: 10 posts plus the placeholder give 11,
                // shown as 10.
                tipCount = tipCount - 1;
            }
            // Shows the tip at once; the second runnable slides it 90 pixels up over 500 ms,
            // starting 1000 ms later.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("[热点资讯]为您更新" + tipCount + "条资讯");
                }
            });
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animator = ObjectAnimator.ofFloat(tvTip, "translationY", 0f, -90f);
                    animator.setDuration(500);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (tvTip != null) {
                                // Moves the tip back to y 0 and hides it so the next tip starts
                                // from a visible position.
                                tvTip.setY(0);
                                tvTip.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }
            }, 1000);
        }
        // Set after every call, so the next successful refresh shows its count unless refreshEnd
        // clears it first.
        showUpdateNumber = true;
    }

    /**
     * 更新列表
     */
    private void updateUInewUp(HomeBean bean) {//更新UI
        if (page == 1) {//第一页
            // The refresh placeholder is appended to the reply's own list, so it counts towards
            // tipCount and is merged into Postslist with the posts.
            PostsBean postsBean = new PostsBean();
            postsBean.setRefresh(true);
            bean.getPosts().add(postsBean);
            if (first2) {//first
                first2 = false;
                // The first load fills Postslist directly; loadADError then only copies it back
                // and clears firstAD.
                Postslist.addAll(bean.getPosts());
                articleAdapter.setData(Postslist);
                loadADError();
            } else {
                LogUtil.log("no fidst");
                // Later refreshes stage the reply in newList so loadADError can put it in front of
                // the old list. Example: 10 posts first give 11 items with the placeholder; a
                // refresh with 5 posts adds 6 in front, giving 17.
                newList.clear();
                newList.addAll(bean.getPosts());
                LogUtil.log("bean.getPosts():" + bean.getPosts().size());
                loadADError();
            }
            postEndRefreshing();
        } else {//不是第一页
            LogUtil.log("more");
            LogUtil.log("isRecommend more");
            newList.clear();
            // Later pages carry no placeholder and are appended by loadADError.
            newList.addAll(bean.getPosts());
            loadADError();
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * 保存阅读历史
     */
    private void setBrowseHistory(final PostsBean data, final String userId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This local list shadows the field, so the history loaded in onLazyLoad is not
                // refreshed by this write.
                List<BrowseHistoryBean> browseHistoryBeenList = DataSupport.where("userId = ?", userId).order("id desc").find(BrowseHistoryBean.class);
                LogUtil.log("browseHistoryBeenList:" + browseHistoryBeenList.size());
                int getAwardCount = 0;
                for (BrowseHistoryBean browseHistoryBean : browseHistoryBeenList) {
                    // Every older row for this post is deleted; rows are visited newest first, so
                    // the award count kept comes from the oldest matching row.
                    if (browseHistoryBean.getPostId() == data.getId()) {//保留已获奖励次数,删除旧记录
                        getAwardCount = browseHistoryBean.getGetAwardCount();
                        browseHistoryBean.delete();
                    }
                }
                BrowseHistoryBean browseBean = new BrowseHistoryBean(data.getId(), data.getPrice(),
                        data.getImgUrl(), data.getTitle(), data.getSummary(), data.getShareNumber(),
                        data.isIsHigh(), data.isIsPinUp(), data.getPostUrl(), data.getAuthorName(),
                        data.getReleaseTime(), listToString(data.getImgList()), userId,
                        data.getEarningsReadAppN(), data.getDwellTime(), data.getSlideNumber(),
                        data.getQuestion());
                browseBean.setEarningsReadAppNMax(data.getEarningsReadAppNMax());
                browseBean.setGetAwardCount(getAwardCount);
                browseBean.save();
                // The size check uses the list read before this save, so trimming starts once more
                // than 200 rows existed, and removes one row per call: the last one in
                // id-descending order, the oldest.
                if (browseHistoryBeenList.size() > 200) {//如果阅读历史记录超过200,删除最后一条
                    browseHistoryBeenList.get(browseHistoryBeenList.size() - 1).delete();
                }
            }
        }).start();
    }

    public String listToString(List<String> stringList) {
        // Null gives null and an empty list an empty string; ["a", "b", "c"] gives "a,b,c" with no
        // spaces. flag skips the comma before the first element.
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so the reply and refreshEnd take the later-page paths.
        if (loadMoreFooterView.canLoadMore() && articleAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            getDataByEndTime();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page sends the reply down the page-1 paths, which merge it in front of the
        // current list.
        page = 1;
        getdata();
    }

    private void loadADError() {
        // Later pages are appended through the adapter.
        if (page > 1) {
            articleAdapter.addMoreData(newList);
            articleAdapter.notifyDataSetChanged();
        }else{
            // endList snapshots Postslist before it is cleared; without the copy, clearing would
            // lose the old items.
            List<Object> endList = new ArrayList<>();
            endList.addAll(Postslist);
            if(!firstAD){
                // A refresh reply goes in front: 6 new items before 11 old ones give 17, with the
                // new ones first.
                if(!isMore2){
                    Postslist.clear();
                    Postslist.addAll(newList);
                    Postslist.addAll(endList);
                    articleAdapter.setData(Postslist);
                }else{
                    articleAdapter.addMoreData(newList);
                    articleAdapter.notifyDataSetChanged();
                }
            }else{
                LogUtil.log("firstAD true");
                // The first call only rebuilds Postslist from its own copy, same content, and
                // clears firstAD so later refreshes take the merging branch.
                firstAD = false;
                Postslist.clear();
                Postslist.addAll(endList);
                articleAdapter.setData(Postslist);
            }

        }

    }
}
