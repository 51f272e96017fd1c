/*
 * Declares the Retrofit endpoints behind the bookshelf: rack groups, the rack list, moving books
 * between groups, pinning, deletion, read time, a switch, pop-ups and book detail. Reads are GETs
 * whose map entries become query parameters. Writes are POSTs whose map is serialized as the
 * request body by the Retrofit instance's converter. Every call returns an Observable of
 * ServerResult, and with the RxJava3 adapter no request is sent until that Observable is
 * subscribed.
 */
package com.garrolin.appuser.server.api

import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.ReadTime
import com.garrolin.appuser.server.entity.result.AutoNewResult
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.read.result.AutoResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * @Package: com.garrolin.appuser.server.api
 * @Description: 书架api
 */
interface ShelfApi {

    /**
     * Groups come back as a ListResult, while the group write calls below declare NullResult as
     * their data type.
     */
    @GET("bookrack/getRackGroupListByUser")
    fun getShelfGroup(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Group>>>

    @POST("bookrack/addRackGroup")
    fun addGroup(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/editRackGroup")
    fun updateGroup(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/delRackGroup")
    fun deleteGroup(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * This uses the same path and result type as groupDetail, so the two calls differ only in the
     * query map the caller builds.
     */
    @GET("bookrack/getUserBookRackList")
    fun getShelf(@QueryMap params: Map<String, String>): Observable<ServerResult<ShellResult>>

    @POST("bookrack/batchAddBookToGroup")
    fun insertGroup(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/batchDelBookToGroup")
    fun removeFromGroup(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Since the path matches getShelf, anything that sets this call apart has to be carried in
     * params.
     */
    @GET("bookrack/getUserBookRackList")
    fun groupDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<ShellResult>>

    @GET("read/getUserReaderTime")
    fun getReadTime(@QueryMap params: Map<String, String>): Observable<ServerResult<ReadTime>>

    /**
     * This pairs with setAuto on the switch endpoints: the GET reads the state into AutoResult,
     * and the POST writes it.
     */
    @GET("switch/isOpenSwitch")
    fun getAuto(@QueryMap params: Map<String, String>): Observable<ServerResult<AutoResult>>

    @POST("switch/addOrCancelSwitch")
    fun setAuto(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("recommend/getPopByPageType")
    fun getPop(@QueryMap params: Map<String, String>): Observable<ServerResult<PopAdResult>>

    @POST("bookrack/top")
    fun setTop(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/cancelTop")
    fun cancelTop(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("bookrack/delBookRack")
    fun deleteShelf(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Despite the method name, this hits book/getBookDetail and decodes the response into
     * AutoNewResult.
     */
    @GET("book/getBookDetail")
    fun getAutoNew(@QueryMap params: Map<String, String>): Observable<ServerResult<AutoNewResult>>
}
