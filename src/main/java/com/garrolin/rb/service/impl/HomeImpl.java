/*
 * Fulfils HomeService for rank configuration, classification lists, rank pages, channels and the
 * shop listing. Each method obtains a HomeApi implementation from RetrofitFactory and forwards its
 * string arguments in order. The Observable of the wrapped response is returned untouched, and no
 * state is kept between calls.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.HomeApi;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;
import com.garrolin.rb.service.services.HomeService;

import io.reactivex.Observable;

import retrofit2.Response;

public class HomeImpl implements HomeService {
    @Override
    public Observable<Response<ConfigRankConfigListBean>> ConfigRankConfigList() {
        return RetrofitFactory.getInstance().create(HomeApi.class).ConfigRankConfigList();
    }

    /**
     * genderType, isFinish and classId are passed exactly as received; no defaults are applied
     * when one is empty or null.
     */
    @Override
    public Observable<Response<BookClassifyGetBookClassifyListByParamsBean>> BookClassifyGetBookClassifyListByParams(String genderType, String isFinish, String classId) {
        return RetrofitFactory.getInstance().create(HomeApi.class).BookClassifyGetBookClassifyListByParams(genderType, isFinish, classId);
    }

    /**
     * lastDate travels alongside the paging strings and rankId. Its format is whatever the caller
     * supplies, since nothing here parses or checks it.
     */
    @Override
    public Observable<Response<GetRankListBean>> GetRankList(String pageIndex, String pageSize, String lastDate, String rankId) {
        return RetrofitFactory.getInstance().create(HomeApi.class).GetRankList(pageIndex, pageSize, lastDate, rankId);
    }

    @Override
    public Observable<Response<ChannelGetChannelListByLevelIdBean>> ChannelGetChannelListByLevelId(String classId) {
        return RetrofitFactory.getInstance().create(HomeApi.class).ChannelGetChannelListByLevelId(classId);
    }

    /**
     * genderType comes first, ahead of the paging strings, and all three are forwarded without
     * conversion.
     */
    @Override
    public Observable<Response<BookShopBean>> BookShop(String genderType, String pageIndex, String pageSize) {
        return RetrofitFactory.getInstance().create(HomeApi.class).BookShop(genderType, pageIndex, pageSize);
    }


}
