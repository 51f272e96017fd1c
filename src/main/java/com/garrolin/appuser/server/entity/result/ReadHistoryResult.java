/*
 * Carries ReadHistory entries in readRecordList; the getter hands back the stored list itself,
 * which is null until set.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.ReadHistory;

import java.util.ArrayList;

public class ReadHistoryResult {
    private ArrayList<ReadHistory> readRecordList;

    public ArrayList<ReadHistory> getReadRecordList() {
        return readRecordList;
    }

    public void setReadRecordList(ArrayList<ReadHistory> readRecordList) {
        this.readRecordList = readRecordList;
    }
}
