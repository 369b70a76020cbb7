/*
 * Runs the search screen: the query box, a search history of at most five entries stored with
 * LitePal, a two-column hot-search grid and a short list of recommended articles. initView wires
 * the views that ButterKnife.bind assigned in onCreate. bindEvent asks the SearchPresenter for
 * articles and the hot-search index, and the answers return through success, articleSucc and
 * noData. Submitting a query opens SearchResultActivity with request code 10086 and records the
 * text. onActivityResult then reloads the history, or closes this screen. searchHistoryList is the
 * in-memory history that the submit, delete and reload paths change alongside the database.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.adapter.ArticleRecyclerAdapter;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.HotSearchAdapter;
import com.galrivo.app.adapter.SearchHistoryAdapter;
import com.galrivo.app.adapter.SearchRecommendAdapter;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.bean.SearchHistoryBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.SearchPresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.ISearchView;
import com.galrivo.app.widget.LoginDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchActivity extends BaseActivity implements ISearchView {
    /**
     * The view binder writes these fields directly and nulls them on unbind, which is why they
     * cannot be private.
     */
    EditText edtSearch;
    TextView toolBarRightText;
    Toolbar toolbar;
    RecyclerView recyclerView;
    RecyclerView rvSearchHistory;
    RecyclerView rvRecommend;
    TextView tvDel;
    TextView tvLeft;
    LinearLayout layHotsearch;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Starts empty. success replaces it with the presenter's list.
     */
    private List<ConvertedBean> hotSearchList = new ArrayList<>();
    /**
     * initView replaces this with the stored rows ordered id descending. After that, deletes,
     * clears and onActivityResult change it in place.
     */
    private List<SearchHistoryBean> searchHistoryList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * articleSucc fills this with non-high articles. Nothing here clears it.
     */
    private List<Object> articleList = new ArrayList<>();
    private SearchRecommendAdapter recommendAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Bind must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // bindEvent casts mPresenter to this type, and the presenter reports back through the
        // ISearchView callbacks below.
        return new SearchPresenter(this);
    }

    /**
     * Exact, case-sensitive comparison of each stored text with key. With an empty list it returns
     * false.
     */
    private boolean hasHistory(String key) {
        for (SearchHistoryBean bean : searchHistoryList) {
            if (bean.getText().equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initView() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right toolbar title acts as the search button. This handler and the keyboard action
        // below run the same steps.
        ToolBarUtils.showRightTitle(this, toolbar, "搜索", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = edtSearch.getText().toString();
                // Only a truly empty field shows the toast. Text made only of spaces is still
                // searched and saved.
                if (!TextUtils.isEmpty(key)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_date_key", key);
                    // Request code 10086 is what onActivityResult checks to handle this launch.
                    PageJumpPresenter.junmp(SearchActivity.this, SearchResultActivity.class, bundle, 10086, false);
                    // The list is ordered by id descending, so the last element is the oldest
                    // entry. Only one entry is dropped: with 5 stored, the oldest goes and the new
                    // save brings it back to 5. A repeated text replaces its own copy instead.
                    if (searchHistoryList.size() >= 5 && !hasHistory(key)) {
                        SearchHistoryBean bean = searchHistoryList.get(searchHistoryList.size() - 1);
                        bean.delete();
                        searchHistoryList.remove(searchHistoryList.size() - 1);
                    }
                    // Deletes stored copies of key from the database only. The list keeps them
                    // until onActivityResult reloads it. Example: history [b, a] and a search for
                    // "a": no trim, the "a" row is deleted and a new "a" row is saved, so it is
                    // stored once.
                    for (SearchHistoryBean bean : searchHistoryList) {
                        if (bean.getText().equals(key)) {
                            bean.delete();
                        }
                    }
                    SearchHistoryBean bean = new SearchHistoryBean();
                    bean.setText(key);
                    bean.save();
                    MobclickAgent.onEvent(mContext,"search","点搜索");

                } else {
                    ToastUtils.showShort("请输入您要搜索的内容");
                }
            }
        });
        // Fires for any editor action, not only the search key. Returning false leaves the
        // system's default handling in place.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = edtSearch.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_date_key", key);
                    PageJumpPresenter.junmp(SearchActivity.this, SearchResultActivity.class, bundle, 10086, false);
                    // Same trim-then-dedupe rule as the toolbar handler.
                    if (searchHistoryList.size() >= 5 && !hasHistory(key)) {
                        SearchHistoryBean bean = searchHistoryList.get(searchHistoryList.size() - 1);
                        bean.delete();
                        searchHistoryList.remove(searchHistoryList.size() - 1);
                    }
                    for (SearchHistoryBean bean : searchHistoryList) {
                        if (bean.getText().equals(key)) {
                            bean.delete();
                        }
                    }
                    SearchHistoryBean bean = new SearchHistoryBean();
                    bean.setText(key);
                    bean.save();
                    MobclickAgent.onEvent(mContext,"search","点搜索");
                } else {
                    ToastUtils.showShort("请输入您要搜索的内容");
                }
                return false;
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        hotSearchAdapter = new HotSearchAdapter();
        recyclerView.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Opening a hot-search entry needs the logged_on flag. Without it a LoginDialog
                // offers the WeChat login screen, and the entry is not opened.
                boolean isLogin = SPUtil.getInstance().getBoolean("logged_on");
                if (!isLogin){
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(SearchActivity.this,WeChatLoginActivity.class,false);
                        }
                    }).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole ConvertedBean is sent as a Serializable under the key that the other
                // launches use for the query text.
                bundle.putSerializable("intent_date_key", (ConvertedBean) data);
                PageJumpPresenter.junmp(SearchActivity.this, WelfareActivity.class, bundle, false);
                MobclickAgent.onEvent(mContext,"on_WelfareActivity","从热门搜索进入");
            }
        });
        // Unless success has already run, this passes the empty initial list. The real hot
        // searches arrive later through success.
        hotSearchAdapter.addDatas(hotSearchList);
        // Newest first, so the last element is the oldest entry and is the one the submit handlers
        // trim.
        searchHistoryList = DataSupport.order("id desc").find(SearchHistoryBean.class);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchHistoryAdapter = new SearchHistoryAdapter();
        rvSearchHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_date_key", ((SearchHistoryBean) data).getText());
                PageJumpPresenter.junmp(SearchActivity.this, SearchResultActivity.class, bundle, 10086, false);
                MobclickAgent.onEvent(mContext,"search","点历史搜索关键字");
            }
        });
        searchHistoryAdapter.setOnDelListener(new SearchHistoryAdapter.onDeleteListener() {
            @Override
            public void onDel(int pos) {
                // pos indexes searchHistoryList directly, so it must match the adapter's row
                // position. The row is removed from the database first, then from the list.
                SearchHistoryBean searchHistoryBean = searchHistoryList.get(pos);
                searchHistoryBean.delete();
                searchHistoryList.remove(pos);
                searchHistoryAdapter.notifyDataSetChanged();

            }
        });
        searchHistoryAdapter.addDatas(searchHistoryList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvRecommend.setLayoutManager(mLayoutManager);
        recommendAdapter = new SearchRecommendAdapter();
        rvRecommend.setAdapter(recommendAdapter);
        // Only PostsBean items open a detail page. Taps on any other item type do nothing.
        recommendAdapter.setOnItemClickListener(new ArticleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                if (data instanceof PostsBean) {
                    Bundle bundle = new Bundle();
                    // Copies the fields of the post into extras for ArticleDetailActivity.
                    bundle.putInt("postid", ((PostsBean) data).getId());
                    bundle.putString("url", ((PostsBean) data).getPostUrl());
                    bundle.putFloat("prise", ((PostsBean) data).getPrice());
                    bundle.putBoolean("ishigh", ((PostsBean) data).isIsHigh());
                    bundle.putString("question", ((PostsBean) data).getQuestion());
                    bundle.putInt("textType", ((PostsBean) data).getTextType());
                    bundle.putString("title", ((PostsBean) data).getTitle());
                    bundle.putString("highImageUrl",((PostsBean) data).getHighImageUrl());
                    PageJumpPresenter.junmp(mContext, ArticleDetailActivity.class, bundle, false);
                    MobclickAgent.onEvent(mContext, "xsz_search_recomend_article", "搜索栏搜索点击推荐文章");
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        // Arguments are passed as they stand; the articles arrive through articleSucc, the hot list through success.
        if (null != mPresenter) {
            ((SearchPresenter) mPresenter).getArticleListNew(null, null, "", "","", "",0);
            ((SearchPresenter) mPresenter).getSearIndex();
        }
    }

    @Override
    public void searchResultSuccess(List<PostsBean> searchResultList) {

    }

    @Override
    public void success(List<ConvertedBean> convertedBeanList) {
        // A null or empty list hides the whole hot-search block. noData hides it as well.
        if(convertedBeanList != null && convertedBeanList.size() > 0) {
            layHotsearch.setVisibility(View.VISIBLE);
            hotSearchList = convertedBeanList;
            hotSearchAdapter.addDatas(convertedBeanList);
        } else {
            layHotsearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void articleSucc(HomeBean homeBean) {
        List<PostsBean> postsBeanList = homeBean.getPosts();
        // High posts are skipped, and the break comes once the list holds more than four. Example:
        // posts [h, a, b, h, c, d, e, f] add a, b, c, d, e, then stop at size 5. A second call
        // would add one post, reach 6 and stop.
        for (PostsBean postsBean : postsBeanList) {
            if (postsBean.isIsHigh()) {
                continue;
            } else {
                articleList.add(postsBean);
                if (articleList.size() > 4) {
                    break;
                }
            }
        }
        // Passes the whole accumulated articleList, including posts kept by earlier calls.
        recommendAdapter.addDatas(articleList);
    }

    @Override
    public void requestFailture(String faliture) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {

    }

    @Override
    public void noData() {
        layHotsearch.setVisibility(View.GONE);
    }

    public void onViewClicked() {
        // Removes every stored history row, then empties the in-memory list so the adapter can
        // redraw with no rows.
        SearchHistoryBean.deleteAll(SearchHistoryBean.class);
        searchHistoryList.clear();
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the search-result screen launched with 10086 are handled here.
        if (requestCode == 10086) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the query box is cleared and the history is reloaded into the same
                // list object, newest first, which picks up the row just saved.
                edtSearch.setText("");
                searchHistoryList.clear();
                searchHistoryList.addAll(DataSupport.order("id desc").find(SearchHistoryBean.class));
                searchHistoryAdapter.notifyDataSetChanged();
            } else {
                // Any other result code closes the search screen as well. This includes the cancel
                // result that a back press returns.
                finish();
            }
        }
    }
}
