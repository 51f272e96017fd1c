/*
 * Holds the key given at construction, read back through its getter only.
 */
package com.garrolin.libservice.server.request;

/**
 * Asks the value of one keyed parameter.
 */
public class ValueParamRequest {
    private String key;

    public ValueParamRequest(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
