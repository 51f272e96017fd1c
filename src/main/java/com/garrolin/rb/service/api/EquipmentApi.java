/*
 * Two argument-free calls: GET creative/getSpreadBook for promoted books, and POST login/active,
 * which carries no parameters or body from this interface. Both emit the raw Response.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EquipmentApi {

    /**
     * 获取推广书籍
     */
    @GET("creative/getSpreadBook")
    Observable<Response<GetSpreadBookBean>> GetSpreadBook();


    /**
     * 登录激活接口
     */
    @POST("login/active")
    Observable<Response<LoginActiveBean>> LoginActive();

}
