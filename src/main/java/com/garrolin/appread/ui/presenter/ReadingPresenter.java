/*
 * Connects the reading screen's view to its model: each public method subscribes to one model
 * request and turns the result into view callbacks, most of them composed with bindToLifecycle
 * from the base presenter. Chapter text follows one path: readContent fetches it, saveChapterFile
 * writes it into the FileCacheUtil cache, PageLoader.loadChapterPages pages it, and the view
 * receives the pages. Illustrations and author words from each fetched chapter are tagged and
 * registered with NovelDrawManager and AuthorWordManager under the chapter id. The directory comes
 * from the server through DirectoryLoadTask and falls back to the local chapter database when the
 * request fails.
 */
package com.garrolin.appread.ui.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import analytics.UmengEvents;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.SegmentNum;
import com.garrolin.appread.server.entity.reading.TtsRes;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.contract.ReadingContract;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.ChapterDataBase;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.read.model.ReadingModelImpl;
import app.util.ListJoiner;

import app.files.AssetReader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import toast.ToastHelper;

public class ReadingPresenter extends RxPresenter<ReadingContract.IView, ReadingContract.IModel> {
    /**
     * Declared to throw Throwable so it can serve directly as an Rx error consumer; the view is
     * told which chapter failed before the message is shown.
     */
    private void onLoadContentError(Chapter chapter, Throwable t) throws Throwable {
        getView().onLoadContentError(chapter);
        ToastHelper.show(t.getMessage());
    }

