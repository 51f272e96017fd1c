/*
 * Holds one token string, with a getter and no setter.
 */
package com.garrolin.libservice.server.entity.user;

/**
 * The logged-in user's session: the token later calls carry.
 */
public class LoginInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
