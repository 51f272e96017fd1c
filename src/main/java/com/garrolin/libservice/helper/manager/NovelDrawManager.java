package com.garrolin.libservice.helper.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.server.entity.read.NovelDraw;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;

/**
 * 小说画作管理器 - 管理小说的插画信息
 * 
 * 负责管理小说中的插画内容，包括画作的保存、查询和按章节分组
 * 提供画作的保存、删除和查询功能
 * 实现单例模式，确保全局唯一的画作缓存
 */
public class NovelDrawManager {
    /**
     * 日志标签
     */
    public static final String TAG = "NovelDrawManager";
    
    /**
     * 单例实例
     */
    public static volatile NovelDrawManager instance;
    
    /**
     * 按章节ID分组缓存的画作数据
     * Key: 章节ID, Value: 该章节的画作列表
     */
    private Map<Integer, List<NovelDraw>> novelDraws = new HashMap<>();

    /**
     * 私有构造函数，防止外部实例化
     */
    private NovelDrawManager() { }

    /**
     * 获取单例实例
     * 使用双重校验锁定模式确保线程安全
     * 
     * @return NovelDrawManager单例实例
     */
    public static NovelDrawManager getInstance() {
        if (instance == null) {
            synchronized (NovelDrawManager.class) {
                if (instance == null) instance = new NovelDrawManager();
            }
        }
        return instance;
    }
    
