/*
 * Fulfils ActionService by handing its single string parameter straight to the ActionApi
 * implementation obtained from RetrofitFactory and returning that Observable of the wrapped
 * response untouched.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.ActionApi;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.services.ActionService;

import io.reactivex.Observable;

import retrofit2.Response;

public class ActionImpl implements ActionService {
    @Override
    public Observable<Response<GetPopByPageTypeBean>> getPopByPageType(String param) {
        return RetrofitFactory.getInstance().create(ActionApi.class).getPopByPageType(param);
    }
}
