/*
 * Same shape as GlobalResult: a single read-only string value that is null when absent.
 */
package com.garrolin.libservice.server.entity.common;

/**
 * The value of one keyed parameter (global/getValueByKey).
 */
public class ValueParams {
    private String value;

    public String getValue() {
        return value;
    }
}
