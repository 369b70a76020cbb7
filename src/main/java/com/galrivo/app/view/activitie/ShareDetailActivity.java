/*
 * Share history screen that lists shared articles grouped by date and loads them in pages. The
 * date cursor lastTime controls paging: an empty value asks SharePresenter for the first page, and
 * after each success it becomes the date of the last group received, which the next load-more
 * sends. Each response is flattened into date header rows (type 1) and article rows (type 2) for
 * ShareAdapter. Every callback ends either the pull-down refresh or the load-more indicator,
 * chosen by whether lastTime is empty.
 */
package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.ShareAdapter;
import com.galrivo.app.bean.ShareBean;
import com.galrivo.app.bean.ShareDetailBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.SharePresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IShareView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

//文章分享详情页面
public class ShareDetailActivity extends BaseActivity implements IShareView,BGARefreshLayout.BGARefreshLayoutDelegate {
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout refreshView;
    MultiStateView mMultiStateView;

    private ShareAdapter shareAdapter;
    /**
     * Empty means the next request is a first-page load; otherwise it holds the date of the last
     * group already shown.
     */
    private String lastTime="";
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_white);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new SharePresenter(this);
    }

    @Override
    public void initView() {
        // The loading state stays up until a callback switches to content, empty or error.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        animationDrawable = (AnimationDrawable) loding.getDrawable();
        // Stopping before starting makes the frame animation run again from its first frame.
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "文章分享记录", true);

        // The activity is the delegate, so pull-down reaches onBGARefreshLayoutBeginRefreshing and
        // scrolling to the end reaches onBGARefreshLayoutBeginLoadingMore.
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shareAdapter = new ShareAdapter();
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShareDetailBean>() {
            @Override
            public void onItemClick(int position, ShareDetailBean data) {
                // Only article rows (type 2) open a detail page; taps on date headers do nothing.
                if(data.getType()==2){
                    Bundle bundle=new Bundle();
                    bundle.putInt("postid",data.getPostId());
                    bundle.putString("url",data.getPostUrl());
                    bundle.putFloat("prise",data.getPrice());
                    bundle.putBoolean("ishigh",data.isHigh());
                    bundle.putString("question",data.getQuestionNew());
                    bundle.putInt("textType",data.getTextType());
                    bundle.putString("title",data.getTitle());
                    PageJumpPresenter.junmp(ShareDetailActivity.this,ArticleDetailActivity.class,bundle,false);
                }
            }
        });
        ((SharePresenter) mPresenter).getShareDetail(lastTime);
    }

    @Override
    public void getDataSuccess(List<ShareBean> beanList) {
        // Each group becomes one header followed by its articles. For example, groups of 3 and 2
        // articles give 7 rows: header, 3 articles, header, 2 articles.
        List<ShareDetailBean> detailBeen=new ArrayList<>();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        for(int i=0;i<beanList.size();i++){
            ShareDetailBean bean=new ShareDetailBean();
            bean.setDate(beanList.get(i).getDate());
            bean.setType(1);
            detailBeen.add(bean);
            for(int j=0;j<beanList.get(i).getDetails().size();j++){
                ShareDetailBean shareDetailBean=new ShareDetailBean();
                // Each detail element is cast to ShareBean.DetailsBean before its fields are
                // copied.
                shareDetailBean.setTitle(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getTitle());
                shareDetailBean.setImgUrl(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getImgUrl());
                shareDetailBean.setViewNumber(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getViewNumber());
                shareDetailBean.setIncome(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getIncome());
                shareDetailBean.setPrice(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getPrice());
                shareDetailBean.setHigh(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).isHigh());
                shareDetailBean.setPostUrl(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getPostUrl());
                shareDetailBean.setPostId(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getPostId());
                shareDetailBean.setShareCount(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getShareCount());
                shareDetailBean.setEarningsReadAppN(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getEarningsReadAppN());
                shareDetailBean.setEarningsReadAppNMin(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getEarningsReadAppNMin());
                shareDetailBean.setEarningsReadAppNMax(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getEarningsReadAppNMax());
                shareDetailBean.setQuestionNew(((ShareBean.DetailsBean) beanList.get(i).getDetails().get(j)).getQuestionNew());
                shareDetailBean.setType(2);
                detailBeen.add(shareDetailBean);
            }
        }

        // This check must come before lastTime is overwritten below: an empty cursor means first
        // page, so rows go in through addDatas and the refresh ends; otherwise they are appended
        // and the load-more ends.
        if(TextUtils.isEmpty(lastTime)){
            shareAdapter.addDatas(detailBeen);
            refreshView.endRefreshing();
        }else{
            shareAdapter.addMoreData(detailBeen);
            refreshView.endLoadingMore();
        }
        // Requires at least one group, since the element at size-1 is read; its date becomes the
        // cursor for the next load-more.
        lastTime=beanList.get(beanList.size()-1).getDate();
    }

    @Override
    public void requestFailture(String message) {
        // A failure leaves the loading state so the existing list, if any, stays visible under the
        // toast.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshEnd();
    }

    @Override
    public void noNet() {
        refreshEnd();
        // Retry resets the cursor so the request is a first-page load; calling noNet again
        // replaces the earlier click listener on the same button.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastTime="";
                ((SharePresenter) mPresenter).getShareDetail(lastTime);
            }
        });
    }


    @Override
    public void accountError() {
        // An account error opens the WeChat login screen and also stops the active indicator.
        PageJumpPresenter.junmp(this,WeChatLoginActivity.class,false);
        refreshEnd();
    }

    @Override
    public void noData() {
        // The empty view is shown only when nothing has loaded yet; an empty load-more leaves the
        // current list in place.
        if(TextUtils.isEmpty(lastTime)){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        refreshEnd();
    }

    /**
     * Uses the same lastTime test as getDataSuccess to pick which indicator to stop.
     */
    private void refreshEnd(){
        if(TextUtils.isEmpty(lastTime)){
            refreshView.endRefreshing();
        }else {
            refreshView.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always clears the cursor, so the request fetches the first page again.
        lastTime="";
        ((SharePresenter) mPresenter).getShareDetail(lastTime);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        ((SharePresenter) mPresenter).getShareDetail(lastTime);
        // Returning true tells the layout that a load-more has begun; it stays active until
        // endLoadingMore is called from a callback.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
