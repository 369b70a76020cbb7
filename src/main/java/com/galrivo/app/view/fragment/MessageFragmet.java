/*
 * Shows a per-user list of daily income reports, which it fetches through MessagePresenter and
 * caches in a LitePal database. bindEvent sets up the toolbar, pull-to-refresh and adapter, then
 * asks for reports with the last date stored for the current user id. The presenter answers
 * through the IBaseView callbacks or through getDataSuccess. On success the new date is saved, the
 * rows are stored under the user id, and the list is rebuilt from the database and trimmed to 30
 * rows. Every outcome callback calls refreshEnd, so the refresh header closes a second later.
 */
package com.galrivo.app.view.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.MessageAdapter;
import com.galrivo.app.bean.DateMessageBean;
import com.galrivo.app.bean.ListBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.YestDiscipleRankingsBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.MessagePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.activitie.DailyReportDetailActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.IMessageView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageFragmet extends BaseFragment implements IMessageView,BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private MessageAdapter adapter;
    @Bind(R.id.multi_stateView)
    MultiStateView multiStateView;
    /**
     * Date sent with every report request: empty at first, then read from preferences, then
     * replaced by the time of each successful response.
     */
    private String lastDate = "";
    @Bind(R.id.refresh_view)
    BGARefreshLayout refreshView;
    /**
     * Built with the fragment, so refreshEnd's delayed runnables run on the Looper of the thread
     * that created it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set in bindEvent; it keys the stored date and every cached row, so each user on one device
     * keeps separate reports.
     */
    String userId;

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter(getActivity());
    }

    @Override
    public void initView() {
        //获取加载图片
        ImageView loding = (ImageView) this.multiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        //注意这里要设置图片为 R.drawable的图片
        loding.setImageResource(R.drawable.data_load);
        //得到帧动画
        final AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        //启动之前先停止
        animationDrawable.stop();
        //启动动画
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(((AppCompatActivity) getActivity()), toolbar, "收益日报", false);
        refreshView.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The pull-down image and the two animation resources set what the refresh header shows
        // while pulling and while refreshing.
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(getActivity(), true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        adapter = new MessageAdapter();

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Bundle bundle = new Bundle();
                // Only the clicked row's index reaches the detail screen, under the key
                // "position"; the data object is not passed.
                bundle.putInt("position", position);
                PageJumpPresenter.junmp(getActivity(), DailyReportDetailActivity.class, bundle, false);
            }
        });
        userId = SPUtil.getInstance().getString("user_id");
        // The key joins a fixed prefix with the user id, so each user has a separate last date.
        lastDate = SPUtil.getInstance().getString("date_report"+userId);
        ((MessagePresenter) mPresenter).dailyReport(lastDate, 6);
    }

    @Override
    public void requestFailture(String msg) {
        // Uses the content state rather than the error state, so rows already in the adapter stay
        // visible beside the toast.
        this.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(msg);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        this.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry button repeats the request with the current lastDate.
        this.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MessagePresenter) mPresenter).dailyReport(lastDate, 6);
            }
        });
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(getActivity(), WeChatLoginActivity.class, false);
        refreshEnd();
    }

    @Override
    public void noData() {
        refreshEnd();
        this.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((MessagePresenter) mPresenter).dailyReport(lastDate, 6);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means the layout never enters a load-more state, so pulling up fetches
        // nothing.
        return false;
    }

    private void refreshEnd() {
        // The 1000 ms delay keeps the header visible for a second after each outcome; the null
        // check covers a run after onDestroyView, when unbind has already cleared refreshView.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshView != null) {
                    refreshView.endRefreshing();
                }
            }
        }, 1000);
    }


    @Override
    public void getDataSuccess(Object data) {
        this.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The cast assumes the presenter delivers a DateMessageBean; any other type throws
        // ClassCastException here.
        DateMessageBean messageBeen = (DateMessageBean) data;
        lastDate = messageBeen.getTime();
        Log.e("rao", "list:"+ messageBeen.getList().size());
        // The response time is stored before the rows, so the next request uses it even when this
        // response has an empty list.
        SPUtil.getInstance().setString("date_report"+userId, lastDate);
        if(messageBeen.getList().size()>0) {
            // Each report and each of its ranking rows is tagged with userId before saving, so the
            // userId query below finds them. Rankings are saved report by report, and the reports
            // are saved together after the loop.
            for (ListBean bean : messageBeen.getList()) {
                bean.setUserId(userId);
                List<YestDiscipleRankingsBean> yestDiscipleRankings = bean.getYestDiscipleRankings();
                for (YestDiscipleRankingsBean yestDiscipleRanking : yestDiscipleRankings) {
                    yestDiscipleRanking.setUserId(userId);
                }
                DataSupport.saveAll(bean.getYestDiscipleRankings());
            }
            messageBeen.setUserId(userId);
            DataSupport.saveAll(messageBeen.getList());
        }

        // Reads every stored report of this user, newest id first, so cached rows still show when
        // this response brought none.
        List<ListBean> listBeen = DataSupport.where("userId = ?",userId).order("id desc").find(ListBean.class);
        Log.e("rao", "user:"+userId+"---"+listBeen.size());
        // With no stored rows, noData switches to the empty view and also schedules refreshEnd.
        if (listBeen == null || listBeen.size() <= 0) {
            noData();
        }else {
            // Keeps this user's latest 30 rows. Rows of this user older than the 30th newest are
            // deleted, and the list is read again.
            if (listBeen.size() > 30) {
                // With ids 1 to 35 sorted in descending order, get(30) is id 5, so ids 1 to 5 are
                // deleted and ids 6 to 35 remain.
                DataSupport.deleteAll(ListBean.class, "userId = ? and id <= ?", userId, String.valueOf(listBeen.get(30).getId()));
                List<ListBean> beanList = DataSupport.where("userId = ?",userId).order("id desc").find(ListBean.class);
                adapter.setData(beanList);
            } else {
                adapter.setData(listBeen);
            }
        }
        refreshEnd();
    }

    @Override
    public void SigninSuccess(SigninBean bean) {

    }

    @Override
    public void SigninShareSuccess(String bean) {

    }

    @Override
    public void CertificationNameSuccess(LoginBean bean) {

    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the generated binder; they stay null until this runs.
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
}
