/*
 * Fetches one page of a recommendation region, selected by regionId and pageNo, and forwards
 * either the content list or the error to the view.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.MoreContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.home.data.MoreModel;

public class MorePresenter extends RxPresenter<MoreContract.IView, MoreContract.IModel> {

    public MorePresenter(MoreContract.IView view) {
        this(view, new MoreModel());
    }

    public MorePresenter(MoreContract.IView view, MoreContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadMore(int regionId, int pageNo) {
        getModel().getMore(regionId, pageNo)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result or null content list produces no callback, so for that page
                    // the view gets neither onList nor onListError.
                    if (result != null && result.getRecommendContentList() != null) {
                        getView().onList(result.getRecommendContentList());
                    }
                }, this::handleMoreError);
    }

    private void handleMoreError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }
}
