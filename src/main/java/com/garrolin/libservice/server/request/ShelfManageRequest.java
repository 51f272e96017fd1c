/*
 * Holds a list of book id strings and a string flag, set through the constructor or setters and
 * read through getters; the list reference is stored as given, so later changes made by the caller
 * show through.
 */
package com.garrolin.libservice.server.request;

import java.util.ArrayList;

public class ShelfManageRequest {

    private ArrayList<String> bookIdList;
    private String isDelete;

    public ShelfManageRequest(ArrayList<String> bookIdList, String isDelete) {
        this.bookIdList = bookIdList;
        this.isDelete = isDelete;
    }

    public ArrayList<String> getBookIdList() {
        return bookIdList;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setBookIdList(ArrayList<String> bookIdList) {
        this.bookIdList = bookIdList;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public String toString() {
        // Quotes isDelete but not the list, for example {bookIdList=[a, b], isDelete='x'}.
        return "{" +
                "bookIdList=" + bookIdList +
                ", isDelete='" + isDelete + '\'' +
                '}';
    }
}
