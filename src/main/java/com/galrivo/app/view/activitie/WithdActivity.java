/*
 * Shows a user's withdrawal messages by fetching new ones through MessagePresenter and storing
 * them with LitePal. Each saved message is tagged with the current user id, and that user's rows
 * are trimmed to the newest 30 before being listed in a RecyclerView with pull-to-refresh.
 * Presenter callbacks drive the MultiStateView between loading, content, empty and error states.
 * lastDate is shared by every request path: each fetch passes it, and each success replaces it and
 * stores it under "message_embody". Clicking a message of type 2 opens an EditDialog, whose
 * confirmed name goes to the presenter; CertificationNameSuccess then closes that dialog.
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
import com.galrivo.app.adapter.WithdrawAdapter;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageWithdraw;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.bean.WithdrawEntity;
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

/**
 * 提现消息
 */
public class WithdActivity extends BaseActivity implements IMessageView,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseRecyclerAdapter.OnItemClickListener {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;
    private WithdrawAdapter adapter;
    /**
     * The time sent with each messageWithdraw request, replaced by the time in every successful
     * response.
     */
    private String lastDate;
    private EditDialog editDialog;
    /**
     * Tags saved rows and filters every database query, so messages stay separated per user.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // The casts of mPresenter to MessagePresenter below depend on this returning that type.
        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        ImageView loding = (ImageView) mMultiStateView.getView(
                3).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        // Stopping first makes start() replay the animation from its first frame even if it was
        // already running.
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "提现消息", true);

        //刷新和加载的控制
        refreshView.setDelegate(this);
        //刷新UI
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        adapter = new WithdrawAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Both values are read before the first request, so the fetch resumes from the previously
        // stored time.
        lastDate = SPUtil.getInstance().getString("message_embody");
        userId = SPUtil.getInstance().getString("user_id");
        ((MessagePresenter) mPresenter).messageWithdraw(lastDate);
    }

    @Override
    public void getDataSuccess(Object data) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        MessageWithdraw messageBean = (MessageWithdraw) data;
        lastDate = messageBean.getTime();
        // The new time is stored before the list is handled, so the next request continues from
        // it.
        SPUtil.getInstance().setString("message_embody", lastDate);
        // Each new entity gets the user id before saveAll, so the per-user query below finds it.
        if (messageBean.getList().size() > 0) {
            for (WithdrawEntity withdrawEntity : messageBean.getList()) {
                withdrawEntity.setUserId(userId);
            }
            DataSupport.saveAll(messageBean.getList());
        }
        // The user's whole stored history, newest first by id.
        List<WithdrawEntity> listBeen = DataSupport.where("userId = ?", userId)
                .order("id desc")
                .find(WithdrawEntity.class);
        if (listBeen != null && listBeen.size() > 0) {
            // Deletes this user's rows that are older than the user's 30th newest row; other users'
            // rows are kept.
            if (listBeen.size() > 30) {
                //只保留最近的30条
                DataSupport.deleteAll(WithdrawEntity.class,
                        "userId = ? and id < ?", userId, String.valueOf(listBeen.get(29).getId()));

                // The list is queried again after deleting so that the adapter shows exactly the
                // rows kept. For example, with ids 1 to 45, get(29) has id 16, so ids 1 to 15 are
                // deleted and 30 rows remain.
                List<WithdrawEntity> beanList = DataSupport.where("userId = ?", userId)
                        .order("id desc")
                        .find(WithdrawEntity.class);

                adapter.setData(beanList);
            } else {
                adapter.setData(listBeen);
            }
        } else {
            // Reached only when the user has no stored rows even after this save.
            noData();
        }
        // Stops the pull-to-refresh indicator whichever branch ran.
        refreshEnd();
    }

    @Override
    public void CertificationNameSuccess(LoginBean bean) {
        ToastUtils.showShort("实名认证成功");
        // editDialog is only assigned in onItemClick, so this relies on the dialog having been
        // opened there.
        editDialog.dissDialog();
    }

    @Override
    public void SigninSuccess(SigninBean bean) {

    }

    @Override
    public void SigninShareSuccess(String bean) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((MessagePresenter) mPresenter).messageWithdraw(lastDate);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down load-more, since the whole stored history is already listed.
        return false;
    }

    @Override
    public void requestFailture(String message) {
        // A failed request shows the content state, so the list already loaded stays visible, with
        // only a toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();

        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry button sends the same request again with the current lastDate.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)
                .findViewById(R.id.retry)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MessagePresenter) mPresenter).messageWithdraw(lastDate);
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

    /**
     * The single place that ends refreshing; every response callback calls it.
     */
    private void refreshEnd() {
        refreshView.endRefreshing();
    }

    @Override
    public void onItemClick(int position, Object data) {
        WithdrawEntity entity = (WithdrawEntity) data;
        // Only messages with type 2 open the name dialog; clicks on other messages do nothing.
        if (entity.getWithdrawMsgType() == 2) {
            editDialog = new EditDialog(this);
            editDialog.showDialog();
            editDialog.setListener(new EditDialog.OnClickListener() {
                // The confirmed name is sent to doUpdate.
                @Override
                public void doComfirm(String name) {
                    ((MessagePresenter) mPresenter).doUpdate(name);
                }
            });
        }
    }
}
