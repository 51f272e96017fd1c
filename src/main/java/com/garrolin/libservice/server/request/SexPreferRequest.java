/*
 * Holds the sex string given at construction, read back through its getter only.
 */
package com.garrolin.libservice.server.request;

/**
 * Sets the reader's preferred sex (channel).
 */
public class SexPreferRequest {
    private String sex;

    public SexPreferRequest(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }
}
