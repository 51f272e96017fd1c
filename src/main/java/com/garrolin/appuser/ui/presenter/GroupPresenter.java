/*
 * Sits between a group and shelf screen and its model. Each public method subscribes to a model
 * Observable, composed with bindToLifecycle, and reports back through a view callback, or usually
 * through onMessage with the error text on failure. Shelves for a group come from the remote group
 * detail; if that request fails, they come from the local shelf database filtered by parent id.
 * Both paths sort newest first by a time field chosen by ThemeManager's isShellUpdate flag.
 * batchDownload splits chapter ids into chunks of 200, requests each chunk and writes every
 * returned chapter to a cache file.
 */
package com.garrolin.appuser.ui.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.garrolin.appuser.manager.ShelfDataBase;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.contract.GroupContract;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.state.ThemeManager;

import app.user.model.GroupModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util.ListJoiner;

public class GroupPresenter extends BasePresenter<GroupContract.IView, GroupContract.IModel> {
    public GroupPresenter(GroupContract.IView mView) {
        this(mView, new GroupModel());
    }

    public GroupPresenter(GroupContract.IView mView, GroupContract.IModel mModel) {
        super(mView, mModel);
    }

    /**
     * On success this only calls onInsertSucc; the result body is not read.
     */
    public void addToGroup(String groupId, ArrayList<Integer> bookIds){
        getModel().insertGroup(groupId, bookIds)
                .compose(this.bindToLifecycle())
                .subscribe(result -> getView().onInsertSucc(), this::onInsertError);
    }

    /**
     * The database read runs on the io scheduler, while the filtering and the view call run on the
     * main thread.
     */
    public void loadShelfByGroup(int groupId){
        Observable.<List>create(emitter -> queryShelf(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showChildShelves(groupId, list), this::onShelfError);
    }

    private static void queryShelf(ObservableEmitter emitter) throws Throwable {
        // Emits the whole shelf table as one list; showChildShelves does the filtering by group
        // afterwards.
        emitter.onNext(ShelfDataBase.getInstance(BaseApplication.getContext()).shelfDao().getAll());
    }

    private void showChildShelves(int groupId, List list) throws Throwable {
        // An empty or missing table returns early, so onShelf is not called at all in that case.
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<Shelf> shelves = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Shelf shelf = (Shelf) list.get(i);
            // Keeps only child entries whose parent id equals the group id as text, so group 12
            // keeps shelves with parent "12".
            if (!shelf.isChild() || !TextUtils.equals(shelf.getParentId(), String.valueOf(groupId))) {
                continue;
            }
            shelves.add(shelf);

        }
        // Larger times sort first, which puts the most recent shelf at index 0.
        Collections.sort(shelves, (shelf, shelf1) -> compareByTime(shelf, shelf1));
        getView().onShelf(shelves);
    }

    /**
     * 时间排序
     *
     */
    private static int compareByTime(Shelf shelf, Shelf shelf1) {
        // Sorts descending by update time when the shelf sorts by update, otherwise by sort time. Subtracting
        // ints can overflow when the values are far apart.
        return ThemeManager.getInstance().isShellUpdate()?
                 shelf1.getSortUpdateTime() - shelf.getSortUpdateTime():
                shelf1.getSortTime() - shelf.getSortTime();
    }

    private void onShelfError(Throwable e) throws Throwable {
        getView().onShelfError(e.getMessage());
    }

    public void setAutoSubscribe(String autoRack, String resourceId, String autoBuy){
        getModel().setAuto(autoRack, resourceId, autoBuy)
                .compose(this.bindToLifecycle())
                .subscribe(result -> {
                    // The message depends on two flags compared to "1". autoRack "1" with autoBuy
                    // "1" reports next-chapter auto subscribe turned on, and autoRack "1" with
                    // autoBuy "0" reports it turned off. Any other autoRack value reports the
                    // latest-chapter variants.
                    if (TextUtils.equals(autoRack, "1")) {
                        if (TextUtils.equals(autoBuy, "1")) {
                            getView().onMessage("开启自动订阅下一章");
                        } else {
                            getView().onMessage("关闭自动订阅下一章");
                        }
                    } else {
                        if (TextUtils.equals(autoBuy, "1")) {
                            getView().onMessage("开启自动订阅最新章");
                        } else {
                            getView().onMessage("关闭自动订阅最新章");
                        }
                    }
                }, this::onAutoError);
    }

