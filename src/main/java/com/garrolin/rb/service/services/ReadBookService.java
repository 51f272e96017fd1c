/*
 * Declares read start and end reports, each sending a caller-built RequestBody. ReadStart returns
 * a ReadStartBean and ReadEnd a plain RbSuccessBean.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.service.bean.ReadStartBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

public interface ReadBookService {

    Observable<Response<ReadStartBean>> ReadStart(
            @Body RequestBody body);

    Observable<Response<RbSuccessBean>> ReadEnd(
            @Body RequestBody body);

}
