/*
 * Shows the user's level screen: a header with the current and next level, an experience progress
 * bar and a row of sun, moon and star icons, above a list of tasks that lead elsewhere when
 * tapped. MyRankPresenter's getMyRank is called on every resume, on pull-down refresh and from the
 * no-network retry button, and it reports back through Success, requestFailture, noNet,
 * accountError or noData. Each callback stops the refresh spinner, and all except accountError
 * also switch the MultiStateView to content, error or empty. Header views are inflated in
 * bindEvent, so Success relies on bindEvent having run first.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.MyRankAdapter;
import com.galrivo.app.bean.MyRankBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.MyRankPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IMyRankView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.DiscoverWechatDialog;
import com.galrivo.app.widget.MultiStateView;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的等级
 */

public class MyRankActivity extends BaseActivity implements IMyRankView {

    /**
     * Toolbar, list, refresh layout and state view are package-private so
     * MyRankActivity$$ViewBinder can assign them.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    private MyRankAdapter adapter;
    private TextView mNeedExperienceTV;
    private TextView tv_lv;
    private TextView mLeftLevelTV;
    private TextView mRightLevelTV;
    private ProgressBar processBar;

    MultiStateView mMultiStateView;

    private LinearLayout llStars;

    /**
     * Key under which showGzhDialog stores a true flag through SPUtil.
     */
    private final String GZH_TIME = "gongzhonghao";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rank);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new MyRankPresenter(this);
    }

    @Override
    public void initView() {

        //multistateview载入时默认的LoadingView
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        //加载动画
        ImageView imageView = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        // The loading state shows an animated image. Calling stop() before start() makes the
        // animation restart, because start() does nothing on an AnimationDrawable that is already
        // running.
        imageView.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "我的等级", true);
        // The right toolbar title opens WebViewActivity with type 7 in the bundle.
        ToolBarUtils.showRightTitle(this, toolbar, "等级福利", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("type", 7);
                PageJumpPresenter.junmp(MyRankActivity.this, WebViewActivity.class, b, false);
            }
        });

        // Pull-down refresh uses custom images and animations and re-requests the rank data. The
        // load-more callback returns false, which tells the layout there is nothing more to load.
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refreshView.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                ((MyRankPresenter) mPresenter).getMyRank();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyRankAdapter(this);

        // The header is inflated against recyclerView with attachToRoot false, so it takes the
        // list's layout params but is added only as the adapter's header. Its child views are kept
        // in fields for Success to fill.
        View head = LayoutInflater.from(this).inflate(R.layout.head_my_rank, recyclerView, false);
        processBar = (ProgressBar) head.findViewById(R.id.processBar);
        mNeedExperienceTV = (TextView) head.findViewById(R.id.tv_vip_tip);
        tv_lv = (TextView) head.findViewById(R.id.tv_lv);
        mLeftLevelTV = (TextView) head.findViewById(R.id.tv_vip_now);
        mRightLevelTV = (TextView) head.findViewById(R.id.tv_vip_up);
        llStars = (LinearLayout) head.findViewById(R.id.ll_stars);

        adapter.setHeaderView(head);
        recyclerView.setAdapter(adapter);


        // The task type selects the destination, and types other than 1 to 5 do nothing. Types 2
        // and 3 finish this screen first, and each handled tap logs a Umeng analytics event.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MyRankBean.TaskInfoBean>() {
            @Override
            public void onItemClick(int position, MyRankBean.TaskInfoBean data) {

                switch (data.getTaskType()) {
                    case 1:
                        Intent intent2 = new Intent(mContext, InviteCodeActivity.class);
                        startActivity(intent2);
                        MobclickAgent.onEvent(mContext, "rx_wddj_txyqm", "我的等级-填写邀请码");
                        break;
                    case 2:
                        finish();
                        // After closing this screen, type 2 calls checkFragment(0) on the main
                        // activity.
                        MyApplication.getInstance().getMainActivity().checkFragment(0);
                        MobclickAgent.onEvent(mContext, "rx_wddj_mryd", "我的等级-每日阅读");
                        break;
                    case 3:
                        finish();
                        startActivity(new Intent(mContext, IncomeDetailsActivity2.class));
                        MobclickAgent.onEvent(mContext, "rx_wddj_ssr", "我的等级-晒收入");

                        break;
                    case 4:
                        startActivity(new Intent(mContext, InviteDiscipleActivity.class));
                        MobclickAgent.onEvent(mContext, "rx_wddj_tdsj", "我的等级-徒弟升级");
                        break;
                    case 5:
                        showGzhDialog();
                        MobclickAgent.onEvent(mContext, "rx_wddj_gzgzh", "我的等级-关注公众号");
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Fetching on every resume refreshes the level and tasks after the user returns from any
        // screen a task opened.
        super.onResume();
        ((MyRankPresenter) mPresenter).getMyRank();
    }

    private void refreshEnd() {
        refreshView.endRefreshing();
    }

    @Override
    public void Success(MyRankBean bean) {

        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        adapter.setData(bean.getTaskInfos());
        tv_lv.setText("LV" + bean.getLevel());
        mLeftLevelTV.setText("LV" + bean.getLevel());
        mRightLevelTV.setText("LV" + (bean.getLevel() + 1));
        // Worked example: levelExperience 100, nextLeveExperience 300 and experience 160 give
        // needNum 140, a bar max of 200 and a progress of 60.
        int needNum = bean.getNextLeveExperience() - bean.getExperience();
        mNeedExperienceTV.setText("还差" + (needNum) + "经验值即可升级至LV" + (bean.getLevel() + 1));
        //设置进度最大值
        int max = bean.getNextLeveExperience() - bean.getLevelExperience();
        processBar.setMax(max);
        //设置当前进度
        int progress = bean.getExperience() - bean.getLevelExperience();
        processBar.setProgress(progress);

        setIvVip(bean.getLevel());

        refreshEnd();
        // The level is stored under "Vip" through SPUtil only after the views are updated.
        SPUtil.getInstance().setInt("Vip", bean.getLevel());
    }

    @Override
    public void requestFailture(String message) {
        // A failure still shows the content view so the loading animation goes away, then shows
        // the message in a toast. The existing list data stays.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry listener is set on each noNet call, replacing the previous one, and it repeats
        // the same request. The error view stays until a later callback changes the state.
        View view = mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        View retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyRankPresenter) mPresenter).getMyRank();
            }
        });
    }

    @Override
    public void accountError() {
        refreshEnd();
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        refreshEnd();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Converts a level to icons: one star per level up to 5, six levels per moon below 36, 36
     * levels per sun from 36 up, and levels above 200 are drawn as 200. For example, 14 gives 2
     * moons and 2 stars, 50 gives 1 sun, 2 moons and 2 stars, and 200 gives 5 suns, 3 moons and 2
     * stars. A level of 0 or below shows no icons.
     */
    private void setIvVip(int vipLevel) {
        int sun = 0;
        int moon = 0;
        int start = 0;

        if (vipLevel > 0 && vipLevel < 6) {
            //1-5星
            start = vipLevel;
        } else if (6 <= vipLevel && vipLevel < 36) {
            //1-5月
            int rate = 6;
            moon = vipLevel / rate;
            int m = vipLevel - moon * 6;
            start = m;
        } else if (36 <= vipLevel && vipLevel <= 200) {
            //1-5日
            int rate = 36;
            sun = vipLevel / rate;
            int s = vipLevel - sun * rate;
            int rate_2 = 6;
            moon = s / rate_2;
            int m = s - moon * rate_2;
            start = m;
        } else if (200 < vipLevel) {
            //超过200级按200级显示
            int rate = 36;
            sun = 200 / rate;
            int s = 200 - sun * rate;
            int rate_2 = 6;
            moon = s / rate_2;
            int m = s - moon * rate_2;
            start = m;
        }
        // Old icons are removed first so repeated Success calls don't stack rows. Suns, moons and
        // stars are then appended in that order.
        llStars.removeAllViews();

        for (int i = 1; i <= sun; i++) {
            addView(0);
        }
        for (int i = 1; i <= moon; i++) {
            addView(1);
        }
        for (int i = 1; i <= start; i++) {
            addView(2);
        }
    }

    /**
     * 按类型添加图标
     *
     * @param type 0_日 1_月 2_星星
     */
    private void addView(int type) {
        // Each icon is wrap-content with a 5 pixel right margin, since setMargins takes pixels. A
        // type other than 0, 1 or 2 adds an ImageView with no background.
        ImageView ivStar = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 5, 0);
        ivStar.setLayoutParams(layoutParams);

        if (type == 0) {
            ivStar.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_sunlight_2));
        } else if (type == 1) {
            ivStar.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_moon_2));
        } else if (type == 2) {
            ivStar.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_star_2));
        }
        llStars.addView(ivStar);
    }

	private void showGzhDialog(){
		// The left button saves the flag, opens sharing through Sharing_tools and dismisses the
		// dialog, while cancel only dismisses it.
		final DiscoverWechatDialog dialog = new DiscoverWechatDialog(MyRankActivity.this);
        dialog.show();

        dialog.setListener(new DiscoverWechatDialog.OnClickListener() {
            @Override
            public void doLeft() {
                SPUtil.getInstance().setBoolean(GZH_TIME,true);
                Sharing_tools.shareGzh(mContext);
                dialog.dismiss();
            }

            @Override
            public void doRight() {
            }

            @Override
            public void doCancle() {
                dialog.dismiss();
            }
        });
	}
}
