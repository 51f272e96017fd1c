/*
 * Pairs a book id with a short recommendation note; both are set in the constructor and can be
 * replaced through setters, with no check on either value.
 */
package com.garrolin.libservice.server.entity.community;

public class RecomBook {

    private int bookId;
    private String recomNotes;

    public RecomBook(int bookId, String recomNotes) {
        this.bookId = bookId;
        this.recomNotes = recomNotes;
    }

    public int getBookId() {
        return bookId;
    }

    public String getRecomNotes() {
        return recomNotes;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setRecomNotes(String recomNotes) {
        this.recomNotes = recomNotes;
    }
}
