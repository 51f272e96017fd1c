/*
 * Wraps one user id string, which the constructor stores in the cmUserId field that the accessors
 * read and write.
 */
package com.garrolin.libservice.server.request;

public class UserPageRequest {

    private String cmUserId;

    public UserPageRequest(String userId) {
        this.cmUserId = userId;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }
}
