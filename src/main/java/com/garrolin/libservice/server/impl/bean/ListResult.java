/*
 * Holds one page of a paged result: the items of type T plus counters such as total, page size and
 * position, all filled through setters and read back through getters; nothing here computes one
 * value from another.
 */
package com.garrolin.libservice.server.impl.bean;

import java.util.ArrayList;

/**
 * 数据结果页
 */

public class ListResult<T> {
    private int total;
    private int pageSize;
    private int tPage;
    private int nPage;
    private int pos;
    /**
     * Stored as an int flag; isEmpty() reports true only for exactly 1, so the default 0 or any
     * other value reads as not empty.
     */
    private int isEmpty;
    private boolean hasMore;
    /**
     * Exposed as getData/setData; stays null until setData is called.
     */
    private ArrayList<T> list;

    public ArrayList<T> getData() {
        return list;
    }

    public int getIsEmpty() {
        return isEmpty;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPos() {
        return pos;
    }

    public int getTotal() {
        return total;
    }

    public int getnPage() {
        return nPage;
    }

    public int gettPage() {
        return tPage;
    }

    public boolean isEmpty(){
        return isEmpty == 1;
    }

    public boolean isHasMore(){
        return hasMore;
    }

    public void setData(ArrayList<T> data) {
        this.list = data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setIsEmpty(int isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setnPage(int nPage) {
        this.nPage = nPage;
    }

    public void settPage(int tPage) {
        this.tPage = tPage;
    }
}
