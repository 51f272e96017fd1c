/*
 * Loads a page of recommended content for one region, selected by regionId and pageNo, and hands
 * the content list to onRec or the throwable to onRecError.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.SearchRecContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.home.data.SearchRecModel;

public class SearchRecPresenter extends RxPresenter<SearchRecContract.IView, SearchRecContract.IModel> {

    public SearchRecPresenter(SearchRecContract.IView view) {
        this(view, new SearchRecModel());
    }

    public SearchRecPresenter(SearchRecContract.IView view, SearchRecContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadRegionRec(int regionId, int pageNo) {
        getModel().getRec(regionId, pageNo)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result or null content list gives no callback at all, neither onRec
                    // nor onRecError.
                    if (result != null && result.getRecommendContentList() != null) {
                        getView().onRec(result.getRecommendContentList());
                    }
                }, this::handleRecError);
    }

    private void handleRecError(Throwable throwable) throws Throwable {
        getView().onRecError(throwable);
    }
}
