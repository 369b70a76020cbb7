/*
 * Declares the Retrofit calls for article search, the exchange notice and submission, the search
 * index and the article list. Each is a POST returning a cold RxJava Observable of BaseBean that
 * is sent once per subscription.
 */
package com.galrivo.app.service;

import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.PostsBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SearchService {

    //模糊查询
    @FormUrlEncoded
    @POST("Post/EnterSearch")
    Observable<BaseBean<List<PostsBean>>> searchArticle(@Field("serch") String serch, @Field("page") int page);

    //兑换公告
    @FormUrlEncoded
    @POST("Converted/ConvertedState")
    Observable<BaseBean<Boolean>> getConvertedState(@Field("ConvertedId") int ConvertedId);

    //兑换信息
    @FormUrlEncoded
    @POST("Converted/ConvertedSubmit")
    Observable<BaseBean<Integer>> convertedSubmit(@Field("userID") String userID);

    @POST("Post/SearchIndex")
    Observable<BaseBean<List<ConvertedBean>>> getSearIndex();

  //文章列表 new
      @FormUrlEncoded
      @POST("Post/PostIndex" )
      Observable<BaseBean<HomeBean>> getArticleListNew(@Field("postIdList") List<Integer> postIdList,
                                                      @Field("highpostIdList") List<Integer> highpostIdList,
                                                      @Field("firstTime") String firstTime,
                                                      @Field("endTime") String endTime,
                                                      @Field("pingUpFirstTime") String pingUpFirstTime,
                                                      @Field("pingUpEndTime") String pingUpEndTime,
                                                      @Field("channelId") int channelId
  );

}
