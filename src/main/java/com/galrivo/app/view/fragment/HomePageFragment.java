/*
 * Home tab acting as the IArticleView of an ArticlePresenter. Once the view is made, bindEvent
 * fires the page-info, share-app, update and pop-up requests, and each reply comes back through
 * one of the callbacks below. success builds the channel tabs once and starts the box countdown;
 * the failure callbacks still build tabs holding only the recommend channel. The openBox flag
 * decides whether a box tap asks to open it or offers shares while waiting. Sharing from the
 * opened-box dialog sets clickBoxShare, which the next onResume turns into the share-bonus
 * request.
 */
package com.galrivo.app.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.MyViewPagerAdapter;
import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.ChannelsBean;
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
import com.galrivo.app.updateversion.ApkDownload;
import com.galrivo.app.updateversion.UpdatedVersionDialog;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.AppConstants;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.activitie.SearchActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IArticleView;
import com.galrivo.app.widget.BoxShareDialog;
import com.galrivo.app.widget.HomePageDialog;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.NoLoginRedbagDialog;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.OpenBoxFailDialog;
import com.galrivo.app.widget.WaitBoxHomeDialog;
import com.galrivo.app.widget.WithdrawalSuccDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: one ArticleFragmentNew per server channel, the treasure box with its countdown, and the
 * start-up dialogs (version update, campaign pop-ups, red bag for logged-out users).
 */
public class HomePageFragment extends BaseFragment implements IArticleView {
    /**
     * Set by WithdrawalActivity after a 1-yuan withdrawal; the next time this tab shows, a success
     * dialog appears once.
     */
    public static boolean isShowWithdSuccTip;

    /**
     * Package-private so HomePageFragment$$ViewBinder can assign them; they are null after
     * ButterKnife.unbind, which is why the timer callbacks check before touching them.
     */
    TabLayout tablayout;
    ViewPager viewpager;
    TextView tvSearch;
    RelativeLayout layBox;
    ImageView ivBox;
    TextView tvBox;

