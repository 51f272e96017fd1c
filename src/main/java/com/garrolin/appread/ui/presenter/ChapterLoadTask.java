/*
 * Prepares a book's table of contents in a background task. The chapters from a ChapterResult are
 * sorted, renumbered and stamped with book data, and the chapter to resume at is picked from a
 * read record. When downloading, the uncached chapters are split into free ones to fetch and
 * subscribed paid ones. NovelPresenter creates the task and is used to reach the view: the view
 * first gets the resume chapter and the download id lists, then the finished list in onSuccess.
 * The sorted list also replaces the book's chapters in ChapterManager2.
 */
package com.garrolin.appread.ui.presenter;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.libservice.helper.manager.ChapterManager2;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import java.util.ArrayList;
import java.util.Collections;

import app.util.ListJoiner;

/**
 * @Description 目录加载Task
 */
class ChapterLoadTask extends ThreadUtils.SimpleTask<ArrayList<Chapter>> {
    final ChapterResult chapterResult;
    final String bookId;
    final ReadRecord ReadRecord;
    final boolean download;
    final NovelPresenter presenter;

    ChapterLoadTask(NovelPresenter presenter, ChapterResult chapterResult, String bookId, ReadRecord ReadRecord, boolean download) {
        this.presenter = presenter;
        this.chapterResult = chapterResult;
        this.bookId = bookId;
        this.ReadRecord = ReadRecord;
        this.download = download;
    }

    @Override
    public ArrayList<Chapter> doInBackground() throws Throwable {
        ArrayList<Chapter> list = new ArrayList<>();
        ArrayList<Chapter> results = chapterResult.getBookChapter().getChapterList();
        ArrayList<String> needDownload = new ArrayList<>();
        ArrayList<String> needSubscribe = new ArrayList<>();
        if (results == null || results.isEmpty()) return list;
        list.addAll(results);
        // Sorting by sortNum and then overwriting sortNum with the loop index makes the numbering
        // dense: sort numbers 5, 2, 9 give chapters ordered 2, 5, 9 and renumbered 0, 1, 2.
        Collections.sort(list, (o1, o2) -> compareBySortNum(o1, o2));
        // Without a matching read record, the first chapter after sorting is the one to resume at.
        Chapter current = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSortNum(i);
            list.get(i).setBookId(bookId);
            list.get(i).setBookName(chapterResult.getBookChapter().getBookName());
            list.get(i).setEndState(chapterResult.getBookChapter().getEndState());
            list.get(i).setLatestChapterName(chapterResult.getBookChapter().getLatestChapterName());
            // Only the first chapter after sorting gets frame "1"; the others keep whatever frame
            // they came with.
            if (i == 0) list.get(i).setFrame("1");
            Chapter tempChapter = list.get(i);
            // The chapter in the read record becomes the current one; the scan goes on over the
            // chapters after it.
            if (ReadRecord != null && tempChapter.getChapterId() == ReadRecord.getChapter_id()) {
                current = list.get(i);
            }
            if (download) {
                boolean isCached = FileCacheUtil.isChapterCached(tempChapter, bookId);
                // Cached chapters are skipped. Of the rest, free ones go to needDownload, paid
                // ones go to needSubscribe only when already subscribed, and paid unsubscribed
                // ones go to neither list.
                if (!isCached) {
                    if (!tempChapter.isPay()) {
                        needDownload.add(String.valueOf(tempChapter.getChapterId()));
                    } else {
                        if (tempChapter.isSubscribe()) {
                            needSubscribe.add(String.valueOf(tempChapter.getChapterId()));
                        }
                    }
                }
            }
        }

        presenter.getView().onReadChapter(current);
        if (download) {
            String download = ListJoiner.joinStrings(needDownload);
            String subscribe = ListJoiner.joinStrings(needSubscribe);
            presenter.getView().onChapterDownload(download, subscribe);
        }
        // The manager's chapters for this book are replaced with the full sorted list.
        ChapterManager2.getInstance().replaceChapters(bookId, list);
        return list;
    }

    private static int compareBySortNum(Chapter o1, Chapter o2) {
        return o1.getSortNum() - o2.getSortNum();
    }

    @Override
    public void onSuccess(ArrayList<Chapter> result) {
        presenter.getView().onChapters(result, download);
    }
}
