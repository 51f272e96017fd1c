/*
 * Pairs a string book id with an int countType, both set by the constructor; countType is stored
 * as given with no range check, and NovelFansRequest carries the same two values plus paging.
 */
package com.garrolin.appread.server.request;

public class FansMineRequest {
    private String bookId;
    private int countType;

    public FansMineRequest(String bookId, int countType) {
        this.bookId = bookId;
        this.countType = countType;
    }

    public String getBookId() {
        return bookId;
    }

    public int getCountType() {
        return countType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }
}
