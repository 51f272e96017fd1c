/*
 * Holds the code given at construction, read back through its getter only, never reassigned.
 */
package com.garrolin.libservice.server.request;

/**
 * Logs in by WeChat: the authorization code of the WeChat session.
 */
public class WXRequest {
    private String code;

    public WXRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
