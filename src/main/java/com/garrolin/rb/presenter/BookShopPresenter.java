/*
 * Drives three requests for the book shop view: a channel list for a level, a pop-up for a page
 * type, and the app update check. Each result is forwarded to BookShopIView. Every request
 * subscribes to its service through BaseResponseTransformer, registers its Disposable on the view
 * under a fixed tag, and cancels that tag when an error is thrown. The first two show the shared
 * loading dialog before the call, hide it on every outcome, and run the token check before
 * choosing a view callback by code "200".
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.BookShopIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.ActionImpl;
import com.garrolin.rb.service.impl.AppImpl;
import com.garrolin.rb.service.impl.HomeImpl;
import com.garrolin.rb.service.services.ActionService;
import com.garrolin.rb.service.services.AppService;
import com.garrolin.rb.service.services.HomeService;

public class BookShopPresenter extends BasePresenter<BookShopIView> {

    /**
     * Context used to create the loading dialog, to show toasts and to run the token check.
     */
    private final Context mcontext;

    HomeService homeService;
    ActionService actionService;
    AppService appService;
    private final ProgressLoading progressBar;
    /**
     * Token store whose saved value is blanked whenever the token check reports 3.
     */
    private final YbTokenService TokenService;

    /**
     * One instance of each service is created here, and every call made through this presenter
     * reuses it.
     */
    public BookShopPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
        homeService = new HomeImpl();
        actionService = new ActionImpl();
        appService = new AppImpl();
    }

    /**
     * Loading is shown before subscribing, so the dialog is up while the request runs. Both the
     * response path and the error path hide it again.
     */
    public void ChannelGetChannelListByLevelId(String channelLevelId){
        progressBar.showLoading();
        homeService.ChannelGetChannelListByLevelId(channelLevelId).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("ChannelGetChannelListByLevelId", disposable)).
                subscribe(channelGetChannelListByLevelIdBean -> {
                    // Loading is hidden first, so the dialog is gone before a possible jump to the
                    // login route below.
                    progressBar.hideLoading();

                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, channelGetChannelListByLevelIdBean.getCode(), channelGetChannelListByLevelIdBean.getMsg());
                    if (cleanToken == 3) {
                        //本地保存的token清空
                        TokenService.saveStringToken("");
                        //跳转登录注册界面
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }

                    // For code "200" the bean goes to ChannelGetChannelListByLevelIdReturn. Any
                    // other code, for example "401", toasts msg and calls the error callback, even
                    // after the token was cleared above.
                    if (channelGetChannelListByLevelIdBean.getCode().equals("200")) {
                        mView.ChannelGetChannelListByLevelIdReturn(channelGetChannelListByLevelIdBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, channelGetChannelListByLevelIdBean.getMsg());
                        mView.ChannelGetChannelListByLevelIdOnerrowReturn();
                    }
                },throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.ChannelGetChannelListByLevelIdOnerrowReturn();
                    mView.cancelRequest("ChannelGetChannelListByLevelId");
                });
    }

    /**
     * Same flow as the channel request, under the tag "getPopByPageType".
     */
    public void getPopByPageType(String pageType){
        progressBar.showLoading();
        actionService.getPopByPageType(pageType).
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("getPopByPageType", disposable)).
                subscribe(getPopByPageTypeBean -> {
                    progressBar.hideLoading();

                    int cleanToken = ClearTokenUtils.cleanToken(mcontext, getPopByPageTypeBean.getCode(), getPopByPageTypeBean.getMsg());
                    if (cleanToken == 3) {
                        //本地保存的token清空
                        TokenService.saveStringToken("");
                        //跳转登录注册界面
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }

                    if (getPopByPageTypeBean.getCode().equals("200")) {
                        mView.GetPopByPageTypeReturn(getPopByPageTypeBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, getPopByPageTypeBean.getMsg());
                        mView.GetPopByPageTypeOnerrowReturn();
                    }
                },throwable -> {
                    // A thrown error hides loading and cancels the tag without calling
                    // GetPopByPageTypeOnerrowReturn. The view hears of a failure only through a
                    // non-200 response.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("getPopByPageType");
                });
    }

    /**
     * Runs without showing loading and without the token check. A non-200 code only toasts msg,
     * and the view gets no callback for it.
     */
    public void UpdateAutoUpdate(){
        appService.UpdateAutoUpdate().
                compose(new BaseResponseTransformer<>()).
                doOnSubscribe(disposable -> mView.setRequestTag("UpdateAutoUpdate", disposable)).
                subscribe(updateAutoUpdateBean -> {

                    if (updateAutoUpdateBean.getCode().equals("200")) {
                        mView.UpdateAutoUpdateReturn(updateAutoUpdateBean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, updateAutoUpdateBean.getMsg());
                    }
                },throwable -> {
                    // The tag "UpdateAutoUpdate" cancelled here must match the one registered in
                    // doOnSubscribe.
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.cancelRequest("UpdateAutoUpdate");
                });
    }
}
