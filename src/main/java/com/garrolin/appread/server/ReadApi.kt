/*
 * Declares the HTTP endpoints of the reading service as a Retrofit interface, so calling code
 * never builds URLs or parses responses itself. Each method takes one Map<String, String>. GET
 * methods spread that map into the query string through @QueryMap, while POST methods hand it to
 * @Body, where the converter configured on the Retrofit instance decides how it is serialized.
 * Every method returns an RxJava 3 Observable of ServerResult<T>, so the Retrofit instance must
 * carry an RxJava 3 call adapter. The request is sent only when the Observable is subscribed, and
 * each new subscription sends it again.
 */
package com.garrolin.appread.server

import com.garrolin.appread.server.entity.ChapterStart
import com.garrolin.appread.server.entity.ReadStart
import com.garrolin.appread.server.entity.reading.ParaComment
import com.garrolin.appread.server.entity.reading.Voice
import com.garrolin.appread.server.entity.result.AutoPurchaseResult
import com.garrolin.appread.server.entity.result.GiftResult
import com.garrolin.appread.server.entity.result.NovelFansResult
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.entity.result.RankMineResult
import com.garrolin.appread.server.entity.result.RecBookResult
import com.garrolin.appread.server.entity.result.SegmentsResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.entity.community.CommentResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.entity.read.result.AutoResult
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the builder that
 * creates this interface. Because every parameter travels in an untyped map, a missing or misspelt
 * key is not caught at compile time and only shows up in the server's reply. Four methods,
 * sendBag, buyFull, buyCustomChapters and buyChapters, all post to order/consume with the same
 * CodeResult type, so the kind of purchase depends only on which keys the caller puts into the
 * map. readStart and chapterStart return typed start records, while their matching end calls are
 * typed NullResult.
 */
interface ReadApi {

    /**
     * 获取目录
     */
    @GET("chapter/getChapterListByBookId")
    fun getChapters(@QueryMap params: Map<String, String>): Observable<ServerResult<ChapterResult>>

    /**
     * 获取章节内容
     */
    @GET("chapter/getChapterContentV2")
    fun getContent(@QueryMap params: Map<String, String>): Observable<ServerResult<Chapter>>

    /**
     * 开始阅读
     */
    @POST("read/start")
    fun readStart(@Body params: Map<String, String>): Observable<ServerResult<ReadStart>>

    /**
     * 结束阅读
     */
    @POST("read/end")
    fun readEnd(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 开始阅读章节
     */
    @POST("read/startChapter")
    fun chapterStart(@Body params: Map<String, String>): Observable<ServerResult<ChapterStart>>

    /**
     * 结束阅读章节
     */
    @POST("read/endChapter")
    fun chapterEnd(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 截图上报
     */
    @POST("report/capture")
    fun capture(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 加入段评
     */
    @POST("reply/replyComment")
    fun addSegment(@Body params: Map<String, String>): Observable<ServerResult<CommentResult>>

    /**
     * 获取段落评论
     */
    @GET("comment/getParagraphCommList")
    fun getSegmentList(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<ParaComment>>>

    /**
     * 有新的段评
     */
    @GET("reply/getParagraphCommentNumList")
    fun getNewSegments(@QueryMap params: Map<String, String>): Observable<ServerResult<SegmentsResult>>

    /**
     * 获取书籍信息
     */
    @GET("book/getBookDetail")
    fun getNovelDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<NovelResult>>

    /**
     * 查看粉丝榜
     */
    @GET("rank/getFansRankList")
    fun fansResult(@QueryMap params: Map<String, String>): Observable<ServerResult<NovelFansResult>>

    /**
     * 获取书籍粉丝榜信息
     */
    @GET("rank/getFansRankByUser")
    fun fansMine(@QueryMap params: Map<String, String>): Observable<ServerResult<RankMineResult>>

    /**
     * 或取书籍礼物
     */
    @GET("gift/findGiftList")
    fun getGift(@QueryMap params: Map<String, String>): Observable<ServerResult<GiftResult>>

    /**
     * 打赏
     */
    @POST("order/consume")
    fun sendBag(@Body params: Map<String, String>): Observable<ServerResult<CodeResult>>

    /**
     * 推荐票
     */
    @POST("ticket/send")
    fun vote(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 获取推荐书籍
     */
    @GET("recommend/getRecommendBookListByBookId")
    fun getRecBook(@QueryMap params: Map<String, String>): Observable<ServerResult<RecBookResult>>

    /**
     * 获取音色
     */
    @GET("voice/getVPList")
    fun getVoice(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Voice>>>

    /**
     * 配置自动购买
     */
    @POST("switch/addOrCancelSwitch")
    fun setAutoSubscribe(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * 判断是否自动购买
     */
    @GET("switch/isOpenSwitch")
    fun judgeAuto(@QueryMap params: Map<String, String>): Observable<ServerResult<AutoResult>>

    /**
     * 自动购买列表
     */
    @GET("switch/getSwitchList")
    fun autoList(@QueryMap params: Map<String, String>): Observable<ServerResult<AutoPurchaseResult>>

    /**
     * 书荒推荐
     */
    @GET("recommend/getBookShortageRecomList")
    fun getShortage(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>

    /**
     * 购买书籍
     */
    @POST("order/consume")
    fun buyFull(@Body params: Map<String, String>): Observable<ServerResult<CodeResult>>

    /**
     * 购买书籍
     */
    @POST("order/consume")
    fun buyCustomChapters(@Body params: Map<String, String>): Observable<ServerResult<CodeResult>>

    /**
     * 购买书籍
     */
    @POST("order/consume")
    fun buyChapters(@Body params: Map<String, String>): Observable<ServerResult<CodeResult>>
}
