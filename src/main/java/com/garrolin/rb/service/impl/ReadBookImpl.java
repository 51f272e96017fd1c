/*
 * Fulfils ReadBookService with a start call and an end call, each posting a caller-built
 * RequestBody through a ReadBookApi implementation from RetrofitFactory. The class keeps no
 * session state, so pairing each start with its end is left to the caller.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.ReadBookApi;
import com.garrolin.rb.service.bean.ReadStartBean;
import com.garrolin.rb.service.services.ReadBookService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class ReadBookImpl implements ReadBookService {
    @Override
    public Observable<Response<ReadStartBean>> ReadStart(RequestBody body) {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).ReadStart(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> ReadEnd(RequestBody body) {
        return RetrofitFactory.getInstance().create(ReadBookApi.class).ReadEnd(body);
    }
}
