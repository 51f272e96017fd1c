/*
 * Drives the home screen's startup requests: each public method takes one observable from the
 * model and routes its value either into the view or into the shared UserInfoManager and
 * DeviceInfoManager singletons. The requests do not depend on each other and can be started in any
 * order. Every error consumer here is an empty static method, so a failed request leaves the view
 * and both managers unchanged. The one-argument constructor builds a HomeModel, and the
 * two-argument one accepts any IModel instead.
 */
package com.garrolin.apphome.ui.presenter;

import android.text.TextUtils;

import com.garrolin.apphome.ui.contract.HomeContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;

import app.home.data.HomeModel;
import app.state.DeviceInfoManager;

/**
 * 首页
 */
public class HomePresenter extends RxPresenter<HomeContract.IView, HomeContract.IModel> {

    public HomePresenter(HomeContract.IView view) {
        this(view, new HomeModel());
    }

    public HomePresenter(HomeContract.IView view, HomeContract.IModel iModel) {
        super(view, iModel);
    }

    /**
     * 检测账户状态
     */
    public void checkLoginActive() {
        // The user id is written to UserInfoManager before onLoginActive runs, so the view already
        // sees the new id when it reacts; a null payload skips both steps.
        getModel().loginActive()
                .compose(bindToLifecycle())
                .subscribe(loginActive -> {
                    if (loginActive != null) {
                        UserInfoManager.getInstance().setUserId(String.valueOf(loginActive.getCmUserId()));
                        getView().onLoginActive(loginActive);
                    }
                }, HomePresenter::handleLoginError);
    }

    private static void handleLoginError(Throwable throwable) throws Throwable {
    }

    /**
     * 获取支付接口参数
     */
    public void loadPayParams() {
        // This request is bound with bindUntilDestroy rather than bindToLifecycle, unlike the
        // other requests in this class.
        getModel().paramPay()
                .compose(bindUntilDestroy())
                .subscribe(valueParams -> {
                    // An empty or null value falls back to "2": a payload whose value is "" stores
                    // "2", while a value of "3" is stored unchanged.
                    DeviceInfoManager.getInstance().setPayParam(TextUtils.isEmpty(valueParams.getValue()) ? "2" : valueParams.getValue());
                }, HomePresenter::handlePayParamsError);
    }

    private static void handlePayParamsError(Throwable throwable) throws Throwable {

    }


    /**
     * 关联Bili
     */
    public void linkBili() {
        getModel().biliLink()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Both the result and its app book must be present; otherwise the view gets no
                    // callback at all.
                    if (result != null && result.getAppBook() != null) {
                        getView().onBiliSucc(result.getAppBook());
                    }
                }, HomePresenter::handleBiliError);
    }

    private static void handleBiliError(Throwable throwable) throws Throwable {

    }

    /**
     * 获得后台全局控制参数
     */
    public void loadGlobal() {
        // This is the only request in the class that is not composed with a lifecycle binding
        // before subscribing.
        getModel().getGlobal()
                .subscribe(global -> {
                    // TextUtils.equals compares without throwing on null, so a null value simply
                    // fails the test; only the exact string "5" reaches showWife, and "05" or " 5"
                    // do not.
                    if (global != null && TextUtils.equals(global.getValue(), "5")) {
                        // 开启小情侣
                        getView().showWife();
                    }
                }, HomePresenter::handleGlobalError);
    }

    private static void handleGlobalError(Throwable throwable) throws Throwable {

    }

    /**
     * 加载小情侣浮窗
     */
    public void loadNoticeBags() {
        getModel().getNoticeBag()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Only the result itself is null-checked; getData() is passed to onBags
                    // unchecked.
                    if (result != null)
                        getView().onBags(result.getData());
                }, HomePresenter::handleNoticeError);
    }

    private static void handleNoticeError(Throwable throwable) throws Throwable {

    }

    public void loadPop() {
        getModel().getPop()
                .compose(bindToLifecycle())
                .subscribe(this::handlePopup, HomePresenter::handlePopError);
    }

    private static void handlePopError(Throwable throwable) throws Throwable {

    }

    /**
     * Only the first popup of the list is shown: a list of three ads yields one onPopup with
     * element 0, and an empty or null list yields none. The element is cast to PopAd before
     * delivery.
     */
    private void handlePopup(PopAdResult result) throws Throwable {
        if (result != null && result.getPopList() != null && !result.getPopList().isEmpty()) {
            getView().onPopup((PopAd) result.getPopList().get(0));
        }
    }

    /**
     * 第三方账号信息
     */
    public void loadThirdInfo() {
        getModel().getThirdInfo()
                .compose(bindToLifecycle())
                .subscribe(HomePresenter::bindThirdAccount, HomePresenter::handleThirdInfoError);
    }

    /**
     * Stores the other-account info in UserInfoManager without notifying the view; a null result
     * or null account leaves the stored value untouched.
     */
    private static void bindThirdAccount(ThirdResult thirdResult) throws Throwable {
        if (thirdResult != null && thirdResult.getOtherAccount() != null) {
            UserInfoManager.getInstance().setThirdInfo(thirdResult.getOtherAccount());
        }
    }

    private static void handleThirdInfoError(Throwable throwable) throws Throwable {

    }

    /**
     * 检测版本更新
     */
    public void checkUpdate() {
        getModel().getUpdate()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A response without an AppUpdate calls updateError, whereas a failed request
                    // goes to handleUpdateError and produces no view callback.
                    if (result != null && result.getAppUpdate() != null) {
                        getView().onUpdate(result.getAppUpdate());
                    } else {
                        getView().updateError();
                    }
                }, HomePresenter::handleUpdateError);
    }

    private static void handleUpdateError(Throwable throwable) throws Throwable {
    }
}
