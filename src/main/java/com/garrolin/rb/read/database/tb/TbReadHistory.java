package com.garrolin.rb.read.database.tb;

/** 表：阅读历史 */
public class TbReadHistory {

    /** 列：主键id */
    public int id;
    /** 列：书籍id */
    public int bookId;
    /** 列：封面图片 */
    public String coverImg;
    /** 列：作者 */
    public String author;
    /** 列：书籍签约状态（作家专享） */
    public String copyright;
    /** 列：标题 */
    public String title;
    /** 列：上次读的章节id */
    public long chapterId;
    /** 列：上次读的页码 */
    public int page;
    /** 列：上次阅读时间（时间戳） */
    public long lastReadTime;
    /** 列：是否已添加进书架 */
    public boolean addBookShelf;

}
