/*
 * Fetches the collection lists shown on the shelf and passes them to the ShelfCollectionContract
 * view, sending failures to onCollectionError.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.ShelfCollectionModel;

import com.garrolin.appuser.ui.contract.ShelfCollectionContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

public class ShelfCollectionPresenter extends BasePresenter<ShelfCollectionContract.IView, ShelfCollectionContract.IModel> {

    public ShelfCollectionPresenter(ShelfCollectionContract.IView view) {
        this(view, new ShelfCollectionModel());
    }

    public ShelfCollectionPresenter(ShelfCollectionContract.IView view, ShelfCollectionContract.IModel model) {
        super(view, model);
    }

    /**
     * showCol and fragType are forwarded unchanged to the model. Only the result itself is
     * null-checked, so onResult can receive a null data list and has to handle it.
     */
    public void loadCollections(boolean showCol, int fragType) {
        getModel().getCollections(showCol, fragType)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<CollectionList>>() {
                    @Override
                    public void accept(ListResult<CollectionList> listResult) throws Throwable {
                        if (listResult != null)
                            getView().onResult(listResult.getData());
                    }
                }, this::handleCollectionError);
    }

    private void handleCollectionError(Throwable throwable) throws Throwable {
        getView().onCollectionError(throwable);
    }
}
