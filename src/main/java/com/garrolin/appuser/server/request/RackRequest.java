/*
 * Holds a single int rackId, set by the constructor and replaceable through setRackId.
 */
package com.garrolin.appuser.server.request;

public class RackRequest {

    private int rackId;

    public RackRequest(int rackId) {
        this.rackId = rackId;
    }

    public int getRackId() {
        return rackId;
    }

    public void setRackId(int rackId) {
        this.rackId = rackId;
    }
}
