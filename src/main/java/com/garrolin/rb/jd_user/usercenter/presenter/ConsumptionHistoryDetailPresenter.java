/*
 * Fetches one page of consumption details for its view. ConsumeDetailsList shows a loading dialog,
 * subscribes to UserService through BaseResponseTransformer and tags the subscription on the view;
 * both outcomes hide the dialog first. A success response passes through
 * ClearTokenUtils.cleanToken, where a result of 3 clears the stored token and routes to
 * /user/rblogin. Then only code "200" reaches ConsumeDetailsListReturn; other codes and errors
 * reach ConsumeDetailsListOnerrowReturn with a toast.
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
import com.garrolin.rb.jd_user.usercenter.iview.ConsumptionHistoryDetailIView;
import com.garrolin.rb.jd_user.usercenter.service.bean.ConsumeDetailsListBean;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

public class ConsumptionHistoryDetailPresenter extends BasePresenter<ConsumptionHistoryDetailIView> {
    UserService userService;
    private final ProgressLoading progressBar;
    private final Context mcontext;
    YbTokenService TokenService;

    public ConsumptionHistoryDetailPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(context);
    }


    /**
     * 消费详情
     */
    public void ConsumeDetailsList(String page, String size,String not) {
        progressBar.showLoading();
        // page, size and not are passed to UserService unchanged in that order; nothing here
        // checks or converts them.
        userService.ConsumeDetailsList(page,size,not)
                .compose(new BaseResponseTransformer<ConsumeDetailsListBean>())
                .doOnSubscribe(disposable -> {
                    // The tag "ConsumeDetailsList" must match the cancelRequest call in the error
                    // handler.
                    mView.setRequestTag("ConsumeDetailsList", disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    //token失效时清除token并跳转登录页
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        // Toast, token reset and login routing happen here, yet the 200 check
                        // below still runs, so such a response also triggers
                        // ConsumeDetailsListOnerrowReturn and a second toast of the same message.
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin")
                                .navigation();
                    }

                    // Success needs the exact string "200"; for example, a code of "500" goes to
                    // the else branch.
                    if (bean.getCode().equals("200")) {
                        mView.ConsumeDetailsListReturn(bean);
                    } else {
                        mView. ConsumeDetailsListOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    progressBar.hideLoading();
                    // Transport or transformer errors show a fixed busy-network text instead of a
                    // server message, then signal the view and cancel the tag registered above.
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView. ConsumeDetailsListOnerrowReturn();
                    mView.cancelRequest("ConsumeDetailsList");
                });
    }


}
