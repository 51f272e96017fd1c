/*
 * Describes an edit to a book list: its int id, name, notes and the list of RecomBook entries.
 */
package com.garrolin.libservice.server.request;

import com.garrolin.libservice.server.entity.community.RecomBook;

import java.util.ArrayList;

public class EditCollectionRequest {

    private int listId;
    private String listName;
    private String listNotes;
    /**
     * The constructor and setter keep the caller's list reference itself, so later changes to that
     * list show up here too.
     */
    private ArrayList<RecomBook> bookList;

    /**
     * All four values come through the only constructor; a null bookList is accepted and stored.
     */
    public EditCollectionRequest(int listId, String listName, String listNotes, ArrayList<RecomBook> bookList) {
        this.listId = listId;
        this.listName = listName;
        this.listNotes = listNotes;
        this.bookList = bookList;
    }

    public ArrayList<RecomBook> getBookList() {
        return bookList;
    }

    public int getListId() {
        return listId;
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

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setListNotes(String listNotes) {
        this.listNotes = listNotes;
    }
}
