/*
 * Read-only pair of channel id and name; channelId is a primitive, so it defaults to 0 rather than
 * null.
 */
package com.garrolin.libservice.server.entity.home;

/**
 * One channel of the book city (a tab): its id and name.
 */
public class Channel {
    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
