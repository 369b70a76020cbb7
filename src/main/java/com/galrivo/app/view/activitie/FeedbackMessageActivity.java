/*
 * Lists the feedback replies received by the current user, kept in a local LitePal table and
 * topped up from the server. MessagePresenter.feedback(lastDate) asks for replies newer than a
 * per-user cursor. Its IMessageView callbacks drive the pull-to-refresh spinner and the
 * MultiStateView: getDataSuccess stores the new rows and the new cursor, then redraws from the
 * database, while requestFailture, noNet and noData only switch states. The casts of mPresenter
 * rely on it being the MessagePresenter that getPresenter creates.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.FeedbackMessageAdapter;
import com.galrivo.app.bean.FeedbackMsgBean;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageFeedBack;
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

import org.litepal.crud.DataSupport;

import java.util.List;

//反馈回复类消息
public class FeedbackMessageActivity extends BaseActivity implements IMessageView, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Filled by ButterKnife.bind in onCreate and nulled by the view binder's unbind.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    private FeedbackMessageAdapter adapter;
    /**
     * userId keys both the saved cursor and the stored rows; lastDate is the cursor sent with
     * every request, whatever SPUtil returns until one has been saved.
     */
    private String userId, lastDate;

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
        ToolBarUtils.showToolbar(this, toolbar, "反馈消息", true);
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder refreshViewHolder = new BGALXKRefreshViewHolder(this, false);
        refreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(refreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FeedbackMessageAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * As the other message lists: asks only for replies newer than the saved per-user cursor and
     * shows every reply stored locally, newest first.
     */
    @Override
    public void bindEvent() {
        userId = SPUtil.getInstance().getString("user_id");
        lastDate = SPUtil.getInstance().getString("message_feedback" + userId);
        ((MessagePresenter) mPresenter).feedback(lastDate);
    }

    @Override
    public void getDataSuccess(Object o) {
        refreshView.endRefreshing();
        MessageFeedBack bean = (MessageFeedBack) o;
        // The cursor is saved before the list is checked, so it advances even when the response
        // carries no rows.
        lastDate = bean.getTime();
        SPUtil.getInstance().setString("message_feedback" + userId, lastDate);
        if (bean.getList() != null) {
            // Each incoming row is tagged with the user before saving, because the query below
            // filters on userId; untagged rows would be stored but never shown.
            for (FeedbackMsgBean m : bean.getList()) m.setUserId(userId);
            DataSupport.saveAll(bean.getList());
        }
        // The screen shows the whole local history, not just this response; for example, 3 stored
        // replies plus 2 new ones give 5 rows, newest customerReplyTime first.
        List<FeedbackMsgBean> list = DataSupport.where("userId = ?", userId).order("customerReplyTime desc").find(FeedbackMsgBean.class);
        if (list.size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.setData(list);
        } else {
            noData();
        }
    }

    /**
     * A pull-down reuses the current cursor, so only replies newer than the last response are
     * fetched; older ones still come from the database.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((MessagePresenter) mPresenter).feedback(lastDate);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // false tells the layout no more data is being loaded, so the list has no paging.
        return false;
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
    public void requestFailture(String str) {
        refreshView.endRefreshing();
        // A failure keeps the list already shown rather than switching to the error view.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry listener is set again on every noNet call, replacing the previous one, and
        // repeats the same cursor request.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MessagePresenter) mPresenter).feedback(lastDate);
            }
        });
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
}
