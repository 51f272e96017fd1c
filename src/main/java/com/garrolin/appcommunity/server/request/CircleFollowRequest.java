/*
 * Pairs a circle ID with an attType value, both kept as strings. Neither is checked, so any value,
 * including null, reaches the getters unchanged.
 */
package com.garrolin.appcommunity.server.request;

public class CircleFollowRequest
{
    private String circleId;
    private String attType;

    public CircleFollowRequest(String circleId, String attType) {
        this.circleId = circleId;
        this.attType = attType;
    }

    public String getAttType() {
        return attType;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
