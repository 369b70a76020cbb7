/*
 * Backs the search screen with three SearchModel requests: the hot-search ranking, a paged keyword
 * search, and an article list bounded by post ids and time windows. Each method first checks
 * connectivity and reports noNet if offline. It then passes an RxSubscribe whose callbacks send
 * success, failure and no-data results to distinct ISearchView methods, skipping them if the view
 * has detached. All three share the same account-error handling. Code -1 calls MyApplication's
 * exit and then accountError, while other codes show a LoginDialog.
 */
package com.galrivo.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.galrivo.app.MyApplication;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.model.SearchModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.iview.ISearchView;
import com.galrivo.app.widget.LoginDialog;

import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> {
    private SearchModel mSearchModel = new SearchModel();
    /**
     * This context is also cast to Activity inside the dialog callbacks, so the presenter must be
     * built with an Activity context.
     */
    private Context mContext;

    /**
     * 构造函数
     */
    public SearchPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取搜索热榜排行
     */
    public void getSearIndex() {
        // When offline, the view is told directly, without the null check the callbacks use, and
        // no request is sent.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        mSearchModel.getSearIndex(new RxSubscribe<List<ConvertedBean>>(mContext, false) {
            @Override
            protected void _onNext(List<ConvertedBean> Bean) {
                if (mView != null) {
                    mView.success(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView != null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                // Unlike RevenuePresenter, this -1 branch does not navigate. It exits and leaves
                // any further reaction to the view's accountError.
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            // Both steps run only from the dialog's confirm callback, and in this
                            // order: the jump first, then the exit.
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            MyApplication.getInstance().exit();
                        }
                    });
                    loginDialog.show();
                }
            }
        });
    }


    /**
     * 搜索文章
     */
    public void searchArticle(String search, int page) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // search and page are passed to SearchModel unchanged, and matching posts arrive as a list
        // for searchResultSuccess. An empty result goes to the same argument-less noData used by
        // the other two methods. The view must therefore track which request is pending to know
        // which one came back empty.
        mSearchModel.searchArticle(search, page, new RxSubscribe<List<PostsBean>>(mContext, false) {
            @Override
            protected void _onNext(List<PostsBean> Bean) {
                if (mView != null) {
                    mView.searchResultSuccess(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView != null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            MyApplication.getInstance().exit();
                        }
                    });
                    loginDialog.show();
                }
            }
        });
    }

    /**
     * 获取文章
     */
    public void getArticleListNew(List<Integer> postIdListstr, List<Integer> highpostIdList, String firstTime, String endTime, String customerfirstTime, String customerendTime, int channelId) {
        if (!NetWorkUtil.isNetConnected(mContext)) {
            mView.noNet();
            return;
        }
        // All seven arguments are passed straight through in the same order. The time strings and
        // channelId are not checked here.
        mSearchModel.getArticleListNew(postIdListstr, highpostIdList, firstTime, endTime, customerfirstTime, customerendTime, channelId, new RxSubscribe<HomeBean>(mContext, false) {
            @Override
            protected void _onNext(HomeBean Bean) {
                if (mView != null) {
                    // A single HomeBean comes back here, unlike the lists delivered to success and
                    // searchResultSuccess.
                    mView.articleSucc(Bean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (mView != null) {
                    mView.requestFailture(message);
                }
            }

            @Override
            protected void _onNoData() {
                if (mView != null) {
                    mView.noData();
                }
            }

            @Override
            protected void _onAccountError(int code) {
                if (code == -1) {
                    MyApplication.getInstance().exit();
                    if (mView != null) {
                        mView.accountError();
                    }
                } else {
                    LoginDialog loginDialog = new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp((Activity) mContext, WeChatLoginActivity.class, false);
                            MyApplication.getInstance().exit();
                        }
                    });
                    loginDialog.show();
                }
            }
        });
    }
}
