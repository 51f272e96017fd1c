/*
 * Handles creating, loading, editing and deleting one collection. Each method sends a single model
 * request, composes it with bindToLifecycle(), and signals success through its own callback. All
 * four failures share one path: the exception message is sent to onMessage, and it can be null
 * when the throwable has no detail text.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.NewCollectionContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

import app.community.model.NewCollectionModel;

public class NewCollectionPresenter extends RxPresenter<NewCollectionContract.IView, NewCollectionContract.IModel> {

    public NewCollectionPresenter(NewCollectionContract.IView iView, NewCollectionContract.IModel iModel) {
        super(iView, iModel);
    }

    public NewCollectionPresenter(NewCollectionContract.IView iView) {
        this(iView, new NewCollectionModel());
    }

    /**
     * name, desc and list go to the model as given; this method does not check for empty text or
     * an empty list.
     */
    public void addCollection(String name, String desc, ArrayList<NovelFrame> list) {
        getModel().addCollection(name, desc, list)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onAddSucc(), this::onAddError);
    }

    private void onAddError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable.getMessage());
    }

    /**
     * A null detail leaves the view without any call, neither onDetail nor onMessage.
     */
    public void loadCollectionDetail(int listId) {
        getModel().getCollectionDetail(listId)
                .compose(bindToLifecycle())
                .subscribe(novelDetail -> {
                    if (novelDetail != null) {
                        getView().onDetail(novelDetail);
                    }
                }, this::onDetailError);
    }

    private void onDetailError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable.getMessage());
    }

    /**
     * Follows the same pattern as addCollection, but targets an existing listId and signals
     * success through onEditSucc.
     */
    public void editCollection(int listId, String name, String desc, ArrayList<NovelFrame> list) {
        getModel().editCollection(listId, name, desc, list)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onEditSucc(), this::onEditError);
    }

    private void onEditError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable.getMessage());
    }

    public void deleteCollection4(int listId) {
        getModel().deleteCollection(listId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onDelete(), this::onDeleteError);
    }

    private void onDeleteError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable.getMessage());
    }
}