    /**
     * Must be set before the view is created, since bindEvent reads it once to decide on the red
     * bag dialog.
     */
    private boolean isAgreeNotice;
    /**
     * Once true, later success or failure callbacks leave the existing tabs alone.
     */
    private boolean channelsShown;
    /**
     * True only after the countdown has reached zero; openBox() uses it to choose between the open
     * request and the waiting dialog.
     */
    private boolean openBox;
    /**
     * Set when an article is shared from the opened-box dialog and consumed by onResume after
     * returning from the share.
     */
    private boolean clickBoxShare;
    private int baskInShareReward;
    /**
     * Kept from the last open reply so shareBox can show that box's share reward.
     */
    private OpenBoxBean openBoxBean;
    private BoxShareDialog boxShareDialog;
    private CountDownTimer countDowntimer;
    private ObjectAnimator translationYAnim;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ArticlePresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        // Scrollable because the number of tabs comes from the server and may not fit the width.
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tvSearch.setVisibility(MyApplication.getInstance().isSearchDisplay() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindEvent() {
        if (mPresenter != null) {
            ((ArticlePresenter) mPresenter).getPageLoadInfo("");
            ((ArticlePresenter) mPresenter).getShareApp();
            ((ArticlePresenter) mPresenter).doUpdate();
            doEcoDialog();
        }
        // Shows the red bag only if the user agreed to the notice earlier and is not logged in.
        setNoLoginRedbagDialog(isAgreeNotice);
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * Written by MainActivity before the fragment is added: true when the user agreed to the notice
     * on an earlier run.
     */
    public void setAgressNotice(boolean agree) {
        isAgreeNotice = agree;
    }

    /**
     * Offers the red bag of a first login to a user who is not logged in.
     */
    public void setNoLoginRedbagDialog(boolean show) {
        if (show && getActivity() != null && !SPUtil.getInstance().getBoolean("logged_on")) {
            new NoLoginRedbagDialog(getActivity()).show();
        }
    }

    /**
     * Asks for the home campaign pop-ups not yet shown since the stored time.
     */
    public void doEcoDialog() {
        // The stored value is the millisecond time written by ecoDialogSuccess, or empty if no
        // pop-up has been shown yet.
        if (mPresenter != null) {
            ((ArticlePresenter) mPresenter).doEcoDialog(SPUtil.getInstance().getString("home_dialog", ""));
        }
    }

    /**
     * time is in seconds until the box opens; 0 makes it openable at once.
     */
    public void initBox(long time) {
        // Both the bounce animation and the old timer are cancelled first, because initBox runs
        // again on every success reply (including the reload after opening), and only one of each
        // may run.
        if (translationYAnim != null) {
            translationYAnim.cancel();
            translationYAnim = null;
        }
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        if (time > 0) {
            openBox = false;
            // Ticks every 1000 ms over time * 1000 ms in total, so time 125 counts down from about
            // 02:05.
            countDowntimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates; for example, 65400 ms gives s = 65, shown as
                    // 01:05.
                    long s = millisUntilFinished / 1000;
                    // The timer can outlive the view, so nothing is drawn once the views are
                    // unbound.
                    if (tvBox != null) {
                        ivBox.setImageResource(R.mipmap.ic_box_open);
                        tvBox.setText(String.format("%02d:%02d", s / 60, s % 60));
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared before boxReady so a later initBox or onDestroy does not cancel a
                    // timer that has already finished.
                    countDowntimer = null;
                    boxReady();
                }
            }.start();
        } else {
            boxReady();
        }
    }

    /**
     * Marks the box openable, shows the ready image and text, and bounces the icon between -6 and
     * 6 px every 400 ms until it is cancelled.
     */
    private void boxReady() {
        openBox = true;
        if (ivBox != null) {
            ivBox.setImageResource(R.mipmap.ic_box_close);
            tvBox.setText("立即开启");
            translationYAnim = ObjectAnimator.ofFloat(ivBox, "translationY", -6, 6, -6);
            translationYAnim.setDuration(400);
            translationYAnim.setRepeatCount(ObjectAnimator.INFINITE);
            translationYAnim.start();
        }
    }

    /**
     * Opens the box when its countdown is over; before that it offers articles to share meanwhile.
     * Logged-out users are asked to log in.
     */
    public void openBox() {
        // The login check comes first, so a logged-out user never reaches the open request, even
        // when the box is ready.
        if (!SPUtil.getInstance().getBoolean("logged_on")) {
            new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                @Override
                public void dologin() {
                    PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, false);
                }
            }).show();
        } else if (openBox) {
            ((ArticlePresenter) mPresenter).openBox(AESOperator.getInstance().getAesUserId());
        } else {
            // The waiting dialog shows the share reward taken from the last HomeBean.
            WaitBoxHomeDialog waitBoxHomeDialog = new WaitBoxHomeDialog(mContext, baskInShareReward);
            waitBoxHomeDialog.setListener(new WaitBoxHomeDialog.OnClickListener() {
                @Override
                public void doShare1(PostsBean postsBean) {
                    sharePost(postsBean);
                }

                @Override
                public void doShare2(PostsBean postsBean) {
                    sharePost(postsBean);
                }

                @Override
                public void doShare() {
                    shareBoxPost();
                }

                @Override
                public void doCancle() {
                }
            });
            waitBoxHomeDialog.show();
        }
    }

    /** The box dialogs' share button: the last high post of the app's list, else its second post, as the video tab does. */
    private void shareBoxPost() {
        // For example, with posts [A, B high, C high] the loop keeps C; with [A, B] and no high
        // post it falls back to B; with a single plain post nothing is shared.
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
        if (postBean != null) sharePost(postBean);
    }

    private void sharePost(PostsBean data) {
        // High posts go through the customerShare request, and all others through postShare.
        if (data.isIsHigh()) {
            ((ArticlePresenter) mPresenter).customerShare(data.getId());
        } else {
            ((ArticlePresenter) mPresenter).postShare(data.getId());
        }
    }

    /**
     * Reached only through the two click listeners set by the binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_box:
                openBox();
                break;
            case R.id.tv_search:
                PageJumpPresenter.junmp(getActivity(), SearchActivity.class, false);
                break;
        }
    }

    /**
     * Builds the channel tabs once: the recommend channel (0) first, then the server's channels.
     * The video channel's id is kept for the video tab.
     */
    private void showChannels(List<ChannelsBean> channels) {
        // viewpager is null before the view is made or after unbinding; in that case nothing is
        // built and channelsShown stays false.
        if (channelsShown || viewpager == null) return;
        channelsShown = true;
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        // The recommend page with id 0 and a local title always comes first.
        fragments.add(new ArticleFragmentNew(0));
        if (channels != null) {
            for (ChannelsBean channel : channels) {
                // The video channel's id is stored, and the channel still gets its own tab when
                // its id is non-zero.
                if (channel.isVideo()) {
                    SPUtil.getInstance().setInt(AppConstants.VIDEO_ID, channel.getId());
                }
                // Server channels with id 0 are skipped so the recommend tab is not duplicated;
                // for example, ids [0, 5, 9] give three tabs: 0, 5 and 9.
                if (channel.getId() != 0) {
                    titles.add(channel.getName());
                    fragments.add(new ArticleFragmentNew(channel.getId()));
                }
            }
        }
        // The child fragment manager is used because the channel pages live inside this fragment.
        viewpager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), titles.toArray(new String[0]), fragments));
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void success(HomeBean bean) {
        if (bean == null) return;
        showChannels(bean.getChannels());
        baskInShareReward = bean.getBaskInShareReward();
        // Remaining seconds of 0 or less make the box ready at once.
        initBox(bean.getRemainderSeconds());
    }

    @Override
    public void UpdatedVersionSuccess(final UpdatedVersionBean bean) {
        // Only update types 1 and 2 show a dialog; type 2 makes cancel exit the app.
        if (bean == null || (bean.getUpdateType() != 1 && bean.getUpdateType() != 2)) return;
        final boolean force = bean.getUpdateType() == 2;
        UpdatedVersionDialog dialog = new UpdatedVersionDialog(mContext, bean.getVersionName(), "发现新版本，是否立即更新？", force ? "退出应用" : "以后再说");
        dialog.setListener(new UpdatedVersionDialog.OnClickListener() {
            @Override
            public void doCancel() {
                if (force) MyApplication.getInstance().exit();
            }

            @Override
            public void doComfirm() {
                new ApkDownload(mContext, bean.getUrl(), bean.getUpdateType());
            }
        });
        dialog.show();
    }

    @Override
    public void ecoDialogSuccess(List<ActivityBean> list) {
        // Nothing is shown for an empty list or while isExamine is true; the time is stored only
        // when the pop-up is shown, so the next request asks from then.
        if (list != null && list.size() > 0 && !MyApplication.getInstance().isExamine()) {
            SPUtil.getInstance().setString("home_dialog", String.valueOf(System.currentTimeMillis()));
            new HomePageDialog(mContext, list).show();
        }
    }

    @Override
    public void openBoxSucc(OpenBoxBean bean) {
        // Page info is reloaded whatever the result, and its success reply restarts the countdown
        // through initBox.
        openBoxBean = bean;
        ((ArticlePresenter) mPresenter).getPageLoadInfo("");
        // With no result or a box value of 0 or less, no sound or dialog follows.
        if (bean == null || bean.getTreasureBox() <= 0) return;
        MediaHelper.playSound();
        boxShareDialog = new BoxShareDialog(mContext, bean);
        boxShareDialog.show();
        boxShareDialog.setListener(new BoxShareDialog.OnClickListener() {
            @Override
            public void doCancle() {
            }

            @Override
            public void doStop() {
            }

            @Override
            public void doShare() {
            }

            @Override
            public void doShare1(PostsBean data) {
                // Set before sharing so that onResume, after returning from the share, claims the
                // bonus.
                clickBoxShare = true;
                sharePost(data);
            }

            @Override
            public void doShare2(PostsBean data) {
                clickBoxShare = true;
                sharePost(data);
            }
        });
    }

    @Override
    public void openBoxFail(String msg) {
        ToastUtils.showShort(msg);
        OpenBoxFailDialog openBoxFailDialog = new OpenBoxFailDialog(mContext);
        openBoxFailDialog.setListener(new OpenBoxFailDialog.OnClickListener() {
            @Override
            public void doShare() {
                shareBoxPost();
            }

            @Override
            public void doShare1(PostsBean data) {
                sharePost(data);
            }

            @Override
            public void doShare2(PostsBean data) {
                sharePost(data);
            }
        });
        openBoxFailDialog.show();
    }

    @Override
    public void shareBox(String msg) {
        // The share dialog is closed first; the award shows the rounded share reward, so 2.6 shows
        // as 3.
        if (boxShareDialog != null && boxShareDialog.isShowing()) {
            boxShareDialog.dismiss();
        }
        if (openBoxBean != null) {
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, Math.round(openBoxBean.getTreasureBoxShare()) + "", true, 4).show();
        }
    }

    @Override
    public void shareBoxFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void articleInfoSucc(AeticleDetailBean bean) {
        Sharing_tools.share(mContext, bean.getPostCircleUrl(), bean.getTitle(), bean.getSummary(), bean.getImgUrl(), 1, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from sharing an article of the opened box: claim the box-share bonus.
        if (clickBoxShare) {
            clickBoxShare = false;
            ((ArticlePresenter) mPresenter).shareBox(AESOperator.getInstance().getAesUserId());
        }
        showWithdSuccTip();
    }

    /**
     * Also checked here because showing a hidden fragment does not run onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showWithdSuccTip();
    }

    private void showWithdSuccTip() {
        if (isShowWithdSuccTip && !isHidden() && getActivity() != null) {
            // The static flag is cleared before showing, so the dialog appears once per
            // withdrawal.
            isShowWithdSuccTip = false;
            new WithdrawalSuccDialog(getActivity(), 1, null).show();
        }
    }

    @Override
    public void requestFailture(String msg) {
        // Even on failure the tabs are built, with only the recommend page if none were built yet.
        showChannels(null);
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {
        showChannels(null);
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
        showChannels(null);
    }

    @Override
    public void ecoDialogFail() {
    }

    @Override
    public void OpenWalletSuccess(Float data) {
    }

    @Override
    public void noviceTypeSuccess(NoviceTypeBean data) {
    }

    @Override
    public void firstSuccess(String data) {
    }

    @Override
    public void sencondSuccess(String s) {
    }

    @Override
    public void thirdSuccess(String data) {
    }

    @Override
    public void favoriteListSuccess(List<FavoriteBean> bean) {
    }

    @Override
    public void openRemindMessageSucc(String msg) {
    }

    @Override
    public void getPosterInformationSucc(PosterInformationBean bean) {
    }

    @Override
    public void shareAppSucc(List<ShareAppBean> list) {
        // The apps a WeChat share may go through (Sharing_tools.share).
        List<ShareAppBean> apps = MyApplication.getInstance().getShareAppList();
        // The app-wide list is emptied and refilled in place; a null reply leaves it empty.
        apps.clear();
        if (list != null) apps.addAll(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the timer's null checks stop it from drawing on a destroyed
        // view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer and animation can outlive the view, so they are stopped only here and in
        // initBox.
        if (countDowntimer != null) {
            countDowntimer.cancel();
            countDowntimer = null;
        }
        if (translationYAnim != null) {
            translationYAnim.cancel();
        }
    }
}
