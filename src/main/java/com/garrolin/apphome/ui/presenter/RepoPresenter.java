/*
 * Backs the book repository screen. loadRepo forwards its nine filter and paging arguments
 * unchanged to the model and returns the book list. loadParams fetches the classify list for a
 * book type. Each request reports failure through its own view error callback.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.ui.contract.RepoContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.home.data.RepoModel;

public class RepoPresenter extends RxPresenter<RepoContract.IView, RepoContract.IModel> {

    public RepoPresenter(RepoContract.IView view) {
        this(view, new RepoModel());
    }

    public RepoPresenter(RepoContract.IView view, RepoContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadRepo(String listType, String bookType, String classifyId,
                         String wordStart, String wordEnd, String serialStatus,
                         String update, String priceType, int pageNo) {
        getModel().getRepo(listType, bookType, classifyId, wordStart, wordEnd, serialStatus, update, priceType, pageNo)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result or null book list skips onRepo, and no error callback is made
                    // either.
                    if (result != null && result.getBookList() != null)
                        getView().onRepo(result.getBookList());
                }, this::handleRepoError);
    }

    private void handleRepoError(Throwable throwable) throws Throwable {
        getView().onRepoError(throwable);
    }

    public void loadParams(String bookType) {
        getModel().getParams(bookType)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // The bookType the request was made with is handed back alongside the list, so
                    // the view knows which type the list belongs to.
                    if (result != null && result.getClassifyList() != null)
                        getView().onParams(result.getClassifyList(), bookType);
                }, this::handleParamsError);
    }

    private void handleParamsError(Throwable throwable) throws Throwable {
        getView().onParamsError(throwable);
    }
}
