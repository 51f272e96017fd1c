/*
 * Drives a reading screen's chapter directory, charge list, purchase, order, discount and
 * chapter-download requests. Each public method calls the model, composes the stream with
 * bindToLifecycle(), and sends success or failure to view callbacks. Downloads branch on isMh:
 * comic chapters are requested in one call, written whole to a per-user file, then decrypted so
 * their page images can be handed to DownloadManager. Other chapters are split into groups of 200
 * ids, and each returned chapter is written through FileCacheUtil. No fields hold state; the view
 * and model come from RxPresenter, and file paths are built from bookId, chapterId and, for comic
 * files, the current user id.
 */
package com.garrolin.appread.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appread.ui.contract.CustomContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.pay.ChargeResult;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.MangaPage;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.read.model.CustomModel;
import app.util.ListJoiner;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import crypto.CipherUtil;
import storage.StoragePaths;

public class CustomPresenter extends RxPresenter<CustomContract.IView,CustomContract.IModel> {

    /**
     * Uses a new CustomModel; the two-argument constructor lets another model be supplied.
     */
    public CustomPresenter(CustomContract.IView iView) {
        this(iView, new CustomModel());
    }

    public CustomPresenter(CustomContract.IView iView, CustomContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Non-comic files get one name per chapter. Comic files (isAcg) add the value of
     * getCmUserId(), so each user has a separate copy. isSvip does not affect the path.
     */
    public static File getChapterFile(String bookId, String chapterId, boolean isAcg, boolean isSvip) {
        // The directory prefix, bookId and File.separator are joined with no other separator added
        // here, so every chapter of a book lands in that book's folder.
        if (isAcg)
            return FileCacheUtil.getOrCreateFile(StoragePaths.BOOK_CACHE_DIR + bookId + File.separator + chapterId + "_" + UserInfoManager.getInstance().getCmUserId() + ".acg");
        else
            return FileCacheUtil.getOrCreateFile(StoragePaths.BOOK_CACHE_DIR + bookId + File.separator + chapterId + ".acg");
    }

    /**
     * Writes content to the file FileCacheUtil.createChapterFile picks, with fileLevel taken from
     * the chapter version in downloadChapters. FileWriter opens without append, so an existing
     * file is replaced. An IOException is discarded and the caller gets no signal; the writer is
     * closed in finally either way.
     */
    public void writeChapterFile(String bookId, String chapterId, String content, int fileLevel, boolean isAcg, boolean isSvip) {
        File chapterFile = FileCacheUtil.createChapterFile(bookId, chapterId, fileLevel, isAcg, isSvip);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(chapterFile));
            writer.write(content);
            writer.flush();
        } catch (IOException ignored) {
        } finally {
            IOUtils.close(writer);
        }
    }

    /**
     * Same write as writeChapterFile but to getChapterFile's path, used by the comic branch of
     * downloadChapter, where content is stored as received from the server, before it is
     * decrypted.
     */
    public void writeFile(String bookId, String chapterId, String content, boolean isAcg, boolean isSvip) {
        File chapterFile = getChapterFile(bookId, chapterId, isAcg, isSvip);
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(chapterFile));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
        } finally {
            IOUtils.close(writer);
        }
    }

    // Returns the last path segment of an image URL on the image host, or "" otherwise.
    private String extractFileName(String url) {
        String result = "";
        // A URL ending with a slash gives an empty name, as does any URL outside the prefix
        // checked here.
        if (!TextUtils.isEmpty(url) && url.contains("https://img.books.example/files/")) {
            int startIndex = url.lastIndexOf("/") + 1;
            try {
                result = url.substring(startIndex);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    // Splits the list into consecutive sublists of at most size elements.
    public static <T> List<List<T>> partition(List<T> list, int size) {
        // Returns null rather than an empty list for null or empty input or a size below 1, so
        // callers test for null.
        if (list == null || list.size() == 0 || size < 1) {
            return null;
        }
        List<List<T>> parts = new ArrayList<>();
        int i = 0;
        int N = list.size();
        // count is the ceiling of N / size: for N = 450 and size = 200, (450 + 199) / 200 = 3
        // parts, covering [0,200), [200,400) and [400,450).
        int count = (N + size - 1) / size;
        while (i < count) {
            // The end index is capped at N, so only the last part can be shorter; subList gives
            // views over the input list rather than copies.
            parts.add(list.subList(i * size, (i + 1) * size > N ? N : (i + 1) * size));
            i++;
        }
        return parts;
    }


    public void loadDirectory(String bookId, String isAuto, String autoType) {
        // Requests chapters with the fixed arguments "1", "1", "99999" and the book id; success
        // goes to handleChapterResult and failure to onDirectoryError.
        getModel().getChapters("1", "1", "99999", bookId).compose(
                bindToLifecycle()).subscribe(result -> handleChapterResult(bookId, isAuto, autoType, result), this::loadDirectoryError);
    }

    public void loadChargeList() {
        getModel().getChargeList().compose(bindToLifecycle()).subscribe(new Consumer<ChargeResult>() {
            @Override
            public void accept(ChargeResult result) throws Throwable {
                // Only the gear list is checked; the pay channel list is passed on as it is,
                // possibly null.
                if (result != null && result.getGearInfoList() != null) {
                    getView().onChargeList(result.getGearInfoList(), result.getPayChannelList());
                }
            }
        }, this::loadChargeListError);
    }

    public void buyCustom(String bookId, String productId) {
        // Fixed arguments "2", "1" and "0" go with bookId and productId; bookId is captured for
        // handleBuyError so the charge screen can be opened for this book.
        getModel().buyCustom("2", "1", bookId, productId, "0").compose(
                bindToLifecycle()).subscribe(this::onBuySuccess, e -> this.handleBuyError(bookId, e));
    }

    public void createOrder3(String type, String viewType, String bookId, String rechargeAmount, String payChannel) {
        getModel().createOrder(type, viewType, bookId, rechargeAmount, payChannel).compose(
                bindToLifecycle()).subscribe(new Consumer<PaymentResult>() {
            @Override
            public void accept(PaymentResult result) throws Throwable {
                if (result != null && result.getRechargeVo() != null) {
                    // The second argument is true only when payChannel equals "3001"; nothing
                    // reaches the view when the result or its recharge object is null.
                    getView().onCreate(result.getRechargeVo(), TextUtils.equals(payChannel, "3001"));
                }
            }
        }, this::onCreateOrderError);
    }

    public void downloadInBatches(String chapterIds, String bookId, boolean isCm, boolean isAfter) {
        if (TextUtils.isEmpty(chapterIds)) {
            return;
        }

        // Ids are split on commas into a mutable list; partition then yields groups of at most
        // 200, so 450 ids become requests of 200, 200 and 50.
        List<String> num = new ArrayList<>(Arrays.asList(chapterIds.split(",")));
        List<List<String>> lists = partition(num, 200);
        if (lists == null || lists.isEmpty()) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            List<String> items = lists.get(i);
            String ids = ListJoiner.joinStrings(items);
            // Only the final group passes true as isLastList, so the message and onDownloadSucc
            // follow the response to the last request issued; earlier groups write their chapters
            // without telling the view.
            downloadChapters(ids, bookId, isCm, i == (lists.size() - 1), isAfter);
        }
    }

    public void downloadChapter(String chapterIds, String bookId, boolean isCm, boolean isAfter, boolean isMh) {
        // isMh selects the comic path, which sends all ids in one request; otherwise the ids go
        // through downloadInBatches.
        if (isMh) {
            getModel().download(chapterIds, bookId).compose(
                    bindToLifecycle()).subscribe(new Consumer<DownloadResult>() {
                @Override
                public void accept(DownloadResult downloadResult) throws Throwable {
                    if (downloadResult != null && downloadResult.getContents() != null) {
                        List<Chapter> chapters = downloadResult.getContents();
                        if (!chapters.isEmpty()) {
                            for (int j = 0; j < chapters.size(); j++) {
                                Chapter chapter = chapters.get(j);
                                if (!TextUtils.isEmpty(chapter.getContent())) {
                                    // The content is stored first, with isCm in the isAcg
                                    // position, so when isCm is true the file name carries the
                                    // user id from getChapterFile.
                                    writeFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), isCm, false);
                                    // Decrypted with the server config key; only text containing
                                    // "[" is parsed as a MangaPage array. Each page URL is then
                                    // queued with DownloadManager under this book and chapter,
                                    // named by extractFileName, which is empty for URLs outside
                                    // its prefix.
                                    String json = CipherUtil.decrypt(chapter.getContent(), ServerConfig.get().getKey());
                                    if (!TextUtils.isEmpty(json) && json.contains("[")) {
                                        List<MangaPage> contents = GsonUtils2.fromJsonArray(json, MangaPage.class);
                                        if (contents != null && contents.size() > 0) {
                                            for (int k = 0; k < contents.size(); k++) {
                                                DownloadManager.getInstance().downloadChapterFile(contents.get(k).getUrl(), bookId, chapter.getChapterId(), extractFileName(contents.get(k).getUrl()));
                                            }
                                        }
                                    }
                                }
                            }
                            if (isCm) getView().showMessage("正在下载");
                        }
                        // Runs once per response for any non-null contents list, even an empty
                        // one; a null result or contents list gives no view callback.
                        getView().onDownloadSucc(isAfter);
                    }
                }
            }, e -> reportMangaDownloadError(e));


        } else {
            downloadInBatches(chapterIds, bookId, isCm, isAfter);
        }
    }

    /**
     * The caller's isCm arrives here as isSvip and isAfter as isAuto.
     */
    private void downloadChapters(String chapterIds, String bookId, boolean isSvip, boolean isLastList, boolean isAuto) {
        getModel().download(chapterIds, bookId).compose(
                bindToLifecycle()).subscribe(new Consumer<DownloadResult>() {
                                          @Override
                                          public void accept(DownloadResult downloadResult) throws Throwable {
                                              // A missing result still reports completion through
                                              // onDownloadSucc whatever isLastList is, while an
                                              // empty list reports nothing.
                                              if (downloadResult == null || downloadResult.getContents() == null) {
                                                  getView().onDownloadSucc(isAuto);
                                              } else {
                                                  List<Chapter> chapters = downloadResult.getContents();
                                                  if (!chapters.isEmpty()) {
                                                      for (int j = 0; j < chapters.size(); j++) {
                                                          Chapter chapter = chapters.get(j);
                                                          // isSvip goes in the isAcg position, false as
                                                          // isSvip, and chapter.getVersion() as fileLevel.
                                                          writeChapterFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isSvip, false);
                                                      }
                                                      if (isLastList) {
                                                          getView().showMessage("下载成功！");
                                                          getView().onDownloadSucc(isAuto);
                                                      }
                                                  }
                                              }
                                          }
                                      }, e -> reportDownloadError(e)
        );
    }


    public void loadDiscount(String bookId, boolean isInit, boolean onlyTicket) {
        // Both flags are captured and handed back unchanged with the account info by
        // handleDiscount.
        getModel().getDiscount(bookId).compose(
                bindToLifecycle()).subscribe(result -> handleDiscount(isInit, onlyTicket, result), e -> loadDiscountError(e));
    }

    private void onBuySuccess(CodeResult result) throws Throwable {
        getView().onSubscribeSucc();
    }

    private void handleBuyError(String bookId, Throwable e) throws Throwable {
        if (e instanceof ServerException) {
            // Response code 102 opens the "/user/charge" route with a source label, viewType "2"
            // and the book id; for every error, this one included, the message is also shown.
            if (((ServerException) e).getResponseCode() == 102) {
                ARouter.getInstance().build("/user/charge")
                        .withString("from", "批量购买弹框")
                        .withString("viewType", "2")
                        .withString("bookId", bookId)
                        .navigation();
            }
        }
        getView().showMessage(e.getMessage());
    }


    private void loadDirectoryError(Throwable throwable) throws Throwable {
        getView().onDirectoryError(throwable);
    }


    private void loadChargeListError(Throwable throwable) throws Throwable {
        getView().onChargeListError(throwable);
    }

    private void onCreateOrderError(Throwable throwable) throws Throwable {
        getView().onCreateError(throwable);
    }


    /**
     * Errors from non-comic batch downloads are passed to the view as a message, so a failed
     * batch is reported.
     */
    private void reportDownloadError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }


    /**
     * Comic-path errors are shown as a message, the same way as batch errors.
     */
    private void reportMangaDownloadError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }


    private void loadDiscountError(Throwable throwable) throws Throwable {
        getView().onDiscountError(throwable);
    }

    private void handleChapterResult(String bookId, String isAuto, String autoType, ChapterResult result) throws Throwable {
        if (result != null && result.getBookChapter() != null && result.getBookChapter().getChapterList() != null) {
            // The chapter list is prepared through ChapterManager with the book name, end state
            // and latest chapter name, and shown before onDownload is called, so the directory is
            // in place when the view handles the download step. If any part of the result is null,
            // the view gets no callback.
            getView().onDirectory(ChapterManager.getInstance().prepareChapters(result.getBookChapter().getChapterList(), bookId, result.getBookChapter().getBookName(), result.getBookChapter().getEndState(), result.getBookChapter().getLatestChapterName()));
            getView().onDownload(isAuto, autoType);
        }
    }


    private void handleDiscount(boolean isInit, boolean onlyTicket, DiscountResult result) throws Throwable {
        if (result != null && result.getAccountInfo() != null) {
            getView().onDiscount(result.getAccountInfo(), isInit, onlyTicket);
        }
    }
}
