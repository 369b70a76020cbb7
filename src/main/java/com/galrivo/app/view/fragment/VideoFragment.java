/*
 * Fragment that shows a paged feed of video posts and handles treasure-box and share callbacks.
 * bindEvent asks VidioPresenter for page info and the first list, and the presenter answers
 * through the IVideoView methods here. getVideoSucc saves the firstTime and endTime cursors and
 * post ids, then updateUInewUp and loadADError merge the batch into Postslist: new items go in
 * front while page is 1 and are appended after onLoadMore has raised page. The box dialogs,
 * shareBox and onResume share flags such as isShowOpenBox and boxShareResume to decide when the
 * award dialog appears.
 */
package com.galrivo.app.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.ArticleAdapterNew;
import com.galrivo.app.adapter.ArticleRecyclerAdapterNew;
import com.galrivo.app.bean.AdmnativeBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.ClickBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.VidioPresenter;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.Html5WebActivity;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;
import com.galrivo.app.view.activitie.SearchActivity;
import com.galrivo.app.view.activitie.UploadArticleActivity;
import com.galrivo.app.view.activitie.VideoDetailActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IVideoView;
import com.galrivo.app.widget.BoxShareDialog;
import com.galrivo.app.widget.LoadMoreFooterView;
import com.galrivo.app.widget.MultiStateView;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.OpenBoxFailDialog;
import com.galrivo.app.widget.WaitBoxHomeDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements IVideoView, OnRefreshListener, OnLoadMoreListener {
    ImageView ivBox;
    TextView tvSearch;
    TextView userImg;
    IRecyclerView recyclerView;
    RelativeLayout toolbar;
    TextView tvTip;
    MultiStateView mMultiStateView;
    TextView tvAppname;

    /**
     * True while a BoxShareDialog opened by showOpenBoxDialog is up; openBoxSucc will not open a
     * second one until cancel or stop clears it.
     */
    boolean isShowOpenBox;
    private boolean clickBoxShare;
    private WaitBoxHomeDialog waitBoxHomeDialog;
    BoxShareDialog boxShareDialog;
    /**
     * Set by getBoxSucc; openBoxSucc shows no dialog while this is still null.
     */
    HomeBean boxBean;
    OpenBoxBean openBoxBean;
    AnimatorSet bouncer;
    private boolean openBox;
    private CountDownTimer countDowntimer;
    private boolean boxClickStatus;


    /**
     * Two-sided handshake with boxShareResume: whichever of shareBox and onResume runs first sets
     * its flag, and the other one shows the award dialog and clears the flag.
     */
    boolean boxShareResult;
    boolean boxShareResume;
    ObjectAnimator translationYAnim;
    ObjectAnimator animator;
    /**
     * The first page-1 merge in loadADError only reapplies Postslist; only later page-1 merges put
     * new items in front.
     */
    boolean firstAD = true;
    private ArticleAdapterNew articleAdapter;
    private HomeBean mHomeBean;
    /**
     * 1 means the top of the feed (first load, refresh, retry); onLoadMore increments it. It
     * decides prepend versus append and whether an empty result shows the empty state.
     */
    private int page = 1;
    private String userId;
    // 加载条
    private LoadMoreFooterView loadMoreFooterView;
    private Handler mHandler = new Handler();
    /**
     * False for the first postEndRefreshing, so the "updated N items" banner is never shown for
     * the initial load; set true at the end of that call.
     */
    boolean showUpdateNumber;
    int tipCount;
    boolean boxState;

    UpdateBroadCastReceiver mReceiver;
    /**
     * Gets the id of every post received and is passed with every list request.
     */
    private List<Integer> postIdList = new ArrayList<>();
    private List<Integer> hightIdList = new ArrayList<>();
    /**
     * Cursors from the latest response. They are only replaced by non-empty values, so an empty
     * response keeps the previous cursor.
     */
    private String firstTime;
    private boolean first2 = true;
    /**
     * Backing list given to the adapter for page-1 content; newList holds only the latest batch
     * while it is merged.
     */
    private List<Object> Postslist = new ArrayList<>();
    private List<Object> newList = new ArrayList<>();
    private String endTime;
    /**
     * Set true before a load-more request and false after a refresh request, which tells
     * loadADError whether to append or prepend.
     */
    private boolean isMore;
    private long clickLastTime;


    @Override
    public BasePresenter getPresenter() {
        return new VidioPresenter(getActivity());
    }

    @Override
    public void initView() {
        // The application-wide flag chooses between the search entry and the plain app name in the
        // toolbar.
        if (MyApplication.getInstance().isSearchDisplay()) {

            tvSearch.setVisibility(View.VISIBLE);
            tvAppname.setVisibility(View.GONE);
        } else {

            tvSearch.setVisibility(View.GONE);
            tvAppname.setVisibility(View.VISIBLE);
        }
        userId = SPUtil.getInstance().getString("user_id");
        registReciver();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Pull-to-refresh is off, so the list grows through load-more.
        recyclerView.setRefreshEnabled(false);

        recyclerView.setOnLoadMoreListener(this);
        // The layout must use LoadMoreFooterView as the footer, or this cast fails.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        articleAdapter = new ArticleAdapterNew(getContext());
        recyclerView.setIAdapter(articleAdapter);

        articleAdapter.setOnItemClickListener(new ArticleRecyclerAdapterNew.OnItemClickListener<Object>() {

            @Override
            public void onItemClick(int position, Object data) {
                if (data instanceof PostsBean) {
                    PostsBean postsBean = (PostsBean) data;
                    // A refresh marker item scrolls to the top and shows the refreshing indicator
                    // instead of opening anything.
                    if (postsBean.isRefresh()) {
                        recyclerView.smoothScrollToPosition(0);
                        recyclerView.setRefreshing(true);
                    } else {
                        // Items with an ad media type above zero open their ad click URL in a web
                        // page; other posts open the detail screen with their id, URL, price and
                        // text.
                        if (postsBean.getAdMediaType() > 0) {
                            startHtml5Activity(mLayoutManager, postsBean);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("postid", ((PostsBean) data).getId());
                            bundle.putString("url", ((PostsBean) data).getPostUrl());
                            bundle.putFloat("prise", ((PostsBean) data).getPrice());
                            bundle.putBoolean("ishigh", ((PostsBean) data).isIsHigh());
                            bundle.putString("question", ((PostsBean) data).getQuestion());
                            bundle.putString("title", ((PostsBean) data).getTitle());
                            bundle.putString("highImageUrl", ((PostsBean) data).getHighImageUrl());
                            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                            intent.putExtras(bundle);
                            // This fragment's onActivityResult only calls super, so the result for
                            // this request code is not used here.
                            startActivityForResult(intent, 10086);
                            MobclickAgent.onEvent(mContext, "rs_video_play", "视频-播放");
                        }
                    }
                }
            }
        });
    }

    private void startHtml5Activity(LinearLayoutManager mLayoutManager, PostsBean postsBean) {
        AdmnativeBean admnativeBean = postsBean.getAdmnativeBean();
        // Returns without opening anything when the ad has no native data or no click data.
        if (admnativeBean == null || admnativeBean.getClick() == null) {
            return;
        }
        ClickBean clickBean = admnativeBean.getClick();
        String url = clickBean.getUrl();
        String name = admnativeBean.getTitle();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent(getActivity(), Html5WebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void registReciver() {
        mReceiver = new UpdateBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_red_bag");
        filter.addAction("update_user_head_img");
        // Registered on mContext for two actions; onDestroy unregisters it, so every registration
        // must be paired with that call.
        mContext.registerReceiver(mReceiver, filter);
    }


    @Override
    public void bindEvent() {
        // Does nothing without a presenter; otherwise it requests page info and the first page of
        // the list.
        if (mPresenter != null) {
            ((VidioPresenter) mPresenter).getPageLoadInfo();
            getdata();
        }
    }

    /**
     * 获取列表数据
     */
    private void getdata() {
        if (mPresenter != null) {
            ((VidioPresenter) mPresenter).getArticleListNew(postIdList, hightIdList, firstTime, "", "", MyApplication.getInstance().getVideoId());
            isMore = false;

        }
    }

    /**
     * 上拉加载获取数据
     */
    private void getDataByEndTime() {
        if (mPresenter != null) {
            // Set before the request so the merge that follows appends instead of prepending.
            isMore = true;
            ((VidioPresenter) mPresenter).getArticleListNew(postIdList, hightIdList, "", endTime, "", MyApplication.getInstance().getVideoId());
        }
    }

    /**
     * Stops the refreshing indicator and, for refreshes after the first load, shows a short banner
     * with the number of posts in the last response.
     */
    private void postEndRefreshing() {
        if (mHomeBean != null) {
            List<PostsBean> tempList = mHomeBean.getPosts();
            if (tempList != null) {
                this.tipCount = tempList.size();
            } else {
                this.tipCount = 0;
            }
        } else {
            this.tipCount = 0;
        }
        recyclerView.setRefreshing(false);
        if ((tipCount > 0) && (showUpdateNumber)) {

            if (page == 1) {
                // On page 1 the count is reduced by one; for example, a response with 6 posts
                // shows "为您更新5条资讯".
                tipCount = tipCount - 1;
            }
            // Shows the banner at once, then after 1000 ms slides it up 90 px over 500 ms.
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
                    animator = ObjectAnimator.ofFloat(tvTip, "translationY", 0.0F, -90.0F);
                    animator.setDuration(500);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view may already be unbound when the animation ends, so it is
                            // checked for null before being hidden and reset.
                            if (tvTip != null) {
                                tvTip.setY(0f);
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
        showUpdateNumber = true;
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void requestFailture(String msg) {
        // Only while the app-start flag is set does a generic server error become the update
        // message; the flag is then cleared, so this happens once.
        if (MyApplication.getInstance().isOpenApp() && msg.equals(getString(R.string.server_error))) {//启动接口失败，用默认的提示语
            msg = getString(R.string.server_update);
            MyApplication.getInstance().setOpenApp(false);
        }
        ToastUtils.showShort(msg);
        // Only a failure at the top of the feed shows the empty state, whose text acts as a retry
        // that restarts from page 1; during load-more the loaded items stay on screen.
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
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
        // Same empty state and retry as requestFailture, but without a toast.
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
    public void getBoxSucc(HomeBean bean) {
        this.boxBean = bean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the award dialog if shareBox already ran, otherwise sets boxShareResume so
        // shareBox shows it. The amount is rounded, for example 12.6 becomes "13", and openBoxBean
        // must be non-null here.
        if (clickBoxShare) {
            clickBoxShare = false;
            if (boxShareResult) {
                boxShareResult = false;
                MediaHelper.playSound();
                new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4).show();
            } else {
                boxShareResume = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in registReciver; the animator and timer are cancelled so their
        // callbacks do not run after destruction.
        mContext.unregisterReceiver(mReceiver);
        if (bouncer != null) {
            bouncer.cancel();
            bouncer = null;
        }
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        openBoxBean = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void getVideoSucc(HomeBean bean) {
        this.mHomeBean = bean;
        // Empty cursors are ignored, so the next refresh or load-more still uses the last known
        // ones.
        if (!TextUtils.isEmpty(bean.getFirstTime())) {
            firstTime = bean.getFirstTime();
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            endTime = bean.getEndTime();
        }
        // A non-empty batch is merged and its ids recorded. An empty batch shows the empty state
        // only on page 1 before anything has been shown (first2); otherwise the content already on
        // screen stays and only the indicators are reset.
        if (bean.getPosts() != null && bean.getPosts().size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            updateUInewUp(mHomeBean);
            for (PostsBean postsBean : bean.getPosts()) {
                postIdList.add(postsBean.getId());
            }
        } else if (page <= 1 && first2) {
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

    /**
     * 更新UI(用于更新后的)
     *
     * @param data
     */
    private void updateUInewUp(final HomeBean data) {
        // The first page-1 batch becomes Postslist directly. Later page-1 batches are staged in
        // newList for loadADError to put in front, and load-more batches are staged for appending,
        // with the footer then hidden.
        if (page == 1) {//下拉刷新
            if (first2) {
                first2 = false;
                Postslist.addAll(data.getPosts());
                articleAdapter.setData(Postslist);
                loadADError();
            } else {
                newList.clear();
                newList.addAll(data.getPosts());
                loadADError();
            }
            // Runs only on the page-1 path, so the update banner never appears for load-more.
            postEndRefreshing();
        } else {//上拉加载更多
            newList.clear();
            newList.addAll(data.getPosts());
            loadADError();
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }


    private void loadADError() {
        // With page above 1 the batch is appended. Otherwise endList copies the current items
        // first, because Postslist is cleared before it is rebuilt. For example, old [A,B] and new
        // [C] without isMore give [C,A,B]. On the first call (firstAD) Postslist is only rebuilt
        // from its own copy.
        if (page > 1) {
            articleAdapter.addMoreData(newList);
            articleAdapter.notifyDataSetChanged();
        } else {
            List<Object> endList = new ArrayList<>();
            endList.addAll(Postslist);
            if (!firstAD) {
                if (!isMore) {
                    Postslist.clear();
                    Postslist.addAll(newList);
                    Postslist.addAll(endList);
                    articleAdapter.setData(Postslist);
                } else {
                    articleAdapter.addMoreData(newList);
                    articleAdapter.notifyDataSetChanged();
                }
            } else {
                firstAD = false;
                Postslist.clear();
                Postslist.addAll(endList);
                articleAdapter.setData(Postslist);
            }
        }
    }

    /**
     * 加载更多结束，隐藏加载布局
     */
    private void refreshEnd() {
        // Page 1 ends the refresh, which may show the banner; other pages just hide the load-more
        // footer.
        if (page == 1) {
            postEndRefreshing();
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }


    @Override
    public void openBoxSucc(OpenBoxBean bean) {
        openBoxBean = bean;
        boxClickStatus = false;
        // Opens the dialog only when none is open and box info has arrived; otherwise the result
        // is only stored.
        if (!isShowOpenBox && boxBean != null)
            showOpenBoxDialog();
    }

    private void showOpenBoxDialog() {
        boxClickStatus = false;
        // A dialog appears only for a positive box amount; page info is requested again when it
        // opens.
        if (openBoxBean != null && openBoxBean.getTreasureBox() > 0) {
            ((VidioPresenter) mPresenter).getPageLoadInfo();
            isShowOpenBox = true;
            MediaHelper.playSound();
            boxShareDialog = new BoxShareDialog(mContext, openBoxBean);
            boxShareDialog.show();
            boxShareDialog.setListener(new BoxShareDialog.OnClickListener() {

                @Override
                public void doCancle() {
                    isShowOpenBox = false;
                }

                @Override
                public void doShare() {

                }

                @Override
                public void doStop() {
                    isShowOpenBox = false;
                }

                @Override
                public void doShare1(PostsBean data) {
                    // High posts go through customerShare, all others through postShare; doShare2
                    // uses the same rule.
                    if (data.isIsHigh()) {
                        ((VidioPresenter) mPresenter).customerShare(data.getId());
                    } else {
                        ((VidioPresenter) mPresenter).postShare(data.getId());
                    }
                }

                @Override
                public void doShare2(PostsBean data) {
                    if (data.isIsHigh()) {
                        ((VidioPresenter) mPresenter).customerShare(data.getId());
                    } else {
                        ((VidioPresenter) mPresenter).postShare(data.getId());
                    }
                }
            });
        }
    }

    @Override
    public void openBoxFail(String msg) {
        boxClickStatus = false;
        OpenBoxFailDialog openBoxFailDialog = new OpenBoxFailDialog(mContext);
        openBoxFailDialog.setListener(new OpenBoxFailDialog.OnClickListener() {

            @Override
            public void doShare() {
                // Picks the last high post in the app-wide post list, falling back to the second
                // post when none is high and there are at least two. For example, [a, b, c(high)]
                // gives c, [a, b] gives b, and [a] shares nothing.
                List<PostsBean> posts = MyApplication.getInstance().getPosts();
                if (posts == null) return;
                PostsBean postBean = null;
                for (PostsBean data : posts) {
                    if (data.isIsHigh()) {
                        postBean = data;
                    }
                }
                if (postBean == null && posts.size() > 1) {
                    postBean = posts.get(1);
                }
                if (postBean == null) return;
                if (postBean.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(postBean.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(postBean.getId());
                }
            }

            @Override
            public void doShare1(PostsBean data) {
                if (data.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(data.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(data.getId());
                }
            }

            @Override
            public void doShare2(PostsBean data) {
                if (data.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(data.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(data.getId());
                }
            }
        });
        openBoxFailDialog.show();
    }

    @Override
    public void shareBox(String msg) {
        // Closes the box dialog, then either shows the award dialog (if onResume already set
        // boxShareResume) or sets boxShareResult for onResume.
        if (boxShareDialog != null && boxShareDialog.isShowing()) {
            boxShareDialog.dismiss();
        }
        if (boxShareResume) {
            boxShareResume = false;
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4).show();
        } else {
            boxShareResult = true;
        }
    }

    @Override
    public void shareBoxFail(String msg) {

    }


    @Override
    public void articleInfoSucc(AeticleDetailBean bean) {
        Sharing_tools.share(mContext, bean.getPostCircleUrl(), bean.getTitle(), bean.getSummary(), bean.getImgUrl(), 1, false);
    }

    /**
     * Takes a time in seconds; for example, 30 starts a 30,000 ms countdown and clears openBox,
     * while 0 stops any timer and sets openBox at once. The float animation is cancelled first in
     * both cases.
     */
    public void initBox(long time) {
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        boxClickStatus = false;
        if (time != 0) {
            setCountDownTimer(time * 1000);
            openBox = false;
        } else {
            if (countDowntimer != null) {
                countDowntimer.cancel();
                countDowntimer = null;
            }
            //点击开宝箱
            openBox = true;
        }
    }

    /***
     * 上下浮动动画
     *
     * @param view
     */
    private void floatAnim(View view) {
        // Moves the view between -5 and 5 px and back every 500 ms until it is cancelled; initBox
        // cancels it.
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -5f, 5f, -5f);
        translationYAnim.setDuration(500);
        translationYAnim.setRepeatCount(ValueAnimator.INFINITE);
        translationYAnim.start();
    }

    /***
     * 设置及时
     *
     * @param millisInFuture
     */
    private void setCountDownTimer(long millisInFuture) {
        // Any running timer is cancelled first, so only one countdown is active and only its
        // onFinish sets openBox.
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        long time = 1000;
        countDowntimer = new CountDownTimer(millisInFuture, time) {
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                // Formats the remaining milliseconds, shifted back by eight hours, as HH:mm:ss in
                // the default time zone, then splits the result into its parts.
                String[] timering = sdf.format(millisUntilFinished - 1000 * 60 * 60 * 8).split(":");

            }

            // Reaches the same state as initBox(0): no timer, click status reset, openBox true.
            public void onFinish() {
                countDowntimer.cancel();
                countDowntimer = null;
                boxClickStatus = false;
                //点击开宝箱
                openBox = true;
            }
        }.start();
    }

    private class UpdateBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_user_head_img")) {

            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields through the generated binder; they must be set before initView and
        // the presenter callbacks use them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, which is why delayed banner code checks tvTip before
        // using it.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // Handles the three views given click bindings in the binder; the upload screen opens only
        // when the stored logged_on flag is true.
        switch (view.getId()) {
            case R.id.iv_box:
                Intent intent = new Intent(mContext, IncomeDetailsActivity2.class);
                startActivity(intent);
                break;
            case R.id.tv_search:
                PageJumpPresenter.junmp(getActivity(), SearchActivity.class, false);
                MobclickAgent.onEvent(mContext, "rx_video", "进入搜索页面");
                break;
            case R.id.user_img:
                boolean logon = SPUtil.getInstance().getBoolean("logged_on");
                if (!logon) {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                } else {
                    PageJumpPresenter.junmp(getActivity(), UploadArticleActivity.class, false);
                }
                break;
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Loads only when the footer allows it and the list already has items; page is raised
        // before the request, and the footer goes back to GONE in updateUInewUp or refreshEnd.
        if (loadMoreFooterView.canLoadMore() && articleAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            getDataByEndTime();
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next batch go in front and lets the update banner logic
        // run again.
        page = 1;
        getdata();
    }
}
