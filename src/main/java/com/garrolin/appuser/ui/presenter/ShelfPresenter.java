/*
 * Drives the bookshelf screen: group and rack edits, chapter lists, auto-subscription and top
 * placement each send one model request and report success or an error message to the view. Shelf
 * contents come from two paths: loadShell asks the server and, on failure, falls back to
 * loadShelf, which reads the local shelf database on an io thread, nests child books under their
 * groups and sorts by time before handing the list to the view on the main thread. Chapter
 * downloads are split into batches of 200 ids, each result handled after a growing delay and
 * written to the chapter file cache by saveChapter. onLoading(true) is shown only when a dialog is
 * requested.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.ShelfChildModel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appuser.manager.ShelfDataBase;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.ui.contract.ShelfChildContract;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.state.ThemeManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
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

import app.util.ListJoiner;

/**
 * 类描述  书架控制器
 * Presenter
 */
public class ShelfPresenter extends BasePresenter<ShelfChildContract.IView, ShelfChildContract.IModel> {
    public ShelfPresenter(ShelfChildContract.IView view, ShelfChildContract.IModel model) {
        super(view, model);
    }

    public ShelfPresenter(ShelfChildContract.IView view) {
        this(view, new ShelfChildModel());
    }

    /**
     * 添加分组
     */
    public void addGroup(String name) {
        getModel().newGroup(name).compose(bindToLifecycle())
                .subscribe(result -> getView().onNewGroup(), this::onAddGroupError);
    }

    private void onAddGroupError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    /**
     * 取消置顶
     */
    public void cancelTop4(ArrayList<Shelf> racks) {
        getModel().cancelTop(racks).compose(bindToLifecycle())
                .subscribe(result -> getView().onCancelTopSucc(), this::onCancelTopError);
    }

    private void onCancelTopError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    /**
     * 删除分组
     */
    public void deleteGroup3(int rackId) {
        getModel().deleteGroup(rackId).compose(bindToLifecycle())
                .subscribe(result -> getView().onGroupDelete(), this::onDeleteGroupError);
    }

    private void onDeleteGroupError(Throwable error) throws Throwable {
        // A fixed text is shown whatever the error, unlike most handlers here, which show the
        // error message.
        getView().onMessage("删除分组失败");
    }

    /**
     * 删除书架
     */
    public void removeRack(ArrayList<Shelf> racks) {
        getModel().deleteRack(racks).compose(bindToLifecycle())
                .subscribe(this::handleRemoveSuccess, this::onRemoveRackError);
    }

    private void onRemoveRackError(Throwable error) throws Throwable {
        getView().onMessage("移出书架失败");
    }
    private void handleRemoveSuccess(NullResult nullResult) throws Throwable {
        getView().onRemoveSucc();
    }
    /**
     * 下载
     */
    public void downloadChapterBatches(String chapterIds, String resourceId, boolean isPay) {
        // A null or empty id string returns without calling the view at all, so no onDownload
        // follows.
        if (!TextUtils.isEmpty(chapterIds)) {
            // Ids are comma separated; String.split drops trailing empty strings, so "a,b," yields
            // two ids.
            List<String> list = new ArrayList<>(Arrays.asList(chapterIds.split(",")));
            // With 450 ids this gives three batches of 200, 200 and 50 ids.
            List<List<String>> lists = partitionList(list, 200);
            if (lists == null || lists.isEmpty()) {
                return;
            }
            for (int i = 0; i < lists.size(); i++) {
                String temp = ListJoiner.joinStrings(lists.get(i));
                // Batch i is handled 80*i ms later (0, 80 and 160 ms for three batches), and only
                // the final batch is flagged last.
                downloadChapters(temp, resourceId, isPay, i == lists.size() - 1, 80L * i);
            }

        }
    }

    /**
     * The time argument delays this request by that many milliseconds. A failed batch shows the
     * error message and calls onDownload, so the view can leave its waiting state.
     */
    private void downloadChapters(String chapterIds, String resourceId, boolean isPay, boolean last, long time) {
        getModel().download(chapterIds, resourceId).compose(bindToLifecycle())
                .delay(time, TimeUnit.MILLISECONDS)
                .subscribe(result -> {
                    if (result != null && result.getContents() != null) {
                        List<Chapter> chapters = result.getContents();
                        // Each chapter is written to the cache with isPay as its VIP flag and the
                        // lock flag false.
                        if (!chapters.isEmpty()) {
                            for (int i = 0; i < chapters.size(); i++) {
                                Chapter chapter = chapters.get(i);
                                saveChapter(resourceId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isPay, false);
                            }
                            // Only the last batch announces success, so a multi-batch download
                            // shows one success message.
                            if (last) {
                                getView().onMessage("下载成功！");
                                getView().onDownload();
                            }
                        } else {
                            // An empty or missing batch still calls onDownload, whether or not it
                            // is the last one.
                            getView().onDownload();
                        }
                    } else {
                        getView().onDownload();
                    }
                }, error -> {
                    getView().onMessage(error.getMessage());
                    getView().onDownload();
                });

    }

