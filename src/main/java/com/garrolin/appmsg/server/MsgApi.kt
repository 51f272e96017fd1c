/*
 * Declares the Retrofit endpoints for notices, channels and lucky bags, relative to the client's
 * base URL. GET calls send each map entry as a query parameter, and POST calls send the map as a
 * body through the configured converter. Every response is wrapped in ServerResult, and each
 * Observable sends its request only when it is subscribed.
 */
package com.garrolin.appmsg.server

import com.garrolin.appmsg.server.entity.BagDetail
import com.garrolin.appmsg.server.entity.BagRecord
import com.garrolin.appmsg.server.entity.BonusUser
import com.garrolin.appmsg.server.entity.ClickResult
import com.garrolin.appmsg.server.entity.MsgBag
import com.garrolin.appmsg.server.entity.MsgChannel
import com.garrolin.appmsg.server.entity.MsgItem
import com.garrolin.appmsg.server.entity.MsgJump
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.entity.home.MessageBody
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MsgApi {
    @GET("notice/listNotices")
    fun getMsgLike(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MsgItem>>>

    /**
     * Uses the same path as getMsgLike. Only the query map sent and the item type the response is
     * parsed into tell the two apart.
     */
    @GET("notice/listNotices")
    fun getMsgBag(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MsgBag>>>

    @GET("channel/getNoticeChannelList")
    fun getMsgChannel(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MsgChannel>>>

    @GET("luckyBag/getRecordList")
    fun bagRecord(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<BagRecord>>>

    @GET("luckyBag/getBagById")
    fun bagDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<BagDetail>>

    @GET("luckyBag/getRank")
    fun bagRank(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<BonusUser>>>

    /**
     * The map is serialized as the request body, not as query parameters. NullResult means the
     * call returns no usable payload.
     */
    @POST("luckyBag/addChat")
    fun addBagChat(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("luckyBag/getBagChatList")
    fun getBagChat(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MessageBody>>>

    /**
     * POST with a body, like addBagChat. The outcome comes back as a ClickResult.
     */
    @POST("luckyBag/receive")
    fun openBag(@Body params: Map<String, String>): Observable<ServerResult<ClickResult>>

    @GET("notice/isJump")
    fun msgJump(@QueryMap params: Map<String, String>): Observable<ServerResult<MsgJump>>
}
