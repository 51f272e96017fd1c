/*
 * Retrofit GET calls for a book's fan ranking: the current user's own rank and a paged fan list.
 * Both are filtered by bookId and countType and emitted as raw Responses.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankApi {


    //获取当前用户的粉丝排行
    @GET("rank/getFansRankByUser")
    Observable<Response<GetFansRankByUserBean>> GetFansRankByUser(@Query("bookId") String bookId, @Query("countType") String countType);

    //排行榜粉丝列表
    @GET("rank/getFansRankList")
    Observable<Response<FansRankListsBean>> FansRankList(@Query("bookId") String bookId, @Query("countType") String countType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);
}
