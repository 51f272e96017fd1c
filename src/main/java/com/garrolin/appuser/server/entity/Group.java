/*
 * Holds one group entry's fields with plain getters and setters and no logic.
 */
package com.garrolin.appuser.server.entity;

public class Group {
    /**
     * parentId is an int and defaults to 0 when unset, while rackId is a string, so the two kinds
     * of id cannot be compared directly.
     */
    private int parentId;
    private String createTime;
    private String groupName;
    private String rackType;
    /**
     * latestReadTime and createTime are strings, so ordering groups by them needs parsing or
     * consistent formatting.
     */
    private String latestReadTime;
    private String rackId;

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLatestReadTime() {
        return latestReadTime;
    }

    public int getParentId() {
        return parentId;
    }

    public String getRackId() {
        return rackId;
    }

    public String getRackType() {
        return rackType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLatestReadTime(String latestReadTime) {
        this.latestReadTime = latestReadTime;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public void setRackType(String rackType) {
        this.rackType = rackType;
    }
}
