package com.garrolin.rb.jd_user.usercenter.service.services;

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
import retrofit2.http.Part;

/**
 * 用户相关
 */
public interface UserService {

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @return RxJava
     */
    Observable<Response<SucessBean>> SendCode(String phone);

    /**
     * 获取登录验证码
     *
     * @return RxJava
     */
    Observable<Response<RbSuccessBean>> LoginGetPhoneCode(RequestBody body);

    /**
     * 验证登录
     *
     * @return RxJava
     */
    Observable<Response<LoginPhoneBean>> LoginVerify(RequestBody body);

    /**
     *  微信登陆
     */
    Observable<Response<LoginPhoneBean>> LoginWechat(RequestBody body);

    /**
     *  QQ登陆
     */
    Observable<Response<LoginPhoneBean>> LoginQq(RequestBody body);


    /**
     * 获取用户其他账号列表
     */
    Observable<Response<UserOtherAccountBean>> UserOtherAccount();


    /**
     * 获取用户账户信息
     */
    Observable<Response<RBUserInfoBean>> RBUserInfo();


    /**
     * 修改用户信息
     */
    Observable<Response<RbSuccessBean>> updateUserInfo(RequestBody body);

    /**
     * 用户绑定手机号
     */
    Observable<Response<RbSuccessBean>> BindPhone(RequestBody body);

    /**
     * 用户绑定微信
     */
    Observable<Response<RbSuccessBean>> bindWechat(RequestBody body);

    /**
     * 用户绑定QQ
     */
    Observable<Response<RbSuccessBean>> bindQq(RequestBody body);

    /**
     * 手机号登录
     */
    Observable<Response<LoginPhoneBean>> LoginPhone(RequestBody body);

    /**
     * 退出登录
     */
    Observable<Response<RbSuccessBean>> LoginLogout(RequestBody body);

    /**
     * 忘记密码修改
     */
    Observable<Response<SucessBean>> ForgetPswd(String phone, String smsCode, String password);

    /**
     * 图片上传
     */
    Observable<Response<UpLoadFileBean>> uploadFile(Map<String, RequestBody> params);

    /**
     * 头像上传
     */
    Observable<Response<SucessBean>> upDateHead(String icon);

    /**
     * 文件上传
     */
    Observable<Response<FileUploadBean>> FileUpLoad(@Part MultipartBody.Part file);

    /**
     * 获取消耗信息列表
     */
    Observable<Response<ConSumeListBean>> ConsumeList(String pageIndex, String pageSize);

    /**
     * 获取消耗详情列表
     */
    Observable<Response<ConsumeDetailsListBean>> ConsumeDetailsList(String pageIndex, String pageSize, String orderId);

    /**
     * 获取券种类及数量
     */
    Observable<Response<CouponFindListBean>> CouponFindList(String pageIndex, String pageSize, String accountId);

    /**
     * 获取充值列表
     */
    Observable<Response<RechargeListBean>> RechargeList(String pageIndex, String pageSize);


    /**
     * 添加反馈
     */
    Observable<Response<RbSuccessBean>>AddFeedbackInfo(RequestBody body);

    /**
     *  获取账户列表
     */
    Observable<Response<GetAccountByUserBean>>GetAccountByUser();

}
