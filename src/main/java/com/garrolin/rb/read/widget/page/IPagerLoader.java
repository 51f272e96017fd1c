package com.garrolin.rb.read.widget.page;

import com.garrolin.rb.read.database.tb.TbBookChapter;

/**
 * 订阅阅读页面加载情况
 */
public interface IPagerLoader {
    /**
     * 加载下一页面
     *
     * @param tbBookChapter 章节
     */
    void onNextChapter(TbBookChapter tbBookChapter);

    /**
     * 加载上一页面
     *
     * @param tbBookChapter 章节
     */
    void onPreChapter(TbBookChapter tbBookChapter);

    /**
     * 翻页动作
     */
    void onTurnPage();


    /**
     * @param chapterId 章节id
     * @param bookId    书籍id
     */
    void showAd(TbBookChapter tbBookChapter, int bookId, long chapterId, String chapterTitle, String wordsCount);
}
