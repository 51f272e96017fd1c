/*
 * Manages the list of automatic-purchase settings. loadAuto fetches one page from the model and
 * hands its switch list to the view. setAuto sends an update for one entry and, on success, tells
 * the view to remove the row at the given position. Both calls go through the model, are composed
 * with bindToLifecycle, and report back only through view callbacks.
 */
package com.garrolin.appread.ui.presenter;

import com.garrolin.appread.server.entity.result.AutoPurchaseResult;
import com.garrolin.appread.ui.contract.PurchaseContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.read.model.PurchaseModel;

public class AutoPurchasePresenter extends RxPresenter<PurchaseContract.IView, PurchaseContract.IModel> {

    public AutoPurchasePresenter(PurchaseContract.IView view) {
        this(view, new PurchaseModel());
    }

    public AutoPurchasePresenter(PurchaseContract.IView view, PurchaseContract.IModel model) {
        super(view, model);
    }

    /**
     * pos is not sent to the model; it only travels to onRemove so the view knows which row to
     * drop. Failures are ignored, so the row stays and the view hears nothing.
     */
    public void setAuto(String id, int pos) {
        getModel().setAuto("1", id, "0").compose(bindToLifecycle()).subscribe(nullResult -> {
            handleRemove(pos, nullResult);
        }, AutoPurchasePresenter::ignoreSetAutoError);
    }

    private static void ignoreSetAutoError(Throwable e) throws Throwable {
    }

    /**
     * 获取自动购买设置
     *
     * @param page 页码
     */
    public void loadAuto(int page) {
        // Errors reach onListError, unlike errors from setAuto.
        getModel().getAuto(page).compose(bindToLifecycle()).subscribe(this::handleAutoList, this::handleListError);
    }

    private void handleAutoList(AutoPurchaseResult result) throws Throwable {
        // A null result or a null switch list produces no view call, so the view gets neither
        // onList nor onListError.
        if (result != null && result.getSwitchList() != null) {
            getView().onList(result.getSwitchList());
        }
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }

    private void handleRemove(int pos, NullResult nullResult) throws Throwable {
        getView().onRemove(pos);
    }

}
