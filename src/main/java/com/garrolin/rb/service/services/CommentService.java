/*
 * Declares paragraph comment calls: a paged list keyed by book, chapter and paragraph index. It
 * also declares add/delete, thumb and report writes, each sending a caller-built RequestBody and
 * returning a Response-wrapped RbSuccessBean.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.AppCommentListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface CommentService {
    /*app查询滑线评论*/
    Observable<Response<AppCommentListBean>> AppCommentList(
            String bookId,
            String chapterId,
            String paragraphIndex,
            String pageNo,
            String pageSize);

    /*添加或者删除评论*/
    Observable<Response<RbSuccessBean>> AddOrDeleteComment(
            RequestBody body);

    /*添加或删除点赞*/
    Observable<Response<RbSuccessBean>> AddOrDeleteThumb(
            RequestBody body);


    /*评论举报*/
    Observable<Response<RbSuccessBean>>
    AddCommengReport(
            RequestBody body);


}
