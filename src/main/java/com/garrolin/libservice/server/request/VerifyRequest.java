/*
 * Holds the token given at construction, read back through its getter only, never reassigned.
 */
package com.garrolin.libservice.server.request;

/**
 * Logs in by the one-key verification token of the carrier.
 */
public class VerifyRequest {
    private String token;

    public VerifyRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
