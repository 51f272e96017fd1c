/*
 * Pairs an int rackId with a new groupName string, both set at construction and changeable through
 * setters.
 */
package com.garrolin.appuser.server.request;

public class UpdateGroupRequest {

    private int rackId;
    private String groupName;

    /**
     * groupName is stored as passed, with no trimming and no check for null or empty.
     */
    public UpdateGroupRequest(int rackId, String groupName) {
        this.rackId = rackId;
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getRackId() {
        return rackId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRackId(int rackId) {
        this.rackId = rackId;
    }
}
