/*
 * Fulfils GiftService with a single call that takes no parameters: it goes through a GiftApi
 * implementation from RetrofitFactory and returns the Observable of the wrapped response without
 * any processing.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.GiftApi;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.services.GiftService;

import io.reactivex.Observable;

import retrofit2.Response;

public class GiftImpl implements GiftService {
    @Override
    public Observable<Response<FindGiftListBean>> FindGiftList() {
        return RetrofitFactory.getInstance().create(GiftApi.class).FindGiftList();
    }
}