    /**
     * 数据库写入操作 - 在后台线程执行
     * 
     * @param novelDraw 要保存的画作
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void insertDraw(NovelDraw novelDraw, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                DrawDataBase
                        .getInstance(BaseApplication.getContext())
                        .getNovelDrawDao()
                        .insert(novelDraw)
        );
    }

    /**
     * 数据库查询操作 - 在后台线程执行
     * 按小说ID查询画作列表
     * 
     * @param novelId 小说ID
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void queryDrawsByNovel(String novelId, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                DrawDataBase
                        .getInstance(BaseApplication.getContext())
                        .getNovelDrawDao()
                        .queryByNovel(novelId)
        );
    }

    /**
     * 数据库全量查询操作 - 在后台线程执行
     * 
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void queryAllDraws(ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                DrawDataBase
                        .getInstance(BaseApplication.getContext())
                        .getNovelDrawDao()
                        .getAll()
        );
    }

    /**
     * 从数据库查询所有画作数据（查询结果不做处理）
     */
    public void loadAllDraws() {
        // Results are dropped by onLoadSuccess; this does not fill the chapter map.
        Observable.<List<NovelDraw>>create(NovelDrawManager::queryAllDraws)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NovelDrawManager::onLoadSuccess, NovelDrawManager::onLoadError);
    }

    /**
     * 按小说ID加载画作数据
     * 加载后会按章节进行分组缓存
     * 
     * @param novelId 小说ID
     */
    public void loadDrawsByNovel(String novelId) {
        Observable.<List<NovelDraw>>create(emitter -> queryDrawsByNovel(novelId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::groupByChapter, NovelDrawManager::onLoadFailed);
    }

    /**
     * 按章节ID对画作进行分组
     * 将相同章节的画作归类到同一列表中
     * 
     * @param novelDraws 要分组的画作列表
     * @throws Throwable 处理过程中的异常
     */
    private void groupByChapter(List<NovelDraw> novelDraws) throws Throwable {
        // Empty or null input leaves already cached chapters as they are.
        if (novelDraws == null || novelDraws.isEmpty()) return;
        // 先按章节ID排序
        Collections.sort(novelDraws, (o1, o2) -> compareByChapter(o1, o2));
        List<NovelDraw> draws = new ArrayList<>();
        // 0 stands for "no current chapter"; entries with chapter id 0 join the running group
        // instead of opening one.
        int chapterId = 0;
        for (int i = 0; i < novelDraws.size(); i++) {
            NovelDraw novelDraw = novelDraws.get(i);
            if (novelDraw.getChapterId() == chapterId) {
                draws.add(novelDraw);
            } else {
                // First entry, or the working list is empty: begin a group without storing
                // anything.
                if (chapterId == 0 || draws.isEmpty()) {
                    draws.add(novelDraw);
                    chapterId = novelDraw.getChapterId();
                } else {
                    // A chapter change stores a copy of the finished group so the working list can
                    // be cleared and reused.
                    this.novelDraws.put(chapterId, new ArrayList<>(draws));
                    draws.clear();
                    draws.add(novelDraw);
                    chapterId = novelDraw.getChapterId();
                }
            }
            // The final group is flushed on the last element. Example: ids 2,4,4 give {2:[a]} in
            // the loop and {4:[b,c]} here.
            if (i == novelDraws.size() - 1) this.novelDraws.put(chapterId, new ArrayList<>(draws));
        }
    }

    /**
     * 章节比较器 - 用于排序
     * 
     * @param o1 第一个画作
     * @param o2 第二个画作
     * @return 比较结果
     */
    private static int compareByChapter(NovelDraw o1, NovelDraw o2) {
        // Subtraction comparator; valid only while the difference of two chapter ids fits in an
        // int.
        return o1.getChapterId() - o2.getChapterId();
    }

    /**
     * 画作数据加载成功回调（不做处理）
     * 
     * @param novelDraws 加载到的画作列表
     * @throws Throwable 处理过程中的异常
     */
    private static void onLoadSuccess(List<NovelDraw> novelDraws) throws Throwable {

    }

    /**
     * 数据加载错误回调
     * 
     * @param throwable 加载过程中的异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onLoadError(Throwable throwable) throws Throwable {
        if (throwable != null) {
            AppLogger.e(TAG, throwable.getMessage());
        }
    }

    /**
     * 保存画作数据
     * 
     * @param novelDraw 要保存的画作
     */
    public void saveDraw(NovelDraw novelDraw) {
        // The chapter map is not updated on save; it only changes on a later load or put.
        Observable.<Long>create(emitter -> insertDraw(novelDraw, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NovelDrawManager::onSaveSuccess, NovelDrawManager::onSaveError);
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
     * 按小说加载数据失败回调（不做处理）
     * 
     * @param throwable 加载异常
     * @throws Throwable 处理过程中的异常
     */
    private static void onLoadFailed(Throwable throwable) throws Throwable {
    }

    /**
     * 数据库删除操作 - 在后台线程执行
     * 
     * @param chapterId 要删除的章节ID
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void deleteDrawInDb(int chapterId, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                DrawDataBase
                        .getInstance(BaseApplication.getContext())
                        .getNovelDrawDao()
                        .deleteById(chapterId)
        );
    }

    /**
     * 删除指定章节的画作数据
     * 删除成功后会从内存缓存中移除对应章节的数据
     * 
     * @param chapterId 要删除画作的章节ID
     */
    public void removeChapter(int chapterId) {
        // The cached chapter is removed only after the database delete reports success.
        Observable.<Integer>create(emitter -> deleteDrawInDb(chapterId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> removeChapterCache(chapterId, integer), NovelDrawManager::onDeleteError);
    }

    /**
     * 从内存缓存中移除指定章节的画作数据
     * 
     * @param chapterId 要移除的章节ID
     * @param integer 删除操作的返回值
     * @throws Throwable 处理过程中的异常
     */
    private void removeChapterCache(int chapterId, Integer integer) throws Throwable {
        novelDraws.remove(chapterId);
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

    /**
     * 获取指定章节的画作列表
     * 
     * @param chapterId 章节ID
     * @return 该章节的画作列表
     */
    public List<NovelDraw> getChapterDraws(int chapterId) {
        // Returns null for chapters not grouped or put; the cached list is returned directly.
        return novelDraws.get(chapterId);
    }

    /**
     * 设置指定章节的画作列表
     * 
     * @param chapterId 章节ID
     * @param novelDraws 该章节的画作列表
     */
    public void putChapterDraws(int chapterId, List<NovelDraw> novelDraws) {
        // The caller's list is stored as is and replaces any grouped list for that chapter.
        this.novelDraws.put(chapterId, novelDraws);
    }
}
