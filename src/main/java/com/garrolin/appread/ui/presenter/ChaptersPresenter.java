/*
 * Presenter for a chapter screen that asks its model for a book's chapter list and for downloads
 * of chosen chapters. Each request is composed with bindToLifecycle(), and its success or error is
 * reported to the view. Downloaded chapter content is written to cache files through FileCacheUtil
 * before the view is told the download ended. The one-argument constructor supplies a new
 * ChaptersModel.
 */
package com.garrolin.appread.ui.presenter;

import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appread.ui.contract.ChaptersContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.read.model.ChaptersModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class ChaptersPresenter extends RxPresenter<ChaptersContract.IView, ChaptersContract.IModel> {

    /**
     * Writes each returned chapter to a cache file keyed by the novel id and chapter id, then
     * shows a success message and calls onDownload(). A null result or null contents calls
     * onDownload() with no message. A non-null but empty list calls neither.
     */
    public void downloadChapters(String chapters, String novelId, boolean isVip) {
        getModel()
                .download(chapters, novelId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<DownloadResult>() {
                    @Override
                    public void accept(DownloadResult downloadResult) throws Throwable {
                        if (null != downloadResult && null != downloadResult.getContents()) {
                            List<Chapter> chapters = downloadResult.getContents();
                            if (!chapters.isEmpty()) {
                                for (int i = 0; i < chapters.size(); i++) {
                                    Chapter chapter = chapters.get(i);
                                    // Every chapter is saved with isLock false, and isVip comes
                                    // from the caller rather than from each chapter.
                                    saveChapterFile(novelId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isVip, false);
                                }
                                getView().showMessage("下载成功！");
                                getView().onDownload();
                            }
                        } else {
                            getView().onDownload();
                        }
                    }
                }, e -> handleError(e));
    }

    /**
     * Download failures reach the view only as the exception's message.
     */
    private void handleError(Throwable e) throws Throwable {
        getView().showMessage(e.getMessage());
    }

    /**
     * Loads one book's chapter list with the fixed arguments "1" and "9999". An empty list goes to
     * onChaptersEmpty(). A non-empty one is passed through ChapterManager.prepareChapters together
     * with the book's name, end state and latest chapter name. A null result, book chapter or list
     * reaches the view not at all.
     */
    public void loadChapters(String sort, String novelId) {
        getModel()
                .getChapters(sort, "1", "9999", novelId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult chapterResult) throws Throwable {
                        if (null != chapterResult && null != chapterResult.getBookChapter() && null != chapterResult.getBookChapter().getChapterList()) {
                            if (chapterResult.getBookChapter().getChapterList().isEmpty())
                                getView().onChaptersEmpty();
                            else
                                getView().onChapters(ChapterManager.getInstance().prepareChapters(chapterResult.getBookChapter().getChapterList(), novelId, chapterResult.getBookChapter().getBookName(), chapterResult.getBookChapter().getEndState(), chapterResult.getBookChapter().getLatestChapterName()));
                        }
                    }
                }, e -> handleChaptersError(e));
    }

    private void handleChaptersError(Throwable e) throws Throwable {
        getView().onChaptersError(e);
    }

    /**
     * Writes the content unchanged over the file FileCacheUtil returns for this path, name,
     * version and flags. An IOException is swallowed, and the writer is closed in finally either
     * way.
     */
    public void saveChapterFile(String path, String name, String content, int version, boolean isVip, boolean isLock) {
        File file = FileCacheUtil.createChapterFile(path, name, version, isVip, isLock);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            // a failed write leaves no cached copy
        } finally {
            IOUtils.close(writer);
        }
    }

    public ChaptersPresenter(ChaptersContract.IView rootView) {
        this(rootView, new ChaptersModel());
    }

    public ChaptersPresenter(ChaptersContract.IView rootView, ChaptersContract.IModel iModel) {
        super(rootView, iModel);
    }
}
