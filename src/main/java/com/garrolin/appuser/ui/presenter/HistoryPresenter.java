/*
 * Runs the reading history screen: paged history loading, deleting a record, adding a book to the
 * shelf, and loading a book's chapter list. Each request goes through the model with
 * bindToLifecycle. Delete and add-to-shelf pass the caller's id to their callbacks, and their
 * success callbacks also get the list position. The view can then update the exact row on success
 * and identify the record on failure.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.HistoryModel;

import com.garrolin.appuser.server.entity.result.ReadHistoryResult;
import com.garrolin.appuser.ui.contract.HistoryContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.functions.Consumer;

import app.util2.ChapterNavigator;

public class HistoryPresenter extends BasePresenter<HistoryContract.IView, HistoryContract.IModel> {

    public HistoryPresenter(HistoryContract.IView iView) {
        this(iView, new HistoryModel());
    }

    public HistoryPresenter(HistoryContract.IView iView, HistoryContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * The page number is wrapped in a PageRequest. A null response or a null record list produces
     * no callback.
     */
    public void loadHistory(int page) {
        getModel().readHistory(new PageRequest(page))
                .compose(bindToLifecycle())
                .subscribe(this::handleHistory, this::handleHistoryError);
    }

    /**
     * position is used only in the success callback. collectId goes to the model and to both
     * callbacks, so a failed delete is still tied to its record.
     */
    public void deleteHistory(int collectId, int rackId, int position) {
        getModel().deleteHistory(collectId, rackId, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getView().onDelete(position, collectId);
                    }
                }, e -> handleDeleteError(collectId, e));
    }

    /**
     * The error lambda captures id, so onAddShellError names the book that failed; position is
     * reported only on success.
     */
    public void addShell3(int id, int position) {
        getModel().addShell(id)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getView().onAddShell(position, id);
                    }
                }, e -> handleAddShellError(id, e));
    }

    /**
     * bookTitle, canYouHui and book_status are not sent to the model. They are carried through to
     * onChapters together with the converted chapters and the two manga flags from the response.
     */
    public void loadChapters(int bookId, String bookTitle, boolean canYouHui, int book_status) {
        getModel().getChapter(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult chapterResult) throws Throwable {
                        // All three levels must be non-null; otherwise the response is dropped
                        // without notifying the view, even though the request succeeded.
                        if (chapterResult != null && chapterResult.getBookChapter() != null && chapterResult.getBookChapter().getChapterList() != null) {
                            getView().onChapters(ChapterNavigator.convertChapters(chapterResult.getBookChapter().getChapterList()),
                                    bookId, bookTitle, canYouHui, book_status,
                                    chapterResult.getBookChapter().isManga(), chapterResult.getBookChapter().isMangaJap());
                        }
                    }
                }, this::handleChapterError);
    }

    private void handleHistory(ReadHistoryResult readHistoryResult) throws Throwable {
        if (readHistoryResult != null && readHistoryResult.getReadRecordList() != null)
            getView().onHistory(readHistoryResult.getReadRecordList());
    }

    private void handleDeleteError(int collectId, Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable, collectId);
    }

    private void handleAddShellError(int id, Throwable throwable) throws Throwable {
        getView().onAddShellError(throwable, id);
    }

    private void handleChapterError(Throwable throwable) throws Throwable {
        getView().onChapterError(throwable);
    }

    private void handleHistoryError(Throwable throwable) throws Throwable {
        getView().onHistoryError(throwable);
    }
}
