/*
 * Drives the reading screen: each public method makes one model call, composes it with
 * bindToLifecycle and routes the result to a view callback, usually dropping null results or
 * fields without a call. Chapter lists are handed to ChapterLoadTask on a single-thread executor,
 * and the task reports back through this presenter's view. downloadChapterContent writes chapter
 * text to the unversioned path from getChapterFile, while whole-book downloads go in batches of
 * 200 ids through the versioned saveChapter. Purchase failures with server response code 102 open
 * the charge route before the view hears of the error.
 */
package com.garrolin.appread.ui.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.appread.ui.contract.NovelContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.MangaPage;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import crypto.CipherUtil;

import storage.StoragePaths;

import app.read.model.NovelModel;

import app.util.ListJoiner;

/**
 * @Description 小说内容Presenter
 */
public class NovelPresenter extends RxPresenter<NovelContract.IView, NovelContract.IModel> {

    public NovelPresenter(NovelContract.IView view) {
        this(view, new NovelModel());
    }

    public NovelPresenter(NovelContract.IView view, NovelContract.IModel model) {
        super(view, model);
    }

    /**
     * 获取小说详情
     *
     * @param id             ID
     */
    public void loadBookDetail(String id) {
        getModel().getBookDetail(id).compose(bindToLifecycle()).subscribe(novelResult -> {
            if (novelResult != null && novelResult.getBook() != null) {
                getView().onDetailSucc(novelResult.getBook());
            }
        }, this::handleDetailError);
    }

    private void handleDetailError(Throwable throwable) throws Throwable {
        getView().onDetailError(throwable);
    }

