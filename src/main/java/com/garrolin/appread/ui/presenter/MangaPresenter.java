/*
 * Connects a manga reader view to its model: requests for book detail, chapter directory,
 * discount, auto-purchase, reading reports, purchases, orders and batch downloads go through the
 * model, and their results go to the view. Chapter pages are loaded cache first. loadChapterPages
 * reads the encrypted .acg file named by getChapterFile, decrypts it with the server key and
 * parses it into MangaPage objects. On a cache miss or any failure it falls back to
 * loadChapterContent, which fetches the chapter, writes the encrypted text back through
 * writeChapterFile and hands the pages on the same way. Every parsed page also queues its image
 * with DownloadManager, and loadType picks the view callback: 0 for the current chapter, 1 for the
 * previous one, 2 for the next one.
 */
package com.garrolin.appread.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appread.ui.contract.MangaContract;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libservice.helper.manager.ChapterDataBase;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.MangaPage;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.read.model.MangaModel;

import crypto.CipherUtil;

import storage.StoragePaths;

import app.util2.ToastUtils;

public class MangaPresenter extends RxPresenter<MangaContract.IView, MangaContract.IModel> {
    public MangaPresenter(MangaContract.IView v) {
        // Convenience constructor that pairs the view with a new MangaModel, so callers only need
        // to supply a model to substitute one.
        this(v, new MangaModel());
    }

    public MangaPresenter(MangaContract.IView v, MangaContract.IModel m) {
        super(v, m);
    }


    // VIP chapters are cached per user; locked VIP chapters are not cached at all
    public static File getChapterFile(String bookId, String chapterId, int versionCode, boolean isVip, boolean isLock) {
        // The cache name combines book folder, chapter id and version, and for VIP chapters the
        // current user id too. For example, book b1, chapter c7, version 3 gives b1/c7_3.acg when
        // free and b1/c7_u_3.acg for a VIP chapter read by user u. A new version therefore never
        // reuses an older cached file.
        File file;
        if (isVip) {
            if (isLock) {
                file = null;
            } else {
                file = FileCacheUtil.getOrCreateFile(StoragePaths.CHAPTER_CACHE_DIR + bookId + File.separator + chapterId + "_" + UserInfoManager.getInstance().getCmUserId() + "_" + versionCode + ".acg");
            }
        } else {
            file = FileCacheUtil.getOrCreateFile(StoragePaths.CHAPTER_CACHE_DIR + bookId + File.separator + chapterId + "_" + versionCode + ".acg");
        }
        return file;
    }

