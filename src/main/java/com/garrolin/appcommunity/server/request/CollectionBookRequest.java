/*
 * Names one book inside one book list by two integer IDs. Neither ID is range-checked, so 0 or
 * negative values are kept as given.
 */
package com.garrolin.appcommunity.server.request;

public class CollectionBookRequest
{
    private int listId;
    private int bookId;

    public CollectionBookRequest(int listId, int bookId) {
        this.listId = listId;
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }

    public int getListId() {
        return listId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }
}
