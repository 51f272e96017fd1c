/*
 * Wraps an ArrayList of SegmentNum entries in numList; unlike SegmentNumResult it carries no
 * chapter id.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.reading.SegmentNum;

import java.util.ArrayList;

public class SegmentsResult {
    private ArrayList<SegmentNum> numList;

    public ArrayList<SegmentNum> getNumList() {
        return numList;
    }

    public void setNumList(ArrayList<SegmentNum> numList) {
        this.numList = numList;
    }
}
