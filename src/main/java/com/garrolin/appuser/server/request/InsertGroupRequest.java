/*
 * Pairs a string resourceId with a list of integer target ids.
 */
package com.garrolin.appuser.server.request;

import java.util.ArrayList;

public class InsertGroupRequest {
    private String resourceId;
    private ArrayList<Integer> targetIdList;

    public InsertGroupRequest(String resourceId, ArrayList<Integer> targetIdList) {
        this.resourceId = resourceId;
        // The caller's list is kept by reference rather than copied, so later changes to it show
        // up in this request; a null list is accepted.
        this.targetIdList = targetIdList;
    }

    public String getResourceId() {
        return resourceId;
    }

    public ArrayList<Integer> getTargetIdList() {
        return targetIdList;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setTargetIdList(ArrayList<Integer> targetIdList) {
        this.targetIdList = targetIdList;
    }
}
