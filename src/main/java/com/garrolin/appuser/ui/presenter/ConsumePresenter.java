/*
 * Fetches one page of consumption records from the model and hands it to the view; bindToLifecycle
 * ties the request to the view's lifecycle.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.ConsumeModel;

import com.garrolin.appuser.ui.contract.ConsumeContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

/**
 * Presenter for the paged consumption list.
 */
public class ConsumePresenter extends BasePresenter<ConsumeContract.IView, ConsumeContract.IModel> {

    public ConsumePresenter(ConsumeContract.IView view) {
        this(view, new ConsumeModel());
    }

    public ConsumePresenter(ConsumeContract.IView view, ConsumeContract.IModel model) {
        super(view, model);
    }

    public void loadConsumes(int page) {
        getModel().getConsumes(page)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result or null data calls neither onList nor onListError, so the view
                    // gets no answer for that page; a failure passes its throwable on.
                    if (result != null && result.getData() != null)
                        getView().onList(result.getData());
                }, throwable -> getView().onListError(throwable));
    }
}
