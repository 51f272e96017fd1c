/*
 * Pairs a paragraph's id and its index with a total count. All three are plain ints that stay 0
 * until set.
 */
package com.garrolin.appread.server.entity.reading;

public class SegmentNum {
    private int paragraphId;
    private int paragraphIndex;
    private int total;

    public int getParagraphId() {
        return paragraphId;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
