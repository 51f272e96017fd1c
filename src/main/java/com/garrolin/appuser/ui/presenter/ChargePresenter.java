/*
 * Drives the recharge screen. Each public load method subscribes to one model call, routes the
 * stream through bindToLifecycle from BasePresenter, and hands non-null payloads to a matching
 * ChargeContract view callback. Results with missing fields are dropped without telling the view.
 * Failures reach the view for every call except the upgrade lookup, whose errors are swallowed.
 * Account data is written to the UserInfoManager singleton before the view sees it, so readers of
 * that manager get the same account info as the view.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.ChargeModel;

import android.text.TextUtils;

import com.garrolin.appuser.server.entity.result.UpGradeResult;
import com.garrolin.appuser.ui.contract.ChargeContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.pay.ChargeResult;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;

import io.reactivex.rxjava3.functions.Consumer;

public class ChargePresenter extends BasePresenter<ChargeContract.IView, ChargeContract.IModel> {

    /**
     * The default wiring builds a fresh ChargeModel; the two-argument constructor lets a different
     * IModel be supplied.
     */
    public ChargePresenter(ChargeContract.IView view) {
        this(view, new ChargeModel());
    }

    public ChargePresenter(ChargeContract.IView view, ChargeContract.IModel model) {
        super(view, model);
    }

    /**
     * Calls onNextGrade only when both the result and its VIP user are present; otherwise, and on
     * any error, the view hears nothing.
     */
    public void loadUpGradeInfo() {
        getModel().upGradeInfo()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UpGradeResult>() {
                    @Override
                    public void accept(UpGradeResult result) throws Throwable {
                        if (result != null && result.getVipUser() != null)
                            getView().onNextGrade(result.getVipUser());
                    }
                }, ChargePresenter::ignoreUpGradeError);
    }

    public void loadAccount() {
        getModel().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(this::handleAccountResult, this::handleAccountError);
    }

    /**
     * The gear list and the pay channel list are checked and delivered separately. A response with
     * only one of them still updates that part of the view, and a null response updates neither.
     */
    public void loadChargeList() {
        getModel().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChargeResult>() {
                    @Override
                    public void accept(ChargeResult chargeResult) throws Throwable {
                        if (chargeResult != null && chargeResult.getGearInfoList() != null)
                            getView().onList(chargeResult.getGearInfoList());
                        if (chargeResult != null && chargeResult.getPayChannelList() != null)
                            getView().onPayChannel(chargeResult.getPayChannelList());
                    }
                }, this::handleListError);
    }

    /**
     * All five arguments go straight to the model. The second onCreate argument is true only when
     * channelCode equals "3001"; the comparison uses TextUtils.equals, so a null code gives false.
     */
    public void createOrder4(String goodsId, String vipViewType, String bookId, String chapterId,
                             String channelCode) {
        getModel().createOrder(goodsId, vipViewType, bookId, chapterId, channelCode)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<PaymentResult>() {
                    @Override
                    public void accept(PaymentResult paymentResult) throws Throwable {
                        if (paymentResult != null && paymentResult.getRechargeVo() != null)
                            getView().onCreate(paymentResult.getRechargeVo(), TextUtils.equals("3001", channelCode));
                    }
                }, this::handleCreateError);
    }

    private void handleCreateError(Throwable throwable) throws Throwable {
        getView().onCreateError(throwable);
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }

    private static void ignoreUpGradeError(Throwable throwable) throws Throwable {
    }

    /**
     * Stores the account info in UserInfoManager before calling onAccountResult, so code reacting
     * to the callback can already read it from the manager. A null result or null account info
     * skips both steps.
     */
    private void handleAccountResult(AccountResult result) throws Throwable {
        if (result != null && result.getAccountInfo() != null) {
            UserInfoManager.getInstance().setUserAccount(result.getAccountInfo());
            getView().onAccountResult(result.getAccountInfo());
        }
    }

    /**
     * The view is notified without the throwable, unlike the list and order error paths in this
     * class.
     */
    private void handleAccountError(Throwable throwable) throws Throwable {
        getView().onAccountError();
    }
}
