/*
 * Asks the model for one page of bag records and passes the record list to the view, with the
 * view-only constructor supplying a BagRecordModel. The request is tied to the presenter's
 * lifecycle through bindToLifecycle, and an error leaves the view unchanged.
 */
package com.garrolin.appmsg.ui.presenter;

import app.msg.model.BagRecordModel;
import com.garrolin.appmsg.ui.contract.BagRecordContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

public class BagRecordPresenter extends RxPresenter<BagRecordContract.IView, BagRecordContract.IModel> {

    public BagRecordPresenter(BagRecordContract.IView view, BagRecordContract.IModel iModel) {
        super(view, iModel);
    }

    public BagRecordPresenter(BagRecordContract.IView view) {
        this(view, new BagRecordModel());
    }

    public void loadBagRecord(int page){
        getModel().bagRecord(page).compose(bindToLifecycle()).subscribe(listResult -> {
            if(listResult != null){
                // Only the result itself is checked for null, so a null data list still reaches
                // onPageList.
                getView().onPageList(listResult.getData());
            }
        },BagRecordPresenter::onBagRecordError);
    }

    // errors of the record list are ignored
    private static void onBagRecordError(Throwable throwable) throws Throwable {
    }
}
