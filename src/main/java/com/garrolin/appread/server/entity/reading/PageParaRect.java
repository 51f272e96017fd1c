/*
 * Pairs a page number and chapter id with the ParaRect list for that page. With the one-argument
 * constructor, the list stays null and chapter_id stays 0 until the setters fill them.
 */
package com.garrolin.appread.server.entity.reading;

import java.util.List;

/**
 * 页面段落实体类
 */

public class PageParaRect {
    private int page;
    private List<ParaRect> paraRects;
    private int chapter_id;

    public PageParaRect(int page) {
        this.page = page;
    }

    /**
     * Keeps the passed list reference, so later changes to that list show through getParaRects.
     */
    public PageParaRect(int page, List<ParaRect> paraRects, int chapter_id) {
        this.page = page;
        this.paraRects = paraRects;
        this.chapter_id = chapter_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getPage() {
        return page;
    }

    public List<ParaRect> getParaRects() {
        return paraRects;
    }


    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParaRects(List<ParaRect> paraRects) {
        this.paraRects = paraRects;
    }
}
