/*
 * Shows the article results for a search term passed in through the intent, lets the user search
 * again and page further, and records local search and browse history. initView reads the term and
 * wires the views and adapter, and bindEvent sends the first request through SearchPresenter. The
 * load-more callback asks for later pages. The presenter answers through the ISearchView
 * callbacks, which fill the adapter, switch the MultiStateView between loading, content and empty,
 * and step page back when a load-more fails or brings nothing. The page field is the cursor shared
 * by the request side and these callbacks.
 */
package com.galrivo.app.view.activitie;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galrivo.app.R;
import com.galrivo.app.adapter.ArticleRecyclerAdapter;
import com.galrivo.app.adapter.SearchResultAdapter;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.bean.SearchHistoryBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.SearchPresenter;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.ISearchView;
import com.galrivo.app.widget.BGARefresh.BGALXKRefreshViewHolder;
import com.galrivo.app.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 搜索结果界面
 */

public class SearchResultActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ISearchView {

    /**
     * Package-private so the generated binder can assign them in onCreate; they are null before
     * that and after unbind.
     */
    EditText edtSearch;
    Toolbar toolbar;
    RecyclerView recyclerView;
    MultiStateView mMultiStateView;
    BGARefreshLayout refreshView;
    TextView tvLeft;

    private SearchResultAdapter mAdapter;
    List<PostsBean> list = new ArrayList<>();
    private String searchText;
    private AnimationDrawable animationDrawable;
    /**
     * Next page to request, starting at 1; advanced before each load-more request and stepped back
     * when that request fails or returns nothing.
     */
    private int page = 1;
    /**
     * Search history rows as last read from the database, newest first; read again on each
     * keyboard search.
     */
    private List<SearchHistoryBean> searchHistoryList = new ArrayList<>();

    @Override
    public BasePresenter getPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The term comes from the intent_date_key extra; the lines below call length() on it, so
        // the screen expects this extra to be present.
        if (intent.getExtras() != null) {
            searchText = intent.getStringExtra("intent_date_key");
        }

