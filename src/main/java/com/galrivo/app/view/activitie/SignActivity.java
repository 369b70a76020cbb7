/*
 * Shows the user's sign-in reminder list and lets a tap on any row perform the sign-in. Data is
 * requested through MessagePresenter.messageSign at start, on pull-to-refresh and on retry after a
 * network error. The results come back through the IMessageView callbacks, which switch the
 * MultiStateView between its loading, content, empty and error states, and each data or failure
 * callback ends the refresh animation. A successful sign-in keeps the returned SigninBean for the
 * later share-reward callback and records today's date for the current user.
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
import com.galrivo.app.adapter.SignAdapter;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageSign;
import com.galrivo.app.bean.SigninBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.MessagePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.AESOperator;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IMessageView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.SignDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignActivity extends BaseActivity implements IMessageView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseRecyclerAdapter.OnItemClickListener {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    private SignAdapter adapter;
    private LoginBean mBean;
    private String lastDate;
    SignDialog signDialog;
    /**
     * Counts every onResume, including the first one after creation, so a value of 2 marks the
     * first return to this screen.
     */
    int resumeCount;
    private boolean clickSignShare;
    /**
     * Set by SigninSuccess and read by SigninShareSuccess for its share amount, so a sign-in must
     * succeed before the share reward can be shown.
     */
    SigninBean signinBean;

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
        // The loading state stays until a data or failure callback replaces it.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = ((AnimationDrawable) loding.getDrawable());
        // start() does nothing on an AnimationDrawable that is already running, so it is stopped
        // first to make the loading animation restart.
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "签到提醒", true);
        // The launcher must put a LoginBean under this key, because getExtras() returns null when
        // no extras were sent, which would fail here.
        mBean = (LoginBean) getIntent().getExtras().getSerializable("intent_date_key");
        refreshView.setDelegate(this);
        // Pull-down shows a static image, then the same animation plays for both
        // release-to-refresh and refreshing.
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SignAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        ((MessagePresenter) mPresenter).messageSign(lastDate);
    }

    @Override
    public void getDataSuccess(Object data) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        MessageSign messageBean = (MessageSign) data;
        // An empty list replaces the content state set just above with the empty state.
        if (messageBean.getList().size() > 0) {
            adapter.setData(messageBean.getList());
        } else {
            noData();
        }
        refreshEnd();
    }

    @Override
    public void CertificationNameSuccess(LoginBean bean) {

    }

    @Override
    public void SigninSuccess(SigninBean bean) {
        signinBean = bean;
        ToastUtils.showShort("签到成功");
        // The reward dialog shows the amount this sign-in added, turned into text.
        NoviceAwardDialog noviceAwardDialog = new NoviceAwardDialog(mContext, signinBean.getMoneyAdd() + "", true, 13);
        noviceAwardDialog.show();
        //保存当前日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // The date is formatted in the device's default time zone as eight digits of year, month
        // and day, then stored against the current user's id.
        Date curDate = new Date(System.currentTimeMillis());
        String dateStr = formatter.format(curDate);
        SPUtil.getInstance().setSignTime(SPUtil.getInstance().getString("user_id"), dateStr);
    }

    @Override
    public void SigninShareSuccess(String bean) {
        MediaHelper.playSound();
        // This depends on signinBean from an earlier SigninSuccess, and the sound plays before the
        // share-amount dialog opens.
        NoviceAwardDialog noviceAwardDialog = new NoviceAwardDialog(mContext, signinBean.getSignInShare() + "", true, 2);
        noviceAwardDialog.show();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((MessagePresenter) mPresenter).messageSign(lastDate);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void requestFailture(String message) {
        // Rows already shown stay visible, and the error appears only as a toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void noNet() {
        refreshEnd();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // Retry repeats the same request as the initial load, with the same lastDate.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MessagePresenter) mPresenter).messageSign(lastDate);
            }
        });
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(SignActivity.this, WeChatLoginActivity.class, false);
        refreshEnd();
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
     * Any row starts the sign-in; position and data are ignored.
     */
    @Override
    public void onItemClick(int position, Object data) {
        ((MessagePresenter) mPresenter).doSignin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // The block runs at most once per flag: the flag is cleared before the share request so
        // later resumes skip it, and an open sign dialog is closed first.
        if (clickSignShare && resumeCount == 2) {
            clickSignShare = false;
            if (signDialog.isShowing()) {
                signDialog.dismiss();
            }
            ((MessagePresenter) mPresenter).siginShare(AESOperator.getInstance().getAesUserId());
        }
    }
}
