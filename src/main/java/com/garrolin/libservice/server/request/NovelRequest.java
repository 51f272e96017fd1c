/*
 * Identifies a book by id, optionally with a book type string.
 */
package com.garrolin.libservice.server.request;

/**
 * Book参数
 */
public class NovelRequest {
    private String bookId;
    private String bookType;

    /**
     * Leaves bookType null, so only the id is carried unless setBookType is called later.
     */
    public NovelRequest(String bookId) {
        this.bookId = bookId;
    }

    public NovelRequest(String bookId, String bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }
}
