/*
 * Carries the ids, display names and two flag strings for a chapter start, all passed to the
 * constructor and returned unchanged by getters with no setters.
 */
package com.garrolin.appread.server.request;

/**
 * Marks the start of reading one chapter within an open reading session.
 */
public class ChapterStartRequest {
    private String readId;
    private String bookId;
    private String chapterId;
    private String bookName;
    private String chapterName;
    private String isFee;
    private String isBuy;

    /**
     * All seven parameters are Strings, so swapped arguments still compile; callers must keep this
     * exact order.
     */
    public ChapterStartRequest(String readId, String bookId, String chapterId, String bookName, String chapterName, String isFee, String isBuy) {
        this.readId = readId;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.isFee = isFee;
        this.isBuy = isBuy;
    }

    public String getReadId() {
        return readId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsBuy() {
        return isBuy;
    }
}
