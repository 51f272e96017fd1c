/*
 * Retrofit endpoints for comments: liking, posting or deleting, reporting, and listing. Writes
 * POST a caller-built RequestBody, while the list uses GET with query values; each call is wrapped
 * in an Observable of the raw Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.AppCommentListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * In AppCommentList, any null argument such as commentId is left out of the query string rather
 * than sent empty.
 */
public interface CommentApi {



    //点赞和取消点赞
    @POST("thumb/addOrDeleteThumb")
    Observable<Response<RbSuccessBean>> AddOrDeleteThumb(@Body RequestBody jsonObject);

    //发表或删除评论
    @POST("comment/addOrDeleteComment")
    Observable<Response<RbSuccessBean>> AddOrDeleteComment(@Body RequestBody jsonObject);


    //获取评论列表
    @GET("comment/getAppCommentList")
    Observable<Response<AppCommentListBean>> AppCommentList(@Query("bookId") String bookId, @Query("commentId") String commentId, @Query("rankType") String rankType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);


    /**
     * 评论举报
     */
    @POST("comment/addCommengReport")
    Observable<Response<RbSuccessBean>> AddCommengReport(@Body RequestBody requestBody);
}
