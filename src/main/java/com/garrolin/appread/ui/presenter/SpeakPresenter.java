/*
 * Turns view requests for one book into model calls and hands the filtered replies to matching
 * view callbacks, composing each request with bindToLifecycle() before subscribing. Chapter text
 * is decrypted with the shared server config key and cut into paragraph units. Downloaded chapters
 * are written to the chapter cache, one file each. The presenter holds no fields, so anything
 * carried between calls, such as whether to download after loadChapters, rides on the view
 * callbacks. Most failures reach the view as a message.
 */
package com.garrolin.appread.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.server.entity.ListenUnit;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.ui.contract.SpeakContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.server.entity.pay.ChargeItem;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import app.read.model.SpeakModel;
import crypto.CipherUtil;

/**
 * Presenter of the listen screen: loads the book, its chapters and the text to read aloud, buys
 * and downloads chapters.
 */
public class SpeakPresenter extends RxPresenter<SpeakContract.IView, SpeakContract.IModel> {

    public SpeakPresenter(SpeakContract.IView view) {
        this(view, new SpeakModel());
    }

    public SpeakPresenter(SpeakContract.IView view, SpeakContract.IModel model) {
        super(view, model);
    }

    public void loadNovel(String bookId) {
        getModel().getBookDetail(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A reply without a book is dropped without telling the view; only an error
                    // reaches showMessage.
                    if (result != null && result.getBook() != null) {
                        getView().onNovel(result.getBook());
                    }
                }, throwable -> getView().showMessage(throwable.getMessage()));
    }

    /**
     * The account with its discount, then the charge items offered when coins run short.
     */
    public void loadAccount(String bookId) {
        // The two requests are independent and neither waits for the other; both error handlers
        // are empty, so a failure leaves the view as it was.
        getModel().getDiscount(bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getAccountInfo() != null) {
                        getView().onAccount(result.getAccountInfo());
                    }
                }, throwable -> {
                });
        getModel().getChargeList()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getGearInfoList() != null) {
                        List<ChargeItem> items = new ArrayList<>();
                        for (ChargeItem item : result.getGearInfoList()) {
                            // Year items are left out and the order is kept: a reply of three
                            // items whose second isYear() gives the view the first and third.
                            if (!item.isYear()) {
                                items.add(item);
                            }
                        }
                        // Still called, with an empty list, when every item is a year item.
                        getView().onChargeList(items);
                    }
                }, throwable -> {
                });
    }

    /**
     * The whole chapter list in one page; download asks the view to download them afterwards.
     */
    public void loadChapters(String bookId, boolean download) {
        getModel().getChapters(bookId, "1", "1", "99999")
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Each level is null-checked; a missing chapter list means no onChapters call
                    // at all, not an empty one, and the download flag goes to the view unchanged.
                    if (result != null && result.getBookChapter() != null && result.getBookChapter().getChapterList() != null) {
                        getView().onChapters(result.getBookChapter().getChapterList(), download);
                    }
                }, throwable -> getView().showMessage(throwable.getMessage()));
    }

    /**
     * Fetches the chapter and splits its decrypted text into one listen unit per paragraph. A
     * locked chapter gives no units.
     */
    public void loadListenUnits(String bookId, Chapter chapter) {
        String chapterId = String.valueOf(chapter.getChapterId());
        getModel().readContent(bookId, chapterId)
                .compose(bindToLifecycle())
                .subscribe(loaded -> {
                    List<ListenUnit> units = new ArrayList<>();
                    // Null, locked or empty content skips decryption; the view then gets an empty
                    // list for this chapter.
                    if (loaded != null && !loaded.isLock() && !TextUtils.isEmpty(loaded.getContent())) {
                        String text = CipherUtil.decrypt(loaded.getContent(), ServerConfig.get().getKey());
                        // Splitting on \n alone leaves a trailing \r on each piece of CRLF text;
                        // the trim() calls below remove it.
                        String[] paragraphs = text.split("\n");
                        for (String paragraph : paragraphs) {
                            if (TextUtils.isEmpty(paragraph.trim())) {
                                continue;
                            }
                            // units.size() is read before add, so unit and line indices count kept
                            // paragraphs only: text "A\n \nB" gives A index 0 and B index 1.
                            ListenUnit unit = new ListenUnit(bookId, chapterId, units.size());
                            unit.addLine(new Line(paragraph.trim(), units.size()));
                            units.add(unit);
                        }
                    }
                    getView().onListenUnits(chapterId, units);
                }, throwable -> getView().showMessage(throwable.getMessage()));
    }

    /**
     * Downloads the listed chapters and caches each as the reader does.
     */
    public void downloadChapters(String chapterIds, String bookId, boolean isPay) {
        // Null or empty ids send no request and, unlike the reply path, never call onDownload.
        if (TextUtils.isEmpty(chapterIds)) {
            return;
        }
        getModel().download(chapterIds, bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null && result.getContents() != null) {
                        for (Chapter chapter : result.getContents()) {
                            saveChapterFile(bookId, chapter, isPay);
                        }
                    }
                    // Called after every successful reply, even one with no contents, once the
                    // loop has tried each file.
                    getView().onDownload();
                }, throwable -> getView().showMessage(throwable.getMessage()));
    }

    private void saveChapterFile(String bookId, Chapter chapter, boolean isPay) {
        // Book id, chapter id, version and isPay pick the cache file; the last argument is always
        // false here.
        File file = FileCacheUtil.createChapterFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getVersion(), isPay, false);
        // The writer is closed on every path; any failure, a null content included, is swallowed,
        // so the loop moves on to the next chapter.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
            bw.write(chapter.getContent());
        } catch (Exception ignored) {
        }
    }

    /**
     * Buys buyCount chapters from productId on. Too few coins (102) opens the charge page.
     */
    public void subscribeBatch(String viewType, String consumeType, String bookId, String productId, int buyCount, Chapter start, boolean isAuto) {
        // Only book, product, count and the two type strings are sent; start and isAuto just
        // return to the view on success.
        getModel().buyChapters(bookId, productId, String.valueOf(buyCount), viewType, consumeType)
                .compose(bindToLifecycle())
                .subscribe(codeResult -> {
                    getView().showMessage("订阅成功");
                    getView().onSubscribe(start, buyCount, isAuto);
                }, error -> {
                    // Only a ServerException with code 102 opens the charge route, carrying
                    // productId as chapterId; every error, that one too, is then shown as a
                    // message.
                    if (error instanceof ServerException && ((ServerException) error).getResponseCode() == 102) {
                        ARouter.getInstance().build("/user/charge")
                                .withString("from", "批量购买弹框")
                                .withString("viewType", viewType)
                                .withString("bookId", bookId)
                                .withString("chapterId", productId)
                                .navigation();
                    }
                    getView().showMessage(error.getMessage());
                });
    }

    /**
     * The order goes out on payChannel; the view pays by WeChat only when it is "3001".
     */
    public void createCharge(String gearId, String viewType, String bookId, String payChannel) {
        // The model takes payChannel before bookId, the reverse of this method's parameter order.
        getModel().createOrder(gearId, viewType, payChannel, bookId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A reply without a recharge object gives no callback; failures go to
                    // onCreateError, not showMessage.
                    if (result != null && result.getRechargeVo() != null) {
                        getView().onCreate(result.getRechargeVo(), TextUtils.equals("3001", payChannel));
                    }
                }, throwable -> getView().onCreateError(throwable.getMessage()));
    }
}
