/*
 * Fetches the classify parameter list for one book type and hands it to onParams together with
 * that same bookType, or passes the throwable to onParamError.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.TypeContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.home.data.TypeModel;

public class TypePresenter extends RxPresenter<TypeContract.IView, TypeContract.IModel> {

    public TypePresenter(TypeContract.IView view) {
        this(view, new TypeModel());
    }

    public TypePresenter(TypeContract.IView view, TypeContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadParams(String bookType) {
        getModel().getSortParam(bookType)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result or null list skips onParams and onParamError alike.
                    if (result != null && result.getClassifyList() != null) {
                        getView().onParams(result.getClassifyList(), bookType);
                    }
                }, this::handleParamError);
    }

    private void handleParamError(Throwable throwable) throws Throwable {
        getView().onParamError(throwable);
    }
}
