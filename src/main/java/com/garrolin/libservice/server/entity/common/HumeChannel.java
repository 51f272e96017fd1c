/*
 * Holds one string, hume_channel_id, through a plain getter and setter with no checks.
 */
package com.garrolin.libservice.server.entity.common;

public class HumeChannel {
    private String hume_channel_id;

    public String getHume_channel_id() {
        return hume_channel_id;
    }

    public void setHume_channel_id(String hume_channel_id) {
        this.hume_channel_id = hume_channel_id;
    }
}
