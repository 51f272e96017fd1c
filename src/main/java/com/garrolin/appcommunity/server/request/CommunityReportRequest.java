/*
 * Describes a report against a target: the target's ID and type, a level code and a report type.
 * All four values are stored unchecked and exposed through getters and setters.
 */
package com.garrolin.appcommunity.server.request;

public class CommunityReportRequest
{
    /**
     * targetId is a String while the other three fields are ints, so the target's ID is not
     * range-checked as a number.
     */
    private String targetId;
    private int targetType;
    private int levelCode;
    private int reportType;

    /**
     * targetType, levelCode and reportType are adjacent int parameters, so swapping two of them
     * still compiles but stores each value in the wrong field.
     */
    public CommunityReportRequest(String targetId, int targetType, int levelCode, int reportType) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.levelCode = levelCode;
        this.reportType = reportType;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public int getReportType() {
        return reportType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
