package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.MessageNoticeAdapter;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.MessageNotice;
import com.galrivo.app.bean.NoticeBean;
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

public class MessageNoticeActivity extends BaseActivity implements IMessageView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseRecyclerAdapter.OnItemClickListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_view)
    BGARefreshLayout refreshView;
    @Bind(R.id.m_multiStateView)
    MultiStateView mMultiStateView;
    private  MessageNoticeAdapter adapter;
    private String lastDate;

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
        ImageView loding  = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        AnimationDrawable animationDrawable = (AnimationDrawable) loding.getDrawable();
        animationDrawable.stop();
        animationDrawable.start();

    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this,toolbar,"公告消息",true);


        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this,true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new MessageNoticeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        lastDate = SPUtil.getInstance().getString("message_notice");
        ((MessagePresenter)mPresenter).messageNotice(lastDate);
    }

    @Override
    public void getDataSuccess(Object o) {


        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        MessageNotice messageBean = (MessageNotice)o;
        lastDate = messageBean.getTime();
        SPUtil.getInstance().setString("message_notice",lastDate);

        if (messageBean.getList().size()>0){

            DataSupport.saveAll(messageBean.getList());
        }
            List<NoticeBean> listBeen = DataSupport.order("id desc").find(NoticeBean.class);

        if (listBeen!=null&&listBeen.size()>0){

            // keep only the newest 100 notices
            if(listBeen.size()>100){
                DataSupport.deleteAll(NoticeBean.class,"id <= ?",
                        String.valueOf(DataSupport.findLast(NoticeBean.class).getId()-100));
                List<NoticeBean> listBeen1 = DataSupport.order("id desc").find(NoticeBean.class);
                adapter.setData(listBeen1);
            }else{
                adapter.setData(listBeen);
            }

        }else {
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

        ((MessagePresenter)mPresenter).messageNotice(lastDate);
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
                ((MessagePresenter)mPresenter).messageNotice(lastDate);

            }
        });
    }

    @Override
    public void accountError() {
        refreshEnd();
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class,false  );
    }

    @Override
    public void noData() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        refreshEnd();
    }
    private void refreshEnd( ){

       refreshView.endRefreshing();
    }

    @Override
    public void onItemClick(int position, Object data) {
        NoticeBean centerBean = (NoticeBean) data;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        bundle.putString("bannerurl",centerBean.getUrl());
        PageJumpPresenter.junmp(this, NoticeWebActivity.class,bundle,false);

    }
}
