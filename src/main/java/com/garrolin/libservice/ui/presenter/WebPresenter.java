/*
 * Serves a web screen with member, account, reward and payment requests, each composed with
 * bindToLifecycle() and answered through the view. loadUserMember and loadAccount refresh cached
 * data in UserInfoManager. claimReward reports a reward. createOrder5 and createChargeOrder create
 * payment orders whose details go to the view with a flag for the payment type. Member and account
 * errors are dropped, reward and order errors show their message, and charge errors go to
 * onCreateError.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.UserResult;
import com.garrolin.libservice.ui.contract.WebContract;

import app.account.data.WebModel;

public class WebPresenter extends RxPresenter<WebContract.IView, WebContract.IModel> {

    public WebPresenter(WebContract.IView view) {
        this(view, new WebModel());
    }

    public WebPresenter(WebContract.IView view, WebContract.IModel model) {
        super(view, model);
    }

    public void loadUserMember() {
        getModel().getUserResult().compose(bindToLifecycle())
                .subscribe(this::onMemberLoaded, WebPresenter::onUserError);
    }

    private static void onUserError(Throwable throwable) throws Throwable {
        // 静默错误
    }

    private void onMemberLoaded(UserResult userResult) throws Throwable {
        // Member info is stored only when the user is not yet a member. For an existing member the
        // cache is left unchanged and onMemberSucc is not called.
        if (userResult != null && userResult.getMember() != null) {
            if (!UserInfoManager.getInstance().isMember()) {
                UserInfoManager.getInstance().setMemberInfo(userResult.getMember());
                getView().onMemberSucc();
            }
        }
    }

    public void loadAccount() {
        getModel().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(this::onAccountLoaded, WebPresenter::onAccountError);
    }

    private static void onAccountError(Throwable throwable) throws Throwable {
        // 静默错误
    }

    private void onAccountLoaded(AccountResult accountResult) throws Throwable {
        if (accountResult != null && accountResult.getAccountInfo() != null) {
            // The account info is cached before the view learns whether the account is a yearly
            // VIP, so the view can read the updated cache.
            UserInfoManager.getInstance().setUserAccount(accountResult.getAccountInfo());
            getView().onAccountVip(accountResult.getAccountInfo().isYearVip());
        }
    }


    public void claimReward() {
        getModel()
                .addReward().compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onAddSucc();
                }, this::onRewardError);
    }

    private void onRewardError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }

    public void createOrder5(int period, String payType) {
        getModel().createOrder(period, payType)
                .compose(bindToLifecycle())
                .subscribe(memberResult -> {
                    if (memberResult != null && memberResult.getRechargeVo() != null) {
                        // The flag is true only when payType equals "3001". For example, "3001"
                        // gives true, while "4001" or a null payType gives false under
                        // TextUtils.equals.
                        getView().onCreateOrder(memberResult.getRechargeVo().getOrderInfo(), TextUtils.equals(payType, "3001"));
                    }
                }, this::onOrderError);
    }

    private void onOrderError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }

    public void createChargeOrder(String chapterId, String bookCode, String appBookCode, boolean isALi) {
        // isALi picks the pay-type code: true sends "3001" and false sends "4001", the same code
        // createOrder5 tests for.
        getModel().createChargeOrder(chapterId, bookCode, appBookCode, isALi ? "3001" : "4001").compose(bindToLifecycle())
                .subscribe(paymentResult -> {
                    // A response without a recharge object produces no callback.
                    if (paymentResult != null && paymentResult.getRechargeVo() != null) {
                        getView().onChargeCreate(paymentResult.getRechargeVo(), isALi);
                    }
                }, this::onChargeError);
    }

    private void onChargeError(Throwable throwable) throws Throwable {
        // Charge errors pass the Throwable itself to onCreateError rather than only its message.
        getView().onCreateError(throwable);
    }
}
