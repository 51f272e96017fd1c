/*
 * Records a click on a text segment: the segment text, the Rect it occupies, its chapter id, a
 * comment id and a comment count. All of these are set by the one constructor, and segmentId stays
 * 0 until setSegmentId is called.
 */
package com.garrolin.appread.server.entity.reading;

import android.graphics.Rect;

public class SegmentClick {
    private int segmentId;
    private int chapterId;
    private Rect rect;
    private String segment;

    /**
     * Prints segment, commentId, rect, commentNum and chapterId; segmentId is left out.
     */
    @Override
    public String toString() {
        return "SegmentClick{" +
                "segment='" + segment + '\'' +
                ", commentId=" + commentId +
                ", rect=" + rect +
                ", commentNum=" + commentNum +
                ", chapterId=" + chapterId +
                '}';
    }

    /**
     * Argument order differs from field order: commentId, rect, commentNum, segment, chapterId.
     * Swapping the three int arguments still compiles, so callers must match this order by hand.
     */
    public SegmentClick(int commentId, Rect rect, int commentNum, String segment, int chapterId) {
        this.commentId = commentId;
        this.rect = rect;
        this.commentNum = commentNum;
        this.segment = segment;
        this.chapterId = chapterId;
    }

    private int commentId;

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    private int commentNum;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
}
