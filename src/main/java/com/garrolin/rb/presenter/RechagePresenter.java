/*
 * Runs the recharge screen's requests: account info, the gear list, VIP user info, placing a
 * recharge order and querying an order's status. Each method calls a PayService or UserService
 * method through BaseResponseTransformer, registers the subscription on RechageIView under a tag
 * string, and on code "200" hands the response to a view callback. Before that check, a
 * ClearTokenUtils.cleanToken result of 3 stores an empty token and opens the "/user/rblogin"
 * route. Other codes are toasted; error handlers hide the indicator and call cancelRequest with
 * the registered tag. Only GetAccountByUser and LorderRecharge show the shared indicator, but
 * every handler hides it.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.RechageIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;
import com.garrolin.rb.service.impl.PayImpl;
import com.garrolin.rb.service.services.PayService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RechagePresenter extends BasePresenter<RechageIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    PayService payService;
    UserService userService;
    YbTokenService TokenService;

    /**
     * Each presenter creates its own PayImpl, userImpl and token service; userService backs
     * GetAccountByUser and payService every other request.
     */
    public RechagePresenter(Context mcontext) {
        this.mcontext = mcontext;
        progressBar = ProgressLoading.create(mcontext);
        payService = new PayImpl();
        userService = new userImpl();
        TokenService = new YbTokenService();
    }
    /**
     * Shows the indicator and fetches the user's account; a non-"200" code is toasted, and if
     * cleanToken also returned 3 the message is toasted twice.
     */
    public void GetAccountByUser() {
        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg())==3) {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    // The error path toasts a fixed network-busy message; there is no failure
                    // callback for this request, so the view sees only cancelRequest.
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("GetAccountByUser");
                });
    }
    /**
     * Does not show the indicator; reports to GetGearListByUser on success and to
     * GetGearListByUserOnerrowReturn on a bad code or an error.
     */
    public void GetGearListByUser() {
        payService.GetGearListByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetGearListByUser",disposable))
                        .subscribe(bean ->{
                            if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if (bean.getCode().equals("200")) {
                                mView.GetGearListByUser(bean);
                            } else {
                                ToastUtil.ToastMsg(mcontext, bean.getMsg());
                                mView.GetGearListByUserOnerrowReturn();
                            }
                        }, e -> {
                            progressBar.hideLoading();
                            e.printStackTrace();
                            e.getMessage();
                            mView.GetGearListByUserOnerrowReturn();
                            mView.cancelRequest("GetGearListByUser");
                        });
    }
    /**
     * Follows the GetGearListByUser pattern for VIP user info, reporting to VipUserInfoReturn or
     * VipUserInfoOnerrowReturn.
     */
    public void GetVipUserInfo() {
        payService.GetVipUserInfo()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetVipUserInfo",disposable))
                .subscribe(bean ->{
                    if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (bean.getCode().equals("200")) {
                        mView.VipUserInfoReturn(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.VipUserInfoOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.VipUserInfoOnerrowReturn();
                    mView.cancelRequest("GetVipUserInfo");
                });
    }
    /**
     * The five arguments go into the map under their own parameter names before MapToJsonUtil
     * builds the request body.
     */
    public void LorderRecharge(String viewType, String gearId, String bookId, String chapterId, String payChannel) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("viewType", viewType);
        map.put("gearId", gearId);
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("payChannel", payChannel);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        payService.LorderRecharge(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LorderRecharge",disposable))
                .subscribe(bean ->{
                            progressBar.hideLoading();
                            if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            if (bean.getCode().equals("200")) {
                                mView.LorderRecharge(bean);
                            } else {
                                ToastUtil.ToastMsg(mcontext, bean.getMsg());
                            }
                        }, e -> {
                            progressBar.hideLoading();
                            e.printStackTrace();
                            e.getMessage();
                            // Only this error handler toasts a fixed request-failed message;
                            // orders have no failure callback, so the view learns of an error only
                            // through cancelRequest.
                            ToastUtil.ToastMsg(mcontext, "请求失败");
                            mView.cancelRequest("LorderRecharge");
                        });
    }
    /**
     * Queries the status of the given order number without showing the indicator; both a non-"200"
     * code and an error reach OrderGetOrderStatusOnerrowReturn.
     */
    public void OrderGetOrderStatus(String orderNum) {
        payService.OrderGetOrderStatus(orderNum)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("OrderGetOrderStatus",disposable))
                        .subscribe(bean ->{
                            if (ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg())==3) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            progressBar.hideLoading();
                            if (bean.getCode().equals("200")) {
                                mView.OrderGetOrderStatusReturn(bean);
                            } else {
                                ToastUtil.ToastMsg(mcontext, bean.getMsg());
                                mView.OrderGetOrderStatusOnerrowReturn();
                            }
                        }, e -> {
                            progressBar.hideLoading();
                            e.printStackTrace();
                            e.getMessage();
                            mView.OrderGetOrderStatusOnerrowReturn();
                            mView.cancelRequest("OrderGetOrderStatus");
                        });
    }
}