    /**
     * 分割list
     *
     * @param list   /
     * @param length /
     * @return /
     */
    public static <T> List<List<T>> partitionList(List<T> list, int length) {
        // A null or empty list, or a length below 1, returns null rather than an empty list, which
        // downloadChapterBatches checks for.
        if (list == null || list.size() == 0 || length < 1) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        int offset = length;
        int size = list.size();
        // Ceiling division: size 450 and length 200 give (450 + 199) / 200 = 3 chunks.
        int off = (size + offset - 1) / offset;

        for (int i = 0; i < off; i++) {
            int fromIndex = i * offset;
            int toIndex = (i + 1) * offset;
            // The final chunk is clipped to the list end, so its indices stay in range.
            if (toIndex > size) {
                toIndex = size;
            }
            // subList returns views over the input list, so the input must not change structurally
            // while the chunks are in use.
            result.add(list.subList(fromIndex, toIndex));
        }

        return result;
    }

    /**
     * 章节列表
     *
     * @param resourceId /
     */
    @SuppressLint("checkResult")
    public void loadChapters(String order, String resourceId) {
        getModel().getChapters(order, "1", "9999", resourceId).compose(bindToLifecycle())
                .subscribe(result -> {
                    // A null result, book chapter or chapter list reports nothing to the view;
                    // only an empty list triggers onChaptersEmpty.
                    if (result != null && result.getBookChapter() != null && result.getBookChapter().getChapterList() != null) {
                        if (result.getBookChapter().getChapterList().isEmpty()) {
                            getView().onChaptersEmpty();
                        } else {
                            getView().onChapters(result.getBookChapter().getChapterList(), resourceId);
                        }
                    }
                }, this::onChaptersError);
    }
    private void onChaptersError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    /**
     * 加载分组列表
     */
    public void loadGroups(boolean isAll) {
        getModel().getGroups().compose(bindToLifecycle())
                .subscribe(data -> getView().onGroups(data.getData(), isAll), this::onGroupsError);
    }
    private void onGroupsError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }
    /**
     * shell列表
     */
    public void loadShell(boolean showDialog) {
        if (showDialog) {
            getView().onLoading(true);
        }
        // ThemeManager's shell update flag is passed to the request. On failure the error is not
        // reported; the shelf is loaded from the local database instead, with the same dialog
        // flag.
        getModel().getShell(ThemeManager.getInstance().isShellUpdate()).subscribe(this::handleShell, error -> retryLoadShell(showDialog, error));
    }

    private void handleShell(ShellResult result) throws Throwable {
        if (result != null) {
            ArrayList<Shelf> shelfList = new ArrayList<>();
            if (result.getBookRackList() != null) {
                shelfList.addAll(result.getBookRackList());
            }
            if (result.getRecommendList() != null && !result.getRecommendList().isEmpty()) {
                // Only the first recommendation is used; it is placed at the front and marked as a
                // recommendation.
                shelfList.add(0, result.getRecommendList().get(0));
                shelfList.get(0).setRec(true);
            }
            getView().onShelf(shelfList);
            // Loading is cleared even when no dialog was shown; a null result leaves both the view
            // and the loading state untouched.
            getView().onLoading(false);
        }
    }
    private void retryLoadShell(boolean first, Throwable error) throws Throwable {
        loadShelf(first);
    }

    /**
     * 书架列表
     */
    public void loadShelf(boolean showDialog) {
        if (showDialog) {
            getView().onLoading(true);
        }
        // The database query runs on an io thread and its list is delivered on the main thread,
        // where the view callbacks are made.
        Observable.create(ShelfPresenter::loadShelfBooks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> handleShelfList(showDialog, books),
                        error -> onShelfLoadError(showDialog, error));
    }

    /**
     * 查询数据库插入表中的数据
     * @param emitter
     */
    private static void loadShelfBooks(ObservableEmitter<List<Shelf>> emitter) throws Throwable {
        // 获取数据库中的所有书籍
        List<Shelf> shelves = ShelfDataBase.getInstance(BaseApplication.getContext()).shelfDao().getAll();
        // 将获取到的书籍列表发射到 emitter 中，供订阅者处理
        emitter.onNext(shelves);
    }

    /**
     * Sorts newest first: a larger sort value comes earlier. The update time is used when
     * ThemeManager's shell update flag is set, otherwise the plain sort time.
     */
    private static int compareShelf(Shelf o1, Shelf o2) {
        if (ThemeManager.getInstance().isShellUpdate()) {
            return o2.getSortUpdateTime() - o1.getSortUpdateTime();
        }
        return o2.getSortTime() - o1.getSortTime();
    }

    private void handleShelfList(boolean first, List<Shelf> list) throws Throwable {
        if (list != null && !list.isEmpty()) {
            // A first pass collects the group rows and gives each a new empty child list before
            // any children are attached.
            List<Shelf> groups = new ArrayList<>();
            ArrayList<Shelf> shelves = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // 每一个Shelf。。每一本书
                Shelf shelf = list.get(i);
                // 如果是分组
                if (shelf.isGroup()) {
                    shelf.setChildList(new ArrayList<>());
                    groups.add(shelf);
                }
            }
            if (!groups.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    Shelf shelf = list.get(i);
                    if (shelf.isChild()) {
                        // A child is added to every group whose rack id, as a string, equals its
                        // parent id; a child with no matching group ends up in neither list and so
                        // is not shown.
                        for (int j = 0; j < groups.size(); j++) {
                            Shelf group = groups.get(j);
                            if (TextUtils.equals(shelf.getParentId(), String.valueOf(group.getRackId()))) {
                                groups.get(j).getChildList().add(shelf);
                            }
                        }
                    } else {
                        if (!shelf.isGroup()) {
                            shelves.add(shelf);
                        }
                    }
                }
                // Groups are appended after the loose books; the sort below sets the final order.
                shelves.addAll(groups);
                // 如果 groups 列表不为空，说明书架数据结构中存在分组信息。通过嵌套循环，
                // 将属于分组的子货架添加到对应分组的子列表中，同时将普通货架添加到 shelves 列表中。
                // 最后，将包含分组和普通货架的列表合并为一个列表。
            } else {
                // Without any group, every row, child rows included, goes to the view as one flat
                // list.
                shelves.addAll(list);
            }

            // Groups and loose books are sorted together by compareShelf; children inside a group
            // keep database order.
            Collections.sort(shelves, (o1, o2) -> compareShelf(o1, o2));

            getView().onShelf(shelves);
            getView().onLoading(false);
        } else {
            // 如果 list 列表为空或为 null，则调用 onShelfError 方法，
            // 传递一个空的 Throwable 对象和 first 值，表示发生了货架错误。
            getView().onShelfError(null, first);
        }
    }
    private void onShelfLoadError(boolean first, Throwable error) throws Throwable {
        // Unlike the empty-database case, a query failure passes the actual error and also clears
        // loading.
        getView().onShelfError(error, first);
        getView().onLoading(false);
    }

    /**
     * 添加书籍到分组
     */
    public void insertToGroup(String groupId, ArrayList<Integer> rackIds) {
        getModel().insertGroup(groupId, rackIds).compose(bindToLifecycle())
                .subscribe(result -> getView().onInsertSucc(), this::onInsertError);
    }
    private void onInsertError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    /**
     * 查询书架更新
     */
    public void checkFresh() {
        getModel().isFresh().compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result != null) {
                        // A null result is ignored, and failures go to an empty handler.
                        getView().onFresh(result.isFresh(), result.showDot());
                    }
                }, this::ignoreFreshError);
    }
    private void ignoreFreshError(Throwable error) throws Throwable {

    }

    /**
     * 设置自动订阅
     */
    public void setAutoOrder(String supplement,  String resourceId, String isAuto ) {
        getModel().setAuto( supplement,resourceId,isAuto).compose(bindToLifecycle())
                .subscribe(result -> {
                    // A supplement of "1" selects the next-chapter messages and anything else the
                    // latest-chapter ones; an isAuto of "1" selects the enable wording, any other
                    // value the disable wording.
                    if (TextUtils.equals(supplement, "1")){
                        if (TextUtils.equals(isAuto, "1")) {
                            getView().onMessage("开启自动订阅下一章");
                        } else {
                            getView().onMessage("关闭自动订阅下一章");
                        }
                    } else {
                        if (TextUtils.equals(isAuto, "1")) {
                            getView().onMessage("开启自动订阅最新章");
                        } else {
                            getView().onMessage("关闭自动订阅最新章");
                        }
                    }
                }, this::onAutoError);
    }
    private void onAutoError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    /**
     * 置顶
     */
    public void rankTop(ArrayList<Shelf> shelves) {
        getModel().rankTop(shelves).compose(bindToLifecycle())
                .subscribe(result -> getView().onTopSucc(), this::onRankTopError);
    }
    private void onRankTopError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    /**
     * 更新分组
     */
    public void updateGroup2(int id, String name) {
        getModel().updateGroup(id, name).compose(bindToLifecycle())
                .subscribe(result -> getView().onUpdateSucc(name), this::onUpdateGroupError);
    }
    private void onUpdateGroupError(Throwable error) throws Throwable {
        getView().onMessage(error.getMessage());
    }

    /**
     * 将小说章节内容存放到缓存中
     *
     * @param fileName 文件名
     * @param content  章节内容
     */
    public void saveChapter(String resourceId, String fileName, String content, int version, boolean isVip, boolean isLock) {
        // FileCacheUtil picks the file from the resource id, chapter id, version and the VIP and
        // lock flags; FileWriter replaces any existing content.
        File file = FileCacheUtil.createChapterFile(resourceId, fileName, version, isVip, isLock);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } catch (IOException e) {
        } finally {
            // The writer is closed in finally whether or not the write succeeded; an IOException
            // is not reported to the caller.
            IOUtils.close(bw);
        }
    }
}
