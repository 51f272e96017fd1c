/*
 * Wraps the list of SortParams classification entries; the getter returns the stored list, which
 * stays null until set.
 */
package com.garrolin.libservice.server.entity.home;

import java.util.ArrayList;

public class SortParamResult {
    private ArrayList<SortParams> classifyList;

    public ArrayList<SortParams> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(ArrayList<SortParams> classifyList) {
        this.classifyList = classifyList;
    }
}
