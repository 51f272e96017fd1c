/*
 * Holds a shelf listing as a List of NovelFrame plus an int weekly read time. The list stays null
 * until set and weekReadTime defaults to 0; no unit for the time is defined here.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

public class ShellListResult {
    private List<NovelFrame> bookRackList;
    private int weekReadTime;

    public List<NovelFrame> getBookRackList() {
        return bookRackList;
    }

    public int getWeekReadTime() {
        return weekReadTime;
    }

    public void setBookRackList(List<NovelFrame> bookRackList) {
        this.bookRackList = bookRackList;
    }

    public void setWeekReadTime(int weekReadTime) {
        this.weekReadTime = weekReadTime;
    }
}
