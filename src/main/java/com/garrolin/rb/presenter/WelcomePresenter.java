/*
 * Runs two startup requests for a welcome view and reports each outcome to the attached
 * WelcomeIView. LoginActive and GetSpreadBook each call EquipmentService and unwrap the response
 * through BaseResponseTransformer. Both follow the same pattern: the subscription is registered
 * with the view under the method's own name, and a cleanToken result of 3 blanks the token and
 * opens /user/rblogin. Code "200" then delivers the whole bean, while any other code or a thrown
 * error reaches the matching error callback. The two methods share only the loader, token store
 * and view, so neither depends on the other's result.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.WelcomeIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.EquipmentImpl;
import com.garrolin.rb.service.services.EquipmentService;

public class WelcomePresenter extends BasePresenter<WelcomeIView> {
    EquipmentService equipmentService;
    private final ProgressLoading progressBar;
    private final Context mcontext;
    private final YbTokenService TokenService;

    /**
     * Takes an activity but keeps it only as a Context, used for the loader, toasts and token
     * checks inside the asynchronous handlers.
     */
    public WelcomePresenter(AppCompatActivity context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        equipmentService = new EquipmentImpl();
        progressBar = ProgressLoading.create(mcontext);
    }

    //设备码首页
    public void LoginActive() {
        // Sends the request with no arguments; the tag "LoginActive" must match the key cancelled
        // in the error handler.
        equipmentService.LoginActive().compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("LoginActive", disposable);
                }).subscribe(LoginActiveBean -> {

                    // A result of 3 blanks the saved token and opens the /user/rblogin route, then
                    // execution continues to the code check below.
                    int i = ClearTokenUtils.cleanToken(mcontext, LoginActiveBean.getCode(), LoginActiveBean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken( "");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (LoginActiveBean.getCode().equals("200")) {
                        mView.EquipmentReturn(LoginActiveBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, LoginActiveBean.getMsg());
                        mView.EquipmentOnerrowReturn();
                    }

                },
                throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.EquipmentOnerrowReturn();
                    mView.cancelRequest("LoginActive");
                });

    }

    /**
     * Same flow as LoginActive but against GetSpreadBook, with its own tag and its own pair of
     * view callbacks.
     */
    public void GetSpreadBook() {
        equipmentService.GetSpreadBook().compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> {
                    mView.setRequestTag("GetSpreadBook", disposable);
                }).subscribe(GetSpreadBookBean -> {
                    int i = ClearTokenUtils.cleanToken(mcontext, GetSpreadBookBean.getCode(), GetSpreadBookBean.getMsg());
                    if (i == 3) {
                        TokenService.saveStringToken( "");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if (GetSpreadBookBean.getCode().equals("200")) {
                        mView.GetSpreadBookReturn(GetSpreadBookBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, GetSpreadBookBean.getMsg());
                        mView.GetSpreadBookOnerrowReturn();
                    }

                },
                throwable -> {
                    // A thrown error hides the loader, reports through the same callback as a
                    // non-200 code, and cancels the request stored under "GetSpreadBook".
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.GetSpreadBookOnerrowReturn();
                    mView.cancelRequest("GetSpreadBook");
                });

    }
}
