package com.garrolin.libservice.helper.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.server.entity.read.Chapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import log.AppLogger;

/**
 * 章节数据库管理器 - 负责章节数据的持久化存储
 * 
 * 提供章节保存、替换和删除的功能
 * 实现单例模式，确保全局唯一的数据库访问入口
 */
public class ChapterManager2 {
    /**
     * 日志标签
     */
    public static final String TAG = "ChapterManager2";
    
    /**
     * 单例实例
     */
    public static volatile ChapterManager2 instance;

    /**
     * 私有构造函数，防止外部实例化
     */
    private ChapterManager2() { }

    /**
     * 获取单例实例
     * 使用双重校验锁定模式确保线程安全
     * 
     * @return ChapterManager2单例实例
     */
    public static ChapterManager2 getInstance() {
        if (instance == null) {
            synchronized (ChapterManager2.class) {
                if (instance == null) instance = new ChapterManager2();
            }
        }
        return instance;
    }
    
    /**
     * 数据库写入操作 - 在后台线程执行
     * 
     * @param chapter 要保存的章节
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void insertChapterInDb(Chapter chapter, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(ChapterDataBase.getInstance(BaseApplication.getContext()).chapterDao().insert(chapter));
        // Completes after the single value, so the stream ends instead of staying open after the
        // insert.
        emitter.onComplete();
    }

    /**
     * 批量保存章节数据
     * 
     * @param chapters 要保存的章节列表
     */
    public void saveChapters(List<Chapter> chapters) {
        // inserts already returns a reactive type, so it is scheduled directly instead of being
        // wrapped in Observable.create.
        ChapterDataBase.getInstance(BaseApplication.getContext())
                .chapterDao()
                .inserts(chapters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChapterManager2::onBatchSaveComplete, ChapterManager2::onBatchSaveError);
    }

    /**
     * 批量保存完成回调（不做处理）
     * 
     * @throws Throwable 处理过程中的异常
     */
    private static void onBatchSaveComplete() throws Throwable {

    }

    /**
     * 批量保存错误回调
     * 
     * @param throwable 保存过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onBatchSaveError(Throwable throwable) throws Throwable {
        if (throwable != null) {
            AppLogger.e(TAG, throwable.getMessage());
        }
    }

    /**
     * 保存单个章节数据
     * 
     * @param chapter 要保存的章节
     */
    public void saveChapter(Chapter chapter) {
        Observable.<Long>create(emitter -> insertChapterInDb(chapter, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChapterManager2::onSaveSuccess, ChapterManager2::onSaveError);
    }

    /**
     * 保存成功回调
     * 
     * @param rowId 插入记录的行ID
     * @throws Throwable 处理过程中的异常
     */
    private static void onSaveSuccess(Long rowId) throws Throwable {

    }

    /**
     * 保存失败回调
     * 
     * @param throwable 保存过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onSaveError(Throwable throwable) throws Throwable {
        if (throwable != null) {
            AppLogger.e(TAG, throwable.getMessage());
        }
    }

    /**
     * 替换指定小说的章节数据
     * 
     * @param novelId 小说ID
     * @param chapters 新的章节列表
     */
    public void replaceChapters(String novelId, List<Chapter> chapters) {
        // Delete first, then insert: the new chapters are saved only after the old rows for this
        // novel are gone, so the two sets do not mix.
        Observable.<Integer>create(emitter -> deleteChaptersInDb(novelId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onChaptersDeleted(chapters, integer), ChapterManager2::onDeleteError);
    }

    /**
     * 删除数据库中的章节数据
     * 
     * @param novelId 小说ID
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void deleteChaptersInDb(String novelId, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(ChapterDataBase.getInstance(BaseApplication.getContext()).chapterDao().deleteById(novelId));
    }

    /**
     * 章节删除完成回调
     * 保存新的章节数据
     * 
     * @param chapters 要保存的新章节列表
     * @param integer 删除操作的返回值
     * @throws Throwable 处理过程中的异常
     */
    private void onChaptersDeleted(List<Chapter> chapters, Integer integer) throws Throwable {
        // Null or empty list leaves the novel with no chapters after the delete.
        if (chapters != null && !chapters.isEmpty()) saveChapters(chapters);
    }

    /**
     * 删除操作错误回调
     * 
     * @param throwable 删除过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onDeleteError(Throwable throwable) throws Throwable {
        if (throwable != null) {
            AppLogger.e(TAG, throwable.getMessage());
        }
    }
}
