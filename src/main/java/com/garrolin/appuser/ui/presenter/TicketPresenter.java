/*
 * Requests the subscription ticket bundle from the model, bound to the view lifecycle, and passes
 * it to the view.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.TicketModel;

import com.garrolin.appuser.ui.contract.TicketContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

/**
 * 类描述  订阅券包
 *
 * Presenter
 */
public class TicketPresenter extends BasePresenter<TicketContract.IView, TicketContract.IModel> {
    public TicketPresenter(TicketContract.IView view, TicketContract.IModel model) {
        super(view, model);
    }

    public TicketPresenter(TicketContract.IView view) {
        this(view, new TicketModel());
    }

    /**
     * 获取券包
     */
    public void loadTicket() {
        getModel().getTicket().compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result reaches neither callback, so the view keeps its current state.
                    if (result != null)
                        getView().onTicket(result);
                }, this::onTicketError);
    }

    private void onTicketError(Throwable error) throws Throwable {
        // Failures reach the view only as their message text.
        getView().onError(error.getMessage());
    }

}
