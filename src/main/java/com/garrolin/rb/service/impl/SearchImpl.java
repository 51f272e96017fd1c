/*
 * Fulfils SearchService by passing string arguments to a SearchApi implementation from
 * RetrofitFactory and returning each Observable of the wrapped response as is, with no state or
 * validation.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.SearchApi;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.service.bean.SearchBookListBean;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;
import com.garrolin.rb.service.services.SearchService;

import io.reactivex.Observable;

import retrofit2.Response;

public class SearchImpl implements SearchService {
    @Override
    public Observable<Response<SearchPageRecommendRegionListBean>> SearchPageRecommendRegionList(String type) {
        return RetrofitFactory.getInstance().create(SearchApi.class).SearchPageRecommendRegionList(type);
    }

    /**
     * Here pageSize precedes pageIndex, the reverse of the paged calls in BookImpl. Because all
     * are Strings, swapped values would compile unnoticed.
     */
    @Override
    public Observable<Response<SearchBookListBean>> SearchBookList(String key, String pageSize, String pageIndex) {
        return RetrofitFactory.getInstance().create(SearchApi.class).SearchBookList(key, pageSize, pageIndex);
    }

    /**
     * Same pageSize-then-pageIndex order as the search call, with rookType forwarded unchanged as
     * the third value.
     */
    @Override
    public Observable<Response<RecommendContentListByRegionIdBean>> RecommendContentListByRegionId(String pageSize, String pageIndex, String rookType) {
        return RetrofitFactory.getInstance().create(SearchApi.class).RecommendContentListByRegionId(pageSize, pageIndex, rookType);
    }
}
