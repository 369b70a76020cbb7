/*
 * Shows a user's earnings notifications as a list kept in a local LitePal table and topped up from
 * the server. bindEvent sets up the toolbar, pull-down header and adapter, reads the user id and
 * last sync time from SPUtil, and asks MessagePresenter for messages newer than that time. The
 * presenter answers through the IMessageView callbacks. getDataSuccess stores the new rows under
 * the user id, cuts the table to the newest 30 and shows them. The failure callbacks switch the
 * MultiStateView and stop the refresh header. Pull-down refresh repeats the request with the
 * latest saved time.
 */
package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.EaringsAdapter;
import com.galrivo.app.bean.EaringsBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageEaring;
import com.galrivo.app.bean.SigninBean;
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

//收益通知类消息
public class EaringActivity extends BaseActivity implements IMessageView,BGARefreshLayout.BGARefreshLayoutDelegate,BaseRecyclerAdapter.OnItemClickListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    private EaringsAdapter adapter;
    String userId;
    /**
     * Sync watermark: the time the server returned on the last success. It is also saved under
     * "message_earn" plus the user id, so it outlives the activity, and each request asks only for
     * what came after it.
     */
    private String lastDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        // Must follow setContentView, because the generated binder looks the views up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        // Stopping before starting restarts the frame animation from its first frame, even if it
        // was already running.
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this,toolbar,"收益消息",true);
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new EaringsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        userId= SPUtil.getInstance().getString("user_id");
        // The key includes the user id, so each account resumes from its own watermark rather than
        // another user's.
        lastDate=SPUtil.getInstance().getString("message_earn"+userId);
        ((MessagePresenter)mPresenter).messageEaring(lastDate);
    }

    @Override
    public void getDataSuccess(Object o) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        MessageEaring messageBean= (MessageEaring) o;
        // The server's time replaces the watermark before the list size is checked, so even an
        // empty batch moves it forward.
        lastDate=messageBean.getTime();
        SPUtil.getInstance().setString("message_earn"+userId,lastDate);
        if(messageBean.getList().size()>0){
            for(EaringsBean earingsBean:messageBean.getList()){
                // Tagging each new row with the user id is what lets the per-user queries below
                // find it and trim it.
                earingsBean.setUserId(userId);
            }
            DataSupport.saveAll(messageBean.getList());
        }
        // The list shown is always read back from the database, not taken from the response. Rows
        // saved by earlier syncs therefore appear with the new ones, newest id first.
        List<EaringsBean> listBeen=DataSupport.where("userId = ?",userId).order("id desc").find(EaringsBean.class);
        if(listBeen !=null && listBeen.size()>0){
            // keep only the latest 30 records
            if(listBeen.size()>30){
                // The cut only touches this user's rows: everything at or below the id of the
                // 31st newest record is removed, leaving the newest 30.
                DataSupport.deleteAll(EaringsBean.class,"userId = ? and id <= ?",userId,String.valueOf(listBeen.get(30).getId()));
                // Example: with 35 rows holding ids 1 to 35, index 30 of the descending list is id
                // 5, so ids 1 to 5 are deleted and 6 to 35 remain. The query runs again because
                // the delete does not change listBeen.
                List<EaringsBean> beanList=DataSupport.where("userId = ?",userId).order("id desc").find(EaringsBean.class);
                adapter.setData(beanList);
            }else{
                adapter.setData(listBeen);
            }
        }else {
            // Reached only when this user has no stored rows at all; an empty batch on top of
            // older rows still shows the old list.
            noData();
        }
        refreshEnd();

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
    public void onItemClick(int position, Object data) {

    }

    /**
     * Pull-down resends the request with the current watermark, so only messages newer than the
     * last success come back.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((MessagePresenter)mPresenter).messageEaring(lastDate);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more has started, so pulling up at the
        // bottom fetches nothing.
        return false;
    }

    @Override
    public void requestFailture(String str) {
        // Switching to content hides the loading view. The adapter keeps what it already held, so
        // a failed refresh leaves the old list on screen.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(str);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry button's listener is set again on each call and re-requests with the watermark
        // current at click time.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MessagePresenter)mPresenter).messageEaring(lastDate);
            }
        });
    }

    @Override
    public void accountError() {
        refreshEnd();
        PageJumpPresenter.junmp(this,WeChatLoginActivity.class,true);
    }

    @Override
    public void noData() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        refreshEnd();

    }

    private void refreshEnd(){
        // Every outcome path calls this, because the refresh header stays visible until
        // endRefreshing runs.
        refreshView.endRefreshing();
    }
}
