/*
 * Response body with one read-only string, value, which is null when absent.
 */
package com.garrolin.libservice.server.entity.common;

/**
 * The value of one global setting (global/getValueByKey).
 */
public class GlobalResult {
    private String value;

    public String getValue() {
        return value;
    }
}
