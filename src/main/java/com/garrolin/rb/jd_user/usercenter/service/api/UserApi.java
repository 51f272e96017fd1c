/*
 * Declares the user-center Retrofit endpoints, each path relative to the client's base URL. They
 * cover sending SMS codes, phone, WeChat and QQ login and logout, user and account info, binding,
 * uploads, paged consume, coupon and recharge lists, and feedback. Many calls post a JSON
 * RequestBody built by the caller, some send form fields, uploads go as multipart, and list calls
 * pass paging as query strings. Every method returns an Observable of a Response wrapper, so
 * nothing is sent until it is subscribed. A non-2xx status then arrives as a Response rather than
 * as an error.
 */
package com.garrolin.rb.jd_user.usercenter.service.api;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.bean.SucessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConSumeListBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConsumeDetailsListBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.CouponFindListBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.FileUploadBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.LoginPhoneBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.RechargeListBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.UpLoadFileBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.UserOtherAccountBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("sms/send/verify")
    Observable<Response<SucessBean>> SendCode(@Field("phone") String phone);

    /**
     * 获取登录验证码
     */
    @POST("login/getPhoneCode")
    Observable<Response<RbSuccessBean>> LoginGetPhoneCode(@Body RequestBody body);

    /**
     * 验证登录
     */
    @POST("login/verify")
    Observable<Response<LoginPhoneBean>> LoginVerify(@Body RequestBody body);

    /**
     *  微信登陆
     */
    @POST("login/wechat")
    Observable<Response<LoginPhoneBean>> LoginWechat(@Body RequestBody body);

    /**
     *  QQ登陆
     */
    @POST("login/qq")
    Observable<Response<LoginPhoneBean>> LoginQq(@Body RequestBody body);

    /**
     * 获取用户其他账号列表
     */
    @GET("user/getUserOtherAccount")
    Observable<Response<UserOtherAccountBean>> UserOtherAccount();

    /**
     * 获取用户账户信息
     */
    @GET("user/getUserInfo")
    Observable<Response<RBUserInfoBean>> RBUserInfo();

    /**
     * 修改用户信息
     */
    @POST("user/updateUserInfo")
    Observable<Response<RbSuccessBean>> updateUserInfo(@Body RequestBody body);

    /**
     * 用户绑定手机号
     */
    @POST("user/bindPhone")
    Observable<Response<RbSuccessBean>>BindPhone(@Body RequestBody body);

    /**
     * 用户绑定微信
     */
    @POST("user/bindWechat")
    Observable<Response<RbSuccessBean>>bindWechat(@Body RequestBody body);

    /**
     * 用户绑定QQ
     */
    @POST("user/bindQq")
    Observable<Response<RbSuccessBean>>bindQq(@Body RequestBody body);

    /**
     * 手机号登录
     */
    @POST("login/phone")
    Observable<Response<LoginPhoneBean>>  LoginPhone(@Body RequestBody body);

    /**
     * 用户登出
     */
    @POST("login/logout")
    Observable<Response<RbSuccessBean>>LoginLogout(@Body RequestBody body);


    /**
     * 忘记密码修改
     */
    @FormUrlEncoded
    @POST("user/forget/pswd")
    Observable<Response<SucessBean>> ForgetPswd(@Field("phone") String phone, @Field("smsCode") String smsCode, @Field("password") String password);

    /**
     * 图片上传
     */
    @POST("upload/oss/image")
    @Multipart
    Observable<Response<UpLoadFileBean>> uploadFile(@PartMap Map<String, RequestBody> params);

    /**
     * 头像上传
     */
    @FormUrlEncoded
    @POST("user/check/info")
    Observable<Response<SucessBean>> upDateHead(@Field("icon") String icon);

    /**
     * 文件上传
     */
    @Multipart
    @POST("file/upload")
    Observable<Response<FileUploadBean>> FileUpLoad(@Part MultipartBody.Part file);

    /**
     * 获取消耗信息列表
     */
    @GET("order/consume/list")
    Observable<Response<ConSumeListBean>> ConsumeList(@Query("pageNo") String pageIndex, @Query("pageSize") String pageSize);

    /**
     * 获取消耗详情列表
     */
    @GET("order/consume/details/list")
    Observable<Response<ConsumeDetailsListBean>> ConsumeDetailsList(@Query("pageNo") String pageIndex, @Query("pageSize") String pageSize, @Query("orderId") String orderId);
    /**
     * 获取券种类及数量
     */
    @GET("coupon/findList")
    Observable<Response<CouponFindListBean>> CouponFindList(@Query("pageNo") String pageIndex, @Query("pageSize") String pageSize, @Query("accountId") String accountId);

    /**
     * 获取充值列表
     */
    @GET("order/recharge/list")
    Observable<Response<RechargeListBean>> RechargeList(@Query("pageNo") String pageIndex, @Query("pageSize") String pageSize);


    /**
     * 提交反馈
     */
    @POST("feedback/addFeedbackInfo")
    Observable<Response<RbSuccessBean>>AddFeedbackInfo(@Body RequestBody body);

    /**
     *  获取账户列表
     */
    @GET("account/getAccountByUser")
    Observable<Response<GetAccountByUserBean>>GetAccountByUser();
}
