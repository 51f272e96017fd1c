/*
 * Declares the Retrofit endpoints for the user area: home page, reading history, recharge and
 * consume orders, coupons, collections, recommendation regions, VIP info, cards, frames, unread
 * counts, logout, account binding, feedback and ticket records. The same split applies throughout:
 * GET calls send the map as query parameters, and POST calls send it as the body. Each call
 * returns a cold Observable wrapping ServerResult. List endpoints use ListResult, and write
 * endpoints declare NullResult.
 */
package com.garrolin.appuser.server.api

import com.garrolin.appuser.server.entity.ConsumeDetail
import com.garrolin.appuser.server.entity.Coupon
import com.garrolin.appuser.server.entity.MsgNum
import com.garrolin.appuser.server.entity.Order
import com.garrolin.appuser.server.entity.TicketFolder
import com.garrolin.appuser.server.entity.UserFrame
import com.garrolin.appuser.server.entity.UserRecList
import com.garrolin.appuser.server.entity.VoteRecord
import com.garrolin.appuser.server.entity.result.Consume
import com.garrolin.appuser.server.entity.result.ReadHistoryResult
import com.garrolin.appuser.server.entity.result.UpGradeResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.user.UserCard
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Every parameter is a String-to-String map, so callers must turn numbers, flags and ids into
 * strings before making any call.
 */
interface UserApi {

    @GET("user/home")
    fun userPage(@QueryMap params: Map<String, String>): Observable<ServerResult<UserPage>>

    @GET("readrecord/getUserReadRecordList")
    fun readHistory(@QueryMap params: Map<String, String>): Observable<ServerResult<ReadHistoryResult>>

    @GET("order/recharge/list")
    fun orders(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Order>>>

    /**
     * consumes returns Consume from the result package, while consumeDetails uses a separate path
     * and the ConsumeDetail entity.
     */
    @GET("order/consume/list")
    fun consumes(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Consume>>>

    @GET("coupon/findList")
    fun coupons(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Coupon>>>

    @GET("booklist/getMyBooklist")
    fun getCollection(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>

    /**
     * This is the only parameter named map instead of params. Retrofit binds by the QueryMap
     * annotation, not by the name, so it behaves like the others.
     */
    @GET("recom/config/listRecomRegion")
    fun mineRec(@QueryMap map: Map<String, String>): Observable<ServerResult<ListResult<UserRecList>>>

    @GET("order/consume/details/list")
    fun consumeDetails(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<ConsumeDetail>>>

    @GET("user/getVipUserInfo")
    fun upgradeInfo(@QueryMap params: Map<String, String>): Observable<ServerResult<UpGradeResult>>

    @GET("post/card/getCardList")
    fun getCards(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<UserCard>>>

    @POST("post/card/updateUserCard")
    fun setCard(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("frame/getFrameList")
    fun getFrames(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<UserFrame>>>

    @GET("notice/getUnreadNum")
    fun getMsg(@QueryMap params: Map<String, String>): Observable<ServerResult<MsgNum>>

    @POST("login/logout")
    fun logout(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * The server path handles both adding and deleting, so whatever selects the operation must be
     * in params; the method name sends nothing.
     */
    @POST("readrecord/addOrDeleteUserReadRecord")
    fun deleteReading(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("ticket/getTicketFolder")
    fun ticketFolder(@QueryMap params: Map<String, String>): Observable<ServerResult<TicketFolder>>

    @POST("user/updateUserInfo")
    fun updateUser(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * QQ and WeChat binding post to separate paths, so each needs its own call and its own body
     * map.
     */
    @POST("user/bindQq")
    fun bindQQ(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("user/bindWechat")
    fun bindWx(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("feedback/addFeedbackInfo")
    fun suggest(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Despite the method name, this reads ticket/getUserSendRecord and decodes the response as a
     * list of VoteRecord.
     */
    @GET("ticket/getUserSendRecord")
    fun voteRecord(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<VoteRecord>>>

}
