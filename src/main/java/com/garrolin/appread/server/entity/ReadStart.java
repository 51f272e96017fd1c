/*
 * Holds one read id as a string, with a plain getter and setter.
 */
package com.garrolin.appread.server.entity;

public class ReadStart {

    private String readId;

    public String getReadId() {
        return readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }
}
