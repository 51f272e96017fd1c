/*
 * Wraps the list of LibraryFrame recommendation regions for the library page; the getter returns
 * the stored list itself, which stays null until set.
 */
package com.garrolin.libservice.server.entity.home;

import java.util.ArrayList;

public class LibraryResult {
    private ArrayList<LibraryFrame> recommendRegionList;

    public ArrayList<LibraryFrame> getRecommendRegionList() {
        return recommendRegionList;
    }

    public void setRecommendRegionList(ArrayList<LibraryFrame> recommendRegionList) {
        this.recommendRegionList = recommendRegionList;
    }
}
