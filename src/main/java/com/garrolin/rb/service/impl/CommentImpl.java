/*
 * Fulfils CommentService by forwarding each call to a CommentApi implementation fetched from
 * RetrofitFactory, keeping no state and adding no checks. One method reads a page of comments. The
 * other three post caller-built RequestBody objects, and each is answered with RbSuccessBean
 * wrapped in a Response.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.CommentApi;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.services.CommentService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class CommentImpl implements CommentService {
    /**
     * bookId, chapterId, IsHot and the paging strings go out in exactly this order; since all are
     * Strings, a reordering would still compile.
     */
    @Override
    public Observable<Response<AppCommentListBean>> AppCommentList(String bookId, String chapterId, String IsHot, String pageIndex, String pageSize) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AppCommentList(bookId, chapterId, IsHot, pageIndex, pageSize);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteComment(RequestBody body) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AddOrDeleteComment(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteThumb(RequestBody body) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AddOrDeleteThumb(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddCommengReport(RequestBody body) {
        return RetrofitFactory.getInstance().create(CommentApi.class).AddCommengReport(body);
    }


}
