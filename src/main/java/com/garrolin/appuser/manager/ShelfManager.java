/*
 * Keeps the app's shelf list in memory as a singleton and moves database work off the main thread
 * with RxJava. loadShelves reads every row on an io thread, then on the main thread replaces the
 * list and sorts it with ShelfComparator. addShelf inserts one row in the same io-then-main
 * pattern. replaceShelves first deletes all rows; only after the delete count arrives on the main
 * thread does it clear the list and start one addShelf per eligible shelf and child. Failures at
 * each stage are only logged.
 */
package com.garrolin.appuser.manager;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.libbase.base.application.BaseApplication;

import log.AppLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 管理书架数据
 */
public class ShelfManager {
    public final static String TAG = "ShelfManager";
    /**
     * volatile for the double-checked locking in getInstance.
     */
    public static volatile ShelfManager instance;
    /**
     * Changed only in refreshList and insertShelves, which both run on the main thread through
     * observeOn.
     */
    private List<Shelf> shelves = new ArrayList<>();

    private ShelfManager() {

    }

    /**Description 单例*/
    public static ShelfManager getInstance() {
        if (instance == null) {
            synchronized (ShelfManager.class) {
                if (instance == null) {
                    instance = new ShelfManager();
                }
            }
        }
        return instance;
    }

    /**
    * @Description 获取已经存在的数据
    */
    public void loadShelves() {
        // fetchAll runs on an io thread and refreshList receives its list on the main thread.
        Observable.create(ShelfManager::fetchAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshList, ShelfManager::logLoadError);
    }

    /**增加单本书*/
    public void addShelf(Shelf shelf) {
        // Emits the new row id, which onInsertSuccess ignores.
        Observable.<Long>create(emitter -> insertShelf(shelf, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShelfManager::onInsertSuccess, ShelfManager::logInsertError);
    }
    /**替换全部数据*/
    public void replaceShelves( List<Shelf> shelves){
        // Inserts start only after the delete result is delivered, so the delete cannot wipe the
        // newly added rows.
        Observable.create(ShelfManager::deleteAllShelves)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deletedCount -> insertShelves(shelves, deletedCount), ShelfManager::logDeleteError);
    }
    /**
    * @Description 获取全部数据
    */
    private static void fetchAll(ObservableEmitter<List<Shelf>> emitter) throws Throwable {
        List<Shelf> shelves = ShelfDataBase.getInstance(BaseApplication.getContext()).shelfDao().getAll();
        emitter.onNext(shelves);
    }
    /**存到内存*/
    private void refreshList(List<Shelf> shelves) throws Throwable {
        // Cleared first so a null or empty result leaves an empty list rather than stale entries.
        this.shelves.clear();
        if (shelves != null && shelves.size() > 0) {
            this.shelves.addAll(shelves);
        }

        if (!this.shelves.isEmpty()) {
            // Newest first, by whichever time field ThemeManager selects.
            Collections.sort(this.shelves, new ShelfComparator(this));
        }
    }
    /**
    * @Description 插入一条数据
    */
    private static void insertShelf(Shelf shelf, ObservableEmitter<Long> emitter) throws Throwable {
        long id = ShelfDataBase.getInstance(BaseApplication.getContext()).shelfDao().insert(shelf);
        emitter.onNext(id);
    }
    /**
    * @Description 从数据库中删除所有数据
    */
    private static void deleteAllShelves(ObservableEmitter<Integer> emitter) throws Throwable {
        int deleteCount = ShelfDataBase.getInstance(BaseApplication.getContext()).shelfDao().deleteAll();
        emitter.onNext(deleteCount);
    }
    /**清空内存列表并逐本写入数据库*/
    private void insertShelves(List<Shelf> shelves, Integer deletedCount) throws Throwable {
        // The memory list is emptied and not refilled here, so it stays empty until loadShelves
        // runs again.
        this.shelves.clear();
        if (shelves == null || shelves.isEmpty()) {
            return;
        }
        //添加单本书及其子书籍
        for (int i = 0; i < shelves.size(); i++) {
            // Entries flagged isBtnAdd or isRec are skipped together with their children; for [A,
            // add button, B with children C and D] the rows A, B, C and D are inserted, each as a
            // separate asynchronous insert.
            if (!shelves.get(i).isBtnAdd()&&!shelves.get(i).isRec()) {
                addShelf(shelves.get(i));
                List<Shelf> childShelves = shelves.get(i).getChildList();
                if (childShelves!=null&&!childShelves.isEmpty()){
                    for (int j = 0; j < childShelves.size(); j++) {
                        addShelf(childShelves.get(j));
                    }
                }
            }
        }
    }
    /**
    * @Description 加载失败回调
    */
    private static void logLoadError(Throwable throwable) throws Throwable {
        // Guards the log call against a null throwable.
        if (throwable != null) {
            AppLogger.e(TAG, throwable.getMessage());
        }
    }
    /**
    * @Description 添加成功回调
    */
    private static void onInsertSuccess(Long id) throws Throwable {

    }

    /**
    * @Description 添加失败回调
    */
    private static void logInsertError(Throwable throwable) throws Throwable {
        if (throwable != null) {
            AppLogger.e(TAG, throwable.getMessage());
        }
    }

    /**
    * @Description 删除失败回调
    */
    private static void logDeleteError(Throwable throwable) throws Throwable {
        if (throwable != null) {
            AppLogger.e(TAG, throwable.getMessage());
        }
    }

    /**
     * Returns the live list, so callers see later clears and sorts made on the main thread.
     */
    public List<Shelf> getShelves() {
        return shelves;
    }
}
