/*
 * Fulfils EquipmentService with two independent calls that take no arguments. Each gets an
 * EquipmentApi implementation from RetrofitFactory and returns its Observable of the wrapped
 * response unchanged, sharing no state with the other.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.EquipmentApi;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;
import com.garrolin.rb.service.services.EquipmentService;

import io.reactivex.Observable;

import retrofit2.Response;

public class EquipmentImpl implements EquipmentService {
    @Override
    public Observable<Response<LoginActiveBean>> LoginActive() {
        return RetrofitFactory.getInstance().create(EquipmentApi.class).LoginActive();
    }

    @Override
    public Observable<Response<GetSpreadBookBean>> GetSpreadBook() {
        return RetrofitFactory.getInstance().create(EquipmentApi.class).GetSpreadBook();
    }
}
