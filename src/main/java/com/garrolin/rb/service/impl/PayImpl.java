/*
 * Fulfils PayService by forwarding each call to a PayApi implementation obtained from
 * RetrofitFactory. Two calls take no arguments, one looks up an order by id and one posts a
 * caller-built body. Nothing here links the calls, so any sequence, such as checking status after
 * a recharge, is up to the caller.
 */
package com.garrolin.rb.service.impl;

import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.service.api.PayApi;
import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;
import com.garrolin.rb.service.services.PayService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class PayImpl implements PayService {
    @Override
    public Observable<Response<RechargeItemBean>> GetGearListByUser() {
        return RetrofitFactory.getInstance().create(PayApi.class).GetGearListByUser();
    }

    /**
     * Status lookups come back as RechargeAlipayBean, a different type from the
     * RbOrderRechargeBean returned by the recharge call.
     */
    @Override
    public Observable<Response<RechargeAlipayBean>> OrderGetOrderStatus(String orderId) {
        return RetrofitFactory.getInstance().create(PayApi.class).OrderGetOrderStatus(orderId);
    }

    @Override
    public Observable<Response<RbOrderRechargeBean>> LorderRecharge(RequestBody body) {
        return RetrofitFactory.getInstance().create(PayApi.class).LorderRecharge(body);
    }

    @Override
    public Observable<Response<VipUserInfoBean>> GetVipUserInfo() {
        return RetrofitFactory.getInstance().create(PayApi.class).GetVipUserInfo();
    }
}
