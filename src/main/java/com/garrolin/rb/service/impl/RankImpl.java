/*
 * Fulfils RankService by forwarding two queries with string parameters to a RankApi implementation
 * from RetrofitFactory. Each Observable of the wrapped response is returned unchanged.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.RankApi;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.GetFansRankByUserBean;
import com.garrolin.rb.service.services.RankService;

import io.reactivex.Observable;

import retrofit2.Response;

public class RankImpl implements RankService {
    /**
     * pageIndex comes before bookId in this signature. All four values are Strings, so callers
     * must keep this order or the values swap silently.
     */
    @Override
    public Observable<Response<FansRankListsBean>> FansRankList(String pageIndex, String bookId, String pageSize, String rankType) {
        return RetrofitFactory.getInstance().create(RankApi.class).FansRankList(pageIndex, bookId, pageSize, rankType);
    }

    @Override
    public Observable<Response<GetFansRankByUserBean>> GetFansRankByUser(String bookId, String rankType) {
        return RetrofitFactory.getInstance().create(RankApi.class).GetFansRankByUser(bookId, rankType);
    }


}
