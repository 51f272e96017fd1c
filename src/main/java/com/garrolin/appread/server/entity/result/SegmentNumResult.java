/*
 * Pairs an int chapterId with a list of SegmentNum entries; chapterId defaults to 0 and the list
 * to null until their setters run.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.reading.SegmentNum;

import java.util.List;

public class SegmentNumResult {

    private int chapterId;
    private List<SegmentNum> list;

    public int getChapterId() {
        return chapterId;
    }

    public List<SegmentNum> getList() {
        return list;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setList(List<SegmentNum> list) {
        this.list = list;
    }
}
