/*
 * Fulfils AppService with one call that takes no arguments: it obtains an AppApi implementation
 * from RetrofitFactory and returns its Observable of the wrapped response unchanged.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.AppApi;
import com.garrolin.rb.service.services.AppService;

import io.reactivex.Observable;

import retrofit2.Response;

public class AppImpl implements AppService {
    @Override
    public Observable<Response<UpDateAutoUpdateBean>> UpdateAutoUpdate() {
        return RetrofitFactory.getInstance().create(AppApi.class).UpdateAutoUpdate();
    }

}
