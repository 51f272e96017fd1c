/*
 * Retrofit endpoint for the pop-up lookup: GET recommend/getPopByPageType with pageType as a query
 * value, emitting the raw HTTP Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActionApi {



    //获取弹屏
    @GET("recommend/getPopByPageType")
    Observable<Response<GetPopByPageTypeBean>> getPopByPageType(@Query("pageType") String pageType);



}
