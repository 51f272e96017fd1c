/*
 * Declares two argument-free calls, device login activation and the spread-book lookup, each
 * returning a Response-wrapped bean.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface EquipmentService {


    Observable<Response<LoginActiveBean>>
    LoginActive();


    /*查询可领取通兑卡广告*/
    Observable<Response<GetSpreadBookBean>>
    GetSpreadBook();

}
