/*
 * Pairs two int values, commentId then reportType, set by the constructor; both are ints, so
 * swapping them compiles, and neither is range-checked.
 */
package com.garrolin.appread.server.request;

public class ReportCommentRequest {
    private int commentId;
    private int reportType;

    public ReportCommentRequest(int commentId, int reportType) {
        this.commentId = commentId;
        this.reportType = reportType;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
