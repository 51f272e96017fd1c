/*
 * Wraps one ad type string, given at construction and replaceable by the setter.
 */
package com.garrolin.libservice.server.request;

/**
 * 活动
 */

public class AdRequest {
    private String adType;

    public AdRequest(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
