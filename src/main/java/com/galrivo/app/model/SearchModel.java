/*
 * Wraps the search-related remote calls. Each method asks the service for a stream, passes it
 * through RxHelper.handleResult() typed to the expected result, and subscribes the caller's
 * RxSubscribe, so results and errors reach the caller only through that observer. No method
 * returns a value or keeps state beyond the one service instance.
 */
package com.galrivo.app.model;

import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.net.NetHttpApi;
import com.galrivo.app.net.RxHelper;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.service.SearchService;

import java.util.List;

public class SearchModel {
    /**
     * Resolved once when the model is constructed and shared by all its methods; each call starts
     * a new request, and nothing is cached between calls.
     */
    private SearchService mService = NetHttpApi.getInstance().getService(SearchService.class);

    /**
     * 获取搜索首页数据
     *
     * @param subscribe observer
     */
    public void getSearIndex(RxSubscribe<List<ConvertedBean>> subscribe) {
        // The type argument on handleResult must match the observer's type, here a list of
        // ConvertedBean, or the subscribe call will not compile.
        mService.getSearIndex()
                .compose(RxHelper.<List<ConvertedBean>>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 资讯搜索
     *
     * @param search    关键字
     * @param page      页码
     * @param subscribe observer
     */
    public void searchArticle(String search, int page, RxSubscribe<List<PostsBean>> subscribe) {
        // The keyword and page number go to the service unchanged; no paging or keyword check
        // happens here.
        mService.searchArticle(search, page)
                .compose(RxHelper.<List<PostsBean>>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 查询兑换状态
     *
     * @param subscribe observer
     */
    public void getConvertedState(int ConvertedId, RxSubscribe<Boolean> subscribe) {
        mService.getConvertedState(ConvertedId)
                .compose(RxHelper.<Boolean>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 提交兑换
     *
     * @param userId    UserID
     * @param subscribe observer
     */
    public void convertedSubmit(String userId, RxSubscribe<Integer> subscribe) {
        mService.convertedSubmit(userId)
                .compose(RxHelper.<Integer>handleResult())
                .subscribe(subscribe);
    }

    /**
     * 获取资讯列表
     *
     * @param subscribe observer
     */
    public void getArticleListNew(List<Integer> postIdListstr, List<Integer> highpostIdList, String firstTime, String endTime, String customerfirstTime,
                                  String customerendTime, int channelId, RxSubscribe<HomeBean> subscribe) {
        // All seven filters are forwarded in the order received; four of them share the type
        // String, so a swapped pair would still compile but send the values in the wrong fields.
        mService.getArticleListNew(postIdListstr, highpostIdList, firstTime, endTime, customerfirstTime, customerendTime, channelId)
                .compose(RxHelper.<HomeBean>handleResult())
                .subscribe(subscribe);
    }

}
