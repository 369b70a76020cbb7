package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.MessageCenterAdapter;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageCenter;
import com.galrivo.app.bean.MessageCenterBean;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageCentreActivity extends BaseActivity implements IMessageView,BGARefreshLayout.BGARefreshLayoutDelegate, BaseRecyclerAdapter.OnItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_view)
    BGARefreshLayout refreshView;
    @Bind(R.id.m_multiStateView)
    MultiStateView mMultiStateView;

    private List<MessageCenterBean> listBeen = new ArrayList<>();
    private MessageCenterAdapter adapter;
    private String lastDate;
    private LoginBean mBean;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_white);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {

        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        // 3: loading state
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "消息中心", true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        mBean = (LoginBean)getIntent().getSerializableExtra("intent_date_key");
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
         userId = SPUtil.getInstance().getString("user_id");
        adapter = new MessageCenterAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        lastDate = SPUtil.getInstance().getString("message_center_new" + SPUtil.getInstance().
           getString("user_id"));
        ((MessagePresenter) mPresenter).messageCenter(lastDate);
    }

    @Override
    public void getDataSuccess(Object o) {


        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        MessageCenter centerBean = (MessageCenter) o;
        lastDate = centerBean.getTime();
        SPUtil.getInstance().setString("message_center_new" + SPUtil.getInstance().
           getString("user_id"), lastDate);

        if (centerBean.getList().size() > 0) {

            for (MessageCenterBean bean : centerBean.getList()) {

             List<MessageCenterBean> list= DataSupport.where("msgType = ? and userId = ?",
                       String.valueOf(bean.getMsgType()),userId).find(MessageCenterBean.class);
                if(list.size()>0){
                    int count = list.get(0).getCount()+bean.getCount();
                    bean.setCount(count);
                   bean.update(list.get(0).getId());
                }else{
                    bean.setUserId(userId);
                    bean.save();
                }


            }
        }
        listBeen=DataSupport.where("userId = ?",
                userId).find(MessageCenterBean.class);
        if (listBeen != null && listBeen.size() > 0) {
            int allCount =0;
            for (int i=0;i<listBeen.size();i++){
               if(listBeen.get(i).getMsgType()==6){
                   listBeen.remove(i);
                   i--;
               }else{
                   allCount = allCount+listBeen.get(i).getCount();
               }

            }
            SPUtil.getInstance().setInt("message_count"+ userId, allCount);
            Log.e("rao","allCount:0");
            adapter.setData(listBeen);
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

    }

    @Override
    public void SigninShareSuccess(String bean) {

    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

        ((MessagePresenter) mPresenter).messageCenter(lastDate);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    @Override
    public void requestFailture(String s) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(s);
        refreshEnd();

    }

    @Override
    public void noNet() {
        refreshEnd();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        View view = mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        view.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MessagePresenter) mPresenter).messageCenter(lastDate);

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

    private void refreshEnd() {

        refreshView.endRefreshing();
    }

    @Override
    public void onItemClick(int position, Object data) {
        MessageCenterBean centerBean = (MessageCenterBean) data;
        switch (centerBean.getMsgType()) {
            case 1:
                PageJumpPresenter.junmp(this, MessageNoticeActivity.class, false);
                MobclickAgent.onEvent(mContext,"on_MessageNoticeActivity","公告消息");
                break;
            case 2:
                PageJumpPresenter.junmp(this, WithdActivity.class, false);
                break;
            case 3:
                PageJumpPresenter.junmp(this, DiscipleActivity.class, false);
                break;
            case 4:
                PageJumpPresenter.junmp(this, EaringActivity.class, false);

                break;
            case 5:
                Bundle mbundle = new Bundle();
                mbundle.putSerializable("intent_date_key", mBean);
                PageJumpPresenter.junmp(this, SignActivity.class,mbundle, false);
                break;
            case 6:
                PageJumpPresenter.junmp(this, EarningsReportActivity.class, false);
                MobclickAgent.onEvent(mContext,"on_MessageFragmet","收益日报");
                break;
            case 7:
                PageJumpPresenter.junmp(this, FeedbackMessageActivity.class, false);
                break;
            default:
                break;
        }
        int count = SPUtil.getInstance().getInt("message_count"+ userId)-centerBean.getCount();
        SPUtil.getInstance().setInt("message_count"+ userId, count);
        List<MessageCenterBean> list =DataSupport.where("msgType = ? and userId = ?",
                String.valueOf(centerBean.getMsgType()),userId).find(MessageCenterBean.class);
        if(list.size()>0){
            centerBean.setToDefault("count");
            centerBean.update(list.get(0).getId());
        }
        listBeen.get(position).setCount(0);
        adapter.setData(listBeen);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //código ao pressionar o botão Voltar
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {


        super.onDestroy();
    }
}
