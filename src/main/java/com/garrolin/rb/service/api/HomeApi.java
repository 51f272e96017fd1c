/*
 * Retrofit endpoints behind the home and ranking screens: the channel list by pageType, a
 * channel's recommended regions, rank configuration, rank lists and classify book lists. Each is a
 * GET whose arguments become query parameters. Results come back as an Observable of the raw
 * Response, so status codes stay visible to the subscriber.
 */
package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paging values are passed as Strings, and a null String is omitted from the URL. GetRankList
 * sends pageNo but no pageSize.
 */
public interface HomeApi {

    //首页渠道信息
    @GET("channel/getChannelListByLevelId")
    Observable<Response<ChannelGetChannelListByLevelIdBean>> ChannelGetChannelListByLevelId(@Query("pageType") String pageType);

    //获取渠道推荐列表
    @GET("recommend/getRecommendRegionListByChannelId")
    Observable<Response<BookShopBean>> BookShop(@Query("channelId") String channelId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);


    //获取排行榜配置列表
    @GET("rank/config/list")
    Observable<Response<ConfigRankConfigListBean>> ConfigRankConfigList();

    //获取排行榜列表
    @GET("rank/getRankList")
    Observable<Response<GetRankListBean>> GetRankList(@Query("rankCode") String rankCode, @Query("countType") String countType, @Query("classifyId") String classifyId, @Query("pageNo") String pageNo);

    //获取分类下的书籍列表
    @GET("classify/getBookClassifyListByParams")
    Observable<Response<BookClassifyGetBookClassifyListByParamsBean>> BookClassifyGetBookClassifyListByParams(@Query("classifyId") String classifyId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);
}
