/*
 * Holds one book id set at construction and exposed only through its getter.
 */
package com.garrolin.appcommunity.server.request;

/**
 * A book's circle or its mute state, looked up by the book id.
 */
public class BookRequest {
    private String bookId;

    public BookRequest(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }
}
