/*
 * Retrofit GET calls for the search page: recommended regions for a pageType, the paged content of
 * one region, and keyword book search. Each call emits the raw Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    //获取搜索推荐列表
    @GET("recommend/getSearchPageRecommendRegionList")
    Observable<Response<SearchPageRecommendRegionListBean>> SearchPageRecommendRegionList(@Query("pageType") String pageType);

    //获取推荐区域下的列表内容
    @GET("recommend/getRecommendContentListByRegionId")
    Observable<Response<RecommendContentListByRegionIdBean>> RecommendContentListByRegionId(@Query("regionId") String regionId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //搜索书籍列表
    @GET("book/searchBookList")
    Observable<Response<SearchBookListBean>> SearchBookList(@Query("keyword") String keyword, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

}