    /**
     * Fetches content for the given chapter ids and writes each non-empty chapter to its file.
     * When the decrypted text holds a JSON array, it is read as manga pages, and each page image
     * is queued for download under the name from getFileName. onDownload is called only when the
     * result or its contents are null. A non-empty list ends with a progress message instead, and
     * an empty list makes no view call.
     */
    public void downloadChapterContent(String chapterIds, String bookId, boolean isPay) {
        getModel().download(chapterIds, bookId).compose(bindToLifecycle()).subscribe((Consumer<DownloadResult>) result -> {
            if (result != null && result.getContents() != null) {
                List<Chapter> chapterList = result.getContents();
                if (!chapterList.isEmpty()) {
                    for (int i = 0; i < chapterList.size(); i++) {
                        Chapter chapter = chapterList.get(i);
                        if (!TextUtils.isEmpty(chapter.getContent())) {
                            // The still-encrypted content is what gets saved; decryption below is
                            // only used to find page urls. isCache is passed as false here.
                            saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), isPay, false);
                            String decrypted = CipherUtil.decrypt(chapter.getContent(), ServerConfig.get().getKey());
                            // Decrypted content without "[" is not parsed as a page list, so such
                            // a chapter is saved but starts no page downloads.
                            if (!TextUtils.isEmpty(decrypted) && decrypted.contains("[")) {
                                List<MangaPage> list = GsonUtils2.fromJsonArray(decrypted, MangaPage.class);
                                if (list != null && list.size() > 0) {
                                    for (int j = 0; j < list.size(); j++) {
                                        DownloadManager.getInstance().downloadChapterFile(list.get(j).getUrl(), bookId, chapter.getChapterId(), getFileName(list.get(j).getUrl()));
                                    }
                                }
                            }
                        }
                    }

                    getView().showMessage("正在下载");
                }
            } else {
                getView().onDownload();
            }
        }, this::reportDownloadContentError);
    }

    /**
     * Download errors are passed to the view as a message.
     */
    private void reportDownloadContentError(Throwable e) throws Throwable {
        getView().showMessage(e.getMessage());
    }

    @SuppressLint("checkResult")
    public void loadChapters(String bookId, boolean isDownload, ReadRecord ReadRecord) {
        getModel().getChapters(bookId).compose(bindToLifecycle()).subscribe(result -> handleChapters(bookId, ReadRecord, isDownload, result), this::handleChaptersError);
    }

    /**
     * A null result or a null bookChapter produces no view call at all. An empty chapter list gets
     * onChaptersEmpty and starts no task, so from here ChapterLoadTask only receives a non-empty
     * list.
     */
    private void handleChapters(String bookId, ReadRecord readRecord, boolean download, ChapterResult chapterResult) throws Throwable {
        if (chapterResult != null && chapterResult.getBookChapter() != null) {
            if (chapterResult.getBookChapter().getChapterList() == null || chapterResult.getBookChapter().getChapterList().isEmpty()) {
                getView().onChaptersEmpty();
                return;
            }
            // executeBySingle queues the task on a single-thread executor, so repeated loads are
            // processed one after another rather than in parallel.
            ThreadUtils.executeBySingle(new ChapterLoadTask(this, chapterResult, bookId, readRecord, download));
        }
    }

    private void handleChaptersError(Throwable throwable) throws Throwable {
        getView().onChaptersError(throwable);
    }


    public void loadShortage(String bookId) {
        getModel().getShortage(bookId).compose(bindToLifecycle()).subscribe(listResult -> {
            if (listResult != null && listResult.getData() != null)
                getView().onShortage(listResult.getData());
        }, NovelPresenter::ignoreShortageError);

    }

    private static void ignoreShortageError(Throwable e) throws Throwable {
    }

    /**
     * 购买指定章节
     *
     * @param bookId     书籍ID
     * @param productId  商品ID
     * @param buyCount   购买数量
     * @param chapterIds 章节ID
     */
    public void buyChapters(String bookId, String productId, int buyCount, String chapterIds) {
        getModel().buyChapters(bookId, productId, String.valueOf(buyCount)).compose(bindToLifecycle())
                .subscribe(codeResult -> handleBuySuccess(chapterIds, codeResult), throwable -> handleChargeBuyError(bookId, throwable));
    }

    private void handleChargeBuyError(String bookId, Throwable throwable) throws Throwable {
        // Response code 102 from the server also opens the "/user/charge" route, tagged with
        // viewType "4" and the book id. Every failure, 102 or not, still ends in onBuyError.
        if (throwable instanceof ServerException && ((ServerException) throwable).getResponseCode() == 102) {
            ARouter.getInstance().build("/user/charge").withString("from", "批量购买弹框")
                    .withString("viewType", "4").withString("bookId", bookId).navigation();
        }
        getView().onBuyError(throwable);
    }

    /**
     * Buys the whole book. chapterIds is not sent to the model and is only passed back to
     * onBuySucc; failures are handled the same way as in buyChapters.
     */
    public void buyFull(String bookId, String chapterIds) {
        getModel().buyFull(bookId).compose(bindToLifecycle())
                .subscribe(codeResult -> handleFullBuySuccess(chapterIds, codeResult), throwable -> handleFullBuyError(bookId, throwable));
    }

    private void handleFullBuyError(String bookId, Throwable throwable) throws Throwable {
        if (throwable instanceof ServerException && ((ServerException) throwable).getResponseCode() == 102) {
            ARouter.getInstance().build("/user/charge").withString("from", "批量购买弹框")
                    .withString("viewType", "4").withString("bookId", bookId).navigation();
        }
        getView().onBuyError(throwable);
    }

    /**
     * 获取充值列表
     */
    public void loadChargeList() {
        getModel().getChargeList().compose(bindToLifecycle()).subscribe(result -> {
            if (result != null && result.getGearInfoList() != null) {
                getView().onChargeList(result.getGearInfoList(), result.getPayChannelList());
            }
        }, NovelPresenter::ignoreChargeListError);
    }

    private static void ignoreChargeListError(Throwable e) throws Throwable {
    }

    /**
     * 获取折扣
     *
     * @param bookId 书籍ID
     */
    public void loadDiscount(String bookId, boolean isRefresh) {
        // isRefresh is not sent to the model; it is carried through to onDiscount with the account
        // info. Failures are ignored.
        getModel().getDiscount(bookId).compose(bindToLifecycle()).subscribe(result -> handleDiscount(isRefresh, result), NovelPresenter::ignoreDiscountError);
    }

    private void handleDiscount(boolean isRefresh, DiscountResult result) throws Throwable {
        if (result != null && result.getAccountInfo() != null)
            getView().onDiscount(result.getAccountInfo(), isRefresh);
    }

    private static void ignoreDiscountError(Throwable e) throws Throwable {
    }

    /**
     * 下载书籍整本
     *
     * @param chapterIds 所有章节的ID
     */
    public void downloadChapters(String chapterIds, String bookId, boolean isPay) {
        // Splits the comma-separated ids into batches of 200 and downloads each batch separately.
        // For 450 ids the batches hold 200, 200 and 50, and only the third is marked as last.
        if (TextUtils.isEmpty(chapterIds)) return;
        List<String> chapters = new ArrayList<>(Arrays.asList(chapterIds.split(",")));
        List<List<String>> temp = partition(chapters, 200);
        if (temp == null || temp.isEmpty()) return;
        for (int i = 0; i < temp.size(); i++) {
            final int index = i;
            // Each batch is given a delay of i × 80 ms: batch 0 has none, batch 1 has 80 ms and
            // batch 2 has 160 ms.
            downloadBatch(ListJoiner.joinStrings(temp.get(index)), bookId, isPay, i == temp.size() - 1, i * 80L);
        }
    }

    private void downloadBatch(String chapterIds, String bookId, boolean isPay, boolean isLast, long time) {
        // delay shifts when this batch's result is handled, not when the request is made, since
        // the model call is subscribed straight away. Errors are not delayed.
        getModel().download(chapterIds, bookId).compose(bindToLifecycle()).delay(time, TimeUnit.MILLISECONDS).subscribe((Consumer<DownloadResult>) result -> {
            if (result != null && result.getContents() != null) {
                List<Chapter> chapterList = result.getContents();
                if (!chapterList.isEmpty()) {
                    for (int i = 0; i < chapterList.size(); i++) {
                        Chapter chapter = chapterList.get(i);
                        saveChapter(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isPay, false);
                        // In a non-empty batch, the success message and onDownload fire only after
                        // the last chapter of the last batch is saved; earlier non-empty batches
                        // end with no view call.
                        if (isLast && i == chapterList.size() - 1) {
                            getView().showMessage("下载成功！");
                            getView().onDownload();
                        }
                    }
                } else {
                    // An empty batch, last or not, still calls onDownload, but without the success
                    // message.
                    getView().onDownload();
                }
            } else {
                // A null result or null contents shows the success message only for the last
                // batch, yet calls onDownload for every batch.
                if (isLast)
                    getView().showMessage("下载成功！");
                getView().onDownload();
            }

        }, this::reportBatchDownloadError);
    }

    public void loadFans(String id) {
        getModel().getFans(id).compose(bindToLifecycle()).subscribe(result -> {
            if (result != null && result.getFansRankList() != null) {
                getView().onFansList(result.getFansRankList());
            }
        }, this::handleFansError);
    }

    private void handleFansError(Throwable throwable) throws Throwable {
        getView().onFansError();
    }

    /**
     * 获取书籍推荐
     */
    public void loadRecBooks(String id) {
        // Loads recommendations with isMh false; loadRecBooksByType takes the flag from the
        // caller.
        loadRecBooksByType(id, false);
    }

    public void loadRecBooksByType(String id, boolean isMh) {
        getModel().getRec(id, isMh).compose(bindToLifecycle()).subscribe(result -> {
            if (result != null && result.getRecommendBookList() != null) {
                getView().onRecBooks(result.getRecommendBookList());
            }
        }, NovelPresenter::ignoreRecError);
    }


    private static void ignoreRecError(Throwable e) throws Throwable {
    }

    public void loadBlogs(String circleId) {
        // Asks the model for the circle's blog posts with fixed arguments 1, 1, 3, 3 and hands the
        // list data straight to the view; errors call onListError.
        getModel().getBlog(circleId, 1, 1, 3, 3).compose(bindToLifecycle()).subscribe(listResult -> getView().onListResult(listResult.getData()), this::handleBlogError);
    }

    private void handleBlogError(Throwable throwable) throws Throwable {
        getView().onListError();
    }

    private static void ignoreCreateOrderError(Throwable e) throws Throwable {
    }

    public void createOrder(String from, String viewType, String bookId, String goodsId, String goodsCode) {
        getModel().createOrder(from, viewType, bookId, goodsId, goodsCode).compose(bindToLifecycle()).subscribe((Consumer<PaymentResult>) result -> {
            if (result == null || result.getRechargeVo() == null) return;
            // The second argument is true only when goodsCode is exactly "3001". A null result or
            // missing recharge info makes no view call, and errors are ignored.
            getView().onCreate(result.getRechargeVo(), TextUtils.equals("3001", goodsCode));
        }, NovelPresenter::ignoreCreateOrderError);
    }

    /**
     * The writer is closed whether or not writing succeeds.
     */
    public void saveChapterFile(String bookId, String chapterId, String content, boolean isPay, boolean isCache) {
        // The file comes from getChapterFile: paid chapters go to a file named with the user id,
        // free ones to a file without it, and neither name holds a version.
        File file = getChapterFile(bookId, chapterId, isPay, isCache);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
        } finally {
            IOUtils.close(bw);
        }
    }

    public void saveChapter(String bookId, String chapterId, String content, int version, boolean isPay, boolean isCache) {
        // Unlike saveChapterFile, the target comes from FileCacheUtil.createChapterFile, which
        // also takes the chapter version.
        File file = FileCacheUtil.createChapterFile(bookId, chapterId, version, isPay, isCache);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
        } finally {
            IOUtils.close(bw);
        }
    }

    /**
     * Builds the path under StoragePaths.BOOK_CACHE_DIR from storyId, a separator, then the
     * chapter id, with the current user's id appended for paid chapters. For story b1 and chapter
     * 9, a paid chapter is b1/9_<userId>.acg and a free one is b1/9.acg.
     */
    public static File getChapterFile(String storyId, String chapterId, boolean isPay, boolean isCache) {
        File downloadFile;
        if (isPay) {
            downloadFile = FileCacheUtil.getOrCreateFile(StoragePaths.BOOK_CACHE_DIR + storyId + File.separator + chapterId + "_" + UserInfoManager.getInstance().getCmUserId() + ".acg");
        } else {
            downloadFile = FileCacheUtil.getOrCreateFile(StoragePaths.BOOK_CACHE_DIR + storyId + File.separator + chapterId + ".acg");
        }

        return downloadFile;
    }

    public void addShell(String mangaId) {
        getModel().addShell(mangaId).compose(bindToLifecycle()).subscribe(nullResult -> {
            getView().onShellSucc();
        }, this::handleShellError);
    }

    /**
     * Returns null, not an empty list, for a null or empty input or a size below 1, which is why
     * downloadChapters checks for null.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        if (list == null || list.size() == 0 || size < 1) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        int listSize = list.size();
        // Ceiling division: 450 items at size 200 give (450 + 199) / 200 = 3 pages.
        int page = (listSize + (size - 1)) / size;
        for (int i = 0; i < page; i++) {
            int fromIndex = i * size;
            int toIndex = (i + 1) * size;
            if (toIndex > listSize) {
                toIndex = listSize;
            }
            // Each chunk is a subList view over the input list, so the input must not be
            // structurally changed while the chunks are in use.
            result.add(list.subList(fromIndex, toIndex));
        }
        return result;
    }

    /**
     * A failed batch ends as a finished one does (onDownload), after its message, so the view's
     * progress dialog goes.
     */
    private void reportBatchDownloadError(Throwable e) throws Throwable {
        getView().showMessage(e.getMessage());
        getView().onDownload();
    }

    private void handleBuySuccess(String chapterIds, CodeResult codeResult) throws Throwable {
        getView().onBuySucc(chapterIds);
    }

    private void handleFullBuySuccess(String chapterIds, CodeResult codeResult) throws Throwable {
        getView().onBuySucc(chapterIds);
    }

    private void handleShellError(Throwable throwable) throws Throwable {
        getView().onShellError(throwable);
    }

    /**
     * The name stays empty unless the url is non-empty and contains the fixed image-files prefix.
     * In that case it is the text after the last "/", so ".../files/a/p1.jpg" gives "p1.jpg".
     */
    private String getFileName(String url) {
        String name = "";
        if (!TextUtils.isEmpty(url) && url.contains("https://img.reader.example/files/")) {
            int start = url.lastIndexOf("/") + 1;
            try {
                name = url.substring(start);
            } catch (Exception e) {
                name = "";
            }
        }
        return name;
    }

    private void handleLikeSuccess(int from, int id, boolean isLike, NullResult result) throws Throwable {
        getView().onLikeSucc(from, String.valueOf(id), isLike);
    }

    private void handleLikeError(int id, Throwable throwable) throws Throwable {
        getView().onLikeError(String.valueOf(id));
    }

    /**
     * The model receives the comment id with a fixed second argument of 1, whether isLike is true
     * or false. isLike and from are only passed back to the view, with the id turned into a
     * String.
     */
    public void likeComment(int id, int from, boolean isLike) {
        getModel().likeComment(id, 1).compose(bindToLifecycle()).subscribe(result -> {
            handleLikeSuccess(from, id, isLike, result);
        }, throwable -> {
            handleLikeError(id, throwable);
        });
    }

    /**
     * 举报小说
     *
     * @param id ID
     */
    public void reportNovel(int id, int reportId) {
        getModel().reportNovel(id, reportId).compose(bindToLifecycle()).subscribe((Consumer<NullResult>) result -> getView().showMessage("举报成功"), this::handleReportError);
    }

    private void handleReportError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }

    /**
     * Only the id goes to the model; from comes back through onShareSucc, while failures show the
     * exception message.
     */
    public void share5(int id, int from) {
        getModel().share(id).compose(bindToLifecycle()).subscribe(nullResult -> {
            handleShareSuccess(from, nullResult);
        }, throwable -> {
            handleShareError(throwable);
        });
    }

    private void handleShareSuccess(int dataFrom, NullResult nullResult) throws Throwable {
        getView().onShareSucc(dataFrom);
    }

    private void handleShareError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }


}
