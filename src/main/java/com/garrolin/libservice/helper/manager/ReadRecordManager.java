/*
 * Keeps an in-memory list holding the rows returned by readRecordDao().getAll() from the app
 * database. Each database call runs in an Observable on the io scheduler, and its result is
 * handled on the main thread. saveRecord and deleteRecord reload the whole table into the list
 * after they succeed, and loadRecords performs the same reload directly. getRecordByNovelId reads
 * only the list, so it sees a change only after one of these reloads has finished.
 */
package com.garrolin.libservice.helper.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.server.entity.read.ReadRecord;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

/**
 * 阅读记录管理器 - 在内存中缓存数据库里的阅读记录
 * 
 * 提供阅读记录的保存、删除、查询和同步功能
 * 实现单例模式，确保全局唯一的记录缓存
 */
public class ReadRecordManager {
    /**
     * 日志标签
     */
    public static final String TAG = "ReadRecordManager";
    
    /**
     * 单例实例
     */
    public static volatile ReadRecordManager instance;
    
    /**
     * 阅读记录缓存列表
     */
    private List<ReadRecord> records = new ArrayList<>();

    /**
     * 私有构造函数，防止外部实例化
     */
    private ReadRecordManager() { }

    /**
     * 获取单例实例
     * 使用双重校验锁定模式确保线程安全
     * 
     * @return ReadRecordManager单例实例
     */
    public static ReadRecordManager getInstance() {
        if (instance == null) {
            synchronized (ReadRecordManager.class) {
                // Double-checked locking on the volatile field creates the single instance, and
                // with it the empty record list, once.
                if (instance == null) instance = new ReadRecordManager();
            }
        }
        return instance;
    }
    
    /**
     * 数据库写入操作 - 在后台线程执行
     * 
     * @param record 要保存的阅读记录
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void insertRecord(ReadRecord record, ObservableEmitter emitter) throws Throwable {
        // Only onNext is called, so the stream emits the insert result once and never signals
        // completion. That single value is what triggers onSaveSuccess.
        emitter.onNext(
                AppDataBase
                        .getInstance(BaseApplication.getContext())
                        .readRecordDao()
                        .insert(record)
        );
    }

    /**
     * 从数据库读取操作 - 在后台线程执行
     * 
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void queryRecordsFromDb(ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                AppDataBase
                        .getInstance(BaseApplication.getContext())
                        .readRecordDao()
                        .getAll()
        );
    }

    /**
     * 保存阅读记录的处理结果
     * 
     * @param records 查询到的阅读记录列表
     * @throws Throwable 处理过程中的异常
     */
    private void updateRecords(List<ReadRecord> records) throws Throwable {
        // Clearing and then adding replaces the list contents in place on the main thread, so the
        // list object owned by this manager is never swapped for another.
        this.records.clear();
        this.records.addAll(records);
    }

    /**
     * 阅读记录同步的错误处理
     * 
     * @param throwable 同步过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onSyncError(Throwable throwable) throws Throwable {
        AppLogger.e(TAG, throwable.getMessage());
    }

    /**
     * 同步阅读记录到内存缓存
     * 从数据库读取所有阅读记录并更新本地缓存
     */
    private void syncRecords() {
        // Re-reads every row instead of patching the list, so the cache matches the table after
        // any save or delete.
        Observable.<List<ReadRecord>>create(ReadRecordManager::queryRecordsFromDb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateRecords, ReadRecordManager::onSyncError);
    }

    /**
     * 按ID删除阅读记录
     * 
     * @param id 要删除记录的ID
     */
    public void deleteRecord(int id) {
        // The DAO's deleteById result is emitted as an Integer. On success the cache is rebuilt by
        // syncRecords, and on failure the error is logged and the cache is left unchanged.
        Observable.<Integer>create(emitter -> emitter.onNext(
                AppDataBase
                        .getInstance(BaseApplication.getContext())
                        .readRecordDao()
                        .deleteById(id))
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteSuccess, ReadRecordManager::onDeleteError);
    }

    /**
     * 删除操作成功回调
     * 
     * @param deleted 删除操作的返回值
     * @throws Throwable 处理过程中的异常
     */
    private void onDeleteSuccess(Integer deleted) throws Throwable {
        // The deleted count is not inspected, so a delete that matched no row still triggers a
        // full reload.
        syncRecords();
    }

    /**
     * 删除操作失败回调
     * 
     * @param throwable 删除过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onDeleteError(Throwable throwable) throws Throwable {
        if (throwable != null)
            AppLogger.e(TAG, throwable.getMessage());
    }

    /**
     * 根据小说ID从缓存中获取阅读记录
     * 
     * @param novelId 小说ID
     * @return 对应的阅读记录，未找到时返回null
     */
    public ReadRecord getRecordByNovelId(int novelId) {
        ReadRecord record = null;
        // This is a linear scan in list order, and the first record whose novel_id equals the
        // argument is returned. An empty cache or no match returns null.
        if (!records.isEmpty()) {
            for (int i = 0; i < records.size(); i++) {
                if (novelId == records.get(i).getNovel_id()) {
                    record = records.get(i);
                    break;
                }
            }
        }
        return record;
    }

    /**
     * 从数据库重新加载阅读记录到缓存
     * 强制刷新本地缓存数据
     */
    public void loadRecords() {
        // Does the same work as syncRecords but is public, so callers can fill the cache on
        // startup before any save or delete has happened.
        Observable.<List<ReadRecord>>create(ReadRecordManager::queryRecordsForRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshRecords, ReadRecordManager::onLoadError);
    }

    /**
     * 刷新操作 - 从数据库读取所有阅读记录
     * 
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void queryRecordsForRefresh(ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                AppDataBase
                        .getInstance(BaseApplication.getContext())
                        .readRecordDao()
                        .getAll()
        );
    }

    /**
     * 刷新完成回调
     * 
     * @param records 刷新后的阅读记录列表
     * @throws Throwable 处理过程中的异常
     */
    private void refreshRecords(List<ReadRecord> records) throws Throwable {
        this.records.clear();
        // Replaces the cached contents in place, exactly as updateRecords does.
        this.records.addAll(records);
    }

    /**
     * 刷新失败回调
     * 
     * @param throwable 刷新过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onLoadError(Throwable throwable) throws Throwable {
        if (throwable != null) AppLogger.e(TAG, throwable.getMessage());
    }

    /**
     * 保存或更新阅读记录
     * 先将记录保存到数据库，然后同步到内存缓存
     * 
     * @param record 要保存的阅读记录
     */
    public void saveRecord(ReadRecord record) {
        // The record reaches the cache only after the insert succeeds and the reload it triggers
        // finishes. A getRecordByNovelId call made straight after saveRecord can therefore still
        // return the old record or null.
        Observable.<Long>create(emitter -> insertRecord(record, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveSuccess, ReadRecordManager::onSaveError);
    }

    /**
     * 保存操作成功回调
     * 保存成功后同步到内存缓存
     * 
     * @param rowId 插入的记录行ID
     * @throws Throwable 处理过程中的异常
     */
    private void onSaveSuccess(Long rowId) throws Throwable {
        // The row id is not used; the whole table is reloaded instead.
        syncRecords();
    }

    /**
     * 保存操作失败回调
     * 
     * @param throwable 保存过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onSaveError(Throwable throwable) throws Throwable {
        if (throwable != null) AppLogger.e(TAG, throwable.getMessage());
    }
}
