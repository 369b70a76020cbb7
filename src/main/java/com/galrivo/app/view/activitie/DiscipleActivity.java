/*
 * Shows messages about the user's disciples, fetched from the server through MessagePresenter and
 * kept in the local LitePal table. The last server time is saved per user in SPUtil and sent with
 * each request. getDataSuccess saves new entries under the user id, trims the table to the 30
 * newest rows and shows what is stored. Pull-down refresh and the no-network retry repeat the same
 * request, and the success, failure, no-data, no-network and account-error callbacks all close the
 * refresh indicator.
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
import com.galrivo.app.adapter.DiscipleAdapter;
import com.galrivo.app.bean.DiscipleEntity;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageDisciple;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.MessagePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IMessageView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.EditDialog;
import com.galrivo.app.widget.MultiStateView;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DiscipleActivity extends BaseActivity implements IMessageView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseRecyclerAdapter.OnItemClickListener{

    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    private DiscipleAdapter adapter;
    private String lastDate;
    private EditDialog editDialog;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        ButterKnife.bind(this);

    }

    @Override
    public BasePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        // Shows the loading view until a callback arrives. Calling stop before start restarts the
        // frame animation from its first frame.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();

    }

    @Override
    public void bindEvent() {
        //设置Toolbar
        ToolBarUtils.showToolbar(this,toolbar, "徒弟消息", true);
        //上拉下拉控件
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DiscipleAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        userId = SPUtil.getInstance().getString("user_id");
        // The saved time is keyed by user id, so one user's time is never sent for another user.
        lastDate = SPUtil.getInstance().getString("message_disciple" + userId);
        ((MessagePresenter)mPresenter).messageDisciple(lastDate);

    }

    @Override
    public void getDataSuccess(Object o) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        MessageDisciple messageBean = (MessageDisciple) o;
        // The server time is stored before the list is checked, so the next request starts from it
        // even when this response has no entries.
        lastDate = messageBean.getTime();
        SPUtil.getInstance().setString("message_disciple" + userId, lastDate);
        if (messageBean.getList().size() > 0) {
            //先保存到本地数据库
            messageBean.setUserId(userId);
            // Each entity gets the user id before saving, so the per-user query and the trim below
            // find it.
            for (DiscipleEntity discipleEntity : messageBean.getList()){
                discipleEntity.setUserId(userId);
            }
            DataSupport.saveAll(messageBean.getList());
        }
        //再从本地数据库查出消息展示
        List<DiscipleEntity> listBeen = DataSupport.where("userId = ?", userId)
                .order("id desc").find(DiscipleEntity.class);
        if (listBeen != null  && listBeen.size() > 0) {
            //超过30条就删除较早的记录，重新取出最新的30条展示
            if (listBeen.size() > 30) {
                // The cut is by id within this user's rows: rows with id at or below the 31st
                // newest are deleted, leaving the 30 newest.
                int id = listBeen.get(30).getId();
                // Example: with 35 rows holding ids 1 to 35, index 30 holds id 5, so ids 1 to 5
                // are deleted and ids 6 to 35 stay.
                DataSupport.deleteAll(DiscipleEntity.class, "userId = ? and id <= ?", userId, String.valueOf(id));
                // Queried again after the delete so the adapter gets exactly the rows that remain.
                List<DiscipleEntity> beanList = DataSupport.where("userId = ?", userId).order("id desc").find(DiscipleEntity.class);
                adapter.setData(beanList);
            } else {
                adapter.setData(listBeen);
            }
        } else {
            // Nothing is stored for this user, so the empty state replaces the content state set
            // above.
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

    /**
     * Pull-down sends the stored lastDate, asking again from the time of the last successful
     * fetch.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((MessagePresenter)mPresenter).messageDisciple(lastDate);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false without loading anything, since getDataSuccess already shows every stored
        // row.
        return false;
    }

    @Override
    public void requestFailture(String str) {
        // Switches back to the content state, so a list already on screen stays visible under the
        // toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(str);
        refreshEnd();
    }


    @Override
    public void noNet() {
        refreshEnd();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // Retry repeats the request with the current lastDate. Each no-network callback sets the
        // listener again, replacing the previous one.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MessagePresenter)mPresenter).messageDisciple(lastDate);

            }
        });
    }

    @Override
    public void accountError() {
        // Closes the refresh indicator before leaving for the WeChat login screen.
        refreshEnd();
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
     * Item taps are registered in bindEvent but do nothing.
     */
    @Override
    public void onItemClick(int position, Object data) {
    }


}
