/*
 * Declares an auto-update query whose Retrofit Response wrapper exposes status and headers
 * alongside the bean.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.jd_core.bean.UpDateAutoUpdateBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AppService {


    Observable<Response<UpDateAutoUpdateBean>>
    UpdateAutoUpdate();

}
