/*
 * Holds the token string passed in, exposed only through its getter and never changed here.
 */
package com.garrolin.libservice.server.request;

/**
 * Logs in by QQ: the access token of the QQ session.
 */
public class QQRequest {
    private String accessToken;

    public QQRequest(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
