/*
 * Declares home-page calls for channels, rank configuration, classification, rank lists and the
 * book shop. Each returns an Observable of a Retrofit Response, so status and headers stay
 * visible. All arguments are strings, including page numbers and sizes.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.garrolin.rb.service.bean.BookShopBean;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;
import com.garrolin.rb.service.bean.GetRankListBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HomeService {


    /*获取频道列表*/
    Observable<Response<ChannelGetChannelListByLevelIdBean>>
    ChannelGetChannelListByLevelId(
            String levelId);

    Observable<Response<ConfigRankConfigListBean>>
    ConfigRankConfigList();


    /**
     * Paged by pageNo only; no page size is sent.
     */
    Observable<Response<BookClassifyGetBookClassifyListByParamsBean>> BookClassifyGetBookClassifyListByParams(
            String sex,
            String level,
            String pageNo);


    /*获取排行榜*/
    Observable<Response<GetRankListBean>> GetRankList(
            String rankType,
            String sex,
            String pageNo,
            String pageSize
    );

    Observable<Response<BookShopBean>>
    BookShop(
            String sex,
            String pageNo,
            String pageSize);

}
