/*
 * Loads one page of consumption detail through the model and passes its data list to the view, or
 * reports the failure through onDetailError.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.ConsumeDetailModel;

import com.garrolin.appuser.ui.contract.ConsumeDetailContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

public class ConsumeDetailPresenter extends BasePresenter<ConsumeDetailContract.IView, ConsumeDetailContract.IModel> {

    public ConsumeDetailPresenter(ConsumeDetailContract.IView iView) {
        this(iView, new ConsumeDetailModel());
    }

    public ConsumeDetailPresenter(ConsumeDetailContract.IView iView, ConsumeDetailContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadDetail(int pageSize, int type) {
        getModel().getDetail(pageSize, type)
                .compose(bindToLifecycle())
                .subscribe(this::handleDetail, this::handleDetailError);
    }

    /**
     * Data is forwarded only when it is non-null, so a missing list leaves whatever the view
     * already shows unchanged rather than clearing it.
     */
    private void handleDetail(ListResult listResult) throws Throwable {
        if (listResult.getData() != null) {
            getView().onDetail(listResult.getData());
        }
    }

    private void handleDetailError(Throwable throwable) throws Throwable {
        getView().onDetailError(throwable);
    }
}
