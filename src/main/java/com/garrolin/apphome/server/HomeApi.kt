/*
 * Declares the Retrofit service for the home module. Each method sends an HTTP GET to a path
 * relative to the client's base URL and adds every entry of the given map as a query parameter. It
 * returns an RxJava Observable that runs the request when subscribed and emits the decoded
 * ServerResult envelope. The interface keeps no state, so callers build the full parameter map for
 * each call.
 */
package com.garrolin.apphome.server

import com.garrolin.apphome.server.entity.result.MoreResult
import com.garrolin.apphome.server.entity.result.RepoParamResult
import com.garrolin.apphome.server.entity.result.RepoResult
import com.garrolin.apphome.server.entity.result.SearchRegionResult
import com.garrolin.apphome.server.entity.result.SearchResult
import com.garrolin.apphome.server.entity.result.SearchTypeResult
import com.garrolin.apphome.server.entity.result.SortNovelResult
import com.garrolin.apphome.server.entity.result.SortResult
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.entity.read.TagItem
import com.garrolin.libservice.server.entity.wife.FloatingBag
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HomeApi {

    /**
     * The bag list sits in a ListResult inside the ServerResult, so callers unwrap two layers to
     * reach the items.
     */
    @GET("notice/getUnreadBagList")
    fun getAllBags(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<FloatingBag>>>

    @GET("classify/getBookClassifyListByParams")
    fun repoParams(@QueryMap params: Map<String, String>): Observable<ServerResult<RepoParamResult>>

    @GET("book/getBookListByParams")
    fun filterRepo(@QueryMap params: Map<String, String>): Observable<ServerResult<RepoResult>>

    @GET("book/searchBookList")
    fun search(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchResult>>

    @GET("rank/config/list")
    fun getSortTab(@QueryMap params: Map<String, String>): Observable<ServerResult<SortResult>>

    /**
     * Tags use the same double ListResult-in-ServerResult wrapping as the bag list.
     */
    @GET("tag/getAppTagList")
    fun getTags(@QueryMap params: Map<String, String>): Observable<ServerResult<ListResult<TagItem>>>

    @GET("rank/getRankList")
    fun getSortBook(@QueryMap params: Map<String, String>): Observable<ServerResult<SortNovelResult>>

    @GET("recommend/getSearchPageRecommendRegionList")
    fun searchRec(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchTypeResult>>

    @GET("recommend/getRecommendContentListByRegionId")
    fun searchRegion(@QueryMap params: Map<String, String>): Observable<ServerResult<SearchRegionResult>>

    /**
     * Calls the same endpoint as searchRegion but decodes the body as MoreResult, so the two calls
     * differ only in the parameters the caller sends and the type the response is mapped to.
     */
    @GET("recommend/getRecommendContentListByRegionId")
    fun getMore(@QueryMap params: Map<String, String>): Observable<ServerResult<MoreResult>>

}
