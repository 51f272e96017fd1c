/*
 * Runs the search screen's requests: recommended regions, sort parameters for a book type, the
 * search itself, and adding a book to the shelf. search passes its page number through to
 * handleSearchResult, which uses it to decide whether the recommendation entry is delivered as
 * well. Each request has its own error callback on the view, and a shelf-add failure is routed to
 * onMessage.
 */
package com.garrolin.apphome.ui.presenter;

import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.apphome.server.entity.result.SearchResult;
import com.garrolin.apphome.ui.contract.SearchContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.home.data.SearchModel;

public class SearchPresenter extends RxPresenter<SearchContract.IView, SearchContract.IModel> {

    public SearchPresenter(SearchContract.IView view) {
        this(view, new SearchModel());
    }

    public SearchPresenter(SearchContract.IView view, SearchContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadRecommend() {
        getModel().getRec()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getRecommendRegionList() != null) {
                        getView().onRegion(result.getRecommendRegionList());
                    }
                }, this::handleRegionError);
    }

    private void handleRegionError(Throwable throwable) throws Throwable {
        getView().onRegionError(throwable);
    }

    public void loadSortParams(int bookSort, String bookType) {
        getModel().getSortParam(bookSort, bookType)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getClassifyList() != null) {
                        getView().onParams(result.getClassifyList(), bookType);
                    }
                }, this::handleSortParamsError);
    }

    private void handleSortParamsError(Throwable throwable) throws Throwable {
        getView().onSortParamsError(throwable);
    }

    public void search(String searchContent, int listType, int priceType, int serialStatus, int wordNum, String classifyId, String bookType, int page) {
        // The lambda captures page so that the result handler knows which page this response
        // answers.
        getModel().search(searchContent, listType, priceType, serialStatus, wordNum, classifyId, bookType, page)
                .compose(bindToLifecycle())
                .subscribe(result -> handleSearchResult(page, result), this::handleSearchError);
    }

    private void handleSearchResult(int page, SearchResult result) throws Throwable {
        // onSearch and onRec are checked independently: page 1 with a book list triggers both,
        // page 2 triggers only onSearch, and page 1 with a null book list triggers only onRec.
        if (result != null && result.getEsBookList() != null)
            getView().onSearch(result.getEsBookList(), result.getRecom());
        if (page == 1 && result != null) {
            // getRecom() is not null-checked here, so onRec may receive null.
            NovelSearch novelSearch = result.getRecom();
            getView().onRec(novelSearch);
        }
    }

    private void handleSearchError(Throwable throwable) throws Throwable {
        getView().onSearchError(throwable);
    }

    public void addToShell(String bookId) {
        getModel().addShell(bookId)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onAddShell();
                }, this::handleShellError);
    }

    private void handleShellError(Throwable throwable) throws Throwable {
        getView().onMessage(throwable);
    }
}
