/*
 * Declares the Retrofit endpoints for the community features: channels and posts, comments and
 * replies, tags and circles, user pages and follows, shelves, medals and book lists. Each method
 * binds a relative path to a call. On a GET the map argument becomes query parameters, and on a
 * POST it becomes the request body, so the map keys must be the names the server reads. Every call
 * returns an RxJava Observable of the ServerResult envelope, and the request is sent only when
 * that Observable is subscribed. Several paths are bound by two methods that differ only in name,
 * so the parameters the caller puts in the map are what tell those calls apart.
 */
package com.garrolin.appcommunity.server

import com.garrolin.appcommunity.server.entity.BlogDetail
import com.garrolin.appcommunity.server.entity.CircleDetail
import com.garrolin.appcommunity.server.entity.CommunityChannel
import com.garrolin.appcommunity.server.entity.MedalInfo
import com.garrolin.appcommunity.server.entity.TagCircle
import com.garrolin.appcommunity.server.entity.TagDetail
import com.garrolin.appcommunity.server.result.BanResult
import com.garrolin.appcommunity.server.result.BlogResult
import com.garrolin.appcommunity.server.result.CommentResult
import com.garrolin.appcommunity.server.result.PostResult
import com.garrolin.appcommunity.server.result.SearchListResult
import com.garrolin.appcommunity.server.result.ShellListResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.entity.read.TagItem
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation from these annotations at runtime. The paths have no leading
 * slash, so they resolve against the base URL's path instead of replacing it.
 */
interface CommunityApi {
    /**
     * QueryMap sends every map entry as a query parameter, and an empty map sends the request with
     * no query string.
     */
    @GET("postchannel/getChannelList")
    fun getChannel(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<CommunityChannel>>>

    @GET("apppost/getPostListByChannelId")
    fun getChannelBlog(@QueryMap params: Map<String, String>): Observable<ServerResult<BlogResult>>

    /**
     * Returns the mute state as a BanResult for whatever user the params name. In
     * BlogDetailContract, the model method isBan(userId) and the view callback onCommentBan use
     * the same word for this state.
     */
    @GET("apppost/isMute")
    fun isBan(@QueryMap params: Map<String, String>): Observable<ServerResult<BanResult>>

    /**
     * blogDetail and blogMsgDetail both request apppost/getApppostDetail and decode the same
     * BlogDetail, so only the params differ between them.
     */
    @GET("apppost/getApppostDetail")
    fun blogDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<BlogDetail>>

    @GET("apppost/getApppostDetail")
    fun blogMsgDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<BlogDetail>>

    @GET("reply/getReplyListByPostId")
    fun getComment(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    /**
     * Body hands the whole map to the configured converter as the request body, so these fields
     * are not sent as a query string or as form fields.
     */
    @POST("reply/replyComment")
    fun commentBlog(@Body params: Map<String, String>): Observable<ServerResult<CommentResult>>

    /**
     * getReply and getReplyByPage share reply/getReplyList and its response type, so any paging
     * comes only from the keys in the map.
     */
    @GET("reply/getReplyList")
    fun getReply(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    @GET("reply/getReplyList")
    fun getReplyByPage(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Comment>>>

    /**
     * The PostResult comes back inside the ServerResult envelope, like every other call here.
     */
    @POST("apppost/publish")
    fun publish(@Body params: Map<String, String>): Observable<ServerResult<PostResult>>

    /**
     * SearchListResult and ShellListResult are the same types that BlogBookContract's model
     * returns from search and getShell.
     */
    @GET("book/searchBookList")
    fun searchNovel(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchListResult>>

    @GET("bookrack/getUserBookRackList")
    fun getShell(@QueryMap params: Map<String, String>): Observable<ServerResult<ShellListResult>>

    @GET("tag/search")
    fun searchTag(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<TagItem>>>

    /**
     * NullResult means success carries nothing beyond the envelope itself. The same holds for
     * every POST below that returns NullResult.
     */
    @POST("tag/addTag")
    fun createTag(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("circle/getBookCircleDetail")
    fun getCircleDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<CircleDetail>>

    @POST("attention/addOrCancel")
    fun followCircle(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("apppost/getPostListByUserId")
    fun getUserBlog(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<Blog>>>

    /**
     * userPage and authorPage both request user/home and decode UserPage, so they differ only in
     * the params the caller builds.
     */
    @GET("user/home")
    fun userPage(@QueryMap params: Map<String, String>): Observable<ServerResult<UserPage>>

    @GET("circle/getTagDetail")
    fun getTagDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<TagDetail>>

    @GET("book/getBookListByTagId")
    fun getTagNovel(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>

    @GET("att/getFansList")
    fun getFans(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<UserPage>>>

    @GET("att/getAttList")
    fun getFollow(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<UserPage>>>

    @GET("bookrack/getRackListByUser")
    fun getUserShell(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>

    /**
     * getCollections and getCollectionParams share booklist/getBooklistListByParams, and the map
     * alone selects which lists come back.
     */
    @GET("booklist/getBooklistListByParams")
    fun getCollections(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>

    @GET("booklist/getBooklistListByParams")
    fun getCollectionParams(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>

    /**
     * likeCollectionNovel and unlikeCollectionNovel use separate paths, so the caller picks the
     * direction by picking the method. collect and cancelCollect below work the same way.
     */
    @POST("booklist/like")
    fun likeCollectionNovel(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/cancelLike")
    fun unlikeCollectionNovel(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/collect")
    fun collect(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/cancelCollect")
    fun cancelCollect(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/addBooklist")
    fun newCollection(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("booklist/delBooklist")
    fun delCollection(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("attention/getUserAttentionList")
    fun getFollowTag(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<TagCircle>>>

    @GET("medal/getMedalList")
    fun userMedal(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<MedalInfo>>>

    @POST("reply/cancelTop")
    fun removeTop(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("reply/top")
    fun setTop(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("att/attUser")
    fun followUser(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @POST("att/cancel")
    fun removeFollow(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    @GET("book/getBookListByAuthorId")
    fun authorNovel(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<NovelFrame>>>

    @GET("user/home")
    fun authorPage(@QueryMap params: Map<String, String>): Observable<ServerResult<UserPage>>

    /**
     * 书单详情
     */
    @GET("booklist/getBooklistDetail")
    fun collectionDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<CollectionList>>

    /**
     * 书单详情（从消息进入，按 topId / toplevelCode 定位）
     */
    @GET("booklist/getBooklistDetail")
    fun collectionNoticeDetail(@QueryMap params: Map<String, String>): Observable<ServerResult<CollectionList>>

    /**
     * Reports go through the comment/ path even though a report can target a post.
     */
    @POST("comment/addCommengReport")
    fun report(@Body params: Map<String, String>): Observable<ServerResult<NullResult>>

    /**
     * This is a different path from getCollections: it requests booklist/getMyBooklist.
     */
    @GET("booklist/getMyBooklist")
    fun getCollection(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<CollectionList>>>
}
