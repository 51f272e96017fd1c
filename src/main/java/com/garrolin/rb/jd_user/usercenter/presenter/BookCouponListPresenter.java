/*
 * Loads data for the coupon list view: the user's account details and a page of coupons filtered
 * by status. Both methods follow one pattern: show a loading dialog, subscribe to the UserService
 * call through BaseResponseTransformer, tag the subscription on the view, and hide the dialog
 * first in both outcomes. A success response runs through ClearTokenUtils.cleanToken, whose result
 * 3 clears the stored token and routes to /user/rblogin. After that, code "200" picks the view's
 * Return callback and any other code its Onerrow callback plus a toast. Errors toast a fixed
 * busy-network message, call the Onerrow callback and cancel the tag.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.iview.BookCouponListIView;
import com.garrolin.rb.jd_user.usercenter.service.bean.CouponFindListBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

public class BookCouponListPresenter extends BasePresenter<BookCouponListIView> {
    /**
     * Created as userImpl in the constructor and shared by both request methods.
     */
    UserService userService;
    private final ProgressLoading progressBar;
    private final Context mcontext;
    YbTokenService TokenService;

    public BookCouponListPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(context);
    }

    /**
     * 用户查询基本信息接口
     */
    public void GetAccountByUser() {
        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<GetAccountByUserBean>())
                .doOnSubscribe(disposable -> {
                    // The tag "GetAccountByUser" must match the one passed to cancelRequest in the
                    // error handler below.
                    mView.setRequestTag("GetAccountByUser", disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    //token失效时清除token并跳转登录页
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        // Toast, token reset and login routing happen here, but the code check
                        // below still runs, so a non-200 code also triggers
                        // GetAccountByUserOnerrowReturn and a second toast of the same message.
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin")
                                .navigation();
                    }

                    // Only the exact string "200" delivers the bean to the view; every other code,
                    // and every error, ends in GetAccountByUserOnerrowReturn.
                    if (bean.getCode().equals("200")) {
                        mView.GetAccountByUserReturn(bean);
                    } else {
                        mView. GetAccountByUserOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    // The fixed busy-network text replaces any server message, since no response
                    // bean exists on this path.
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView. GetAccountByUserOnerrowReturn();
                    mView.cancelRequest("GetAccountByUser");
                });
    }

    /**
     * 用户查询已领取优惠券信息
     */
    public void CouponFindList(String pageNo, String pageSize, String status) {
        progressBar.showLoading();
        // pageNo, pageSize and status go to UserService unchanged and in that order; this method
        // neither parses nor validates them.
        userService. CouponFindList(pageNo,pageSize,status)
                .compose(new BaseResponseTransformer<CouponFindListBean>())
                .doOnSubscribe(disposable -> {
                    // Registered as "CouponFindList", the same tag the error handler cancels.
                    mView.setRequestTag("CouponFindList", disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    //token失效时清除token并跳转登录页
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        // Same pattern as GetAccountByUser: after the login route opens, a non-200
                        // code still reaches the else branch and its toast.
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin")
                                .navigation();
                    }

                    if (bean.getCode().equals("200")) {
                        // The view receives the whole CouponFindListBean only on code "200".
                        mView. CouponFindListReturn(bean);
                    } else {
                        mView. CouponFindListOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    // Errors hide the dialog, toast the busy-network text, signal
                    // CouponFindListOnerrowReturn and cancel the "CouponFindList" tag, in that
                    // order.
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView. CouponFindListOnerrowReturn();
                    mView.cancelRequest("CouponFindList");
                });
    }

}
