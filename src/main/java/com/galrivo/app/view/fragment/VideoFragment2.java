/*
 * Shows the video article feed and reacts to box, share and load results from the presenter.
 * initView sets up the list with load-more paging only, and bindEvent asks the presenter for
 * page-load info and the newest posts. Results come back through the IVideoView callbacks:
 * getVideoSucc stores the firstTime and endTime cursors and the post ids, and merges posts into
 * the adapter through updateUInewUp and loadADError, using page to tell a first page from a
 * load-more page. The box flow links openBoxSucc, shareBox and onResume through shared flags. The
 * broadcast receiver registered in initView is unregistered in onDestroy.
 */
package com.galrivo.app.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

/**
 * Serves as the presenter's view callback target and as the list's load-more listener.
 */
public class VideoFragment2 extends BaseFragment implements IVideoView, OnRefreshListener, OnLoadMoreListener {
    ImageView ivBox;
    TextView tvSearch;
    TextView userImg;
    IRecyclerView recyclerView;
    RelativeLayout toolbar;
    TextView tvTip;

    /**
     * Holds the tip's slide-out animation; a new one is created each time postEndRefreshing
     * schedules the hide.
     */
    ObjectAnimator animator;

    /**
     * True until loadADError's first page-one run, which only republishes Postslist; later
     * page-one runs place new posts ahead of the old ones.
     */
    boolean firstAD = true;
    private String userId;
    private WaitBoxHomeDialog waitBoxHomeDialog;
    private ArticleAdapterNew articleAdapter;
    /**
     * Set true when older posts are requested and false once newer posts are requested;
     * loadADError reads it to choose between prepending and appending.
     */
    private boolean isMore;
    private long clickLastTime;
    /**
     * Paging cursors from the last response: firstTime is sent when asking for newer posts and
     * endTime when asking for older ones. A blank value in a response leaves the previous cursor
     * in place.
     */
    private String firstTime;
    private String endTime;
    private LoadMoreFooterView loadMoreFooterView;
    private HomeBean mHomeBean;
    /**
     * 1 means the first or a refreshed page; onLoadMore increments it. Callbacks branch on page ==
     * 1 or page <= 1 to choose between empty-state or tip handling and footer handling.
     */
    private int page = 1;
    /**
     * Bound to the looper of the thread that constructs the fragment; used to show and later hide
     * the update tip.
     */
    private Handler mHandler = new Handler();
    /**
     * Collects the id of each post received, without duplicate checks, and is sent with each
     * article request.
     */
    private List<Integer> postIdList = new ArrayList<>();
    private List<Integer> hightIdList = new ArrayList<>();
    /**
     * True until the first non-empty first-page response has been put into the adapter; after that
     * an empty first page keeps the current content instead of showing the empty state.
     */
    private boolean first2 = true;
    /**
     * Postslist is the list handed to the adapter on page-one updates; newList holds only the
     * posts of the latest response.
     */
    private List<Object> Postslist = new ArrayList<>();
    private List<Object> newList = new ArrayList<>();
    private UpdateBroadCastReceiver mReceiver;
    MultiStateView mMultiStateView;
    TextView tvAppname;


    @Override
    public BasePresenter getPresenter() {
        // Creates a new VidioPresenter for the host activity; the methods here cast mPresenter
        // back to VidioPresenter.
        return new VidioPresenter(getActivity());
    }

