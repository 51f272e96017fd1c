/*
 * Wraps a list of NovelFrame entries as bookList, stored and returned by reference with no checks;
 * it stays null until set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

public class RepoResult {
    private ArrayList<NovelFrame> bookList;

    public ArrayList<NovelFrame> getBookList() {
        return bookList;
    }

    public void setBookList(ArrayList<NovelFrame> bookList) {
        this.bookList = bookList;
    }
}
