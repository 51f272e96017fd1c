/*
 * Loads a book's chapter list from the server and opens a reader screen through ARouter at the
 * right chapter. The chapter list is sorted, stamped with book details and handed to
 * ChapterManager2 before navigation. The shared singleton keeps the most recent listener, which
 * gets onStart before a request and onEnd when it finishes, with an empty message on success or an
 * error text otherwise. If the network fails in startReading, fallbackToLocal reads cached
 * chapters from the Room-style database on an io thread and opens the reader from them on the main
 * thread.
 */
package com.garrolin.libservice.helper.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.RxUtilsKtx;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libservice.server.api.ServiceApi;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.request.ChapterListRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance to another thread.
     */
    private static volatile ChapterManager instance;

    /**
     * Shared by openChapter and startReading, which overwrite it on each call; fallbackToLocal,
     * onLocalQueryError and openLocalChapter's empty branch report to whatever listener was stored
     * most recently.
     */
    private OnChaptersListener listener;

    private ChapterManager() {
    }

    public static ChapterManager getInstance() {
        if (instance == null) {
            synchronized (ChapterManager.class) {
                if (instance == null) {
                    instance = new ChapterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 准备阅读章节
     */
    public ArrayList<Chapter> prepareChapters(ArrayList<Chapter> chapters, String bookId, String bookName,
                                              String endState, String latestChapterName) {
        // A new list is returned even for null or empty input, so callers get an empty list rather
        // than null, and nothing is handed to ChapterManager2 in that case.
        ArrayList<Chapter> vipChapterList = new ArrayList<>();
        if (chapters != null && !chapters.isEmpty()) {
            vipChapterList.addAll(chapters);
            //章节排序
            Collections.sort(vipChapterList, ChapterManager::compareChapters);
            for (int i = 0; i < vipChapterList.size(); i++) {
                vipChapterList.get(i).setSortNum(i);
                vipChapterList.get(i).setBookId(bookId);
                vipChapterList.get(i).setBookName(bookName);
                vipChapterList.get(i).setEndState(endState);
                vipChapterList.get(i).setLatestChapterName(latestChapterName);
                // Only the chapter at index 0 after sorting gets frame "1"; others keep whatever
                // frame they already had.
                if (i == 0) {
                    vipChapterList.get(i).setFrame("1");
                }
            }
            // The sorted, stamped list replaces what ChapterManager2 holds for this bookId, so the
            // same Chapter objects are then both stored there and returned.
            ChapterManager2.getInstance().replaceChapters(bookId, vipChapterList);
        }
        return vipChapterList;
    }


    /**
     * Ascending order by sortNum, computed by subtraction; chapters with equal sortNum keep their
     * relative order because Collections.sort is stable.
     */
    private static int compareChapters(Chapter c1, Chapter c2) {
        return c1.getSortNum() - c2.getSortNum();
    }

    /**
     * 打开指定章节
     */
    public void openChapter(String bookId, String chapterId, int commentIndex, OnChaptersListener listener) {
        // onStart is called before the request is built, so every path below should end in exactly
        // one onEnd for the caller to hide its loading state.
        this.listener = listener;
        this.listener.onStart();
        RxUtilsKtx.Companion.create(new ChapterListRequest("1", "1", "9999", bookId),
                        ServerManager.get().getRetrofit().create(ServiceApi.class)::getChapters).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult result) throws Throwable {
                        // Any missing level of the result, or an empty chapter list, ends with a
                        // no-chapters message and no navigation.
                        if (result == null || result.getBookChapter() == null || result.getBookChapter().getChapterList() == null || result.getBookChapter().getChapterList().isEmpty()) {
                            listener.onEnd("暂无可阅读章节");
                            return;
                        }
                        List<Chapter> newChapters = prepareChapters(result.getBookChapter().getChapterList(), bookId, result.getBookChapter().getBookName(),
                                result.getBookChapter().getEndState(), result.getBookChapter().getLatestChapterName());

                        if (newChapters.isEmpty()) {
                            return;
                        }
                        // Falls back to the first sorted chapter when no id matches chapterId.
                        Chapter openChapter = newChapters.get(0);
                        for (int i = 0; i < newChapters.size(); i++) {
                            // Ids are compared as text, so a chapter whose id is 42 matches the
                            // argument "42"; a null chapterId matches nothing and keeps the first
                            // chapter.
                            if (TextUtils.equals(String.valueOf(newChapters.get(i).getChapterId()), chapterId)) {
                                openChapter = newChapters.get(i);
                                break;
                            }
                        }
                        // onEnd("") is sent before navigation, signalling success with an empty
                        // message.
                        listener.onEnd("");
                        // subscribeAll is true only when the server's feeStyle is exactly "2";
                        // commentIndex is forwarded unchanged to the reader.
                        ARouter.getInstance().build("/read/read")
                                .withString("bookId", bookId)
                                .withInt("commentIndex", commentIndex)
                                .withSerializable("chapter", openChapter)
                                .withBoolean("subscribeAll", TextUtils.equals(result.getBookChapter().getFeeStyle(), "2"))
                                .withString("bookName", result.getBookChapter().getBookName())
                                .navigation();
                    }
                }, error -> notifyEndWithError(listener, error));
    }

    /**
     * 打开阅读页面
     *
     * @param isManga          是否漫剧
     * @param bookId           小说ID
     * @param bookName         小说名称
     * @param isLocal          是否是离线缓存
     * @param isAddedOnShelf   是否已添加到书架
     * @param onChaptersListener 监听
     */
    public void openReader(boolean isManga, String bookId, String bookName, boolean isLocal, boolean isAddedOnShelf, OnChaptersListener onChaptersListener) {
        startReading(isManga, false, bookId, bookName, isLocal, isAddedOnShelf, onChaptersListener);
    }

    /**
     * 开始阅读
     *
     * @param isManga          是否漫剧
     * @param isJap            是否日漫
     * @param bookId           小说ID
     * @param bookName         小说名称
     * @param isLocal          是否是离线缓存
     * @param isAddedOnShelf   是否已添加到书架
     * @param onChaptersListener 监听
     */
    public void startReading(boolean isManga, boolean isJap, String bookId, String bookName, boolean isLocal, boolean isAddedOnShelf, OnChaptersListener onChaptersListener) {
        // Draw and author-word data for the book are requested before the chapter request,
        // independently of whether it succeeds.
        NovelDrawManager.getInstance().loadDrawsByNovel(bookId);
        AuthorWordManager.getInstance().loadWordsByNovel(bookId);
        this.listener = onChaptersListener;
        this.listener.onStart();
        RxUtilsKtx.Companion.create(new ChapterListRequest("1", "1", "9999", bookId),
                        ServerManager.get().getRetrofit().create(ServiceApi.class)::getChapters).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult result) throws Throwable {
                        if (result == null || result.getBookChapter() == null || result.getBookChapter().getChapterList() == null || result.getBookChapter().getChapterList().isEmpty()) {
                            onChaptersListener.onEnd("暂无可阅读章节");
                            return;
                        }
                        // On the network path the isJap flag comes from the server result, so the
                        // isJap argument only affects the local fallback.
                        boolean mangaJap = result.getBookChapter().isMangaJap();
                        List<Chapter> newChapters = prepareChapters(result.getBookChapter().getChapterList(), bookId, result.getBookChapter().getBookName(),
                                result.getBookChapter().getEndState(), result.getBookChapter().getLatestChapterName());
                        ReadRecord readRecord = null;
                        // A bookId that is not a valid integer throws here; the exception is
                        // swallowed, readRecord stays null and reading starts at the first
                        // chapter.
                        try {
                            readRecord = ReadRecordManager.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
                        } catch (Exception ignored) {
                        }
                        // Index into the sorted list; it stays 0 when there is no record or the
                        // recorded chapter_id is not among the chapters.
                        int defaultChapter = 0;
                        if (readRecord != null) {
                            for (int i = 0; i < newChapters.size(); i++) {
                                if (newChapters.get(i).getChapterId() == readRecord.getChapter_id()) {
                                    defaultChapter = i;
                                    break;
                                }
                            }
                        }
                        onChaptersListener.onEnd("");
                        // Manga goes to the manga route with isJap; otherwise the novel route
                        // carries subscribeAll, worked out from feeStyle as in openChapter.
                        if (isManga) {
                            ARouter.getInstance().build("/read/manga")
                                    .withString("bookId", bookId)
                                    .withSerializable("chapter", newChapters.get(defaultChapter))
                                    .withBoolean("isLocal", isLocal)
                                    .withString("bookName", result.getBookChapter().getBookName())
                                    .withBoolean("onShelf", isAddedOnShelf)
                                    .withBoolean("isJap", mangaJap)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/read/read")
                                    .withString("bookId", bookId)
                                    .withSerializable("chapter", newChapters.get(defaultChapter))
                                    .withBoolean("isLocal", isLocal)
                                    .withString("bookName", result.getBookChapter().getBookName())
                                    .withBoolean("onShelf", isAddedOnShelf)
                                    .withBoolean("subscribeAll", TextUtils.equals(result.getBookChapter().getFeeStyle(), "2"))
                                    .navigation();
                        }
                    }
                }, e -> fallbackToLocal(bookId, onChaptersListener, isManga, isLocal, bookName, isAddedOnShelf, isJap, e));
    }

    // 网络请求失败时改用本地缓存的章节
    private void fallbackToLocal(String bookId, OnChaptersListener onChaptersListener, boolean isManga, boolean isLocal, String bookName, boolean isAddedOnShelf, boolean isJap, Throwable e) throws Throwable {
        // The stored listener first receives the network error message, and may later receive a
        // second onEnd from the local path.
        listener.onEnd(e.getMessage());
        // The database query runs on an io thread and its result is delivered on the Android main
        // thread, where navigation happens.
        Observable.<List<Chapter>>create(emitter -> queryLocalChapters(bookId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapters -> openLocalChapter(bookId, onChaptersListener, isManga, isLocal, bookName, isAddedOnShelf, isJap, chapters),
                        error -> onLocalQueryError(error));
    }

    /**
     * Any failure during the local query is reported only as the no-offline-cache message; the
     * Throwable itself is not passed on.
     */
    private void onLocalQueryError(Throwable error) throws Throwable {
        listener.onEnd("没有离线缓存");
    }

    /**
     * Emits the cached list for the book once through onNext, even if it is empty or null, leaving
     * the empty case to openLocalChapter.
     */
    private static void queryLocalChapters(String bookId, ObservableEmitter observableEmitter) throws Throwable {
        List<Chapter> localCaches = ChapterDataBase.getInstance(BaseApplication.getAppContext()).chapterDao().queryByNovel(bookId);
        observableEmitter.onNext(localCaches);
    }

    private void openLocalChapter(String bookId, OnChaptersListener onChaptersListener, boolean isManga, boolean isLocal, String bookName, boolean isAddedOnShelf, boolean isJap, List<Chapter> chapters) throws Throwable {
        // An empty or null cache is reported as no offline cache, with no navigation.
        if (chapters == null || chapters.isEmpty()) {
            listener.onEnd("没有离线缓存");
        } else {
            // Cached chapters are reordered by their stored sortNum so that defaultChapter indexes
            // the same order as on the network path.
            Collections.sort(chapters, ChapterManager::compareBySortNum);
            ReadRecord readRecord = null;
            try {
                readRecord = ReadRecordManager.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
            } catch (Exception ignored) {
            }
            int defaultChapter = 0;
            if (readRecord != null) {
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapters.get(i).getChapterId() == readRecord.getChapter_id()) {
                        defaultChapter = i;
                        break;
                    }
                }
            }
            // On success onEnd("") goes to the listener passed into startReading, not to the
            // shared field.
            onChaptersListener.onEnd("");
            if (isManga) {
                ARouter.getInstance().build("/read/manga")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapters.get(defaultChapter))
                        .withBoolean("isLocal", isLocal)
                        .withString("bookName", bookName)
                        .withBoolean("onShelf", isAddedOnShelf)
                        .withBoolean("isJap", isJap)
                        .navigation();
            } else {
                // The offline novel route carries no subscribeAll flag, and bookName here is the
                // caller's argument rather than a server value.
                ARouter.getInstance().build("/read/read")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapters.get(defaultChapter))
                        .withBoolean("isLocal", isLocal)
                        .withString("bookName", bookName)
                        .withBoolean("onShelf", isAddedOnShelf)
                        .navigation();
            }
        }
    }

    /**
     * Same ascending sortNum ordering as compareChapters, used for the cached list.
     */
    private static int compareBySortNum(Chapter c1, Chapter c2) {
        return c1.getSortNum() - c2.getSortNum();
    }

    /**
     * Forwards the error's message, which may be null, as the onEnd text to the listener given to
     * openChapter.
     */
    private static void notifyEndWithError(OnChaptersListener onChaptersListener, Throwable error) throws Throwable {
        onChaptersListener.onEnd(error.getMessage());
    }

    /**
     * Callers get onStart when a request begins and onEnd when it finishes; an empty message means
     * navigation is about to happen, any other text is an error to show.
     */
    public interface OnChaptersListener {
        void onStart();

        void onEnd(String message);
    }
}
