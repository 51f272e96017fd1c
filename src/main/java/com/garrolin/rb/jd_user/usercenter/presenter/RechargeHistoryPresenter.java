/*
 * Loads one page of recharge records for the history screen. RechargeList passes the page number
 * and size straight to the service and hands a "200" reply to RechargeListReturn. Every other
 * outcome goes to RechargeListOnerrowReturn. When cleanToken returns 3, the message is also
 * toasted, the stored token is blanked and the app routes to /user/rblogin.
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
import com.garrolin.rb.jd_user.usercenter.iview.RechargeHistoryIView;
import com.garrolin.rb.jd_user.usercenter.service.bean.RechargeListBean;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

/*充值流水*/
public class RechargeHistoryPresenter extends BasePresenter<RechargeHistoryIView>  {
    private final Context mcontext;
    UserService userService;
    YbTokenService TokenService ;
    private final ProgressLoading progressBar ;

    public RechargeHistoryPresenter(Context context){
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        // The loading dialog is built once from the constructor's context and reused for every
        // page request.
        progressBar =  ProgressLoading.create(context);
    }

    /*获取充值记录列表*/
    public void RechargeList(String pageNum,String pageSize){
        progressBar.showLoading();
        // The paging values are strings and go to the service unchanged, so any range check on
        // them is up to the caller or the server.
        userService.RechargeList(pageNum,pageSize)
                .compose(new BaseResponseTransformer<RechargeListBean>())
                .doOnSubscribe(disposable -> ((RechargeHistoryIView)mView).setRequestTag("RechargeList",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code =  ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if(code ==3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        ((RechargeHistoryIView)mView).RechargeListReturn (bean);
                    }else {
                        ((RechargeHistoryIView)mView).RechargeListOnerrowReturn();
                        // The view's error callback runs before the server message is toasted, the
                        // reverse of the order used in the login presenters.
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                    }
                }, e -> {
                    // Transport failures show a fixed toast text, then notify the view and cancel
                    // the "RechargeList" tag.
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    ((RechargeHistoryIView)mView).RechargeListOnerrowReturn();
                    ((RechargeHistoryIView)mView).cancelRequest("RechargeList");
                });
    }
}
