/*
 * Sends a feedback message with a contact mail address and reports the outcome to a FeedbackIView.
 * AddFeedbackInfo shows the loading dialog, builds a request body from the two values, and
 * subscribes under the tag "AddFeedbackInfo" so the view can cancel it. A "200" reply reaches
 * AddFeedbackInfoReturn. Other replies and transport errors reach AddFeedbackInfoOnerrowReturn and
 * show a toast.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.iview.FeedbackIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<FeedbackIView> {

    private final ProgressLoading progressBar;

    private final Context mcontext;
    YbTokenService TokenService;
    UserService userService;

    public FeedbackPresenter(Context context) {
        this.mcontext = context;
        this.TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }
    /**
     * Neither argument is checked here, so empty or null values go into the map unchanged.
     */
    public void AddFeedbackInfo(String feedbackContent, String userMail) {
        progressBar.showLoading();

        Map<String, Object> param = new HashMap<>();
        param.put("feedbackContent",feedbackContent);
        param.put("userMail",userMail);
        // The map keys feedbackContent and userMail are the field names placed in the body.
        RequestBody body = MapToJsonUtil.MapToJson(param);

        userService.AddFeedbackInfo(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("AddFeedbackInfo", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int loginstate;
                    // A cleanToken result of 3 blanks the saved token and opens the login route,
                    // but does not return. The code check below still runs, so the view gets one
                    // of its callbacks for that reply as well.
                    loginstate = ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if (loginstate == 3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")){
                        mView.AddFeedbackInfoReturn(bean);
                    }else {
                        mView.AddFeedbackInfoOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                    }
                }, error -> {
                    progressBar.hideLoading();
                    // Transport errors show a fixed network-busy text, because no server message
                    // exists in this path.
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    error.printStackTrace();
                    error.getMessage();
                    mView.AddFeedbackInfoOnerrowReturn();
                    // Cancels with the same tag string registered in doOnSubscribe, so the two
                    // must stay identical.
                    mView.cancelRequest("AddFeedbackInfo");
                });

    }


}
