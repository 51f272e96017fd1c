/*
 * Reports the start and end of a reading session by POSTing caller-built bodies to read/start and
 * read/end. Start returns a ReadStartBean, while end returns the shared RbSuccessBean.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.ReadStartBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReadBookApi {

    //阅读开始
    @POST("read/start")
    Observable<Response<ReadStartBean>> ReadStart(@Body RequestBody jsonObject);

    //阅读结束
    @POST("read/end")
    Observable<Response<RbSuccessBean>> ReadEnd(@Body RequestBody jsonObject);

}
