package com.garrolin.rb.service.api;

import com.garrolin.rb.jd_core.bean.UpDateAutoUpdateBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

/** The app update check. */
public interface AppApi {

    //检查更新
    @GET("update/autoUpdate")
    Observable<Response<UpDateAutoUpdateBean>> UpdateAutoUpdate();
}
