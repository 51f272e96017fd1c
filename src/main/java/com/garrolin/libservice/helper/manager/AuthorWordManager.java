package com.garrolin.libservice.helper.manager;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.server.entity.read.AuthorWord;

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
 * 作者话管理器 - 管理小说的作者话信息
 * 
 * 负责管理作者在小说各章节中添加的作者话
 * 提供作者话的保存、删除和查询功能
 * 实现单例模式，确保全局唯一的作者话缓存
 */
public class AuthorWordManager {
    /**
     * 日志标签
     */
    public static final String TAG = "AuthorWordManager";
    
    /**
     * 单例实例
     */
    public static volatile AuthorWordManager instance;
    
    /**
     * 按章节ID分组缓存的作者话数据
     * Key: 章节ID, Value: 该章节的作者话列表
     */
    private Map<Integer, List<AuthorWord>> authorWords = new HashMap<>();

    /**
     * 私有构造函数，防止外部实例化
     */
    private AuthorWordManager() { }

    /**
     * 获取单例实例
     * 使用双重校验锁定模式确保线程安全
     * 
     * @return AuthorWordManager单例实例
     */
    public static AuthorWordManager getInstance() {
        if (instance == null) {
            synchronized (AuthorWordManager.class) {
                if (instance == null) instance = new AuthorWordManager();
            }
        }
        return instance;
    }
    
    /**
     * 数据库写入操作 - 在后台线程执行
     * 
     * @param authorWord 要保存的作者话
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void insertWord(AuthorWord authorWord, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                WordDataBase
                        .getInstance(BaseApplication.getContext())
                        .getWordDao()
                        .insert(authorWord)
        );
    }

    /**
     * 数据库查询操作 - 在后台线程执行
     * 按书籍ID查询作者话列表
     * 
     * @param bookId 小说ID
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void queryWordsByNovel(String bookId, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                WordDataBase
                        .getInstance(BaseApplication.getContext())
                        .getWordDao()
                        .queryByNovel(bookId)
        );
    }

    /**
     * 数据库全量查询操作 - 在后台线程执行
     * 
     * @param emitter RxJava发射器
     * @throws Throwable 执行过程中的异常
     */
    private static void queryAllWords(ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                WordDataBase
                        .getInstance(BaseApplication.getContext())
                        .getWordDao()
                        .getAll()
        );
    }

    /**
     * 从数据库查询所有作者话数据（查询结果不做处理）
     */
    public void loadAllWords() {
        // The loaded list is discarded by onLoadSuccess, so this call does not fill the chapter
        // cache.
        Observable.<List<AuthorWord>>create(AuthorWordManager::queryAllWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthorWordManager::onLoadSuccess, AuthorWordManager::onLoadError);
    }

    /**
     * 按小说ID加载作者话数据
     * 加载后会按章节进行分组缓存
     * 
     * @param bookId 小说ID
     */
    public void loadWordsByNovel(String bookId) {
        Observable.<List<AuthorWord>>create(emitter -> queryWordsByNovel(bookId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::groupByChapter, AuthorWordManager::onLoadFailed);
    }

    /**
     * 按章节ID对作者话进行分组
     * 将相同章节的作者话归类到同一列表中
     * 
     * @param authorWords 要分组的作者话列表
     * @throws Throwable 处理过程中的异常
     */
    private void groupByChapter(List<AuthorWord> authorWords) throws Throwable {
        // Empty or null input leaves previously cached chapters untouched rather than clearing
        // them.
        if (authorWords == null || authorWords.isEmpty()) return;
        // 先按章节ID排序
        Collections.sort(authorWords, (o1, o2) -> compareByChapter(o1, o2));
        List<AuthorWord> words = new ArrayList<>();
        // 0 marks "no current chapter yet"; an entry whose chapter id is 0 is therefore added to
        // the running group without starting a new one.
        int chapterId = 0;
        for (int i = 0; i < authorWords.size(); i++) {
            AuthorWord authorWord = authorWords.get(i);
            if (authorWord.getChapterId() == chapterId) {
                words.add(authorWord);
            } else {
                // First entry, or first after a reset: start a group without flushing, since there
                // is nothing to store yet.
                if (chapterId == 0 || words.isEmpty()) {
                    words.add(authorWord);
                    chapterId = authorWord.getChapterId();
                } else {
                    // A new chapter id closes the previous group; a copy is stored so clearing the
                    // working list does not empty the cached one.
                    this.authorWords.put(chapterId, new ArrayList<>(words));
                    words.clear();
                    words.add(authorWord);
                    chapterId = authorWord.getChapterId();
                }
            }
            // The last group is never closed by a chapter change, so it is flushed here. Example:
            // ids 3,3,5 give {3:[a,b]} in the loop and {5:[c]} here.
            if (i == authorWords.size() - 1 && !words.isEmpty()) {
                this.authorWords.put(chapterId, new ArrayList<>(words));
            }
        }
    }

    /**
     * 章节比较器 - 用于排序
     * 
     * @param o1 第一个作者话
     * @param o2 第二个作者话
     * @return 比较结果
     */
    private static int compareByChapter(AuthorWord o1, AuthorWord o2) {
        // Subtraction comparator; correct while chapter ids stay far enough from the int limits
        // that the difference cannot overflow.
        return o1.getChapterId() - o2.getChapterId();
    }

    /**
     * 作者话数据加载成功回调
     * 
     * @param authorWords 加载到的作者话列表
     * @throws Throwable 处理过程中的异常
     */
    private static void onLoadSuccess(List<AuthorWord> authorWords) throws Throwable {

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
     * 保存作者话数据
     * 
     * @param word 要保存的作者话
     */
    public void saveWord(AuthorWord word) {
        // Saving does not touch the in-memory map; the new word appears only after a later load or
        // put.
        Observable.<Long>create(emitter -> insertWord(word, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthorWordManager::onSaveSuccess, AuthorWordManager::onSaveError);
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
    private static void deleteWordInDb(int chapterId, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(
                WordDataBase
                        .getInstance(BaseApplication.getContext())
                        .getWordDao()
                        .deleteById(chapterId)
        );
    }

    /**
     * 删除指定章节的作者话数据
     * 删除成功后会从内存缓存中移除对应章节的数据
     * 
     * @param chapterId 要删除作者话的章节ID
     */
    public void removeChapter(int chapterId) {
        // The cache entry is removed only after the database delete succeeds; on error the cached
        // chapter stays.
        Observable.<Integer>create(emitter -> deleteWordInDb(chapterId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> removeChapterCache(chapterId, integer), AuthorWordManager::onDeleteError);
    }

    /**
     * 从内存缓存中移除指定章节的作者话数据
     * 
     * @param chapterId 要移除的章节ID
     * @param integer 删除操作的返回值
     * @throws Throwable 处理过程中的异常
     */
    private void removeChapterCache(int chapterId, Integer integer) throws Throwable {
        authorWords.remove(chapterId);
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
     * 获取指定章节的作者话列表
     * 
     * @param chapterId 章节ID
     * @return 该章节的作者话列表
     */
    public List<AuthorWord> getChapterWords(int chapterId) {
        // Returns null for chapters never loaded or put; the stored list itself is returned, not a
        // copy.
        return authorWords.get(chapterId);
    }

    /**
     * 设置指定章节的作者话列表
     * 
     * @param chapterId 章节ID
     * @param authorWords 该章节的作者话列表
     */
    public void putChapterWords(int chapterId, List<AuthorWord> authorWords) {
        // Stores the caller's list as given, replacing any group built by groupByChapter for that
        // chapter.
        this.authorWords.put(chapterId, authorWords);
    }
}
