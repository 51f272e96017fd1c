/*
 * Immutable event: all three fields are final and set once in the constructor, so receivers on any
 * thread see the same values.
 */
package com.garrolin.libservice.server.event;

/**
 * Tells the reading history which chapter of a book was read last.
 */
public class SyncHistoryEvent {
    private final String bookId;
    private final int chapterId;
    private final String chapterName;

    public SyncHistoryEvent(String bookId, int chapterId, String chapterName) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    public String getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }
}