    private void onAutoError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }

    public void renameGroup(int groupId, String name){
        getModel().updateGroup(groupId, name)
                .compose(this.bindToLifecycle())
                .subscribe(result -> getView().onUpdateSucc(name), this::onUpdateError);
    }

    public void setTopShelf(ArrayList<Shelf> shelves){
        getModel().rankTop(shelves)
                .compose(this.bindToLifecycle())
                .subscribe(result -> getView().onTopSucc(), this::onTopError);
    }

    public void createGroup(String name){
        getModel().newGroup(name)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> getView().onNewGroup(), this::onCreateGroupError);
    }

    private void onCreateGroupError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }

    /**
     * isResume is passed through to onGroups unchanged; a null result sends nothing to the view.
     */
    public void loadGroups(boolean isResume){
        getModel().getGroups()
                .compose(this.bindToLifecycle())
                .subscribe(result -> {
                    if (result != null) {
                        getView().onGroups(result.getData(), isResume);
                    }
                }, this::onGroupsError);
    }

    private void onGroupsError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }

    public void deleteGroup(int groupRackId){
        // Delete failures are dropped, so the view gets neither onGroupDelete nor a message.
        getModel().deleteGroup(groupRackId)
                .compose(this.bindToLifecycle())
                .subscribe(result -> getView().onGroupDelete(), GroupPresenter::ignoreDeleteError);
    }

    public void loadGroupDetail(int groupRackId){
        // A failed request falls back to the local database through retryLoadGroupDetail, using
        // the same id.
        getModel().getGroupDetail(groupRackId)
                .compose(this.bindToLifecycle())
                .subscribe(result -> {
                    // The view always receives a list, which is empty when the detail has no book
                    // rack list.
                    ArrayList<Shelf>shelves = new ArrayList<>();
                    if (result.getBookRackList() != null) {
                        shelves.addAll(result.getBookRackList());
                        if(!shelves.isEmpty()){
                            // Same ordering as compareByTime: descending by update time or by sort
                            // time, depending on the ThemeManager flag.
                            Collections.sort(shelves, new Comparator<Shelf>() {
                                @Override
                                public int compare(Shelf shelf, Shelf shelf1) {
                                    if (ThemeManager.getInstance().isShellUpdate()) {
                                        return shelf1.getSortUpdateTime() - shelf.getSortUpdateTime();
                                    }
                                    return shelf1.getSortTime() - shelf.getSortTime();
                                }
                            });
                        }
                    }
                    getView().onShelf(shelves);
                }, e -> retryLoadGroupDetail(groupRackId, e));
    }

    private void retryLoadGroupDetail(int groupRackId, Throwable e) throws Throwable {
        // The throwable is not used; the local shelf data takes the place of the remote result.
        loadShelfByGroup(groupRackId);
    }

    public void cancelTop(ArrayList<Shelf> shelves){
        getModel().cancelTop(shelves)
                .compose(this.bindToLifecycle())
                .subscribe(result -> getView().onCancelTopSucc(), this::onCancelTopError);
    }

    private void onCancelTopError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }

    public void removeFromShelf(ArrayList<Shelf> shelves){
        getModel().deleteRack(shelves)
                .compose(this.bindToLifecycle())
                .subscribe(this::onRemoveSuccess, this::onRemoveError);
    }

    private void onRemoveSuccess(NullResult result) throws Throwable {
        getView().onRemoveSucc();
    }

    private void onInsertError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }

    private static void ignoreDeleteError(Throwable e) throws Throwable {
    }

    private void onUpdateError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }

    private void onTopError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }

    private void onRemoveError(Throwable e) throws Throwable {
        // Removal failure shows a fixed text instead of the error's message.
        getView().onMessage("移出书架失败");
    }

    public void batchDownload(String chapterIds, String bookId, boolean isPay){
        // A null or empty id string does nothing, so the view gets no onDownload.
        if (!TextUtils.isEmpty(chapterIds)) {
            // For example, 450 comma-separated ids become chunks of 200, 200 and 50. They are sent
            // as three requests, with isLast true only for the third, which is the last one
            // issued.
            List<String> chapters = new ArrayList<>(Arrays.asList(chapterIds.split(",")));
            List<List<String>> temp = partition(chapters, 200);
            if (temp != null && !temp.isEmpty()) {
                for (int i = 0; i < temp.size(); i++) {
                    String ids = ListJoiner.joinStrings(temp.get(i));
                    downloadChapters(ids, bookId, isPay, i == temp.size() - 1);
                }
            }
        }
    }

    private void downloadChapters(String chapterIds, String bookId, boolean isPay, boolean isLast){
        getModel().download(chapterIds, bookId)
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<DownloadResult>() {
                    @Override
                    public void accept(DownloadResult result) throws Throwable {
                        // A missing result or content list still calls onDownload, whatever isLast
                        // is.
                        if (result == null || result.getContents() == null) {
                            getView().onDownload();
                            return;
                        }
                        List<Chapter> contents = result.getContents();
                        // An empty content list calls nothing on the view. A non-empty one writes
                        // every chapter, and only the last chunk then reports success and calls
                        // onDownload.
                        if (!contents.isEmpty()) {
                            for (int i = 0; i < contents.size(); i++) {
                                Chapter chapter = contents.get(i);
                                // Chapters saved on this path always pass isLogin as false.
                                saveChapterFile(bookId, String.valueOf(chapter.getChapterId()), chapter.getContent(), chapter.getVersion(), isPay, false);
                            }
                            if (isLast) {
                                getView().onMessage("下载成功！");
                                getView().onDownload();
                            }
                        }
                    }
                }, e -> {
                    // Any chunk's failure shows the error and calls onDownload, so onDownload can
                    // run more than once for one batch.
                    getView().onMessage(e.getMessage());
                    getView().onDownload();
                });
    }

    public void saveChapterFile(String bookId, String chapterId, String content, int version, boolean isPay, boolean isLogin) {
        // FileCacheUtil derives the file from the book, chapter, version and the two flags; the
        // content then replaces the file's contents in full.
        File chapterFile = FileCacheUtil.createChapterFile(bookId, chapterId, version, isPay, isLogin);
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(chapterFile));
            bufferedWriter.write(content);
            bufferedWriter.flush();
        } catch (IOException e) {

        } finally {
            // Runs on both the success and the IOException path, so the writer is closed either
            // way.
            IOUtils.close(bufferedWriter);
        }
    }

    /**
     * 对list进行分组
     *
     */
    public static <T> List<List<T>> partition(List<T> list, final int groupSize) {
        // Returns null, not an empty list, for null or empty input or for a group size below 1.
        if (list == null || list.size() == 0 || groupSize < 1) {
            return null;
        }
        List<List<T>> groupedList = new ArrayList<List<T>>();
        int listSize = list.size();
        // Ceiling division: 450 items with a group size of 200 give (450 + 199) / 200 = 3 groups.
        int groupCount = (listSize + groupSize - 1) / groupSize;
        for (int i = 0; i < groupCount; i++) {
            int fromIndex = i * groupSize;
            // The last group is cut at listSize, so 450 items give the ranges 0-200, 200-400 and
            // 400-450.
            int toIndex = (i + 1) * groupSize >= listSize ? listSize : (i + 1) * groupSize;
            // subList returns views backed by the input list, so that list must not be
            // structurally changed while the groups are in use.
            groupedList.add(list.subList(fromIndex, toIndex));
        }
        return groupedList;
    }

    public void loadChapters(String bookId, String resourceId){
        getModel().getChapters(bookId, "1", "9999", resourceId)
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<ChapterResult>() {
                    @Override
                    public void accept(ChapterResult result) throws Throwable {
                        // A missing result, chapter block or list returns silently. An empty list
                        // calls onChaptersEmpty, and a non-empty one goes to onChapters together
                        // with the resourceId.
                        if (result == null || result.getBookChapter() == null || result.getBookChapter().getChapterList() == null) {
                            return;
                        }
                        if (result.getBookChapter().getChapterList().isEmpty()) {
                            getView().onChaptersEmpty();
                        } else {
                            getView().onChapters(result.getBookChapter().getChapterList(), resourceId);
                        }
                    }
                }, this::onChaptersError);
    }

    private void onChaptersError(Throwable e) throws Throwable {
        getView().onMessage(e.getMessage());
    }
}
