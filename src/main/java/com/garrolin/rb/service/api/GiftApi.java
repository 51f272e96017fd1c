/*
 * Single Retrofit call fetching the gift list with GET gift/findGiftList, emitting the raw HTTP
 * Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.FindGiftListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

public interface GiftApi {

    //获取礼物列表
    @GET("gift/findGiftList")
    Observable<Response<FindGiftListBean>> FindGiftList();

}
