/*
 * Lists a user's collections by page and type, and runs collect, cancel and share actions on
 * single lists. Each call starts one model request composed with bindToLifecycle(). Successes pass
 * back the caller's position and, for collect and cancel, the list id as a string. Every failure
 * goes to the same onError with the exception message, so the view cannot tell which action
 * failed.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.CollectionRepoContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.community.model.CollectionRepoModel;

public class CollectionPresenter extends RxPresenter<CollectionRepoContract.IView, CollectionRepoContract.IModel> {
    public CollectionPresenter(CollectionRepoContract.IView view) {
        this(view, new CollectionRepoModel());
    }

    public CollectionPresenter(CollectionRepoContract.IView view, CollectionRepoContract.IModel model) {
        super(view, model);
    }


    public void loadCollections(int page, int type) {
        // The type is sent as a string; for example, 2 becomes "2".
        getModel().getCollections(page, String.valueOf(type))
            .compose(bindToLifecycle())
            .subscribe(new Consumer<ListResult<CollectionList>>() {
                @Override
                public void accept(ListResult<CollectionList> result) throws Throwable {
                    // Only the result itself is null-checked; its data is passed on as it is and
                    // may be null.
                    if (result != null) {
                        getView().onResult(result.getData());
                    }
                }
            }, error -> handleCollectionsError(error));
    }

    private void handleCollectionsError(Throwable error) throws Throwable {
        // The view receives only the message text, which Throwable.getMessage may return as null.
        getView().onError(error.getMessage());
    }

    public void collect(int listId, int pos) {
        getModel().collect(listId)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    // The view gets pos and the list id as a string; for example, listId 7 gives
                    // "7".
                    getView().onCollect(pos, String.valueOf(listId));
                }
            }, error -> handleCollectError(error));
    }

    private void handleCollectError(Throwable error) throws Throwable {
        getView().onError(error.getMessage());
    }

    /**
     * Reverses collect; the success callback carries the same position and string id.
     */
    public void cancelCollect(int listId, int pos) {
        getModel().cancelCollect(listId)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onCancelCollect(pos, String.valueOf(listId));
                }
            }, error -> handleCancelCollectError(error));
    }

    private void handleCancelCollectError(Throwable error) throws Throwable {
        getView().onError(error.getMessage());
    }

    public void shareCollection(int listId, int index) {
        // Shares by listId but reports only index back to onShareSucc.
        getModel().share(listId)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onShareSucc(index);
                }
            }, error -> handleShareError(error));
    }

    private void handleShareError(Throwable error) throws Throwable {
        getView().onError(error.getMessage());
    }
}
