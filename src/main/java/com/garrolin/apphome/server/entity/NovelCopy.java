/*
 * Mutable holder for one book's descriptive data: ids, names, classification and size counts. Each
 * field is reached through a plain getter and setter pair with no checks and no derived values.
 * The int fields start at 0 and the String fields at null until a setter runs, so a zero id or
 * count can mean either unset or a real zero.
 */
package com.garrolin.apphome.server.entity;

public class NovelCopy {

    private int authorId;
    private String authorName;
    /**
     * bookId is an int here, while NovelSearch keeps its book id as a String, so moving a value
     * between the two needs a conversion.
     */
    private int bookId;
    private String bookName;
    private String bookType;
    private int chapterCount;
    /**
     * firstClassify and secondClassify are numeric ids kept beside their display names; the
     * setters do not keep an id and its name in step, so both must be set.
     */
    private int firstClassify;
    private String firstClassifyName;
    private String keywords;
    private String recomTitle;
    private int secondClassify;
    private String secondClassifyName;
    /**
     * wordCount and chapterCount are ints, so no count above Integer.MAX_VALUE can be held.
     */
    private int wordCount;

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getRecomTitle() {
        return recomTitle;
    }

    public int getSecondClassify() {
        return secondClassify;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setRecomTitle(String recomTitle) {
        this.recomTitle = recomTitle;
    }

    public void setSecondClassify(int secondClassify) {
        this.secondClassify = secondClassify;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
