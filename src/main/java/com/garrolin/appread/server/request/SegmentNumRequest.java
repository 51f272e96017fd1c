/*
 * Holds a book id and a chapter id for a count lookup, set once through the constructor and only
 * read afterwards.
 */
package com.garrolin.appread.server.request;

/**
 * Asks for the paragraph comment counts of one chapter.
 */
public class SegmentNumRequest {
    private String bookId;
    private String chapterId;

    public SegmentNumRequest(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }
}
