/*
 * Carries the bagId of the bag whose details are requested.
 */
package com.garrolin.appmsg.server.request;

public class BagDetailRequest {
    private String bagId;

    public BagDetailRequest(String bagId) {
        this.bagId = bagId;
    }

    public String getBagId() {
        return bagId;
    }
}
