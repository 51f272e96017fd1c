/*
 * Backs a paged list of collections. Each public method sends one request through the model,
 * composes it with bindToLifecycle(), and reports the result to a view callback, echoing back the
 * position and, where relevant, the id so the view can update that row. Most failures pass the
 * exception message to onError, which may be null when the throwable has no detail text. Report
 * failures pass the Throwable to onReportError instead.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.CommunityCollectionContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.community.model.CollectionModel;

public class CommunityCollectionPresenter extends RxPresenter<CommunityCollectionContract.IView, CommunityCollectionContract.IModel> {

    public CommunityCollectionPresenter(CommunityCollectionContract.IView iView, CommunityCollectionContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Uses a new CollectionModel when no model is given.
     */
    public CommunityCollectionPresenter(CommunityCollectionContract.IView iView) {
        this(iView, new CollectionModel());
    }
    /**
     * sort is turned into text before the call, so 2 is sent as "2". Only a null result is
     * skipped; its data is forwarded as is, even when null.
     */
    public void loadCollections(int page, int sort) {
        getModel().getCollections(page, String.valueOf(sort))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null) {
                        getView().onResult(result.getData());
                    }
                }, this::onCollectionsError);
    }

    private void onCollectionsError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * collectId reaches the view together with the position it came with, with the id converted to
     * text, so 15 becomes "15". cancelCollect4 does the same with onCancelCollect.
     */
    public void collect4(int collectId, int position) {
        getModel().collect(collectId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onCollect(position, String.valueOf(collectId)), this::onCollectError);
    }

    private void onCollectError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    public void cancelCollect4(int collectId, int position) {
        getModel().cancelCollect(collectId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onCancelCollect(position, String.valueOf(collectId)), this::onCancelCollectError);
    }

    private void onCancelCollectError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * Only position is echoed to onShareSucc; listId goes no further than the model.
     */
    public void share(int listId, int position) {
        getModel().share(listId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onShareSucc(position), this::onShareError);
    }

    private void onShareError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * Success calls onReportSucc with no arguments, so the callback carries no trace of which
     * target was reported.
     */
    public void report(int targetId, int targetType, int levelCode, int reportType) {
        getModel().report(targetId, targetType, levelCode, reportType)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onReportSucc(), this::onReportError);
    }

    private void onReportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    public void deleteCollection3(int listId, int position) {
        getModel().deleteCollection(listId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onDelete(position), this::onDeleteError);
    }

    private void onDeleteError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }
}