    /**
     * The preload value picks the consumer: 0 loads the chapter for display, 1 preloads the
     * previous chapter and 2 the next, each calling a different view method. The chapter's old
     * illustrations and author words are cleared first, so entries from an earlier load don't stay
     * next to the ones registered here.
     */
    public void loadContent(Chapter chapter, String bookId, int preload, int current, boolean loadLast, boolean refresh) {
        NovelDrawManager.getInstance().removeChapter(chapter.getChapterId());
        AuthorWordManager.getInstance().removeChapter(chapter.getChapterId());
        getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                .compose(bindToLifecycle())
                .subscribe(loadedChapter -> {
                    if (loadedChapter != null) {
                        // A chapter loaded for display is always cached. A preloaded chapter is
                        // cached and has its drawings and words registered only when the server
                        // says it is not locked. A locked preload skips all of that but still
                        // updates the chapter fields and fires its preload callback.
                        if (preload == 0 || (preload == 1 && !loadedChapter.isLock()) || (preload == 2 && !loadedChapter.isLock())) {
                            saveChapterFile(bookId, String.valueOf(loadedChapter.getChapterId()), loadedChapter.getContent(),
                                    loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock());
                            getView().onDownloadDelay(bookId, String.valueOf(loadedChapter.getChapterId()), loadedChapter.getContent(),
                                    loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock(), 0);
                            if (loadedChapter.getImgList() != null && !loadedChapter.getImgList().isEmpty()) {
                                List<NovelDraw> requests = new ArrayList<>();
                                for (int i = 0; i < loadedChapter.getImgList().size(); i++) {
                                    NovelDraw novelDraw = loadedChapter.getImgList().get(i);
                                    novelDraw.setChapterId(loadedChapter.getChapterId());
                                    novelDraw.setNovelId(bookId);
                                    // The pack id joins book, chapter and paragraph index with
                                    // underscores: book "88", chapter 12, paragraph 3 gives
                                    // "88_12_3".
                                    novelDraw.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + novelDraw.getParagraphIndex());
                                    requests.add(novelDraw);
                                    NovelDrawManager.getInstance().saveDraw(novelDraw);
                                }
                                NovelDrawManager.getInstance().putChapterDraws(loadedChapter.getChapterId(), requests);
                            }
                            if (loadedChapter.getWordList() != null && !loadedChapter.getWordList().isEmpty()) {
                                List<AuthorWord> words = new ArrayList<>();
                                for (int i = 0; i < loadedChapter.getWordList().size(); i++) {
                                    AuthorWord authorWord = loadedChapter.getWordList().get(i);
                                    authorWord.setChapterId(loadedChapter.getChapterId());
                                    authorWord.setNovelId(bookId);
                                    // Author words use their position in the list instead of a
                                    // paragraph index, so the third word of chapter 12 gets
                                    // "88_12_2" and the same value as its index.
                                    authorWord.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + i);
                                    authorWord.setIndex(i);
                                    words.add(authorWord);
                                    AuthorWordManager.getInstance().saveWord(authorWord);
                                }
                                AuthorWordManager.getInstance().putChapterWords(loadedChapter.getChapterId(), words);
                            }
                        }
                        // Copied onto the caller's own Chapter object, so the list the view holds
                        // sees the new purchase flags, name and version before the callbacks below
                        // run.
                        chapter.setIsBuy(loadedChapter.getIsBuy());
                        chapter.setIsFee(loadedChapter.getIsFee());
                        chapter.setChapterName(loadedChapter.getChapterName());
                        chapter.setVersion(loadedChapter.getVersion());
                        if (preload == 0) {
                            getView().loadContent(loadLast, chapter, refresh);
                            if (!TextUtils.equals(loadedChapter.getFailType(), "14")) {
                                TextUtils.equals(loadedChapter.getFailType(), "15");
                            }
                        } else if (preload == 1) {
                            getView().preloadPrev(current, chapter);
                        } else if (preload == 2) {
                            getView().preloadNext(current, chapter);
                        }
                    }
                }, throwable -> onLoadContentError(chapter, throwable));
    }

    @SuppressLint("checkResult")
    public void loadDirectory(String bookId, boolean refresh, boolean isOpen, Chapter chapterStart, int buyCount, boolean auto, boolean full) {
        getModel().getChapters("1", "1", "99999", bookId)
                .compose(bindToLifecycle())
                .subscribe(chapterResult -> {
                    // A result missing its book chapter or chapter list produces no view callback
                    // at all, and it does not fall back to the local directory.
                    if (chapterResult != null && chapterResult.getBookChapter() != null && chapterResult.getBookChapter().getChapterList() != null) {
                        // The single-thread executor runs directory tasks one after another, so
                        // two loads of the same book store and report their lists in request
                        // order.
                        ThreadUtils.executeBySingle(new DirectoryLoadTask(this, chapterResult, bookId, full, refresh, isOpen, chapterStart, buyCount, auto));
                    }
                }, throwable -> loadLocalDirectory(bookId, refresh, isOpen, chapterStart, buyCount, auto));
    }

    /**
     * Forwards the account info together with the caller's own arguments, so the view can resume
     * the purchase step that asked for the discount; a result without account info produces no
     * callback.
     */
    public void loadDiscount(String bookId, int index, boolean buy, Chapter chapter, boolean showDownloadDialog) {
        getModel().getDiscount(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getAccountInfo() != null) {
                        getView().onDiscount(result.getAccountInfo(), index, buy, chapter, showDownloadDialog);
                    }
                }, throwable -> getView().onDiscountError(throwable));
    }

    /**
     * Queries the chapter table on the io scheduler and does sorting and preparation on the main
     * thread. The book name, end state and latest chapter name come from the first chapter after
     * sorting. An empty or null query result produces no callback, and only an error reaches
     * onDirectoryError.
     */
    public void loadLocalDirectory(String bookId, boolean refresh, boolean isOpen, Chapter chapterStart, int buyCount, boolean auto) {
        Observable.<ArrayList<Chapter>>create(emitter -> {
                    ArrayList<Chapter> chapters = (ArrayList<Chapter>) ChapterDataBase.getInstance(BaseApplication.getAppContext()).chapterDao().queryByNovel(bookId);
                    emitter.onNext(chapters);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapters -> {
                    if (chapters != null && !chapters.isEmpty()) {
                        Collections.sort(chapters, (a, b) -> (a.getSortNum() - b.getSortNum()));
                        getView().onDirectory(ChapterManager.getInstance().prepareChapters(chapters, bookId, chapters.get(0).getBookName(), chapters.get(0).getEndState(), chapters.get(0).getLatestChapterName()),
                                refresh, isOpen, chapters.get(0).getBookName(), chapters.get(0).getLatestChapterName(), chapterStart, TextUtils.equals(chapters.get(0).getEndState(), "1"), buyCount, auto);
                    }
                }, throwable -> getView().onDirectoryError(throwable));
    }

    /**
     * Keeps every charge item whose isYear is false, in server order. A result with an empty item
     * list still calls onChargeList, with an empty list.
     */
    public void loadChargeList() {
        getModel().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getGearInfoList() != null) {
                        ArrayList<ChargeItem> items = new ArrayList<>();
                        if (!result.getGearInfoList().isEmpty()) {
                            for (int i = 0; i < result.getGearInfoList().size(); i++) {
                                if (!result.getGearInfoList().get(i).isYear()) {
                                    items.add(result.getGearInfoList().get(i));
                                }
                            }
                        }
                        getView().onChargeList(items, result.getPayChannelList());
                    }
                }, throwable -> getView().onChargeListError(throwable));
    }

    @SuppressLint("checkResult")
    public void loadSegmentComments(int segmentId, int commentIndex, int page, String segmentContent) {
        getModel().getSegmentComment(segmentId, page)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getData() != null) {
                        getView().onSegmentComments(flattenComments(result.getData()), page, segmentId, commentIndex, segmentContent);
                    }
                }, throwable -> {

                });
    }

    /**
     * Fetches replies that continue after startReplyId, while loadReplyPage below fetches by page
     * number; both hand the data to the same onExpand callback with the caller's position and left
     * values.
     */
    public void loadReply(int replyId, int startReplyId, int position, int left) {
        getModel().getReply(replyId, startReplyId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getData() != null) {
                        getView().onExpand(result.getData(), position, left);
                    }
                }, throwable -> {

                });
    }

    public void loadReplyPage(int replyId, int page, int position, int left) {
        getModel().getReplyByPage(replyId, page)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getData() != null) {
                        getView().onExpand(result.getData(), position, left);
                    }
                }, throwable -> {

                });
    }

    /**
     * Same as loadDirectory with full set to false, so no download lists are built for the view.
     */
    public void loadChapters(String bookId, boolean refresh, boolean isOpen, Chapter chapterStart, int buyCount, boolean auto) {
        loadDirectory(bookId, refresh, isOpen, chapterStart, buyCount, auto, false);
    }

    /**
     * Loads the chapter before cur into the view. Nothing happens at chapter 0, with a
     * single-chapter list, or when prePage already names the target: with cur 5 and prePage 4 it
     * returns, while with prePage 3 it records 4 through updatePrePage and loads chapter 4. The
     * marker is updated before the bounds check.
     */
    public void scrollPrev(int cur, int prePage, List<Chapter> chapters, PageLoader loader, String bookId, boolean needStart, boolean byScroll) {
        if (cur == 0) {
            return;
        }
        if (chapters.size() <= 1) {
            return;
        }
        int viewChapter = cur - 1;
        if (prePage == viewChapter) {
            return;
        }
        getView().updatePrePage(viewChapter);

        if (viewChapter < 0 || viewChapter >= chapters.size()) {
            return;
        }
        Chapter chapter = chapters.get(viewChapter);
        // An unlocked chapter is first paged from what the loader already has. An exception there
        // starts a fresh fetch that registers drawings and words, writes the file and pages the
        // chapter again. A locked chapter is always fetched again so its fee and purchase flags
        // are current.
        if (!chapter.isLock()) {
            try {
                ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                getView().scrollPre(pages, needStart, viewChapter);
            } catch (Exception e) {
                getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                        .compose(bindToLifecycle())
                        .subscribe(loadedChapter -> {
                            if (loadedChapter != null) {
                                NovelDrawManager.getInstance().removeChapter(loadedChapter.getChapterId());
                                AuthorWordManager.getInstance().removeChapter(loadedChapter.getChapterId());
                                if (loadedChapter.getImgList() != null && !loadedChapter.getImgList().isEmpty()) {
                                    List<NovelDraw> requests = new ArrayList<>();
                                    for (int i = 0; i < loadedChapter.getImgList().size(); i++) {
                                        NovelDraw novelDraw = loadedChapter.getImgList().get(i);
                                        novelDraw.setChapterId(loadedChapter.getChapterId());
                                        novelDraw.setNovelId(bookId);
                                        novelDraw.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + novelDraw.getParagraphIndex());
                                        requests.add(novelDraw);
                                        NovelDrawManager.getInstance().saveDraw(novelDraw);
                                    }
                                    NovelDrawManager.getInstance().putChapterDraws(loadedChapter.getChapterId(), requests);
                                }
                                if (loadedChapter.getWordList() != null && !loadedChapter.getWordList().isEmpty()) {
                                    List<AuthorWord> words = new ArrayList<>();
                                    for (int i = 0; i < loadedChapter.getWordList().size(); i++) {
                                        AuthorWord authorWord = loadedChapter.getWordList().get(i);
                                        authorWord.setChapterId(loadedChapter.getChapterId());
                                        authorWord.setNovelId(bookId);
                                        authorWord.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + i);
                                        authorWord.setIndex(i);
                                        words.add(authorWord);
                                        AuthorWordManager.getInstance().saveWord(authorWord);
                                    }
                                    AuthorWordManager.getInstance().putChapterWords(loadedChapter.getChapterId(), words);
                                }
                                saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), loadedChapter.getContent(), loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock());
                                // The write above comes before this second loadChapterPages call,
                                // which is the same call whose exception started this fallback.
                                ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                                getView().scrollPre(pages, needStart, viewChapter);
                            }
                        }, throwable -> {

                        });
            }
        } else {
            getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                    .compose(bindToLifecycle())
                    .subscribe(loadedChapter -> {
                        if (loadedChapter != null) {
                            loadedChapter.isLock();
                            chapter.setIsFee(loadedChapter.getIsFee());
                            chapter.setIsBuy(loadedChapter.getIsBuy());
                            // The fetched content is cached with the lock state the server just
                            // returned, and the pages are delivered whether or not the chapter is
                            // still locked.
                            saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), loadedChapter.getContent(), loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock());
                            ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                            getView().scrollPre(pages, needStart, viewChapter);
                        }
                    }, throwable -> {

                    });
        }
    }

    /**
     * Mirror of scrollPrev for the chapter after cur. With three chapters and cur 2 the target is
     * 3, so updateNextPage(3) is still called before the bounds check returns without loading
     * anything.
     */
    public void scrollNextPage(int cur, int nextPage, List<Chapter> chapters, PageLoader loader, String bookId, boolean needStart, boolean needShowPayDialog) {
        if (cur >= chapters.size()) {
            return;
        }
        if (chapters.size() <= 1) {
            return;
        }
        int viewChapter = cur + 1;
        if (nextPage == viewChapter) {
            return;
        }
        getView().updateNextPage(viewChapter);

        if (viewChapter <= 0 || viewChapter >= chapters.size()) {
            return;
        }
        Chapter chapter = chapters.get(viewChapter);
        if (!chapter.isLock()) {
            try {
                ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                getView().scrollNext(pages, needStart, viewChapter);
            } catch (Exception e) {
                getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                        .compose(bindToLifecycle())
                        .subscribe(loadedChapter -> {
                            if (loadedChapter != null) {
                                NovelDrawManager.getInstance().removeChapter(loadedChapter.getChapterId());
                                AuthorWordManager.getInstance().removeChapter(loadedChapter.getChapterId());
                                if (loadedChapter.getImgList() != null && !loadedChapter.getImgList().isEmpty()) {
                                    List<NovelDraw> requests = new ArrayList<>();
                                    for (int i = 0; i < loadedChapter.getImgList().size(); i++) {
                                        NovelDraw novelDraw = loadedChapter.getImgList().get(i);
                                        novelDraw.setChapterId(loadedChapter.getChapterId());
                                        novelDraw.setNovelId(bookId);
                                        novelDraw.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + novelDraw.getParagraphIndex());
                                        requests.add(novelDraw);
                                        NovelDrawManager.getInstance().saveDraw(novelDraw);
                                    }
                                    NovelDrawManager.getInstance().putChapterDraws(loadedChapter.getChapterId(), requests);
                                }
                                if (loadedChapter.getWordList() != null && !loadedChapter.getWordList().isEmpty()) {
                                    List<AuthorWord> words = new ArrayList<>();
                                    for (int i = 0; i < loadedChapter.getWordList().size(); i++) {
                                        AuthorWord authorWord = loadedChapter.getWordList().get(i);
                                        authorWord.setChapterId(loadedChapter.getChapterId());
                                        authorWord.setNovelId(bookId);
                                        authorWord.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + i);
                                        authorWord.setIndex(i);
                                        words.add(authorWord);
                                        AuthorWordManager.getInstance().saveWord(authorWord);
                                    }
                                    AuthorWordManager.getInstance().putChapterWords(loadedChapter.getChapterId(), words);
                                }
                                saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), loadedChapter.getContent(), loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock());
                                ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                                getView().scrollNext(pages, needStart, viewChapter);
                            }
                        }, throwable -> {

                        });
            }
        } else {
            getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                    .compose(bindToLifecycle())
                    .subscribe(loadedChapter -> {
                        if (loadedChapter != null) {
                            boolean lock = loadedChapter.isLock();
                            chapter.setIsFee(loadedChapter.getIsFee());
                            chapter.setIsBuy(loadedChapter.getIsBuy());
                            // If the refetched chapter is still locked, the view is told through
                            // onScrollNextLocked, but its content is still cached and its pages
                            // are still delivered after that call.
                            if (lock) {
                                getView().onScrollNextLocked(chapter, needShowPayDialog);
                            }
                            saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), loadedChapter.getContent(), loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock());
                            ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                            getView().scrollNext(pages, needStart, viewChapter);
                        }
                    }, throwable -> {

                    });
        }

    }

    /**
     * Loads currentChapter itself instead of a neighbour and keeps no page marker. Index 0 is
     * refused by the bounds check, so the first chapter is never loaded this way. The fallback and
     * locked paths are the same as in scrollNextPage.
     */
    public void scrollNext(int currentChapter, List<Chapter> chapters, PageLoader loader, String bookId, boolean needStart, boolean isLocal, boolean needShowPayDialog) {
        if (currentChapter >= chapters.size()) {
            return;
        }
        if (chapters.size() <= 1) {
            return;
        }
        if (currentChapter <= 0 || currentChapter >= chapters.size()) {
            return;
        }
        Chapter chapter = chapters.get(currentChapter);
        if (!chapter.isLock()) {
            try {
                ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                getView().scrollNext(pages, needStart, currentChapter);
            } catch (Exception e) {
                getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                        .compose(bindToLifecycle())
                        .subscribe(loadedChapter -> {
                            if (loadedChapter != null) {
                                NovelDrawManager.getInstance().removeChapter(loadedChapter.getChapterId());
                                AuthorWordManager.getInstance().removeChapter(loadedChapter.getChapterId());
                                if (loadedChapter.getImgList() != null && !loadedChapter.getImgList().isEmpty()) {
                                    List<NovelDraw> requests = new ArrayList<>();
                                    for (int i = 0; i < loadedChapter.getImgList().size(); i++) {
                                        NovelDraw novelDraw = loadedChapter.getImgList().get(i);
                                        novelDraw.setChapterId(loadedChapter.getChapterId());
                                        novelDraw.setNovelId(bookId);
                                        novelDraw.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + novelDraw.getParagraphIndex());
                                        requests.add(novelDraw);
                                        NovelDrawManager.getInstance().saveDraw(novelDraw);
                                    }
                                    NovelDrawManager.getInstance().putChapterDraws(loadedChapter.getChapterId(), requests);
                                }
                                if (loadedChapter.getWordList() != null && !loadedChapter.getWordList().isEmpty()) {
                                    List<AuthorWord> words = new ArrayList<>();
                                    for (int i = 0; i < loadedChapter.getWordList().size(); i++) {
                                        AuthorWord authorWord = loadedChapter.getWordList().get(i);
                                        authorWord.setChapterId(loadedChapter.getChapterId());
                                        authorWord.setNovelId(bookId);
                                        authorWord.setPackId(bookId + "_" + loadedChapter.getChapterId() + "_" + i);
                                        authorWord.setIndex(i);
                                        words.add(authorWord);
                                        AuthorWordManager.getInstance().saveWord(authorWord);
                                    }
                                    AuthorWordManager.getInstance().putChapterWords(loadedChapter.getChapterId(), words);
                                }
                                saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), loadedChapter.getContent(), loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock());
                                ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                                getView().scrollNext(pages, needStart, currentChapter);
                            }
                        }, throwable -> {

                        });
            }
        } else {
            getModel().readContent(bookId, String.valueOf(chapter.getChapterId()))
                    .compose(bindToLifecycle())
                    .subscribe(loadedChapter -> {
                        if (loadedChapter != null) {
                            boolean lock = loadedChapter.isLock();
                            chapter.setIsFee(loadedChapter.getIsFee());
                            chapter.setIsBuy(loadedChapter.getIsBuy());
                            if (lock) {
                                getView().onScrollNextLocked(chapter, needShowPayDialog);
                            }
                            saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), loadedChapter.getContent(), loadedChapter.getVersion(), loadedChapter.isPay(), loadedChapter.isLock());
                            ArrayList<TxtPage> pages = loader.loadChapterPages(chapter);
                            getView().scrollNext(pages, needStart, currentChapter);
                        }
                    }, throwable -> {

                    });
        }
    }

    /**
     * Each config is checked against every flag independently, so one config can reach several
     * callbacks. Several configs with the same flag call that callback once each, in list order.
     */
    public void loadAdConfig() {
        getModel().getAdConfig()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                        List<AdConfig> configs = result.getData();
                        for (int i = 0; i < configs.size(); i++) {
                            if (configs.get(i).isReadingResume()) {
                                getView().onAdConfig(configs.get(i));
                            }
                            if (configs.get(i).isReadingBack()) {
                                getView().onReadingBack(configs.get(i));
                            }
                            if (configs.get(i).isBanner()) {
                                getView().onBannerAd(configs.get(i));
                            }
                            if (configs.get(i).isLastFree()) {
                                getView().onLastFreeAd(configs.get(i));
                            }
                            if (configs.get(i).isSub()) {
                                getView().onSubAd(configs.get(i));
                            }
                        }
                    }
                }, throwable -> {

                });
    }

    /**
     * The ad result always reaches the view; the show event is recorded only when a config was
     * given and the result says the ad should show.
     */
    public void loadBannerAd(String type, AdConfig config) {
        getModel().getAdResult(type)
                .compose(bindToLifecycle())
                .subscribe(adShowResult -> {
                    getView().onBannerAdResult(adShowResult);
                    if (config != null && adShowResult.shouldShow()) {
                        UmengEvents.trackBannerAdShow(config.getIsRule(), adShowResult.getLevelName());
                    }
                }, throwable -> {

                });
    }

    /**
     * The same request result goes to either the reward callback or the plain result callback,
     * depending on isSub.
     */
    public void loadSubAd(String type, boolean isSub) {
        getModel().getAdResult(type)
                .compose(bindToLifecycle())
                .subscribe(adShowResult -> {
                    if (isSub) {
                        getView().onSubAdReward(adShowResult);
                    } else {
                        getView().onSubAdResult(adShowResult);
                    }
                }, throwable -> {

                });
    }

    /**
     * Same pattern as loadBannerAd: the result always reaches the view, and the event is recorded
     * only for a non-null config with a showable ad.
     */
    public void loadLastFreeAd(String type, AdConfig config) {
        getModel().getAdResult(type)
                .compose(bindToLifecycle())
                .subscribe(adShowResult -> {
                    getView().onLastFree(adShowResult);
                    if (config != null && adShowResult.shouldShow()) {
                        UmengEvents.trackLastFreeAdShow(config.getIsRule(), adShowResult.getLevelName());
                    }
                }, throwable -> {

                });
    }

    /**
     * The result goes straight to the view without checking shouldShow; errors are ignored.
     */
    public void loadBackAd(String type) {
        getModel().getAdResult(type)
                .compose(bindToLifecycle())
                .subscribe(adShowResult -> {
                    getView().onBackAdResult(adShowResult);
                }, throwable -> {

                });
    }

    /**
     * The ad is shown only when the server result says it should and the caller asked for it; in
     * every other case, including errors, nothing reaches the view.
     */
    public void loadAdShow(String type, AdConfig config, boolean needShow) {
        getModel().getAdResult(type)
                .compose(bindToLifecycle())
                .subscribe(adShowResult -> {
                    if (adShowResult.shouldShow() && needShow) {
                        getView().showAd(config, adShowResult);
                    }
                }, throwable -> {

                });
    }

    /**
     * Only records the reading-entry event; config is dereferenced without a null check, so
     * callers must always pass one.
     */
    public void loadAdRule(String type, AdConfig config) {
        getModel().getAdResult(type)
                .compose(bindToLifecycle())
                .subscribe(adShowResult -> {
                    UmengEvents.trackEnterReading(config.getIsRule(), adShowResult.getLevelName());
                }, throwable -> {

                });
    }

    /**
     * Passes the server's auto-subscribe state along with the caller's own flag, so the view can
     * compare the two and decide what to change.
     */
    public void judgeAutoSubscribe(String bookId, boolean autoSubscribe) {
        getModel().judgeAuto(bookId)
                .compose(bindToLifecycle())
                .subscribe(autoResult -> {
                    boolean needTodo = autoResult.isAutoSubscribe();
                    getView().onAutoSubscribe(needTodo, autoSubscribe);
                }, throwable -> {

                });
    }

    /**
     * On success the view is reset with the caller's values, and the message chosen by
     * autoSubscribe is shown. On failure only the error message is shown and the view state is
     * left alone.
     */
    public void setAutoSubscribe(String switchType, String resourceId, String isOpen, boolean autoSubscribe, boolean needOpen, Chapter chapter) {
        getModel().setAuto(switchType, resourceId, isOpen)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onAutoSubscribeReset(autoSubscribe, needOpen, chapter);
                    getView().showMessage(autoSubscribe ? "开启自动购买成功" : "关闭自动购买成功");
                }, throwable -> {
                    getView().showMessage(throwable.getMessage());
                });
    }

    /**
     * Always sends switch type "2" and uses the one-argument onAutoSubscribeReset overload,
     * showing no success message.
     */
    public void setAutoSubscribeSimple(String resourceId, String isOpen, boolean autoSubscribe) {
        getModel().setAuto("2", resourceId, isOpen)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onAutoSubscribeReset(autoSubscribe);
                }, throwable -> {
                    getView().showMessage(throwable.getMessage());
                });
    }

    /**
     * fromDialog is only passed back to the view so it can tell which entry point added the book.
     */
    public void addShelf(String bookId, boolean fromDialog) {
        getModel().addShelf(bookId)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().addShelf(fromDialog);
                }, throwable -> {
                    getView().showMessage(throwable.getMessage());
                });
    }

    /**
     * Fire-and-forget: both the result and any error are ignored.
     */
    public void capture(String cmUserId, String novelId, String novelName, String chapterId, String chapterName, String content, String isFee, String isBuy) {
        getModel().capture(cmUserId, novelId, novelName, chapterId, chapterName, content, isFee, isBuy)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {

                }, throwable -> {

                });
    }

    /**
     * Takes a comma-separated id string, splits it into batches of at most 200 ids and starts one
     * download per batch. An empty string does nothing.
     */
    public void downloadChapters(String chapters, String novelId, boolean isPay) {
        if (!TextUtils.isEmpty(chapters)) {
            List<String> split = new ArrayList<>(Arrays.asList(chapters.split(",")));
            List<List<String>> list = partition(split, 200);
            if (list == null || list.isEmpty()) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                int finalI = i;
                // Each batch's result is delayed 80 ms more than the one before: 450 ids give
                // batches at 0, 80 and 160 ms. Only the batch with the highest index is marked
                // last.
                downloadBatch(ListJoiner.joinStrings(list.get(finalI)), novelId, isPay, finalI == list.size() - 1, finalI * 80L);
            }
        }
    }

    /**
     * Splits a list into consecutive chunks of len elements, the last one possibly shorter. It
     * returns null rather than an empty list for a null or empty input or a len below 1, which
     * downloadChapters checks for.
     */
    public static <T> List<List<T>> partition(List<T> list, int len) {
        if (list == null || list.size() == 0 || len < 1) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        int total = list.size();
        // Ceiling division: 450 items with len 200 give (450 + 199) / 200 = 3 chunks, covering
        // 0–200, 200–400 and 400–450.
        int pageCount = (total + len - 1) / len;
        for (int i = 0; i < pageCount; i++) {
            int start = i * len;
            int end = (i + 1) * len;
            if (end > total) {
                end = total;
            }
            // subList returns a view backed by the input list, so the chunks stay valid only as
            // long as that list is not structurally changed.
            List<T> chunk = list.subList(start, end);
            result.add(chunk);
        }
        return result;
    }

    /**
     * delay shifts when the result is delivered, not when the request is made, so every batch
     * request starts at once. Errors are not delayed and show their message right away.
     */
    private void downloadBatch(String chapters, String bookId, boolean isPay, boolean isLast, long delay) {
        getModel().download(chapters, bookId)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle()).
                subscribe(downloadResult -> {
                    if (downloadResult != null && downloadResult.getContents() != null) {
                        List<Chapter> contents = downloadResult.getContents();
                        if (!contents.isEmpty()) {
                            for (int i = 0; i < contents.size(); i++) {
                                Chapter chapter = contents.get(i);
                                // Every downloaded chapter is written with the caller's isPay flag
                                // and lock set to false, whatever the chapter itself reports.
                                saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isPay, false);
                            }
                            // Only the last batch shows the success message; any batch that
                            // returns no contents calls onDownload without a message.
                            if (isLast) {
                                getView().showMessage("下载成功！");
                                getView().onDownload();
                            }
                        } else {
                            getView().onDownload();
                        }
                    } else {
                        getView().onDownload();
                    }
                }, throwable -> getView().showMessage(throwable.getMessage()));
    }

    /**
     * Writes content into the file that FileCacheUtil.createChapterFile returns for these five
     * attributes, replacing any earlier content. Every exception, including a failure to create
     * the writer or null content, is caught and ignored. The writer is closed in finally, even
     * when it is still null.
     */
    public void saveChapterFile(String folderName, String fileName, String content, int version, boolean isVip, boolean isLock) {
        File file = FileCacheUtil.createChapterFile(folderName, fileName, version, isVip, isLock);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } catch (IOException ignored) {
        } catch (Exception ignored) {
        } finally {
            IOUtils.close(bw);
        }
    }

    /**
     * Reports the per-paragraph counts together with a total that skips paragraph index 0: entries
     * (0, 4), (1, 2), (3, 5) give 7. A null or empty list produces no callback.
     */
    public void loadSegments(String bookId, int chapterId) {
        getModel().getSegments(bookId, chapterId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null) {
                        if (result.getNumList() != null && !result.getNumList().isEmpty()) {
                            List<SegmentNum> numList = result.getNumList();
                            int segmentNum = 0;
                            if (numList != null && numList.size() > 0) {
                                for (int i = 0; i < numList.size(); i++) {
                                    if (numList.get(i).getParagraphIndex() != 0) {
                                        segmentNum += numList.get(i).getTotal();
                                    }
                                }
                            }
                            getView().onSegments(result.getNumList(), chapterId, segmentNum);
                        }
                    }
                }, throwable -> {

                });
    }

    /**
     * Reads the bundled tts.json asset, stores the parsed list in ReadSettings and then gives it
     * to the view. Any failure skips both steps without a callback.
     */
    public void loadVoiceTts() {
        try {
            String json = AssetReader.readText("tts.json");
            ArrayList<TtsRes> ttsResList = GsonUtils2.fromJsonArray(json, TtsRes.class);
            ReadSettings.getInstance().setListenTts(ttsResList);
            getView().onVoiceTts(ttsResList);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns each top-level comment followed by its loaded replies, in order. The last reply
     * carries how many replies remain unloaded: replyNum 5 with 2 loaded replies sets restNum 3 on
     * the second reply.
     */
    public ArrayList<Comment> flattenComments(ArrayList<Comment> origin) {
        ArrayList<Comment> ret = new ArrayList<>();
        if (origin == null || origin.isEmpty()) {
            return ret;
        }
        for (int i = 0; i < origin.size(); i++) {
            // Added before the null check, so a null comment still takes its place in the
            // flattened list.
            ret.add(origin.get(i));
            if (origin.get(i) != null && origin.get(i).getList() != null && !origin.get(i).getList().isEmpty()) {
                int size = origin.get(i).getList().size();
                origin.get(i).getList().get(size - 1).setRestNum(origin.get(i).getReplyNum() - size);
                ret.addAll(origin.get(i).getList());
            }
        }
        return ret;
    }
    /**
     * Groups the text lines of a chapter's pages into listening units, one per run of lines
     * sharing a comment index. Only pages of type 0 contribute, and each line is stamped with the
     * position of its page. Indices 0, 0, 1, 1, 2 give three units of 2, 2 and 1 lines. A run that
     * returns to an earlier index starts a new unit.
     */
    public void buildListenUnits(ArrayList<TxtPage> list, Chapter chapter, String novelId, int pageIndex) {
        ArrayList<ListenUnit> units = new ArrayList<>();
        ListenUnit unit = new ListenUnit(novelId, String.valueOf(chapter.getChapterId()), 0);
        if (list != null && !list.isEmpty()) {
            int currentSegmentIndex = 0; // 当前评论段落索引
            for (int i = 0; i < list.size(); i++) {
                TxtPage page = list.get(i);

                if (page.getType() == 0) {
                    List<Line> lines = page.getLines();
                    if (lines != null && !lines.isEmpty()) {
                        for (int j = 0; j < lines.size(); j++) {
                            Line line = lines.get(j);
                            line.setPageIndex(i);

                            // When the index changes, the unit built so far is added even if it is
                            // empty, so a chapter whose first line has index 1 yields an empty
                            // index-0 unit at the front.
                            if (line.getCommentIndex() != currentSegmentIndex) {
                                units.add(unit);
                                currentSegmentIndex = line.getCommentIndex();
                                unit = new ListenUnit(novelId, String.valueOf(chapter.getChapterId()), currentSegmentIndex);
                            }

                            unit.addLine(line);
                        }
                    }
                }
            }
        }

        // The final unit is only added when it holds lines and is not already in the list.
        if (unit.getLines() != null && !unit.getLines().isEmpty() && !units.contains(unit)) {
            units.add(unit);
        }

        // Called even for a null or empty page list, in which case the view receives no units.
        getView().onListenUnits(units, pageIndex, list, chapter.isLock());
    }

    public void chapterStart(String readId, String bookId, String chapterId, String bookName, String chapterName, String isFee, String isBuy) {
        getModel().chapterStart(readId, bookId, chapterId, bookName, chapterName, isFee, isBuy)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null) {
                        getView().onChapterStart(result);
                    }
                }, throwable -> {

                });
    }

    /**
     * Not composed with bindToLifecycle, unlike most calls here, so the request is not bound to
     * the view's lifecycle; both outcomes are ignored.
     */
    public void chapterEnd(String readChapterId, String isFee, String isBuy, boolean isBookMember, boolean isUserMember) {
        getModel().chapterEnd(readChapterId, isFee, isBuy, isBookMember, isUserMember)
                .subscribe(nullResult -> {

                }, throwable -> {

                });
    }

    public void likeComment(int targetId, int levelCode, int position) {
        getModel().likeComment(targetId, levelCode)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onLikeSegment(position);
                }, throwable -> {

                });

    }

    /**
     * The ids are not sent to the server; they are only passed back to the view on success so it
     * knows which chapters the purchase covered.
     */
    public void buyFull(String bookId, String ids) {
        getModel().buyFull(bookId)
                .compose(bindToLifecycle())
                .subscribe(codeResult -> {
                    getView().onBuyFullSucc(ids);
                }, throwable -> {
                    handleBuyFullError(bookId, throwable);
                });
    }

    /**
     * For level "2" replies the returned comment's last nickname is cleared before it reaches the
     * view; other levels pass through unchanged. A result without reply data produces no callback.
     */
    public void comment(String level, int parentId, String replyContent, int index) {
        getModel().comment(level, parentId, replyContent)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.getReplyData() != null) {
                        if (TextUtils.equals(level, "2")) {
                            Comment comment1 = result.getReplyData();
                            comment1.setLastNickName(null);
                            getView().onAddComment(comment1, index, result.getReplyNum());
                        } else {
                            getView().onAddComment(result.getReplyData(), index, result.getReplyNum());
                        }
                    }
                }, throwable -> {
                    getView().showMessage(throwable.getMessage());
                });
    }

    /**
     * Errors are ignored, so the view hears only about successful deletions, with the ids and
     * comment it passed in.
     */
    public void deleteComment(int targetId, int bookId, int replyId, Comment comment) {
        getModel().deleteComment(targetId, bookId, replyId)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                            getView().onDeleteSucc(replyId, bookId, comment);
                        }, throwable -> {

                        }
                );
    }

    /**
     * Hands the new reply, its post id and the updated reply count to the view together with the
     * caller's segment index and type.
     */
    public void addSegment(String bookId, int chapterId, int segmentIndex, String commentContent, String type) {
        getModel().addSegment(bookId, String.valueOf(chapterId), String.valueOf(segmentIndex), commentContent, type)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    getView().onAddSegment(result.getReplyData(), result.getPostId(), segmentIndex, type, result.getReplyNum());
                }, throwable -> {
                    getView().showMessage(throwable.getMessage());
                });
    }

    /**
     * The second argument to onCreate is whether payFrom equals "3001". A result without recharge
     * data produces no callback.
     */
    public void createOrder(String id, String viewType, String bookId, String chapterId, String payFrom) {
        getModel().createOrder(id, viewType, bookId, chapterId, payFrom)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getRechargeVo() != null) {
                        getView().onCreate(result.getRechargeVo(), TextUtils.equals("3001", payFrom));
                    }
                }, throwable -> {
                    handleCreateOrderError(throwable);
                });
    }

    private void handleCreateOrderError(Throwable throwable) {
        getView().onCreateError(throwable);
    }

    /**
     * buyCount is sent as a string to the server and, on success, passed back with the start
     * chapter and auto flag through onSubscribeSuccess.
     */
    public void buySingle(String viewType, String consumeType, String bookId, String productId, int buyCount, Chapter start, boolean auto) {
        getModel().buySingle(viewType, consumeType, bookId, productId, String.valueOf(buyCount))
                .compose(bindToLifecycle())
                .subscribe(codeResult -> {
                    onSubscribeSuccess(start, buyCount, auto, codeResult);
                }, error -> {
                    handleSubscribeError(bookId, productId, error);
                });

    }

    public void readStart(String bookId, String bookName, String startChapter, String startChapterName) {
        getModel().readStart(bookId, bookName, startChapter, startChapterName)
                .compose(bindToLifecycle())
                .subscribe(readStart -> {
                    getView().onReadStart(readStart);
                }, error -> {

                });
    }

    /**
     * Like chapterEnd, it is not composed with bindToLifecycle, and both outcomes are ignored.
     */
    public void readEnd(String bookId, String readId, String endChapter, String endChapterName, String chapterCount) {
        getModel().readEnd(bookId, readId, endChapter, endChapterName, chapterCount)
                .subscribe(nullResult -> {

                }, throwable -> {

                });
    }

    /**
     * Shows a fixed message on success and the error's own message on failure.
     */
    public void reportChapter(int chapterId, int reportType) {
        getModel().reportChapter(chapterId, reportType)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().showMessage("举报成功");
                }, error -> {
                    handleReportError(error);
                });
    }

    /**
     * A result without a book produces no callback; errors go to onDetailError.
     */
    public void loadBookDetail(String bookId) {
        getModel().getBookDetail(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getBook() != null) {
                        getView().onDetailSucc(result.getBook());
                    }
                }, throwable -> {
                    handleDetailError(throwable);
                });
    }

    private void handleDetailError(Throwable error) {
        getView().onDetailError(error);
    }

    private void handleReportError(Throwable throwable) {
        getView().showMessage(throwable.getMessage());
    }

    /**
     * The server's CodeResult is accepted but not used; the view always gets the same success
     * message followed by onSubscribe.
     */
    private void onSubscribeSuccess(Chapter chapter, int num, boolean needUpdateAuto, CodeResult codeResult) {
        getView().showMessage("订阅成功");
        getView().onSubscribe(chapter, num, needUpdateAuto);
    }

    /**
     * A ServerException with response code 102 opens the "/user/charge" route with viewType "2"
     * and the product id as chapterId. The error message is shown for every error.
     */
    private void handleSubscribeError(String bookId, String productId, Throwable error) {
        if (error instanceof ServerException) {
            if (((ServerException) error).getResponseCode() == 102) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "批量购买弹框")
                        .withString("viewType", "2")
                        .withString("bookId", bookId)
                        .withString("chapterId", productId)
                        .navigation();
            }
        }
        getView().showMessage(error.getMessage());
    }

    /**
     * Same routing as handleSubscribeError but with viewType "4" and no chapter id. The message is
     * shown only for ServerException, so other errors reach the user with no message.
     */
    private void handleBuyFullError(String bookId, Throwable error) {
        if (error instanceof ServerException) {
            if (((ServerException) error).getResponseCode() == 102) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "批量购买弹框")
                        .withString("viewType", "4")
                        .withString("bookId", bookId)
                        .navigation();
            }
            getView().showMessage(error.getMessage());
        }
    }

    /**
     * Creates the presenter with a new ReadingModelImpl as its model; the two-argument constructor
     * lets a different model be supplied.
     */
    public ReadingPresenter(ReadingContract.IView view) {
        this(view, new ReadingModelImpl());
    }

    public ReadingPresenter(ReadingContract.IView view, ReadingContract.IModel model) {
        super(view, model);
    }
}
