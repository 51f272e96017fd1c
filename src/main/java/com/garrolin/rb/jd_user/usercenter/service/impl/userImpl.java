/*
 * Implements UserService by forwarding each call, with its arguments unchanged, to the matching
 * UserApi method on the object that RetrofitFactory.getInstance() gives. Nothing is sent, cached
 * or checked here: each method returns the Observable that the UserApi proxy produces, and the
 * caller subscribes to it. Answers come as Response wrappers, so the HTTP status and the parsed
 * service bean arrive together.
 */
package com.garrolin.rb.jd_user.usercenter.service.impl;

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
import com.garrolin.rb.jd_core.http.RetrofitFactory;
import com.garrolin.rb.jd_user.usercenter.service.api.UserApi;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

/** The user centre calls: each passes straight through to UserApi on the rb Retrofit. */
public class userImpl implements UserService {

    @Override
    public Observable<Response<SucessBean>> SendCode(String phone) {
        // A new UserApi object is made through create on every call; this class keeps no instance.
        return RetrofitFactory.getInstance().create(UserApi.class).SendCode(phone);
    }

    @Override
    public Observable<Response<RbSuccessBean>> LoginGetPhoneCode(RequestBody body) {
        // The methods that take a RequestBody expect a ready body, such as the JSON body
        // MapToJsonUtil.MapToJson builds from a map.
        return RetrofitFactory.getInstance().create(UserApi.class).LoginGetPhoneCode(body);
    }

    @Override
    public Observable<Response<LoginPhoneBean>> LoginVerify(RequestBody body) {
        // LoginVerify, LoginWechat, LoginQq and LoginPhone all answer LoginPhoneBean, so the token
        // is read the same way whatever the login path.
        return RetrofitFactory.getInstance().create(UserApi.class).LoginVerify(body);
    }

    @Override
    public Observable<Response<LoginPhoneBean>> LoginWechat(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginWechat(body);
    }

    @Override
    public Observable<Response<LoginPhoneBean>> LoginQq(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginQq(body);
    }

    @Override
    public Observable<Response<UserOtherAccountBean>> UserOtherAccount() {
        return RetrofitFactory.getInstance().create(UserApi.class).UserOtherAccount();
    }

    @Override
    public Observable<Response<RBUserInfoBean>> RBUserInfo() {
        return RetrofitFactory.getInstance().create(UserApi.class).RBUserInfo();
    }

    @Override
    public Observable<Response<RbSuccessBean>> updateUserInfo(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).updateUserInfo(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> BindPhone(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).BindPhone(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> bindWechat(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).bindWechat(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> bindQq(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).bindQq(body);
    }

    @Override
    public Observable<Response<LoginPhoneBean>> LoginPhone(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginPhone(body);
    }

    @Override
    public Observable<Response<RbSuccessBean>> LoginLogout(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).LoginLogout(body);
    }

    @Override
    public Observable<Response<SucessBean>> ForgetPswd(String phone, String smsCode, String password) {
        // The phone, code and new password pass through as plain strings with no checking here;
        // Validator.checkPhone can vet the phone first.
        return RetrofitFactory.getInstance().create(UserApi.class).ForgetPswd(phone, smsCode, password);
    }

    @Override
    public Observable<Response<UpLoadFileBean>> uploadFile(Map<String, RequestBody> params) {
        // Sends a map of named request bodies and answers UpLoadFileBean, while FileUpLoad below
        // sends one multipart part and answers FileUploadBean; both beans carry one string as
        // data.
        return RetrofitFactory.getInstance().create(UserApi.class).uploadFile(params);
    }

    @Override
    public Observable<Response<SucessBean>> upDateHead(String icon) {
        return RetrofitFactory.getInstance().create(UserApi.class).upDateHead(icon);
    }

    @Override
    public Observable<Response<FileUploadBean>> FileUpLoad(@Part MultipartBody.Part file) {
        // Retrofit reads the annotations of the UserApi declaration, so that declaration, not this
        // @Part, shapes the request.
        return RetrofitFactory.getInstance().create(UserApi.class).FileUpLoad(file);
    }

    @Override
    public Observable<Response<ConSumeListBean>> ConsumeList(String pageIndex, String pageSize) {
        // The page index and size go through as strings, unchanged; the rows are read with
        // getData().getList() from RbPageBean.
        return RetrofitFactory.getInstance().create(UserApi.class).ConsumeList(pageIndex, pageSize);
    }

    @Override
    public Observable<Response<ConsumeDetailsListBean>> ConsumeDetailsList(String pageIndex, String pageSize, String orderId) {
        // orderId passes through as given, for example a ConSumeListBean row's getOrderId, to page
        // that order's chapter rows.
        return RetrofitFactory.getInstance().create(UserApi.class).ConsumeDetailsList(pageIndex, pageSize, orderId);
    }

    @Override
    public Observable<Response<CouponFindListBean>> CouponFindList(String pageIndex, String pageSize, String accountId) {
        // accountId passes through as given, for example the one in GetAccountByUserBean's
        // accountInfo.
        return RetrofitFactory.getInstance().create(UserApi.class).CouponFindList(pageIndex, pageSize, accountId);
    }

    @Override
    public Observable<Response<RechargeListBean>> RechargeList(String pageIndex, String pageSize) {
        return RetrofitFactory.getInstance().create(UserApi.class).RechargeList(pageIndex, pageSize);
    }

    @Override
    public Observable<Response<RbSuccessBean>> AddFeedbackInfo(RequestBody body) {
        return RetrofitFactory.getInstance().create(UserApi.class).AddFeedbackInfo(body);
    }

    @Override
    public Observable<Response<GetAccountByUserBean>> GetAccountByUser() {
        return RetrofitFactory.getInstance().create(UserApi.class).GetAccountByUser();
    }
}
