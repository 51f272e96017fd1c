/*
 * Carries a book list's name, notes and books as one object, set through the constructor or
 * setters and read back through getters. Nothing is checked, so null or empty values pass through
 * as given.
 */
package com.garrolin.appcommunity.server.request;

import com.garrolin.libservice.server.entity.community.RecomBook;

import java.util.ArrayList;

/**
 * 描述：书单请求
 */
public class AddCollectionRequest
{
    private String listName;
    private String listNotes;
    /**
     * Only the reference is stored here and in setBookList, so later changes the caller makes to
     * the same ArrayList show up in this request.
     */
    private ArrayList<RecomBook> bookList;

    public AddCollectionRequest(String listName, String listNotes, ArrayList<RecomBook> bookList) {
        this.listName = listName;
        this.listNotes = listNotes;
        this.bookList = bookList;
    }

    public ArrayList<RecomBook> getBookList() {
        return bookList;
    }

    public String getListName() {
        return listName;
    }

    public String getListNotes() {
        return listNotes;
    }

    public void setBookList(ArrayList<RecomBook> bookList) {
        this.bookList = bookList;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setListNotes(String listNotes) {
        this.listNotes = listNotes;
    }
}
