/*
 * Carries two strings from a server reply, an app id and a URL, each set and read through plain
 * accessors with no checks.
 */
package com.garrolin.libservice.server.entity.user;

public class WxServiceResult {
    private String csAppId;

    private String csUrl;

    public String getCsAppId() {
        return csAppId;
    }

    public String getCsUrl() {
        return csUrl;
    }

    public void setCsAppId(String csAppId) {
        this.csAppId = csAppId;
    }

    public void setCsUrl(String csUrl) {
        this.csUrl = csUrl;
    }
}
