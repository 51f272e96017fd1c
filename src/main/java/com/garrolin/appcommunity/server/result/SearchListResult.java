/*
 * Holds one list of NovelFrame search hits in esBookList. It stays null until setEsBookList is
 * called, and the getter returns that same list.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

public class SearchListResult {
    private ArrayList<NovelFrame> esBookList;

    public ArrayList<NovelFrame> getEsBookList() {
        return esBookList;
    }

    public void setEsBookList(ArrayList<NovelFrame> esBookList) {
        this.esBookList = esBookList;
    }
}
