/*
 * Builds the reader's chapter directory from a server result on a worker thread. doInBackground
 * copies and sorts the chapters and stamps each one with book-level fields. When asked, it also
 * reports which uncached chapters can be downloaded, and it stores the list through
 * ChapterManager2. onSuccess then passes the same list and the caller's flags to the view's
 * onDirectory. ReadingPresenter.loadDirectory builds the task from its own arguments and runs it
 * on ThreadUtils' single-thread executor.
 */
package com.garrolin.appread.ui.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.libservice.helper.manager.ChapterManager2;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.util.ListJoiner;

import java.util.ArrayList;
import java.util.Collections;

class DirectoryLoadTask extends ThreadUtils.SimpleTask<ArrayList<Chapter>> {
    final ReadingPresenter presenter;
    final ChapterResult chapterResult;
    final String bookId;
    /**
     * When true, doInBackground also collects the ids of chapters missing from the file cache;
     * loadChapters always passes false.
     */
    final boolean full;
    final boolean refresh;
    final boolean isOpen;
    final Chapter chapterStart;
    final int buyCount;
    final boolean auto;

    DirectoryLoadTask(ReadingPresenter presenter, ChapterResult chapterResult, String bookId, boolean full, boolean refresh, boolean isOpen, Chapter chapterStart, int buyCount, boolean auto) {
        this.presenter = presenter;
        this.chapterResult = chapterResult;
        this.bookId = bookId;
        this.full = full;
        this.refresh = refresh;
        this.isOpen = isOpen;
        this.chapterStart = chapterStart;
        this.buyCount = buyCount;
        this.auto = auto;
    }

    @Override
    public ArrayList<Chapter> doInBackground() throws Throwable {
        ArrayList<Chapter> chapters = new ArrayList<>();
        ArrayList<Chapter> ret = chapterResult.getBookChapter().getChapterList();
        ArrayList<String> nosubs = new ArrayList<>();
        ArrayList<String> subs = new ArrayList<>();
        if (ret != null && !ret.isEmpty()) {
            chapters.addAll(ret);
            // Sorted by sortNum and then renumbered in the loop, so gaps vanish: server values 10,
            // 3, 7 end up in the order 3, 7, 10 with positions 0, 1, 2.
            Collections.sort(chapters, (a, b) -> (a.getSortNum() - b.getSortNum()));
            for (int i = 0; i < chapters.size(); i++) {
                chapters.get(i).setSortNum(i);
                chapters.get(i).setBookId(bookId);
                chapters.get(i).setBookName(chapterResult.getBookChapter().getBookName());
                chapters.get(i).setEndState(chapterResult.getBookChapter().getEndState());
                chapters.get(i).setLatestChapterName(chapterResult.getBookChapter().getLatestChapterName());
                if (i == 0) {
                    chapters.get(i).setFrame("1");
                }
                Chapter chapter = chapters.get(i);
                // Uncached free chapters go to nosubs and uncached paid chapters with isSubscribe
                // set go to subs; paid chapters without it are left out of both lists.
                if (full) {
                    if (!FileCacheUtil.isChapterCached(chapter, bookId)) {
                        if (!chapter.isPay()) {
                            nosubs.add(String.valueOf(chapter.getChapterId()));
                        } else {
                            if (chapter.isSubscribe()) {
                                subs.add(String.valueOf(chapter.getChapterId()));
                            }
                        }
                    }
                }
            }
            if (full) {
                String nosubString = ListJoiner.joinStrings(nosubs);
                String subString = ListJoiner.joinStrings(subs);
                // This view callback runs on the worker thread, before the list is stored and
                // before onSuccess.
                presenter.getView().onChapterDownload(nosubString, subString);
            }
            ChapterManager2.getInstance().replaceChapters(bookId, chapters);
        }
        // A null or empty server list returns an empty list without touching ChapterManager2, and
        // onSuccess still reports it.
        return chapters;
    }

    @Override
    public void onSuccess(ArrayList<Chapter> result) {
        // The boolean passed after chapterStart is whether the book's end state equals "1".
        presenter.getView().onDirectory(result, refresh, isOpen, chapterResult.getBookChapter().getBookName(),
                chapterResult.getBookChapter().getLatestChapterName(), chapterStart, TextUtils.equals(chapterResult.getBookChapter().getEndState(), "1"),
                buyCount, auto);
    }
}
