/*
 * Connects a sort screen view to a new SortModel through the RxPresenter base and adds no
 * behaviour of its own.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.SortContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.home.data.SortModel;

/**
 * The sort screen's presenter: its contract adds nothing to the base view and model.
 */
public class SortPresenter extends RxPresenter<SortContract.IView, SortContract.IModel> {

    public SortPresenter(SortContract.IView view) {
        super(view, new SortModel());
    }
}
