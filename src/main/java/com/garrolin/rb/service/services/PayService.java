/*
 * Declares VIP info, recharge gear list, recharge order and order status calls. Only
 * LorderRecharge sends a RequestBody, and OrderGetOrderStatus is looked up by a user order number
 * string.
 */
package com.garrolin.rb.service.services;

import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface PayService {


    Observable<Response<VipUserInfoBean>> GetVipUserInfo();


    Observable<Response<RechargeItemBean>> GetGearListByUser();


    Observable<Response<RbOrderRechargeBean>> LorderRecharge(
            RequestBody body);


    Observable<Response<RechargeAlipayBean>> OrderGetOrderStatus(
            String userOrderNo);


}
