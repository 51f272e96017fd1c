/*
 * Wraps one int page type, set by the constructor and changeable through the setter.
 */
package com.garrolin.libservice.server.request;

public class PopRequest {

    private int pageType;

    public PopRequest(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
