/*
 * Wraps a list of NovelFrame entries in recommendBookList; the getter and setter pass the list
 * reference through unchanged, and the field is null until set.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

public class RecBookResult {
    private ArrayList<NovelFrame> recommendBookList;

    public ArrayList<NovelFrame> getRecommendBookList() {
        return recommendBookList;
    }

    public void setRecommendBookList(ArrayList<NovelFrame> recommendBookList) {
        this.recommendBookList = recommendBookList;
    }
}
