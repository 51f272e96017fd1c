/*
 * Holds a book id and a chapter id, set once through the constructor and read back through
 * getters.
 */
package com.garrolin.appread.server.request;

/**
 * Asks for one chapter's content.
 */
public class ReadRequest {
    private String bookId;
    private String chapterId;

    public ReadRequest(String bookId, String chapterId) {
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
