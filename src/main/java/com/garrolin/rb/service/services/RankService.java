/*
 * Declares fan ranking calls: one user's rank within a book, keyed by user and book id, and a
 * paged fan rank list for a book filtered by rank type.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface RankService {


    /*获取用户的粉丝排名*/
    Observable<Response<GetFansRankByUserBean>>
    GetFansRankByUser(
            String userId,
            String bookId);


    /*获取 粉丝排行榜*/
    Observable<Response<FansRankListsBean>>
    FansRankList(
            String bookId,
            String rankType,
            String pageNo,
            String pageSize);



}
