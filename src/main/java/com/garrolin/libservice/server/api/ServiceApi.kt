/*
 * Declares the Retrofit endpoints that RxUtilsKtx.create drives. Every method takes the flat
 * string map built by formatParams and returns an Observable of ServerResult, which serverResult
 * later unwraps to its data. Retrofit generates the implementation through IBaseModel.api, and
 * each path resolves against the base URL of ServerManager's Retrofit. GET methods put the map
 * into the query string, and POST methods send it as the body, so request content travels only
 * inside the encrypted param field.
 */
package com.garrolin.libservice.server.api

import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.entity.LoginActive
import com.garrolin.libservice.server.entity.common.AdConfig
import com.garrolin.libservice.server.entity.common.GlobalResult
import com.garrolin.libservice.server.entity.common.ValueParams
import com.garrolin.libservice.server.entity.common.result.AdShowResult
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.common.result.UpdateResult
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.entity.community.CommentResult
import com.garrolin.libservice.server.entity.home.ChannelResult
import com.garrolin.libservice.server.entity.home.LibraryResult
import com.garrolin.libservice.server.entity.home.PreferResult
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.pay.MemberResult
import com.garrolin.libservice.server.entity.read.result.BiliResult
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.FreshResult
import com.garrolin.libservice.server.entity.user.WxServiceResult
import com.garrolin.libservice.server.entity.user.result.AccountResult
import com.garrolin.libservice.server.entity.user.result.LoginResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.entity.user.result.UserResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * @Desc 接口
 */
interface ServiceApi {


    @GET("update/autoUpdate")
    fun getUpdate(@QueryMap params: Map<String, String>): Observable<ServerResult<UpdateResult>>

    /**
     * Same path as getParams; only the declared result type differs, so the caller picks whichever
     * data shape it needs.
     */
    @GET("global/getValueByKey")
    fun valueParams(@QueryMap params: Map<String, String>): Observable<ServerResult<ValueParams>>

    /**
     * Shares its path with valueParams; the key being looked up is not in the URL, only in the
     * encrypted payload.
     */
    @GET("global/getValueByKey")
    fun getParams(@QueryMap params: Map<String, String>): Observable<ServerResult<GlobalResult>>

    @GET("gear/v2/getGearListByUser")
    fun chargeList(@QueryMap params: Map<String, String>): Observable<ServerResult<ChargeResult>>


    @POST("task/addVideoReward")
    fun addVideoReward(@Body params: Map<String, String>): Observable<ServerResult<ChargeResult>>

    @GET("creative/getSpreadBook")
    fun biliLink(@QueryMap params: Map<String, String>): Observable<ServerResult<BiliResult>>

    @GET("channel/getChannelListByLevelId")
    fun getChannel(@QueryMap params: Map<String, String>): Observable<ServerResult<ChannelResult>>

    @GET("recommend/getRecommendRegionListByChannelId")
    fun getChannelData(@QueryMap params: Map<String, String>): Observable<ServerResult<LibraryResult>>

    @GET("classify/getBookClassifyListByParams")
    fun getSortParams(@QueryMap params: Map<String, String>): Observable<ServerResult<SortParamResult>>

    /**
     * Goes through the same serverResult check, so a non-200 code fails the whole call with no
     * partial result.
     */
    @GET("chapter/batchDownload")
    fun downloadChapters(@QueryMap params: Map<String, String>): Observable<ServerResult<DownloadResult>>

