/*
 * Lists daily earnings reports for the current user, kept in a local LitePal table and synced from
 * the server in increments. bindEvent builds the toolbar, refresh header and MessageAdapter, reads
 * the user id and last sync time from SPUtil, and calls MessagePresenter.dailyReport with that
 * time. getDataSuccess tags each returned report and its nested ranking entries with the user id,
 * saves them, trims the table to the newest 30 and shows them. Tapping a row opens
 * DailyReportDetailActivity with its position. Every outcome ends in refreshEnd, which stops the
 * pull-down header one second later.
 */
package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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
import com.galrivo.app.view.iview.IMessageView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class EarningsReportActivity extends BaseActivity implements IMessageView, BGARefreshLayout.BGARefreshLayoutDelegate{

    Toolbar toolbar;
    RecyclerView recyclerView;
    MultiStateView multiStateView;

    private MessageAdapter adapter;
    /**
     * Watermark sent with each dailyReport call. The empty start value is replaced in bindEvent by
     * the one stored under "date_report" plus the user id.
     */
    private String lastDate="";
    String userId;
    BGARefreshLayout refreshView;

    /**
     * Created with the activity, so the runnables posted in refreshEnd run on the main thread,
     * where views may be touched.
     */
    private Handler mHandler=new Handler();

    @Override
    public BasePresenter getPresenter() {
        return new  MessagePresenter(this);
    }

    @Override
    public void initView() {
        ImageView loding = (ImageView) multiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        // Stopping first makes start replay the loading animation from its first frame.
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this,toolbar,"收益日报",true);
        // Set after showToolbar, so a tap on the navigation icon finishes the activity even if
        // showToolbar installed its own listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshView.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        adapter=new MessageAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Bundle bundle=new Bundle();
                // Only the row position travels in the Bundle, under "position"; no record id is
                // passed.
                bundle.putInt("position",position);
                PageJumpPresenter.junmp(EarningsReportActivity.this,DailyReportDetailActivity.class,bundle,false);
            }
        });
        userId=SPUtil.getInstance().getString("user_id");
        // The watermark key is per user. The second argument to dailyReport is the same fixed 6 on
        // every call in this class.
        lastDate=SPUtil.getInstance().getString("date_report"+userId);
        ((MessagePresenter)mPresenter).dailyReport(lastDate,6);
    }

    @Override
    public void getDataSuccess(Object o) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        DateMessageBean messageBeen= (DateMessageBean) o;
        // Advanced and saved before the list is checked, so an empty response still moves the
        // watermark forward.
        lastDate=messageBeen.getTime();
        Log.e("rao","list:"+messageBeen.getList().size());
        SPUtil.getInstance().setString("date_report"+userId,lastDate);
        if(messageBeen.getList().size()>0){
            for(ListBean bean:messageBeen.getList()){
                bean.setUserId(userId);
                // Each report's ranking entries get the same user id and are saved before the
                // reports themselves.
                List<YestDiscipleRankingsBean> yestDiscipleRankings=bean.getYestDiscipleRankings();
                for(YestDiscipleRankingsBean yestDiscipleRanking :yestDiscipleRankings){
                    yestDiscipleRanking.setUserId(userId);
                }
                DataSupport.saveAll(bean.getYestDiscipleRankings());
            }
            messageBeen.setUserId(userId);
           DataSupport.saveAll(messageBeen.getList());
        }
        // Read back from the database rather than taken from the response, so reports from earlier
        // syncs show alongside the new ones, newest id first.
        List<ListBean> listBeen=DataSupport.where("userId = ?",userId).order("id desc").find(ListBean.class);
        Log.e("rao","user:"+userId+"---"+listBeen.size());
        if(listBeen !=null && listBeen.size()>0){
            // keep only the latest 30 records
            if(listBeen.size()>30){
                // The trim is by this user's rows only. Rows at or below the id of the 31st newest
                // row go, and the newest 30 stay.
                DataSupport.deleteAll(ListBean.class,"userId = ? and id <= ?",userId,String.valueOf(listBeen.get(30).getId()));
                // Example: with 32 rows, ids 1 to 32, index 30 of the descending list is id 2, so
                // ids 1 and 2 go and 30 rows remain. The re-query picks up the deletion, which
                // listBeen does not reflect.
                List<ListBean> beanList=DataSupport.where("userId = ?",userId).order("id desc").find(ListBean.class);
                adapter.setData(beanList);
            }else{
                adapter.setData(listBeen);
            }
        }else {
            // Reached only when this user has no stored reports at all.
            noData();
        }
        refreshEnd();
    }

    @Override
    public void requestFailture(String str) {
        // Content state hides the loading view while the adapter keeps its earlier data, so a
        // failed refresh still shows the previous list.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(str);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry button's listener is replaced on each call and resends the request with the
        // watermark current at click time.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MessagePresenter)mPresenter).dailyReport(lastDate,6);
            }
        });
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this,WeChatLoginActivity.class,false);
        refreshEnd();
    }

    @Override
    public void noData() {
        refreshEnd();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void CertificationNameSuccess(LoginBean bean) {

    }

    @Override
    public void SigninSuccess(SigninBean bean) {

    }

    @Override
    public void SigninShareSuccess(String bean) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((MessagePresenter)mPresenter).dailyReport(lastDate,6);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more has started; new data comes only
        // through pull-down.
        return false;
    }

    private void refreshEnd(){
     // The one-second delay keeps the header visible briefly even for a fast response. Because
     // endRefreshing runs later, the null check skips it if refreshView has been cleared by the
     // binder's unbind in the meantime.
     mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(refreshView  !=null){
                    refreshView.endRefreshing();
                }
            }
     },1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        // Must come after setContentView so the binder finds the views of the fragment_message
        // layout.
        ButterKnife.bind(this);
    }
}