    @Override
    public void initView() {
        // The application-wide flag shows exactly one of the search entry and the app-name label.
        if (MyApplication.getInstance().isSearchDisplay()) {
            tvSearch.setVisibility(View.VISIBLE);
            tvAppname.setVisibility(View.GONE);
        } else {
            tvSearch.setVisibility(View.GONE);
            tvAppname.setVisibility(View.VISIBLE);
        }

        userId = SPUtil.getInstance().getString("user_id");
        // Paired with unregisterReceiver in onDestroy, which removes the receiver stored in
        // mReceiver.
        registReciver();


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The pull gesture is off; the list only pages downward through onLoadMore.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this);
        // The footer is cast to the project's LoadMoreFooterView, so the list must be set up with
        // that footer class.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        articleAdapter = new ArticleAdapterNew(getContext());
        recyclerView.setIAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new ArticleRecyclerAdapterNew.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(int position, Object data) {
                // Items that are not PostsBean are ignored.
                if (!(data instanceof PostsBean)) {
                    return;
                }
                PostsBean postsBean = (PostsBean) data;
                // A post flagged as refresh works as a marker row: tapping it scrolls to the top
                // and sets the list refreshing instead of opening a screen.
                if (!postsBean.isRefresh()) {
                    // A positive ad media type marks an ad post, which opens its click URL in the
                    // web activity instead of the detail screen.
                    if (postsBean.getAdMediaType() > 0) {
                        startHtml5Activity(mLayoutManager, postsBean);
                        return;
                    }

                    // The detail screen receives id, URL, price, high flag, question, title and
                    // high image URL under these keys; the price key is "prise", and the reader
                    // must use the same spelling.
                    Bundle bundle = new Bundle();
                    bundle.putInt("postid", ((PostsBean) data).getId());
                    bundle.putString("url", ((PostsBean) data).getPostUrl());
                    bundle.putFloat("prise", ((PostsBean) data).getPrice());
                    bundle.putBoolean("ishigh", ((PostsBean) data).isIsHigh());
                    bundle.putString("question", ((PostsBean) data).getQuestion());
                    bundle.putString("title", ((PostsBean) data).getTitle());
                    bundle.putString("highImageUrl", ((PostsBean) data).getHighImageUrl());
                    Intent intent = new Intent(getActivity(),
                            VideoDetailActivity.class);
                    intent.putExtras(bundle);
                    // Request code 10086 comes back to onActivityResult, which only passes it on
                    // to super.
                    startActivityForResult(intent, 10086);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                    recyclerView.setRefreshing(true);

                }

            }
        });
    }

    /**
     * Does nothing without an AdmnativeBean holding a ClickBean. The click URL is passed as the
     * "url" extra.
     */
    private void startHtml5Activity(LinearLayoutManager mLayoutManager, PostsBean postsBean) {
        // The ad bean and its click object are both checked before use, so an ad post without them
        // opens nothing.
        AdmnativeBean admnativeBean = postsBean.getAdmnativeBean();
        if (admnativeBean == null || admnativeBean.getClick() == null) {
            return;
        }
        ClickBean clickBean = admnativeBean.getClick();
        String click = clickBean.getUrl();
        admnativeBean.getTitle();
        Bundle bundle = new Bundle();
        bundle.putString("url", click);
        Intent intent = new Intent(getActivity(), Html5WebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void registReciver() {
        // Listens for the two update actions through the fragment's context.
        mReceiver = new UpdateBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_red_bag");
        filter.addAction("update_user_head_img");
        mContext.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void bindEvent() {
        // Both requests go out only when a presenter exists; the article request sends firstTime,
        // which is null until a response sets it.
        if (mPresenter != null) {
            ((VidioPresenter) mPresenter).getPageLoadInfo();
            getdata();
        }
    }

    /**
     * Asks for posts newer than firstTime, with endTime empty, and sends the ids already seen;
     * isMore is cleared after the request is made.
     */
    private void getdata() {
        if (mPresenter != null) {
            ((VidioPresenter) mPresenter).getArticleListNew(postIdList, hightIdList, firstTime, "", "", MyApplication.getInstance().getVideoId());
            isMore = false;
        }
    }

    /**
     * The counterpart of getdata for older posts: firstTime is sent empty and endTime carries the
     * cursor, and isMore is set before the request.
     */
    private void getDataByEndTime() {
        if (mPresenter != null) {
            isMore = true;
            ((VidioPresenter) mPresenter).getArticleListNew(postIdList, hightIdList, "", endTime, "", MyApplication.getInstance().getVideoId());
        }
    }

    /**
     * Ends the refreshing state and, for a non-empty response, shows a tip with the post count,
     * then slides it out after one second. showUpdateNumber starts false and is set true at the
     * end, so the first call never shows the tip. Example: a later page-one response with 11 posts
     * shows 10.
     */
    private void postEndRefreshing() {
        if (mHomeBean != null) {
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
            if (page == 1) {//刷新时提示数减一
                tipCount = tipCount - 1;
            }
            // Both runnables go through mHandler, so the tip is shown before the delayed hide
            // runs.
            mHandler.post(new Runnable() {//显示更新提示
                @Override
                public void run() {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("[热点资讯]为您更新" + tipCount + "条资讯");

                }
            });
            mHandler.postDelayed(new Runnable() {//1秒后隐藏更新提示
                @Override
                public void run() {
                    // Moves the tip 90 pixels up over 500 ms; at the end it resets Y and hides the
                    // tip, with a null check because unbind may have cleared tvTip by then.
                    animator = ObjectAnimator//
                            .ofFloat(tvTip, "translationY", new float[]{0, -90});
                    animator.setDuration(500);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (tvTip != null) {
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
            }, 1 * 1000);
        }
        showUpdateNumber = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields through VideoFragment2$$ViewBinder; this must happen before any
        // method that touches those fields.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which is the case the tip animation's null check guards against.
        ButterKnife.unbind(this);
    }

    @Override
    public void requestFailture(String msg) {
        // On the first failure after app start, the generic server-error text is replaced by the
        // server-update text, and the flag is cleared so this happens only once.
        if(MyApplication.getInstance().isOpenApp() && msg.equals(getString(R.string.server_error))){
            msg = getString(R.string.server_update);
            MyApplication.getInstance().setOpenApp(false);
        }
        ToastUtils.showShort(msg);
        // Only a failure on the first page shows the empty state; its retry text resets page to 1
        // and requests again. A failure while loading more only hides the footer through
        // refreshEnd.
        if(page <= 1) {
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
        // Same empty-state and retry handling as requestFailture, without a toast.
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
        // The box data is only stored here; openBoxSucc needs it to be non-null before it shows
        // the box dialog.
        boxBean = bean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works with shareBox when clickBoxShare is set: if the share result arrived first,
        // boxShareResult is set and the award dialog shows here; otherwise boxShareResume tells
        // shareBox to show it when the result arrives.
        if (clickBoxShare) {
            clickBoxShare = false;

            if (boxShareResult) {
                boxShareResult = false;
                MediaHelper.playSound();
                // The award text is the treasure-box share value rounded to a whole number, for
                // example 12.6 shows as 13.
                new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4).show();
            } else {
                boxShareResume = true;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView, then cancels the bounce animation set and
        // the countdown and clears their references.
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

    /**
     * Main success callback for article requests. A non-empty post list goes into the adapter
     * through updateUInewUp and its ids are recorded. An empty list shows the empty state only for
     * the first page before any content has loaded; otherwise the current content stays and
     * loading ends.
     */
    @Override
    public void getVideoSucc(HomeBean bean) {
        this.mHomeBean = bean;
        if (!TextUtils.isEmpty(bean.getFirstTime())) {
            firstTime = bean.getFirstTime();
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            endTime = bean.getEndTime();
        }
        if (bean.getPosts() != null && bean.getPosts().size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            updateUInewUp(mHomeBean);
            for (PostsBean postsBean : bean.getPosts()) {
                // Ids are recorded after the adapter update and sent with each later request.
                postIdList.add(postsBean.getId());
            }
        } else {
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
     * On page 1, the first non-empty response fills Postslist and the adapter, while later
     * page-one responses go to newList for loadADError to merge; postEndRefreshing then handles
     * the tip. For later pages the posts are appended and the footer is hidden.
     */
    private void updateUInewUp(HomeBean bean) {
        if (page == 1) {
            if (first2) {
                first2 = false;
                Postslist.addAll(bean.getPosts());
                articleAdapter.setData(Postslist);
                loadADError();
            } else {
                newList.clear();
                newList.addAll(bean.getPosts());
                loadADError();
            }
            postEndRefreshing();

        } else {
            newList.clear();
            newList.addAll(bean.getPosts());
            loadADError();
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }

    }

    //加载广告间隔错误
    private void loadADError() {
        // Posts from later pages are appended to the adapter as they arrive.
        if (page > 1) {
            articleAdapter.addMoreData(newList);
            articleAdapter.notifyDataSetChanged();

            return;
        }
        // endList is a copy of the current list, taken because Postslist is cleared below before
        // its old items are added back.
        List endList = new ArrayList();
        endList.addAll(Postslist);
        if (!firstAD) {
            // After the first run, a page-one response with isMore false goes ahead of the
            // existing posts: Postslist [A, B] with newList [C] becomes [C, A, B].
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
            // The first run rebuilds Postslist from its own copy, which leaves its content
            // unchanged, and clears firstAD.
            firstAD = false;
            Postslist.clear();
            Postslist.addAll(endList);
            articleAdapter.setData(Postslist);
        }
    }

    private void refreshEnd() {
        // Ends the loading indicator that fits the current page: the refresh state and tip on page
        // 1, the footer otherwise.
        if (page == 1) {
            postEndRefreshing();
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void openBoxSucc(OpenBoxBean bean) {
        // Stores the result and shows the dialog only when none is showing and box data has
        // already come in through getBoxSucc.
        this.openBoxBean = bean;
        boxClickStatus = false;
        if (!isShowOpenBox && boxBean != null) {
            showOpenBoxDialog();
        }
    }

    private void showOpenBoxDialog() {
        boxClickStatus = false;
        // Nothing is shown unless the result has a positive treasure-box value. Otherwise the
        // page-load info is refreshed and the dialog is marked as showing; isShowOpenBox is
        // cleared only when the dialog is cancelled or stopped.
        if (openBoxBean == null || openBoxBean.getTreasureBox() <= 0) {

            return;
        }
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
            public void doShare1(PostsBean postsBean) {
                // High posts are shared through customerShare and the others through postShare;
                // each share callback in this file makes the same choice.
                if (postsBean.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(postsBean.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(postsBean.getId());
                }
            }

            @Override
            public void doShare2(PostsBean postsBean) {
                if (postsBean.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(postsBean.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(postsBean.getId());
                }

            }
        });

    }

    @Override
    public void openBoxFail(String bean) {
        boxClickStatus = false;
        OpenBoxFailDialog openBoxFailDialog = new OpenBoxFailDialog(mContext);
        openBoxFailDialog.setListener(new OpenBoxFailDialog.OnClickListener() {
            @Override
            public void doShare() {
                // Picks the last high post in the application's cached posts, or else the second
                // post (index 1). It returns without sharing when the list is null, or when it has
                // no high post and fewer than two posts. Example: posts [A, B, C] with none high
                // shares B.
                List<PostsBean> posts = MyApplication.getInstance().getPosts();
                if (posts == null) {
                    return;
                }

                PostsBean postBean = null;
                for (PostsBean post : posts) {
                    if (post.isIsHigh()) {
                        postBean = post;
                    }
                }

                if (postBean == null && posts.size() > 1) {
                    postBean = posts.get(1);
                }
                if (postBean == null) {
                    return;
                }

                if (postBean.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(postBean.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(postBean.getId());
                }
            }

            @Override
            public void doShare1(PostsBean postsBean) {
                if (postsBean.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(postsBean.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(postsBean.getId());
                }
            }

            @Override
            public void doShare2(PostsBean postsBean) {
                if (postsBean.isIsHigh()) {
                    ((VidioPresenter) mPresenter).customerShare(postsBean.getId());
                } else {
                    ((VidioPresenter) mPresenter).postShare(postsBean.getId());
                }
            }
        });
        openBoxFailDialog.show();

    }

    BoxShareDialog boxShareDialog;
    boolean boxShareResult;
    boolean boxShareResume;

    @Override
    public void shareBox(String bean) {

        // Closes the box dialog if it is open, then shows the award at once if onResume already
        // ran, or sets boxShareResult for onResume.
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

    HomeBean boxBean;
    OpenBoxBean openBoxBean;
    AnimatorSet bouncer;
    boolean boxState;
    boolean isShowOpenBox;

    private boolean boxClickStatus;

    public void initBox(long time) {
        // Any running float animation is cancelled first. A non-zero time, in seconds, starts a
        // countdown of time * 1000 ms and marks the box not openable; zero cancels any countdown
        // and marks it openable. Example: time 90 counts down 90000 ms.
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        boxClickStatus = false;
        if (time != 0) {
                setCountDownTimer(time * 1000);
                this.openBox = false;
        } else {

                if (countDowntimer != null) {
                    countDowntimer.cancel();
                    countDowntimer = null;
                }
                openBox = true;
            }

    }

    ObjectAnimator translationYAnim;

    private void floatAnim(View view) {
        //上下浮动动画
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", new float[]{-5, 5, -5});
        //时间
        translationYAnim.setDuration(500);
        translationYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        //开始动画
        translationYAnim.start();
    }

    private boolean openBox;
    private CountDownTimer countDowntimer;

    private void setCountDownTimer(long time) {
        // Replaces any running timer; the new one ticks once per second for the given
        // milliseconds.
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }


        countDowntimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                sdf.format(millisUntilFinished - 8 * 3600 * 1000).split(":");
            }

            @Override
            public void onFinish() {
                // Clearing the reference on finish lets initBox and onDestroy treat the timer as
                // gone; the box then becomes openable.
                countDowntimer.cancel();
                countDowntimer = null;
                boxClickStatus = false;
                openBox = true;
            }
        };
        countDowntimer.start();
    }

    /**
     * Click target for the three bound views, chosen by view id. The box icon opens income
     * details. Search opens the search screen and logs an analytics event. The user image opens
     * article upload only when the logged_on preference is true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_box:
                Intent intent = new Intent(mContext, IncomeDetailsActivity2.class);
                startActivity(intent);
                break;
            case R.id.tv_search:
                PageJumpPresenter.junmp(getActivity(), SearchActivity.class, false);
                MobclickAgent.onEvent(mContext, "on_SearchActivity", "进入搜索页面");// 页面跳转事件
                break;
            case R.id.user_img:
                if (SPUtil.getInstance().getBoolean("logged_on")) {
                    PageJumpPresenter.junmp(getActivity(), UploadArticleActivity.class, false);
                } else {
                    ToastUtils.showShort("亲，要先登录才能使用此功能");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore() {
        // Requests older posts only when the footer allows loading and the list is not empty. page
        // is incremented before the request, so the response is handled as a later page: from page
        // 1 this asks for page 2 using endTime.
        if (loadMoreFooterView.canLoadMore() && articleAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            getDataByEndTime();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and asks for newer posts, which page-one handling then places ahead of
        // the current ones.
        page = 1;
        getdata();
    }

    private boolean clickBoxShare;
    private boolean showUpdateNumber;
    /**
     * Number shown in the update tip, set in postEndRefreshing.
     */
    private int tipCount;

    /**
     * Receiver for the two update actions registered in registReciver.
     */
    private class UpdateBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction().equals("update_user_head_img");
        }
    }

}
