/*
 * Shows the user's disciples as a paged list with pull-to-refresh, load-more and a sort spinner.
 * Every page is fetched through DisciplePresenter.getDisciple(pageIndex, sortType). Results come
 * back through the IMyDiscipleView callbacks: getDataSuccess replaces the list on page 1 and
 * appends on later pages, while noData, noNet and requestFailture handle empty or failed loads.
 * pageIndex and sortType are the shared state: a refresh, sort change or retry resets pageIndex to
 * 1, load-more increments it before the request, and failure callbacks step it back. endClose
 * reads pageIndex to decide which progress indicator of the refresh layout to stop.
 */
package com.galrivo.app.view.activitie;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.MyDiscipleAdapter;
import com.galrivo.app.bean.ApprenticeInfoBean;
import com.galrivo.app.bean.DiscipleBean;
import com.galrivo.app.bean.DiscipleRelationData;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.DisciplePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.DensityUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IMyDiscipleView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@SuppressWarnings("ALL")
public class MyDiscipleActivity extends BaseActivity implements IMyDiscipleView, BGARefreshLayout.BGARefreshLayoutDelegate {
    Toolbar toolbar;
    RecyclerView recyclerView;
    MultiStateView multiStateView;
    BGARefreshLayout refreshView;
    Spinner spinner;
    TextView tvCount;
    private MyDiscipleAdapter adapter;

    private AnimationDrawable animationDrawable;
    /**
     * Page most recently requested; starts at 1, and after a failed load-more it is rolled back so
     * the same page is requested again.
     */
    private int pageIndex = 1;
    /**
     * Sort order sent to the presenter: spinner position plus one, so the first entry maps to 1.
     */
    private int sortType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_disciple);
        ButterKnife.bind(this);

    }


    @Override
    public BasePresenter getPresenter() {
        return new DisciplePresenter(this);
    }


    @Override
    public void initView() {
        ToolBarUtils.showToolbar(mContext, toolbar, "徒弟", true);

    }

    @Override
    public void bindEvent() {
        refreshView.setDelegate(this);
        // Header view for the refresh layout: one image while pulling down, and the same animation
        // for the release and refreshing states.
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyDiscipleAdapter();
        recyclerView.setAdapter(adapter);
        MobclickAgent.onEvent(mContext, "xsz_myself_student", "我的徒弟");
        // Shifts the dropdown down by 24dp, converted to pixels for this screen's density.
        spinner.setDropDownVerticalOffset(DensityUtil.dp2px(mContext, 24));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new sort restarts from page 1, so choosing position 2 requests page 1 with
                // sortType 3.
                sortType = position + 1;
                pageIndex = 1;
                ((DisciplePresenter) mPresenter).getDisciple(pageIndex, sortType);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ((DisciplePresenter) mPresenter).getDisciple(pageIndex, sortType);

    }

    private void setHeader(RecyclerView view) {

        View header = LayoutInflater.from(this).inflate(R.layout.disciple_head, view, false);
        adapter.setHeaderView(header);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void requestFailture(String str) {
        // endClose must run before the rollback below, because it reads pageIndex to know whether
        // a refresh or a load-more is in progress.
        endClose();
        // Undoes the load-more increment: if page 3 failed, pageIndex returns to 2, so the next
        // load-more asks for 3 again. Page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        ToastUtils.showShort(str);

    }

    /**
     * 设置外层父布局是否不拦截触摸事件
     *
     * @param bool
     */
    public void questScroll(boolean bool) {
        // Asks the refresh layout's grandparent not to intercept touch events while bool is true.
        // This needs two levels of parents above refreshView.
        refreshView.getParent().getParent().requestDisallowInterceptTouchEvent(bool);

    }

    @Override
    public void noNet() {
        endClose();
        // Same rollback as in requestFailture.
        if (pageIndex > 1) {
            pageIndex--;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from page 1 with the current sort.
                pageIndex = 1;
                ((DisciplePresenter) mPresenter).getDisciple(pageIndex, sortType);

            }
        });

    }

    @Override
    public void accountError() {
        endClose();
        PageJumpPresenter.junmp(this, LoginActivity.class, true);
    }

    private void endClose() {
        // Page 1 means a pull-down refresh or the first load is pending, and any higher page means
        // a load-more, so the matching indicator is stopped.
        if (pageIndex == 1) {
            refreshView.endRefreshing();
        } else {
            refreshView.endLoadingMore();
        }
    }

    @Override
    public void noData() {
        endClose();
        // An empty later page only ends load-more and keeps the list already shown; only an empty
        // first page switches to the empty view.
        if (pageIndex > 1) {
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        ((TextView) multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.empty_tv)).setText("您还没有徒弟噢，快去收徒吧");
        ((TextView) multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.empty_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DisciplePresenter) mPresenter).getDisciple(pageIndex, sortType);

            }
        });

    }

    @Override
    public void getDataSuccess(ApprenticeInfoBean bean) {
        if (pageIndex == 1) {
            // A null or empty list on page 1 shows the same tap-to-reload empty view that noData
            // builds.
            if (bean.getDisciples() != null && bean.getDisciples().size() > 0) {
                refreshView.endRefreshing();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // The label shows the active count from the response, not the size of the returned
                // list.
                tvCount.setText("活跃徒弟(" + bean.getActiveApprenticeCount() + ")");
                adapter.setData(bean.getDisciples());

            } else {
                refreshView.endRefreshing();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                ((TextView) multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.empty_tv)).setText("您还没有徒弟噢，快去收徒吧");
                ((TextView) multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.empty_tv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((DisciplePresenter) mPresenter).getDisciple(pageIndex, sortType);

                    }
                });

            }


        } else {
            refreshView.endLoadingMore();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Later pages are appended to the adapter's existing items.
            adapter.addMoreData(bean.getDisciples());
        }

    }

    @Override
    public void getDataSuccess(DiscipleRelationData bean) {


    }


    @Override
    public void searchSucc(List<DiscipleBean> bean) {

    }

    @Override
    public void searchFail(String bean) {

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts from page 1.
        pageIndex = 1;
        ((DisciplePresenter) mPresenter).getDisciple(pageIndex, sortType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        ((DisciplePresenter) mPresenter).getDisciple(++pageIndex, sortType);
        // Returning true keeps the layout in its loading-more state until endClose calls
        // endLoadingMore. pageIndex was already incremented for this request.
        return true;
    }
}
