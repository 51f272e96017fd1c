/*
 * Manages a user's collection lists: it loads pages of them and lets the user collect, cancel,
 * delete, share or report a list. Every request subscribes after bindToLifecycle, and each success
 * calls a view method with the captured position. Collect and cancel also pass the id as a string.
 * Failures of load, collect, cancel, delete and share all go to the same onError, while a report
 * failure goes to onMessage with the throwable's message.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.UserCollectionContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.UserCollectionModel;

public class UserCollectionPresenter extends RxPresenter<UserCollectionContract.IView, UserCollectionContract.IModel> {

    public UserCollectionPresenter(UserCollectionContract.IView v, UserCollectionContract.IModel m) {
        super(v, m);
    }

    public UserCollectionPresenter(UserCollectionContract.IView v) {
        this(v, new UserCollectionModel());
    }

    /**
     * The typed ListResult<CollectionList> lets handleCollections pass the data straight to
     * onResult. A null result or null data yields no callback.
     */
    public void loadCollections(int cmUserId, int page) {
        getModel().getCollections(cmUserId, page)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleCollections,
                        this::handleLoadError);
    }

    /**
     * position stays inside the lambda. The view receives it with collectId as a string, so
     * collectId 15 becomes "15".
     */
    public void collect3(int collectId, int position) {
        getModel().collect(collectId)
                .compose(this.bindToLifecycle())
                .subscribe(s -> {
                            getView().onCollect(position, String.valueOf(collectId));
                        },
                        this::handleCollectError);
    }

    /**
     * Mirrors collect3 but calls cancelCollect, reporting through onCancelCollect with the same
     * position and string id.
     */
    public void cancelCollect3(int collectId, int position) {
        getModel().cancelCollect(collectId)
                .compose(this.bindToLifecycle())
                .subscribe(s -> {
                            getView().onCancelCollect(position, String.valueOf(collectId));
                        },
                        this::handleCancelCollectError);
    }

    /**
     * The collection id goes only to the model, and the view is told which position to remove.
     */
    public void deleteCollection(int collection, int position) {
        getModel().deleteCollection(collection)
                .compose(this.bindToLifecycle())
                .subscribe(s -> getView().onDelete(position),
                        this::handleDeleteError);
    }

    /**
     * listId goes to the model, and position is what the view gets back in onShareSucc.
     */
    public void shareCollection(int listId, int position) {
        getModel().share(listId)
                .compose(this.bindToLifecycle())
                .subscribe(s -> getView().onShareSucc(position),
                        this::handleShareError);
    }

    public void reportCollection(int targetId, int targetType, int levelCode, int reportType) {
        getModel().reportCollection(targetId, targetType, levelCode, reportType)
                .compose(this.bindToLifecycle())
                .subscribe(s -> getView().onReportSucc(),
                        this::handleReportError);
    }

    private void handleCollections(ListResult<CollectionList> listResult) throws Throwable {
        if (listResult != null && listResult.getData() != null) {
            getView().onResult(listResult.getData());
        }
    }

    private void handleLoadError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    /**
     * The load, collect, cancel, delete and share handlers all call the same onError, so the
     * callback alone does not show which action failed.
     */
    private void handleCollectError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    private void handleCancelCollectError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    private void handleDeleteError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    private void handleShareError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    /**
     * getMessage may return null, and that null then reaches onMessage.
     */
    private void handleReportError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable.getMessage());
    }
}
