/*
 * Fetches one page of an account's coupons and hands it to the view; the account id goes to the
 * model unchanged.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.CouponModel;

import com.garrolin.appuser.ui.contract.CouponContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

/**
 * Presenter for the paged coupon list of one account.
 */
public class CouponPresenter extends BasePresenter<CouponContract.IView, CouponContract.IModel> {

    public CouponPresenter(CouponContract.IView view) {
        this(view, new CouponModel());
    }

    public CouponPresenter(CouponContract.IView view, CouponContract.IModel model) {
        super(view, model);
    }

    public void loadCoupons(int page, int accountId) {
        getModel().getCoupons(page, accountId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // As in ConsumePresenter, a null result or null data reaches the view as no
                    // call at all, while a failure reaches onListError with its throwable.
                    if (result != null && result.getData() != null)
                        getView().onList(result.getData());
                }, throwable -> getView().onListError(throwable));
    }
}
