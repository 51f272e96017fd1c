/*
 * Presenter for a manga chapter screen. It loads the chapter list, buys single chapters, creates
 * payment orders, reads the charge list and discount, checks and toggles automatic buying, and
 * downloads chapters. Each public method starts one model request composed with bindToLifecycle()
 * and hands success or failure to the view; errors from the auto-buy check, charge list and
 * discount are dropped. Both download paths first write a chapter's content as is to an .acg file
 * located by cacheFile. They then decrypt it with the ServerConfig key, parse it as a JSON array
 * of MangaPage and queue each page URL with DownloadManager.
 */
package com.garrolin.appread.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appread.ui.contract.MangaChaptersContract;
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
import com.garrolin.libservice.server.entity.read.result.AutoResult;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import crypto.CipherUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import storage.StoragePaths;

import app.read.model.MangaChaptersModelImpl;

import app.util2.ToastUtils;

public class MangaChaptersPresenter
        extends RxPresenter<MangaChaptersContract.IView, MangaChaptersContract.IModel> {

    /**
     * Tells the view whether automatic buying is on for the book. On error the view hears nothing.
     */
    public void checkAutoSubscribe(String bookId) {
        getModel()
                .judgeAuto(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<AutoResult>() {
                    @Override
                    public void accept(AutoResult autoResult) throws Throwable {
                        getView().onAutoSubscribe(autoResult.isAutoSubscribe());
                    }
                }, e -> ignoreAutoSubscribeError(e));
    }

    private static void ignoreAutoSubscribeError(Throwable e) throws Throwable {
    }

    /**
     * Writes the content unchanged over the file cacheFile returns for the path, name and flags.
     * An IOException is swallowed, and the writer is closed in finally either way.
     */
    public void saveChapterFile(String path, String name, String content, boolean isPay, boolean isLock) {
        File file = cacheFile(path, name, isPay, isLock);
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

    /**
     * On success this passes the caller's isAuto to onAutoSubscribeReset and shows the message
     * matching it. The reply itself is not read, so the view's state follows isAuto rather than
     * anything returned.
     */
    public void setAutoSubscribe(String switchType, String resourceId, String isOpen, boolean isAuto) {
        getModel()
                .setAuto(switchType, resourceId, isOpen)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        getView().onAutoSubscribeReset(isAuto);
                        getView().showMessage(isAuto ? "开启自动购买成功" : "关闭自动购买成功");
                    }
                }, e -> handleAutoSubscribeError(e));
    }

    private void handleAutoSubscribeError(Throwable e) throws Throwable {
        getView().showMessage(e.getMessage());
    }

    /**
     * Buys count units of productId for the book using the fixed arguments "2" and "1". On success
     * the view gets onSubscribe with the chapter and that count.
     */
    public void buySingle(String bookId, String productId, int count, Chapter chapter) {
        getModel()
                .buySingle("2", "1", bookId, productId, String.valueOf(count))
                .compose(bindToLifecycle())
                .subscribe(result -> handleBuySingleSuccess(chapter, count, result), e -> handleBuySingleError(bookId, e));
    }

    /**
     * The position parameter receives the purchase count from buySingle, and the CodeResult is not
     * read.
     */
    private void handleBuySingleSuccess(Chapter chapter, int position, CodeResult result) throws Throwable {
        getView().showMessage("订阅成功");
        getView().onSubscribe(chapter, position);
    }

    private void handleBuySingleError(String bookId, Throwable e) throws Throwable {
        // 102: balance too low, open the charge page
        if (e instanceof ServerException && ((ServerException) e).getResponseCode() == 102) {
            // Routes to /user/charge carrying the book id; the error message below is still shown
            // for this case and every other error.
            ARouter.getInstance()
                    .build("/user/charge")
                    .withString("from", "批量购买弹框")
                    .withString("viewType", "2")
                    .withString("bookId", bookId)
                    .navigation();
        }
        getView().showMessage(e.getMessage());
    }

    /**
     * Creates a payment order, passing the code "3001" when isVip is true and "4001" otherwise.
     * onCreate receives the recharge info and isVip only when the result and its recharge info are
     * both non-null.
     */
    public void createOrder(String id, String viewType, String bookId, boolean isVip) {
        getModel()
                .createOrder(id, viewType, bookId, isVip ? "3001" : "4001")
                .compose(bindToLifecycle())
                .subscribe(new Consumer<PaymentResult>() {
                    @Override
                    public void accept(PaymentResult paymentResult) throws Throwable {
                        if (paymentResult != null && paymentResult.getRechargeVo() != null) {
                            getView().onCreate(paymentResult.getRechargeVo(), isVip);
                        }
                    }
                }, e -> handleOrderError(e));
    }

    private void handleOrderError(Throwable e) throws Throwable {
        getView().showMessage(e.getMessage());
    }

    /**
     * Fetches one chapter's content and hands it, together with the requested chapter, to
     * handleChapterContent. Errors are shown as a toast instead of through the view.
     */
    public void loadChapterContent(Chapter chapter, String bookId) {
        getModel()
                .readContent(bookId, String.valueOf(chapter.getChapterId()))
                .compose(bindToLifecycle())
                .subscribe(chapter1 -> handleChapterContent(bookId, chapter, chapter1), e -> logContentError(e));
    }

    /**
     * chapter is the one requested and chapter1 is the server's copy. The cache file is named by
     * chapter1's id, but page files are queued under chapter's id.
     */
    private void handleChapterContent(String bookId, Chapter chapter, Chapter chapter1) throws Throwable {
        if (null != chapter1) {
            // Content is cached even for locked chapters, with the lock flag passed on to
            // cacheFile, but pages are downloaded only for unlocked ones.
            if (!TextUtils.isEmpty(chapter1.getContent()))
                saveChapterFile(bookId, String.valueOf(chapter1.getChapterId()), chapter1.getContent(), chapter1.isPay(), chapter1.isLock());
            if (!chapter1.isLock() && !TextUtils.isEmpty(chapter1.getContent())) {
                // decrypted content is a JSON array of manga pages
                String content = CipherUtil.decrypt(chapter1.getContent(), ServerConfig.get().getKey());
                // The bracket check skips decrypted text that cannot be a JSON array before it is
                // parsed.
                if (!TextUtils.isEmpty(content) && content.contains("[")) {
                    List<MangaPage> pages = GsonUtils2.fromJsonArray(content, MangaPage.class);
                    if (pages != null && pages.size() > 0) {
                        for (int i = 0; i < pages.size(); i++) {
                            DownloadManager.getInstance().downloadChapterFile(pages.get(i).getUrl(), bookId, chapter.getChapterId(), fileNameFromUrl(pages.get(i).getUrl()));
                        }
                    }
                }
            }
            // Shown for any non-null reply, even when nothing was queued because the chapter is
            // locked or has no pages.
            getView().showMessage("开始下载");
        }
    }

    /**
     * Errors are passed to the view as a message.
     */
    public void downloadChapters(String chapters, String novelId, boolean isPay) {
        // Each returned chapter that has content is cached under the novel id and its pages are
        // queued. onDownloadSucc() is called for every result, whether null, empty or filled. The
        // extra message appears only when isPay is true and the list is not empty.
        getModel()
                .download(chapters, novelId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleDownloadResult(novelId, isPay, result), e -> reportDownloadError(e));
    }

    private void handleDownloadResult(String novelId, boolean isPay, DownloadResult result) throws Throwable {
        if (null != result && null != result.getContents()) {
            List<Chapter> chapters = result.getContents();
            if (!chapters.isEmpty()) {
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    if (!TextUtils.isEmpty(chapter.getContent())) {
                        // isPay comes from the caller for every chapter and isLock is always false
                        // here, so cache names do not follow each chapter's own flags.
                        saveChapterFile(novelId, String.valueOf(chapter.getChapterId()), chapter.getContent(), isPay, false);
                        String content = CipherUtil.decrypt(chapter.getContent(), ServerConfig.get().getKey());
                        if (!TextUtils.isEmpty(content) && content.contains("[")) {
                            List<MangaPage> pages = GsonUtils2.fromJsonArray(content, MangaPage.class);
                            if (pages != null && pages.size() > 0) {
                                for (int j = 0; j < pages.size(); j++) {
                                    // Every page is queued under the chapter's id inside the novel
                                    // id's folder. A URL without the image-host prefix gets an
                                    // empty file name.
                                    DownloadManager.getInstance().downloadChapterFile(pages.get(j).getUrl(), novelId, chapter.getChapterId(), fileNameFromUrl(pages.get(j).getUrl()));
                                }
                            }
                        }
                    }
                }
                if (isPay) {
                    getView().showMessage("正在下载");
                }
            }
            getView().onDownloadSucc();
        } else {
            getView().onDownloadSucc();
        }
    }

    private void reportDownloadError(Throwable e) throws Throwable {
        getView().showMessage(e.getMessage());
    }

    // last path segment of an image URL on the image host, else empty
    private String fileNameFromUrl(String url) {
        // Example: for a URL with the prefix ending in /pages/12.jpg, lastIndexOf("/") + 1 points
        // just past the last slash, so the result is 12.jpg. A URL ending in a slash gives an
        // empty name.
        if (!TextUtils.isEmpty(url) && url.contains("https://img.comics.example/files/")) {
            int i = url.lastIndexOf("/") + 1;
            try {
                return url.substring(i);
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Same flow as ChaptersPresenter.loadChapters: fixed arguments "1" and "9999", an empty list
     * goes to onChaptersEmpty(), a non-empty list goes through ChapterManager.prepareChapters, and
     * a null result or list is ignored.
     */
    public void loadChapters(String sort, String bookId) {
        getModel()
                .getChapters(sort, "1", "9999", bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult chapterResult) throws Throwable {
                        if (null != chapterResult && null != chapterResult.getBookChapter() && null != chapterResult.getBookChapter().getChapterList()) {
                            if (chapterResult.getBookChapter().getChapterList().isEmpty())
                                getView().onChaptersEmpty();
                            else
                                getView().onChapters(ChapterManager.getInstance().prepareChapters(chapterResult.getBookChapter().getChapterList(), bookId, chapterResult.getBookChapter().getBookName(), chapterResult.getBookChapter().getEndState(), chapterResult.getBookChapter().getLatestChapterName()));
                        }
                    }
                }, e -> handleChaptersError(e));
    }

    private void handleChaptersError(Throwable e) throws Throwable {
        getView().onChaptersError(e);
    }

    /**
     * Passes the gear info list to onChargeList only when it is non-null; errors are dropped.
     */
    public void loadChargeList() {
        getModel()
                .getChargeList()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ChargeResult>() {
                    @Override
                    public void accept(ChargeResult chargeResult) throws Throwable {
                        if (chargeResult != null && chargeResult.getGearInfoList() != null) {
                            getView().onChargeList(chargeResult.getGearInfoList());
                        }
                    }
                }, e -> ignoreChargeListError(e));
    }

    private static void ignoreChargeListError(Throwable e) throws Throwable {
    }

    /**
     * Passes the account info to onDiscount only when it is non-null; errors are dropped.
     */
    public void loadDiscount(String bookId) {
        getModel()
                .getDiscount(bookId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult discountResult) throws Throwable {
                        if (discountResult != null && discountResult.getAccountInfo() != null) {
                            getView().onDiscount(discountResult.getAccountInfo());
                        }
                    }
                }, e -> ignoreDiscountError(e));
    }

    private static void ignoreDiscountError(Throwable e) throws Throwable {
    }

    private static void logContentError(Throwable e) throws Throwable {
        // Shows the error message with ToastUtils rather than through the view.
        ToastUtils.show(e.getMessage());
    }

    // paid chapters are cached per user
    public static File cacheFile(String path, String name, boolean isPay, boolean isLock) {
        // Example: path "b1", name "42" and user id "7" give BASE_DIR + "b1/42_7.acg" when isPay
        // is true and BASE_DIR + "b1/42.acg" otherwise. isLock does not affect the name.
        if (isPay) {
            return FileCacheUtil.getOrCreateFile(StoragePaths.BASE_DIR + path + File.separator + name + "_" + UserInfoManager.getInstance().getUserId() + ".acg");
        } else {
            return FileCacheUtil.getOrCreateFile(StoragePaths.BASE_DIR + path + File.separator + name + ".acg");
        }
    }

    public MangaChaptersPresenter(MangaChaptersContract.IView rootView) {
        // Uses a new MangaChaptersModelImpl as the model.
        this(rootView, new MangaChaptersModelImpl());
    }

    public MangaChaptersPresenter(MangaChaptersContract.IView rootView, MangaChaptersContract.IModel iModel) {
        super(rootView, iModel);
    }

}
