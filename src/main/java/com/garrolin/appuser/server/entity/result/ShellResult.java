/*
 * Groups two Shelf lists, bookRackList and recommendList, with an int weekReadTime. The lists are
 * stored and returned as given, so callers share them, and both stay null until set.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.Shelf;

import java.util.List;

public class ShellResult {
    private List<Shelf> bookRackList;
    private List<Shelf> recommendList;
    /**
     * weekReadTime defaults to 0 when never set, which cannot be told apart from a real zero.
     */
    private int weekReadTime;

    public List<Shelf> getBookRackList() {
        return bookRackList;
    }

    public List<Shelf> getRecommendList() {
        return recommendList;
    }

    public int getWeekReadTime() {
        return weekReadTime;
    }

    public void setBookRackList(List<Shelf> bookRackList) {
        this.bookRackList = bookRackList;
    }

    public void setRecommendList(List<Shelf> recommendList) {
        this.recommendList = recommendList;
    }

    public void setWeekReadTime(int weekReadTime) {
        this.weekReadTime = weekReadTime;
    }
}
