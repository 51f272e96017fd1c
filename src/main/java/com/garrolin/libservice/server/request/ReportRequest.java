/*
 * Carries a report on a comment: the comment id, comment type and report type as strings, plus an
 * int reply type.
 */
package com.garrolin.libservice.server.request;

public class ReportRequest {
    private String commentId;
    private String commentType;
    private String reportType;
    /**
     * Set to 1 by the three-argument constructor or to the caller's value by the four-argument
     * one.
     */
    private int replyType;

    public ReportRequest(String commentId, String commentType, String reportType) {
        this.commentId = commentId;
        this.commentType = commentType;
        this.reportType = reportType;
        this.replyType = 1;
    }

    /**
     * Use when the reply type is not 1; the other three values are stored as passed.
     */
    public ReportRequest(String commentId, String commentType, String reportType, int replyType) {
        this.commentId = commentId;
        this.commentType = commentType;
        this.reportType = reportType;
        this.replyType = replyType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