        edtSearch.setText(searchText);
        // Puts the cursor after the last character so the user can keep typing.
        edtSearch.setSelection(searchText.length());

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search; an empty term just shows a
                // prompt.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = edtSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchText)) {
                        // A new term starts again from the first page.
                        page = 1;
                        //请求数据
                        ((SearchPresenter) mPresenter).searchArticle(searchText, page);
                        hideKeyboard(edtSearch);
                        //存储本地
                        searchHistoryList = DataSupport.order("id desc").find(SearchHistoryBean.class);
                        boolean repeated = false;
                        for (SearchHistoryBean searchHistoryBean : searchHistoryList) {
                            repeated |= searchHistoryBean.getText().equals(searchText);
                        }
                        // Keeps the history at ten entries. With ten rows and a new term, the
                        // oldest row is deleted and the new row brings the count back to ten. If
                        // the term is already present, nothing is evicted, because its old row is
                        // removed below.
                        if (searchHistoryList.size() >= 10 && !repeated) {
                            searchHistoryList.get(searchHistoryList.size() - 1).delete();
                            searchHistoryList.remove(searchHistoryList.size() - 1);
                        }
                        // Removes earlier rows with the same text so the save below moves the term
                        // to the top instead of storing it twice.
                        for (SearchHistoryBean searchHistoryBean : searchHistoryList) {
                            if (searchHistoryBean.getText().equals(searchText)) {
                                searchHistoryBean.delete();
                            }
                        }

                        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                        searchHistoryBean.setText(searchText);
                        // Saved last so it receives the highest id and is listed first.
                        searchHistoryBean.save();
                    } else {
                        ToastUtils.showShort("请输入您要搜索的内容");
                    }
                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }


        });


        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result.
                finish();
            }
        });

        ToolBarUtils.showRightTitle(this, toolbar, "取消", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the left button, this reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
            }
        });

        // The loading layout stays until the first search answers.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);//加载中布局
        ImageView loding = (ImageView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.loding_iv);
        loding.setImageResource(R.drawable.data_load);
        animationDrawable = (AnimationDrawable) loding.getDrawable();
        // Stopping first makes the animation start again from its first frame even if it was
        // already running.
        animationDrawable.stop();
        animationDrawable.start();

        refreshView.setDelegate(this);
        BGALXKRefreshViewHolder meiTuanRefreshViewHolder = new BGALXKRefreshViewHolder(this, true);
        // Pull-down refresh is off, so the layout is used only for loading more at the bottom.
        refreshView.setPullDownRefreshEnable(false);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.mipmap.refresh_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.data_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.data_refresh);
        refreshView.setRefreshViewHolder(meiTuanRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SearchResultAdapter();
        recyclerView.setAdapter(mAdapter);

        // The user id is read once here and reused for every browse-history record made from this
        // screen.
        final String userId = SPUtil.getInstance().getString("user_id");
        mAdapter.setOnItemClickListener(new ArticleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                //打开文章详情界面
                Bundle bundle = new Bundle();
                // These bundle keys are what the detail screen receives. Each field is cast from
                // data, so every item must be a PostsBean.
                bundle.putInt("postid", ((PostsBean) data).getId());
                bundle.putString("url", ((PostsBean) data).getPostUrl());
                bundle.putFloat("prise", ((PostsBean) data).getPrice());
                bundle.putBoolean("ishigh", ((PostsBean) data).isIsHigh());
                bundle.putString("question", ((PostsBean) data).getQuestion());
                bundle.putInt("textType", ((PostsBean) data).getTextType());
                bundle.putString("title", ((PostsBean) data).getTitle());
                bundle.putString("highImageUrl", ((PostsBean) data).getHighImageUrl());
                // Opens the article detail screen, then records the post in browse history on a
                // background thread.
                PageJumpPresenter.junmp(SearchResultActivity.this, ArticleDetailActivity.class, bundle, false);

                //存储浏览历史
                setBrowseHistory((PostsBean) data, userId);
            }
        });


    }

    /**
     * Sends the first request with the intent's term and the initial page 1; it is skipped when
     * there is no presenter.
     */
    @Override
    public void bindEvent() {
        //搜索文章
        if (mPresenter != null) {
            ((SearchPresenter) mPresenter).searchArticle(searchText, page);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_searchresult);
        ButterKnife.bind(this);
    }

    /**
     * Empty because pull-down refresh is disabled in initView.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mPresenter != null) {
            // The page is advanced before the request so the callbacks know which page they
            // answer; they undo it on failure.
            page++;
            ((SearchPresenter) mPresenter).searchArticle(searchText, page);
        }

        return false;
    }

    @Override
    public void requestFailture(String str) {
        ToastUtils.showShort(str);
        // Only a failed load-more steps back. If page 3 fails, page returns to 2 and the next pull
        // asks for 3 again. A failure on page 1 leaves page and the load-more indicator as they
        // are.
        if (page > 1) {
            page--;
            refreshView.endLoadingMore();
        }
    }

    @Override
    public void noNet() {
        // Same roll-back as requestFailture, without a message.
        if (page > 1) {
            page--;
            refreshView.endLoadingMore();
        }
    }

    @Override
    public void accountError() {

    }

    @Override
    public void noData() {
        if (page > 1) {
            page--;
            refreshView.endLoadingMore();
        }
        // The empty layout appears only when nothing is shown at all, so an empty later page keeps
        // the existing results.
        if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }

    }

    @Override
    public void success(List<ConvertedBean> list) {

    }

    @Override
    public void searchResultSuccess(List<PostsBean> list) {
        // Page 1 swaps the loading layout for content and passes the term to the adapter. A null
        // or empty list with no earlier data falls through to the empty layout.
        if (page == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);//内容布局
            mAdapter.setSearchText(searchText);
            if (list != null && list.size() > 0) {
                LogUtil.log("search:" + list.size());
                mAdapter.addDatas(list);
            }

            if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        } else {
            // An empty later page does not count as loaded, so the next pull asks for the same
            // page again.
            if (list == null || list.size() == 0) {
                page--;
            }

            // Called even when the list is empty, and the load-more indicator is closed in every
            // case.
            mAdapter.addMoreData(list);
            refreshView.endLoadingMore();
        }
    }

    @Override
    public void articleSucc(HomeBean bean) {

    }

    /**
     * Writes the opened post to this user's browse history on a new thread so the database work
     * runs off the UI thread.
     */
    private void setBrowseHistory(final PostsBean data, final String userId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Rows for this user, newest first.
                List<BrowseHistoryBean> browseHistoryBeenList = DataSupport.where("userId = ?", userId).
                        order("id desc").find(BrowseHistoryBean.class);

                LogUtil.log("browseHistoryBeenList:" + browseHistoryBeenList.size());
                // Earlier rows for the same post are deleted so the new row below moves the post
                // to the top.
                for (BrowseHistoryBean browseHistoryBean : browseHistoryBeenList) {
                    if (browseHistoryBean.getPostId() == data.getId()) {
                        browseHistoryBean.delete();
                    }
                }


                // The image list is stored as one comma-joined string made by listToString.
                BrowseHistoryBean browseHistoryBean = new BrowseHistoryBean(data.getId(), data.getPrice(), data.getImgUrl()
                        , data.getTitle(), data.getSummary(), data.getShareNumber(), data.isIsHigh(),
                        data.isIsPinUp(), data.getPostUrl(), data.getAuthorName(), data.getReleaseTime(), listToString(data.getImgList()), userId,
                        data.getEarningsReadAppN(), data.getDwellTime(), data.getSlideNumber(), data.getQuestion());
                browseHistoryBean.save();

                // Caps the history using the count read before this visit: with 61 earlier rows,
                // the oldest one, last in the list, is deleted.
                if (browseHistoryBeenList.size() > 60) {
                    browseHistoryBeenList.get(browseHistoryBeenList.size() - 1).delete();
                }

            }
        }).start();

    }

    /**
     * Joins the strings with commas and no spaces: [a, b, c] gives "a,b,c", an empty list gives an
     * empty string and null gives null.
     */
    public String listToString(List<String> stringList) {
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // flag is false only for the first element, so no comma is written before it.
        boolean flag = false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window holding the given view when the input service is
        // available.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
