/*
 * Declares one Retrofit GET call to the file/sts/token endpoint, delivered as an RxJava Observable
 * of OssConfig.
 */
package com.garrolin.libservice.server.api;

import com.garrolin.libservice.server.entity.oss.OssConfig;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface OssApi {

    @GET("file/sts/token")
    Observable<OssConfig> getOss();
}
