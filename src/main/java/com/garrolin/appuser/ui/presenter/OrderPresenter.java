/*
 * Loads the user's orders one page at a time and hands each page's list to the view, or passes the
 * failure to onListError.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.OrderModel;

import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.ui.contract.OrderContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

public class OrderPresenter extends BasePresenter<OrderContract.IView, OrderContract.IModel> {

    public OrderPresenter(OrderContract.IView view) {
        this(view, new OrderModel());
    }

    public OrderPresenter(OrderContract.IView view, OrderContract.IModel model) {
        super(view, model);
    }

    /**
     * curPage goes to the model unchanged. A null result or null data list means onList is not
     * called, so neither callback fires for that page.
     */
    public void loadOrders(int curPage) {
        getModel().getOrders(curPage)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Order>>() {
                    @Override
                    public void accept(ListResult<Order> listResult) throws Throwable {
                        if (listResult != null && listResult.getData() != null)
                            getView().onList(listResult.getData());
                    }
                }, this::handleOrderError);
    }

    private void handleOrderError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }
}
