/*
 * Loads books for a picker from two sources, a user's shelf and a paged search. Both reach the
 * view through one onResult callback, and its flag and text tell them apart. Each request is
 * composed with bindToLifecycle() before subscribing, and any failure calls onError with no
 * details.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.appcommunity.ui.contract.BlogBookContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

import app.community.model.BlogBookModel;

public class BlogBookPresenter extends RxPresenter<BlogBookContract.IView, BlogBookContract.IModel> {
    public BlogBookPresenter(BlogBookContract.IView view) {
        this(view, new BlogBookModel());
    }

    public BlogBookPresenter(BlogBookContract.IView view, BlogBookContract.IModel model) {
        super(view, model);
    }

    public void loadShell(int num) {
        getModel().getShell(num)
            .compose(bindToLifecycle())
            .subscribe(result -> onShellLoaded(result), error -> handleShellError(error));
    }

    private void onShellLoaded(ShellListResult result) throws Throwable {
        ArrayList<NovelFrame> bookList = new ArrayList<>();
        // A null or empty rack still reaches the view as an empty list, so every successful shelf
        // load produces an onResult call.
        if (result != null && result.getBookRackList() != null && !result.getBookRackList().isEmpty()) {
            for (int i = 0; i < result.getBookRackList().size(); i++) {
                NovelFrame item = result.getBookRackList().get(i);
                // Only entries for which isBook() holds are kept; for example, a rack of three
                // items with one non-book gives two.
                if (item.isBook()) {
                    bookList.add(item);
                }
            }
        }
        getView().onResult(bookList, false, "");
    }

    private void handleShellError(Throwable error) throws Throwable {
        getView().onError();
    }

    public void search(int pageNum, final String content) {
        getModel().search(pageNum, content)
            .compose(bindToLifecycle())
            .subscribe(result -> onSearchLoaded(content, result), error -> handleSearchError(error));
    }

    private void onSearchLoaded(String content, SearchListResult result) throws Throwable {
        // Unlike the shelf path, a null result or a null list sends nothing, so the view gets no
        // callback.
        if (result != null && result.getEsBookList() != null) {
            getView().onResult(result.getEsBookList(), true, content);
        }
    }

    private void handleSearchError(Throwable error) throws Throwable {
        getView().onError();
    }
}
