/*
 * Describes one region: an int regionId, a name, a list of NovelFrame books and an isClick flag,
 * each read and written through plain accessors with no validation.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

public class SearchRegion {
    private List<NovelFrame> bookList;
    /**
     * The boolean accessors drop the prefix, so the property is read with isClick() and written
     * with setClick(); it defaults to false.
     */
    private boolean isClick;
    private String name;
    private int regionId;

    public List<NovelFrame> getBookList() {
        return bookList;
    }

    public String getName() {
        return name;
    }

    public int getRegionId() {
        return regionId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setBookList(List<NovelFrame> bookList) {
        this.bookList = bookList;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