    /**
     * Returns the last path segment of an image URL that contains the fixed image-host prefix,
     * such as p12.webp for a URL ending in /x/p12.webp. Any other URL, or an empty one, gives an
     * empty string, which is then passed to DownloadManager as the file name.
     */
    private String getImageFileName(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("https://img.comic.example/files/")) {
            int index = url.lastIndexOf("/") + 1;
            String sign;
            try {
                sign = url.substring(index);
            } catch (Exception e) {
                return "";
            }
            return sign;
        }
        return "";
    }


    public void getDetail(String bookId) {
        // Only a non-null book reaches the view; errors are swallowed, so the view gets no
        // callback when the request fails.
        getModel().getBookDetail(bookId).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            if (result != null && result.getBook() != null) {
                                getView().onDetailSucc(result.getBook());
                            }
                        },
                        error -> {

                        });

    }

    public void getDirectory(String bookId, Chapter chapter, boolean loadDirectory) {
        // Requests the full chapter list for the book. On any error it falls back to the chapters
        // stored in the local database, so the directory can still open offline.
        getModel().getChapters("1", "1", "99999", bookId).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            if (result != null && result.getBookChapter() != null && result.getBookChapter().getChapterList() != null) {
                                // ChapterManager prepares the raw list together with the book
                                // name, end state and latest chapter name. The book counts as
                                // finished only when the end state equals "1". The chapter and
                                // loadDirectory arguments pass through unchanged so the view knows
                                // which chapter the request was made for.
                                getView().onDirectory(ChapterManager.getInstance().prepareChapters(result.getBookChapter().getChapterList(), bookId, result.getBookChapter().getBookName(), result.getBookChapter().getEndState(), result.getBookChapter().getLatestChapterName()), result.getBookChapter().getBookName(), result.getBookChapter().getLatestChapterName(), TextUtils.equals(result.getBookChapter().getEndState(), "1"), chapter, loadDirectory);
                            }
                        },
                        throwable -> {
                            getLocalDirectory(bookId);
                        });
    }


    public void loadDiscount(String bookId, Chapter chapter) {
        getModel().getDiscount(bookId).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // Only results that carry account info reach the view, together with
                            // the chapter the discount was requested for; failures are ignored.
                            if (result != null && result.getAccountInfo() != null) {
                                getView().onDiscount(result.getAccountInfo(), chapter);
                            }
                        },
                        throwable -> {

                        });

    }


    public void getLocalDirectory(String bookId) {
        // The database query runs on the io scheduler and the result is handled on the Android
        // main thread. The cast requires the DAO to return an ArrayList; otherwise the cast fails
        // and the error handler drops it.
        Observable.create((ObservableEmitter<ArrayList<Chapter>> emitter) -> {
                    emitter.onNext((ArrayList<Chapter>) ChapterDataBase.getInstance(BaseApplication.getAppContext()).chapterDao().queryByNovel(bookId));
                }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapters -> {
                    if (chapters != null && !chapters.isEmpty()) {
                        // Stored rows are sorted ascending by sortNum before use. Book name, end
                        // state and latest chapter name are then read from the first chapter,
                        // which is why an empty list is skipped.
                        Collections.sort(chapters, (o1, o2) -> o1.getSortNum() - o2.getSortNum());
                        // Unlike the network path, no target chapter is passed (null) and
                        // loadDirectory is false.
                        getView().onDirectory(ChapterManager.getInstance().prepareChapters(chapters, bookId, chapters.get(0).getBookName(), chapters.get(0).getEndState(), chapters.get(0).getLatestChapterName()), chapters.get(0).getBookName(), chapters.get(0).getLatestChapterName(), TextUtils.equals(chapters.get(0).getEndState(), "1"), null, false);
                    }
                }, error -> {
                });
    }


    public void judgeAuto(String bookId) {
        getModel().judgeAuto(bookId).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // The result is dereferenced without a null check; if that throws, the
                            // error consumer receives it and nothing is shown.
                            getView().onAutoSubscribe(result.isAutoSubscribe());
                        },
                        throwable -> {
                        });
    }

    public void setAuto(String type, String bookId, String state, boolean isAuto) {
        getModel().setAuto(type, bookId, state).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // The view is told the new state only after the server accepts the
                            // change, and the success message depends on isAuto. Failures show the
                            // server's error message instead.
                            getView().onAutoSubscribeReset(isAuto);
                            getView().showMessage(isAuto ? "开启自动购买成功" : "关闭自动购买成功");
                        },
                        error -> {
                            getView().showMessage(error.getMessage());
                        });
    }


    public void setAutoNew(String bookId, String state, boolean isAuto) {
        // Same request as setAuto with the type fixed to "2", reported to the view through a
        // separate callback and without a success message.
        getModel().setAuto("2", bookId, state).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            getView().onAutoNewReset(isAuto);
                        },
                        error -> {
                            getView().showMessage(error.getMessage());
                        });
    }


    public void reportReadStart(String bookId, String bookName, String startChapter, String startChapterName) {
        getModel().readStart(bookId, bookName, startChapter, startChapterName).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // The view receives the raw read-start result, presumably so it can
                            // keep the read id it later passes to reportReadEnd and
                            // reportChapterStart.
                            getView().onReadStart(result);
                        },
                        throwable -> {

                        });
    }

    public void reportReadEnd(String bookId, String readId, String endChapter, String endChapterName, String chapterCount) {
        // Subscribed without bindToLifecycle(); success and failure are both ignored.
        getModel().readEnd(bookId, readId, endChapter, endChapterName, chapterCount)
                .subscribe(
                        result -> {
                        },
                        throwable -> {});
    }

    public void writeChapterFile(String bookId, String chapterId,String content,int versionCode,boolean isVip,boolean isLock) {
        // The file comes from getChapterFile, so the content must be stored under the same
        // arguments later used for reading, or the cache will miss.
        File file = getChapterFile(bookId, chapterId, versionCode, isVip, isLock);
        BufferedWriter bw = null;
        try {
            // The content is written exactly as received, still encrypted. Write errors are
            // ignored, and the writer is closed in finally whether or not writing succeeded.
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } catch (IOException ignored) {
        } finally {
            IOUtils.close(bw);
        }
    }

    public void loadChapterPages(Chapter chapter, String bookId, int loadType, boolean isScroll, boolean loadingHeader, int index) {
        // Uses isPay as the VIP flag and isLock as the lock flag. A locked paid chapter has no
        // cache file and always goes to the network.
        File file = getChapterFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getVersion(), chapter.isPay(), chapter.isLock());
        if (file != null && file.exists()) {
            String content = FileCacheUtil.readTextWithIndent(file);
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Decryption, parsing or any other exception inside this try block skips the
                    // return below and falls through to the network load.
                    String json = CipherUtil.decrypt(content, ServerConfig.get().getKey());
                    ArrayList<MangaPage> pages = new ArrayList<>();
                    // Only text containing a bracket is parsed as a JSON array. Otherwise an empty
                    // page list is still dispatched and the method returns without fetching from
                    // the network.
                    if (!TextUtils.isEmpty(json) && json.contains("[")) {
                        ArrayList<MangaPage> arrayList = GsonUtils2.fromJsonArray(json, MangaPage.class);
                        if (arrayList != null && arrayList.size() > 0) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                // Each page is stamped with its chapter's name, book id, chapter
                                // id and sort number, plus its own position as pageSort. Pages 0,
                                // 1 and 2 of chapter 5 thus get chapterSort 5 and pageSort 0 to 2.
                                // Each page's image is also queued for download into the chapter's
                                // folder.
                                arrayList.get(i).setChapterName(chapter.getChapterName());
                                arrayList.get(i).setBookId(bookId);
                                arrayList.get(i).setChapterId(chapter.getChapterId());
                                arrayList.get(i).setChapterSort(chapter.getSortNum());
                                arrayList.get(i).setPageSort(i);
                                DownloadManager.getInstance().downloadChapterFile(arrayList.get(i).getUrl(), bookId, chapter.getChapterId(), getImageFileName(arrayList.get(i).getUrl()));
                            }
                            pages.addAll(arrayList);
                        }
                    }
                    // A loadType of 0 replaces the current content and reports the page change; 1
                    // and 2 prepend or append a neighbouring chapter with the scroll flag and
                    // chapter index. Any other value dispatches nothing, yet the method still
                    // returns.
                    if (loadType == 0) {
                        getView().loadCurrent(pages);
                        getView().onMangaPageChanged(pages, chapter.getSortNum(), chapter.getChapterName());
                    } else if (loadType == 1) {
                        getView().scrollPre(pages, isScroll, index);
                    } else if (loadType == 2) {
                        getView().scrollNext(pages, isScroll, index);
                    }
                    return;
                } catch (Exception ignored) {
                }

            }


        }
        // Reached when the file is missing, empty or unreadable, or when decryption or parsing
        // failed; the same arguments are passed to the network load.
        loadChapterContent(chapter, bookId, loadType, isScroll, loadingHeader, index);
    }

    public void addShelf(String bookId, boolean fromDialog) {
        getModel().addShelf(bookId).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // fromDialog is passed back so the view can tell where the
                            // add-to-shelf action came from; errors show the server message.
                            getView().addShelf(fromDialog);
                        },
                        error -> {
                            getView().showMessage(error.getMessage());
                        });
    }

    public void loadNextChapter(int cur, int nextPage, List<Chapter> chapters, String bookId, boolean isScroll, boolean loadingHeader) {
        // Nothing happens when cur is past the end or the book has at most one chapter.
        if (cur >= chapters.size()) {
            return;
        }
        if (chapters.size() <= 1) {
            return;
        }
        int next = cur + 1;
        // nextPage is the index already recorded for the next chapter. For example, cur 2 with
        // nextPage 3 returns at once, so the same chapter is not loaded twice.
        if (next == nextPage) {
            return;
        }
        // The new index is recorded before loading, even when it equals chapters.size(). For cur 4
        // of 5 chapters the view gets 5 but no chapter is loaded.
        getView().updateNextPage(next);
        if (next > 0 && next < chapters.size()) {
            loadChapterPages(chapters.get(next), bookId, 2, isScroll, loadingHeader, next);
        }
    }

    public void loadPreChapter(int cur, int prePage, List<Chapter> chapters, String bookId, boolean isScroll, boolean loadingHeader) {
        // The first chapter has no predecessor, and a pre index equal to prePage means it was
        // already requested.
        if (cur == 0) {
            return;
        }
        if (chapters.size() <= 1) {
            return;
        }
        int pre = cur - 1;
        if (pre == prePage) {
            return;
        }
        // For cur 3 and prePage -1 the view records 2, and chapter 2 is loaded with loadType 1 so
        // its pages are prepended.
        getView().updatePrePage(pre);
        if (pre >= 0 && pre < chapters.size()) {
            loadChapterPages(chapters.get(pre), bookId, 1, isScroll, loadingHeader, pre);
        }

    }


    public void downLoadChapter(String chapters, String novelId, boolean isPay) {
        getModel().download(chapters, novelId).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // isPay is forwarded as downLoadResult's show flag, which sets both
                            // the cache file naming and the progress message. Failures are
                            // ignored.
                            downLoadResult(novelId, isPay, result);
                        },
                        throwable -> {
                        });
    }

    public void loadChapterContent(Chapter chapter, String bookId, int loadType, boolean shouldPlay, boolean loadTop, int chapterIndex) {
        // shouldPlay and loadTop receive what loadChapterPages calls isScroll and loadingHeader.
        getModel().readContent(bookId, String.valueOf(chapter.getChapterId())).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            if (result != null) {
                                // The caller's Chapter object is updated in place with the
                                // server's buy, fee and name values, so later reports and lock
                                // dialogs see the fresh state.
                                chapter.setIsBuy(result.getIsBuy());
                                chapter.setIsFee(result.getIsFee());
                                chapter.setChapterName(result.getChapterName());
                                if (loadType == 0) {
                                    // For the current chapter the view gets the whole result
                                    // first, before the lock check, so it can show chapter info
                                    // even when the content is locked.
                                    getView().loadContent(result);
                                }
                                if (!result.isLock()) {
                                    if (!TextUtils.isEmpty(result.getContent())) {
                                        // Caching the encrypted content here lets the next
                                        // loadChapterPages call for this chapter and version read
                                        // it from disk. It uses the result's chapter id, version
                                        // and pay flag, not the caller's.
                                        writeChapterFile(bookId, String.valueOf(result.getChapterId()), result.getContent(), result.getVersion(), result.isPay(), result.isLock());
                                    }
                                    if (!TextUtils.isEmpty(result.getContent())) {
                                        // Parsing, stamping and dispatch repeat the cache path in
                                        // loadChapterPages, so pages look the same whether they
                                        // came from disk or the network.
                                        String json = CipherUtil.decrypt(result.getContent(), ServerConfig.get().getKey());
                                        ArrayList<MangaPage> pages = new ArrayList<>();
                                        if (!TextUtils.isEmpty(json) && json.contains("[")) {
                                            ArrayList<MangaPage> arrayList = GsonUtils2.fromJsonArray(json, MangaPage.class);
                                            if (arrayList != null && arrayList.size() > 0) {
                                                for (int i = 0; i < arrayList.size(); i++) {
                                                    arrayList.get(i).setChapterName(chapter.getChapterName());
                                                    arrayList.get(i).setBookId(bookId);
                                                    arrayList.get(i).setChapterId(chapter.getChapterId());
                                                    arrayList.get(i).setChapterSort(chapter.getSortNum());
                                                    arrayList.get(i).setPageSort(i);
                                                    DownloadManager.getInstance().downloadChapterFile(arrayList.get(i).getUrl(), bookId, chapter.getChapterId(), getImageFileName(arrayList.get(i).getUrl()));
                                                }
                                                pages.addAll(arrayList);
                                            }
                                        }
                                        if (loadType == 0) {
                                            getView().loadCurrent(pages);
                                            getView().onMangaPageChanged(pages, chapter.getSortNum(), chapter.getChapterName());
                                        } else if (loadType == 1) {
                                            getView().scrollPre(pages, shouldPlay, chapterIndex);
                                        } else if (loadType == 2) {
                                            getView().scrollNext(pages, shouldPlay, chapterIndex);
                                        }
                                    }
                                } else {
                                    // A locked chapter is reported when it is the current chapter,
                                    // or when a neighbour load was made with loadTop set; other
                                    // neighbour loads stay silent.
                                    if (loadType == 0) {
                                        getView().onChapterLocked(chapter);
                                    } else if (loadTop) {
                                        getView().onChapterLocked(chapter);
                                    }
                                }
                            }
                        }, throwable -> {
                            // Network errors are shown as a toast, not through the view.
                            ToastUtils.show(throwable.getMessage());

                        });
    }

    public void loadChargeList() {
        getModel().getChargeList().compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // Only a non-null gear list reaches the view; failures are ignored.
                            if (result != null && result.getGearInfoList() != null) {
                                getView().onChargeList(result.getGearInfoList());
                            }
                        },
                        throwable -> {
                        });
    }

    public void buySingle(String bookId, String productId, int count, Chapter chapter) {
        // The two leading fixed arguments are passed to the model as given, and count is sent as a
        // string.
        getModel().buySingle("2", "1", bookId, productId, String.valueOf(count)).compose(bindToLifecycle())
                .subscribe(result -> {
                    onSubscribeSuccess(chapter, count, result);
                }, throwable -> {
                    onBuySingleError(bookId, throwable);
                });
    }

    public void createOrder(String id, String viewType, String bookId, boolean year) {
        // year selects one of two fixed codes for the order and is handed back to the view with
        // the recharge data.
        getModel().createOrder(id, viewType, bookId, year ? "3001" : "4001").compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            if (result != null && result.getRechargeVo() != null) {
                                getView().onCreate(result.getRechargeVo(), year);
                            }
                        },
                        error -> {
                            getView().showMessage(error.getMessage());
                        });
    }

    public void reportChapterStart(String readId, String bookId, String chapterId, String bookName, String chapterName, String isFee, String isBuy) {
        getModel().chapterStart(readId, bookId, chapterId, bookName, chapterName, isFee, isBuy).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // Null results are dropped; failures are ignored.
                            if (result != null) {
                                getView().onChapterStart(result);
                            }
                        },
                        throwable -> {
                        });
    }

    public void reportChapterEnd(String readChapterId, String isFee, String isBuy, boolean isBookMember, boolean isUserMember) {
        // Subscribed without bindToLifecycle(), with both outcomes ignored.
        getModel().chapterEnd(readChapterId, isFee, isBuy, isBookMember, isUserMember)
                .subscribe(
                        result -> {},
                        throwable -> {});
    }

    public void reportChapterError(int chapterId, int reportType) {
        getModel().reportChapter(chapterId, reportType).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // A fixed success message is shown on success, and the server message
                            // on failure.
                            getView().showMessage("举报成功");
                        },
                        throwable -> {
                            getView().showMessage(throwable.getMessage());
                        });
    }

    public void loadContent(Chapter chapter, String bookId) {
        // Fetches a chapter only to cache it and queue its images; nothing is shown in the view
        // unless the request fails.
        getModel().readContent(bookId, String.valueOf(chapter.getChapterId())).compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            saveAndDownloadPages(bookId, chapter, result);
                        }, throwable -> {
                            ToastUtils.show(throwable.getMessage());
                        });
    }
    //region private

    private void onSubscribeSuccess(Chapter chapter, int count, CodeResult result) throws Throwable {
        // Shows a fixed success message and passes the purchased chapter and count to the view.
        getView().showMessage("订阅成功");
        getView().onSubscribe(chapter, count);
    }


    private void onBuySingleError(String bookId, Throwable throwable) throws Throwable {
        // A ServerException with response code 102 also opens the charge screen, carrying the book
        // id and the source of the request. The error message is shown in every case.
        if (throwable instanceof ServerException && ((ServerException) throwable).getResponseCode() == 102) {
            ARouter.getInstance().build("/user/charge")
                    .withString("from", "批量购买弹框")
                    .withString("viewType", "2")
                    .withString("bookId", bookId)
                    .navigation();
        }
        getView().showMessage(throwable.getMessage());
    }

    private void saveAndDownloadPages(String bookId, Chapter bookChapter, Chapter result) throws Throwable {
        if (result != null) {
            if (!TextUtils.isEmpty(result.getContent())) {
                // The content is cached whether or not the chapter is locked. Image downloads
                // happen only for unlocked content.
                writeChapterFile(bookId, String.valueOf(result.getChapterId()), result.getContent(), result.getVersion(), result.isPay(), result.isLock());
            }
            if (!result.isLock() && !TextUtils.isEmpty(result.getContent())) {
                String json = CipherUtil.decrypt(result.getContent(), ServerConfig.get().getKey());
                if (!TextUtils.isEmpty(json) && json.contains("[")) {
                    ArrayList<MangaPage> arrayList = GsonUtils2.fromJsonArray(json, MangaPage.class);
                    if (arrayList != null && arrayList.size() > 0) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Images are filed under the requested chapter's id, while the cache
                            // file uses the id from the result.
                            DownloadManager.getInstance().downloadChapterFile(arrayList.get(i).getUrl(), bookId, bookChapter.getChapterId(), getImageFileName(arrayList.get(i).getUrl()));
                        }
                    }
                }
            }
        }
    }

    private void downLoadResult(String bookId, boolean show, DownloadResult result) throws Throwable {
        if (result != null && result.getContents() != null) {
            List<Chapter> chapterList = result.getContents();
            if (!chapterList.isEmpty()) {
                // Each chapter with content is cached with the show flag as its VIP marker and a
                // lock flag of false. Its images are queued the same way as in
                // saveAndDownloadPages.
                for (int j = 0; j < chapterList.size(); j++) {
                    Chapter item = chapterList.get(j);
                    if (!TextUtils.isEmpty(item.getContent())) {
                        writeChapterFile(bookId, String.valueOf(item.getChapterId()), item.getContent(), item.getVersion(), show, false);
                        String json = CipherUtil.decrypt(item.getContent(), ServerConfig.get().getKey());
                        if (!TextUtils.isEmpty(json) && json.contains("[")) {
                            ArrayList<MangaPage> arrayList = GsonUtils2.fromJsonArray(json, MangaPage.class);
                            if (arrayList != null && arrayList.size() > 0) {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    DownloadManager.getInstance().downloadChapterFile(arrayList.get(i).getUrl(), bookId, item.getChapterId(), getImageFileName(arrayList.get(i).getUrl()));
                                }
                            }
                        }
                    }
                }


                // The progress message appears only for paid downloads, and only when at least one
                // chapter came back.
                if (show) {
                    getView().showMessage("正在下载");
                }
            }
            // Called whenever the result and its content list are non-null, even if the list is
            // empty.
            getView().onDownloadSucc();
        }
    }

    //endregion
}
