/*
 * Gives model classes a shortcut to the shared Retrofit instance and to the signed, scheduled
 * request pipeline in RxUtilsKtx: a model builds an API proxy with api, then wraps one of its
 * calls with create, which supplies the signed parameter map and unwraps the reply.
 */
package com.garrolin.libbase.base.interfaces

import com.garrolin.libbase.server.RxUtilsKtx
import com.garrolin.libbase.server.ServerManager
import com.garrolin.libbase.server.ServerResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

interface IBaseModel {

    /**
     * Asks ServerManager's Retrofit for a new proxy on every call; nothing here caches it.
     */
    fun <T : Any> api(clazz: Class<T>): T = ServerManager.get().getRetrofit().create(clazz)

    fun <T : Any> create(mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> =
        RxUtilsKtx.create(mapper)

    /**
     * Passes o as the request object; with the overload above, the encrypted payload holds only a
     * timestamp.
     */
    fun <T : Any> create(o: Any?, mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> =
        RxUtilsKtx.create(o, mapper)

    /**
     * The same call in the request's own form: request.create { api.method(it) }.
     */
    fun <T : Any> Any?.create(mapper: (Map<String, String>) -> ObservableSource<ServerResult<T>>): Observable<T> =
        RxUtilsKtx.create(this, Function { mapper(it) })
}
