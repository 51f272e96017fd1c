/*
 * Holds a set of temporary credential strings, an expiration value and a status code, filled only
 * through setters since no constructor is declared; every value is kept as given, and the
 * expiration is never parsed.
 */
package com.garrolin.libservice.server.entity.oss;

public class OssConfig {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    private String StatusCode;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    /**
     * Fields start with a capital letter, so setters assign without this because the lowercase
     * parameter name does not shadow them.
     */
    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }
}
