/*
 * Shows a revenue ranking list headed by the current user's own figures. bindEvent sets up
 * pull-to-refresh, the list adapter and its header, then requests the ranking from
 * RevenuePresenter. Results come back through the IRevenueView callbacks. Each callback ends any
 * running refresh and switches the MultiStateView among loading, content, empty and error states.
 * Pulling down and tapping retry on the error view both repeat the same moneyRanking request.
 */
package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.RevenueAdapter;
import com.galrivo.app.bean.RevenueBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.RevenuePresenter;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IRevenueView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RevenueRankingActivity extends BaseActivity implements IRevenueView,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    /**
     * Created in bindEvent; setHeader must run after that because it calls adapter.setHeaderView.
     */
    private RevenueAdapter adapter;

    /**
     * Filled by setHeader from the inflated header and written by getDataSuccess, so they are null
     * until bindEvent has run.
     */
    private ImageView userImg;
    private TextView revenueTv, rankingTv, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_white);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new RevenuePresenter(this);
    }

    @Override
    public void initView() {
        // 3: loading state
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // The drawable set from data_load is cast to AnimationDrawable, so that resource must be
        // an animation list or the cast throws. Calling stop before start makes the animation
        // begin again even if it was already running.
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "收益排行", true);
        refreshView.setDelegate(this);
        // One holder supplies the pull-down image, the release-to-refresh animation and the
        // refreshing animation.
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RevenueAdapter();
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter and the adapter's creation, since setHeader attaches the header to
        // that adapter.
        setHeader(recyclerView);

        ((RevenuePresenter) mPresenter).moneyRanking();
    }

    private void setHeader(RecyclerView view) {
        // Passing the list as parent with attachToRoot false lets the header take the list's
        // layout params, while the adapter decides where the header is shown.
        View header = LayoutInflater.from(this).inflate(R.layout.revenue_header, view, false);
        adapter.setHeaderView(header);
        // The field is typed ImageView, but the cast requires user_img to be a CircleImageView in
        // revenue_header.
        userImg = (CircleImageView) header.findViewById(R.id.user_img);
        revenueTv = (TextView) header.findViewById(R.id.revenue_tv);
        rankingTv = (TextView) header.findViewById(R.id.ranking_tv);
        userId = (TextView) header.findViewById(R.id.user_id);
    }

    @Override
    public void getDataSuccess(RevenueBean bean) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        refreshEnd();
        // With no face URL, the avatar keeps whatever image the header layout gives it.
        if (!TextUtils.isEmpty(bean.getFaceUrl())) {
            GlideUtil.glide(this, bean.getFaceUrl(), userImg);
        }
        userId.setText(bean.getNickName());
        // Concatenating with an empty string turns the total into text before it is shown.
        revenueTv.setText(bean.getTotalMoney() + "");
        rankingTv.setText(bean.getMyRanking());
        adapter.setData(bean.getRankings());
    }

    @Override
    public void requestFailture(String message) {
        // On failure the content state is shown, which keeps any list already loaded, and the
        // message is toasted.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // A new retry listener is set on each noNet call and replaces the previous one; retrying
        // does not switch back to the loading state.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RevenuePresenter) mPresenter).moneyRanking();
            }
        });

    }

    @Override
    public void accountError() {
        refreshEnd();
        // An account error sends the user to WeChatLoginActivity.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);

    }

    @Override
    public void noData() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        refreshEnd();
    }

    private void refreshEnd() {
        refreshView.endRefreshing();
    }

    /**
     * A pull-down refresh repeats the initial request; whichever callback answers it calls
     * refreshEnd.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((RevenuePresenter) mPresenter).moneyRanking();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so the load-more
        // footer never appears.
        return false;
    }
}
