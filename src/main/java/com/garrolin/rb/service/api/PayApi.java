package com.garrolin.rb.service.api;

import com.garrolin.rb.service.bean.RbOrderRechargeBean;
import com.garrolin.rb.service.bean.RechargeAlipayBean;
import com.garrolin.rb.service.bean.RechargeItemBean;
import com.garrolin.rb.service.bean.VipUserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Recharge: the gears, the order, its status, and the user's VIP state. */
public interface PayApi {

    //会员信息
    @GET("user/getVipUserInfo")
    Observable<Response<VipUserInfoBean>> GetVipUserInfo();

    //充值档位
    @GET("gear/v2/getGearListByUser")
    Observable<Response<RechargeItemBean>> GetGearListByUser();

    //下单充值
    @POST("order/recharge")
    Observable<Response<RbOrderRechargeBean>> LorderRecharge(@Body RequestBody body);

    //订单状态
    @GET("order/getOrderStatus")
    Observable<Response<RechargeAlipayBean>> OrderGetOrderStatus(@Query("userOrderNo") String userOrderNo);
}
