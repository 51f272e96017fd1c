/*
 * Holds five string values: book id, read id, end chapter id and name, and a chapter count. All
 * are set by the constructor in that order and can be replaced by setters. chapterCount stays
 * text, so no numeric check applies.
 */
package com.garrolin.appread.server.request;

public class ReadEndRequest {
    private String bookId;
    private String readId;
    private String endChapter;
    private String endChapterName;
    private String chapterCount;

    /**
     * Order is bookId, readId, endChapter, endChapterName, chapterCount; every parameter is a
     * string, so a swapped pair compiles.
     */
    public ReadEndRequest(String bookId, String readId, String endChapter, String endChapterName, String chapterCount) {
        this.bookId = bookId;
        this.readId = readId;
        this.endChapter = endChapter;
        this.endChapterName = endChapterName;
        this.chapterCount = chapterCount;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public String getEndChapter() {
        return endChapter;
    }

    public String getEndChapterName() {
        return endChapterName;
    }

    public String getReadId() {
        return readId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setEndChapter(String endChapter) {
        this.endChapter = endChapter;
    }

    public void setEndChapterName(String endChapterName) {
        this.endChapterName = endChapterName;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }
}
