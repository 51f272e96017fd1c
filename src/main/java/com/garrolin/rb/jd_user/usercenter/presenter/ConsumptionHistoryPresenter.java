/*
 * Fetches one page of consumption records for a ConsumptionHistoryIView and turns the reply into
 * view callbacks. ConsumeList shows the loading dialog, sends the request through UserService, and
 * registers the subscription with the view under a tag so it can be cancelled. A reply with code
 * "200" goes to ConsumeListReturn. Any other reply, and any transport error, ends in
 * ConsumeListOnerrowReturn with a toast, after the dialog is hidden.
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
import com.garrolin.rb.jd_user.usercenter.iview.ConsumptionHistoryIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

public class ConsumptionHistoryPresenter extends BasePresenter<ConsumptionHistoryIView> {
    /**
     * Created once in the constructor from the same context used for toasts, and reused by every
     * request.
     */
    private final ProgressLoading progressBar;

    private final Context mcontext;
    YbTokenService TokenService;
    UserService userService;

    public ConsumptionHistoryPresenter(Context context) {
        this.mcontext = context;
        this.TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }
    /**
     * page and pageSize are passed on as strings unchanged, and no range check happens here.
     */
    public void ConsumeList(String page, String pageSize) {
        progressBar.showLoading();
        userService.ConsumeList(page,pageSize)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ConsumeList", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int loginstate;
                    // When cleanToken returns 3, the stored token is blanked and the login route
                    // opened. The code check below still runs afterwards, so the view also gets
                    // one of its two callbacks for that reply.
                    loginstate = ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if (loginstate == 3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")){
                        mView.ConsumeListReturn(bean);
                    }else {
                        mView.ConsumeListOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                    }
                }, error -> {
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    error.printStackTrace();
                    error.getMessage();
                    mView.ConsumeListOnerrowReturn();
                    // The tag must match the one given in doOnSubscribe.
                    mView.cancelRequest("ConsumeList");
                });

    }



}
