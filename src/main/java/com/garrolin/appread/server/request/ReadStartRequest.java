/*
 * Holds four string values: book id, book name, start chapter id and start chapter name, each set
 * by the constructor in that order and replaceable through setters. Unlike ReadEndRequest it
 * carries a book name and no read id or chapter count.
 */
package com.garrolin.appread.server.request;

public class ReadStartRequest {
    private String bookId;
    private String bookName;
    private String startChapter;
    private String startChapterName;

    /**
     * bookName sits between bookId and startChapter; all four are strings, so a misplaced argument
     * compiles.
     */
    public ReadStartRequest(String bookId, String bookName, String startChapter, String startChapterName) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.startChapter = startChapter;
        this.startChapterName = startChapterName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getStartChapter() {
        return startChapter;
    }

    public String getStartChapterName() {
        return startChapterName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setStartChapter(String startChapter) {
        this.startChapter = startChapter;
    }

    public void setStartChapterName(String startChapterName) {
        this.startChapterName = startChapterName;
    }
}
