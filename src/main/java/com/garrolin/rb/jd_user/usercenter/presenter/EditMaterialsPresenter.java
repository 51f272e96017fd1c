/*
 * Drives a profile-editing screen through three independent requests: loading the user's info,
 * uploading one file part, and saving the edited fields. Each method shows the shared loading
 * dialog, sends its request through UserService, registers the subscription with the view under
 * its own tag, and hides the dialog in both the reply and error callbacks. Each reply goes first
 * to ClearTokenUtils, and a result of 3 blanks the saved token and opens the login route. The
 * "200" check then chooses between the view's success callback and a toast. No method depends on
 * another having run first.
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
import com.garrolin.rb.jd_user.usercenter.iview.EditMaterialsIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditMaterialsPresenter extends BasePresenter<EditMaterialsIView> {
    private final ProgressLoading progressBar;

    private final Context mcontext;
    YbTokenService TokenService;
    UserService userService;

    public EditMaterialsPresenter(Context context) {
        this.mcontext = context;
        this.TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);
    }
    /**
     * On a non-200 reply, and on a transport error, the view gets userInfoOnerrowReturn. On an
     * error the toast is a fixed network-busy text, not the server message.
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int loginstate;
                    loginstate = ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if (loginstate == 3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")){
                        mView.userInfoReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        mView.userInfoOnerrowReturn();
                    }
                }, error -> {
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    mView.userInfoOnerrowReturn();
                    error.printStackTrace();
                    error.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });

    }

    /**
     * Uploads a single multipart part exactly as the caller built it. Only a 200 reply reaches the
     * view, and a non-200 reply shows the server message. An error only hides the dialog and
     * cancels the tag, with no toast and no view callback.
     */
    public void FileUpLoad(MultipartBody.Part file) {
        progressBar.showLoading();
        userService.FileUpLoad(file)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("FileUpLoad", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int loginstate;
                    loginstate = ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if (loginstate == 3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")){
                        mView.FileUpLoadReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                    }
                }, error -> {
                    progressBar.hideLoading();
                    mView.cancelRequest("FileUpLoad");
                });
    }

    /**
     * Puts the four edited values into a map keyed imgUrl, nickName, notes and sex, and turns that
     * map into the request body with MapToJsonUtil. Null arguments go into the HashMap as they
     * are, because no argument is checked here.
     */
    public void updateUserInfo(String imgUrl, String nickName, String notes, String sex) {
        progressBar.showLoading();

        Map<String, Object> param = new HashMap<>();
        param.put("imgUrl",imgUrl);
        param.put("nickName",nickName);
        param.put("notes",notes);
        param.put("sex",sex);
        RequestBody body = MapToJsonUtil.MapToJson(param);
        userService.updateUserInfo(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("updateUserInfo", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int loginstate;
                    // Unlike the other calls, the code is passed to cleanToken without
                    // String.valueOf. The 3 branch also shows no toast before redirecting.
                    loginstate = ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg());
                    if (loginstate == 3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")){
                        mView.updateUserInfoReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                    }
                }, error -> {
                    progressBar.hideLoading();
                    error.printStackTrace();
                    error.getMessage();
                    // Errors show no toast and give the view no callback. Only the dialog is
                    // hidden and the tag cancelled.
                    mView.cancelRequest("updateUserInfo");
                });

    }

}
