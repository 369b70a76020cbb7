/*
 * Shows the user's saved articles in a pull-to-refresh list with loading, empty and error states.
 * The presenter fetches page 0 and reports back through the IFavoriteView callbacks; success
 * replaces the local list, passes it to the application-wide favorite list and hands it to the
 * adapter. Deleting a row asks the presenter to delete it by id and removes it locally at once,
 * while delSuccess only checks for an empty list. Opening a row starts the detail screen with
 * request code 20003, and the result it sends back decides whether to reuse the shared list or
 * fetch again.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.FavoriteAdapter;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.FavoritePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IFavoriteView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */

public class FavoriteActivity extends BaseActivity implements IFavoriteView, BGARefreshLayout.BGARefreshLayoutDelegate{

    Toolbar toolbar;

    RecyclerView recyclerView;

    BGARefreshLayout refreshView;

    MultiStateView mMultiStateView;

    /**
     * Rows currently shown. success and onActivityResult replace it wholesale, a delete removes
     * from it in place, and it is passed to MyApplication after each fetch or delete.
     */
    List<FavoriteBean> list=new ArrayList<FavoriteBean>();

    private FavoriteAdapter mAdapter;
    private AnimationDrawable animationDrawable;
    /**
     * Created with the activity on the main thread, so the runnable posted by postEndRefreshing
     * runs on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public BasePresenter getPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
    }

    @Override
    public void initView() {
        // The loading state is shown before any request goes out and stays until one of the
        // callbacks switches the state.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        ImageView loding= (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        animationDrawable= (AnimationDrawable) loding.getDrawable();
        // Stopping first makes start replay the frame animation from its first frame even if it
        // was already running.
        animationDrawable.stop();
        animationDrawable.start();

        ToolBarUtils.showToolbar(this,toolbar,"我的收藏",true);
        // With the activity as delegate, a pull-down calls onBGARefreshLayoutBeginRefreshing.
        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FavoriteAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnDelListener(new FavoriteAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {//删除
                // The bounds check drops stale positions. For example, with 3 rows the valid
                // positions are 0 to 2, so pos 3 does nothing instead of throwing.
                if(0<=pos&&pos<list.size()){
                    ((FavoritePresenter)mPresenter).delFavorite(list.get(pos).getId());
                    list.remove(pos);
                    mAdapter.notifyDataSetChanged();
                    MyApplication.getInstance().setFavoriteList(list);
                }

            }

            @Override
            public void onItem(int pos, FavoriteBean data) {//点击条目
                Bundle bundle=new Bundle();
                bundle.putInt("postid",data.getId());
                bundle.putString("url",data.getPostUrl());
                bundle.putFloat("prise",data.getPrice());
                bundle.putBoolean("ishigh",data.isHigh());
                bundle.putString("question",data.getQuestion());
                bundle.putInt("textType",data.getTextType());
                bundle.putString("title",data.getTitle());
                // Request code 20003 links this launch to the check in onActivityResult.
                PageJumpPresenter.junmp(FavoriteActivity.this,ArticleDetailActivity.class,bundle,20003,false);
            }
        });
    }

    /**
     * First fetch. Pull-to-refresh, the retry button and a returned detail screen all request page
     * 0 again, so the list is always reloaded whole.
     */
    @Override
    public void bindEvent() {
        ((FavoritePresenter)mPresenter).getFavoriteList(0);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        ((FavoritePresenter)mPresenter).getFavoriteList(0);
    }

    /**
     * Returning false tells the refresh layout that nothing more can be loaded, so only full
     * reloads exist.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void success(List<FavoriteBean> bean) {
        // A null result keeps the previous list, so the branch below shows the old rows again, or
        // the empty state if there were none.
        if(bean!=null){
            list=bean;
            MyApplication.getInstance().setFavoriteList(bean);
        }

        if(list!=null&&list.size()>0){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mAdapter.addDatas(list);

        }else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

        }
        // The refresh indicator is ended one second later rather than immediately.
        postEndRefreshing();
    }

    @Override
    public void delSuccess(String bean) {
        // The row was already removed in onDel, so this callback only has to switch to the empty
        // state when the last one is gone.
        if(list.size()==0){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

        }
    }

    @Override
    public void requestFailture(String message) {
        // A failure switches to the content state, so rows loaded earlier stay visible while the
        // message is toasted.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(message);
        refreshView.endRefreshing();
    }

    @Override
    public void noNet() {

        refreshView.endRefreshing();
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        // The retry button fetches page 0 again. Each noNet call sets a new listener, which
        // replaces the previous one.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FavoritePresenter)mPresenter).getFavoriteList(0);

            }
        });
    }

    @Override
    public void accountError() {
        refreshView.endRefreshing();
        // Ends the refresh before leaving for the login activity.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class,false);
    }

    @Override
    public void noData() {
        refreshView.endRefreshing();

        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a return from the detail screen with result code 20004 is handled. A false flag
        // takes MyApplication's favorite list as current; true fetches page 0 again.
        if(requestCode==20003&&resultCode==20004){

            boolean favorite=  data.getBooleanExtra("intent_date_key",false);

            if(!favorite){
                list= MyApplication.getInstance().getFavoriteList();
                mAdapter.notifyDataSetChanged();
            }else{
                ((FavoritePresenter)mPresenter).getFavoriteList(0);
            }

        }
    }

    /**
     * The check skips the call once recyclerView has been nulled by unbinding, for example when
     * the activity is torn down within the second.
     */
    private void postEndRefreshing() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 结束刷新
                if (recyclerView != null) {
                    refreshView.endRefreshing();
                }

            }
        }, 1000L);
    }
}