    /**
     * Paged responses here and in the reply endpoints are wrapped in ListResult with the item type
     * as parameter.
     */
    @GET("apppost/getAppPostListByCircleId")
    fun getCircleBlog(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Blog>>>

    @GET("account/getAccountByUser")
    fun getAccount(@QueryMap params: Map<String, String>): Observable<ServerResult<AccountResult>>

    @GET("recommend/getPopByPageType")
    fun getPop(@QueryMap params: Map<String, String>): Observable<ServerResult<PopAdResult>>

    /**
     * Fetches replies by a different path than getReplyByPage and replyList, though it returns the
     * same ListResult of Comment.
     */
    @GET("reply/getReplyListByPostId")
    fun getComment(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    @POST("reply/replyComment")
    fun comment(@Body params: Map<String, String>): Observable<ServerResult<CommentResult>>

    @GET("account/getVipDiscount")
    fun getDiscount(@QueryMap params: Map<String, String>): Observable<ServerResult<DiscountResult>>

    @GET("chapter/getChapterListByBookId")
    fun getChapters(@QueryMap params: Map<String, String>): Observable<ServerResult<ChapterResult>>

    /**
     * NullResult endpoints report success only through code 200; whatever data holds is then
     * passed on to the subscriber.
     */
    @POST("thumb/thumbOrCancel")
    fun likeComment(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("apppost/deletePostReply")
    fun deleteComment(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * getReplyByPage and replyList declare the same path, method and result type, so they send
     * identical requests.
     */
    @GET("reply/getReplyList")
    fun getReplyByPage(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    @GET("reply/getReplyList")
    fun replyList(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    /**
     * One path serves both adding and removing; the map sent is the same four signed fields, so
     * the choice lies inside param.
     */
    @POST("bookrack/addOrDeleteBookRack")
    fun manageShell(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/editBooklist")
    fun editCollection(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("comment/addCommengReport")
    fun report(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * The phone code, verification and binding calls that follow expect NullResult, so success
     * shows only as a 200 code.
     */
    @POST("login/getPhoneCode")
    fun getCode(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("login/vertifyPhone")
    fun verifyPhone(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("user/bindPhone")
    fun bindPhone(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * The QQ, WeChat, phone and verify logins share LoginResult as their result type; a 402 on any
     * call clears the token in serverResult.
     */
    @POST("login/qq")
    fun loginQQ(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>

    @POST("login/wechat")
    fun loginWx(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>

    @POST("login/phone")
    fun loginPhone(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>

    /**
     * Unlike the other login calls, this one declares LoginActive as its result type.
     */
    @POST("login/active")
    fun loginActive(@Body params: Map<String, String>): Observable<ServerResult<LoginActive>>

    /**
     * Ordinary and member recharges use separate paths and result types; chargeMember returns
     * MemberResult.
     */
    @POST("order/recharge")
    fun createOrder(@Body params: Map<String, String>): Observable<ServerResult<PaymentResult>>

    @POST("login/verify")
    fun loginVerify(@Body params: Map<String, String>): Observable<ServerResult<LoginResult>>

    /**
     * User info, ad config and newbie checks are plain GETs whose arguments travel only in the
     * encrypted param value.
     */
    @GET("user/getUserInfo")
    fun getUserInfo(@QueryMap params: Map<String, String>): Observable<ServerResult<UserResult>>

    @GET("adconfig/getAdConfigList")
    fun getAdConfig(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<AdConfig>>>

    @GET("newbie/isNewbieReceive")
    fun isFresh(@QueryMap params: Map<String, String>): Observable<ServerResult<FreshResult>>

    /**
     * Same path as addVideoReward, declared with NullResult instead of ChargeResult.
     */
    @POST("task/addVideoReward")
    fun addReward(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("apppost/share")
    fun share(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * setPrefer, setNovelPrefer and setSexPrefer declare the same path and result type, so they
     * send identical requests.
     */
    @POST("prefer/updatePrefer")
    fun setPrefer(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("prefer/updatePrefer")
    fun setNovelPrefer(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("prefer/updatePrefer")
    fun setSexPrefer(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * Reads back the preferences written through prefer/updatePrefer, returning PreferResult.
     */
    @GET("prefer/getPreferByUser")
    fun getPrefer(@QueryMap params: Map<String, String>): Observable<ServerResult<PreferResult>>

    /**
     * Returns AdShowResult from a separate path from getAdConfig, which returns a ListResult of
     * AdConfig.
     */
    @GET("adconfig/getAdShowStatus")
    fun showAd(@QueryMap params: Map<String, String>): Observable<ServerResult<AdShowResult>>

    /**微信服务*/
    @GET("global/getCsUrl")
    fun serviceWx(@QueryMap params: Map<String, String>): Observable<ServerResult<WxServiceResult>>

    /**
     * Declares MemberResult where createOrder declares PaymentResult for its own path.
     */
    @POST("order/memberRecharge")
    fun chargeMember(@Body params: Map<String, String>): Observable<ServerResult<MemberResult>>

    /**
     * A GET that returns ThirdResult, the same signed-map pattern as getUserInfo but on its own
     * path.
     */
    @GET("user/getUserOtherAccount")
    fun getThirdInfo(@QueryMap params: Map<String, String>): Observable<ServerResult<ThirdResult>>

}
