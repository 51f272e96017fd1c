/*
 * Declares search page calls: the recommend region list for a page type, a paged book search by
 * name, and a paged recommendation list for one region id. Paging values are strings, and each
 * result arrives as a Retrofit Response.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface SearchService {


    /*搜索配置列表*/
    Observable<Response<SearchPageRecommendRegionListBean>> SearchPageRecommendRegionList(
            String pageType);


    /*搜索书籍列表*/
    Observable<Response<SearchBookListBean>> SearchBookList(
            String bookName,
            String pageNo,
            String pageSize);

    /*根据区域查询推荐列表*/
    Observable<Response<RecommendContentListByRegionIdBean>> RecommendContentListByRegionId(
            String regionId,
            String pageNo,
            String pageSize);
}
