/*
 * Holds two string values, a page type and a young flag, set together by the constructor and
 * changeable later through setters; no checks or defaults are applied.
 */
package com.garrolin.libservice.server.entity.home.request;

public class ChannelRequest {
    private String pageType;
    private String isYoung;

    public ChannelRequest(String pageType, String isYoung) {
        this.pageType = pageType;
        this.isYoung = isYoung;
    }

    public String getIsYoung() {
        return isYoung;
    }

    public String getPageType() {
        return pageType;
    }

    public void setIsYoung(String isYoung) {
        this.isYoung = isYoung;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
