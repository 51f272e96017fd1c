/*
 * Holds one channel response: the channel, level and page as strings plus a list of Channel
 * entries. All four are plain fields set and read through accessors with no checks.
 */
package com.garrolin.libservice.server.entity.home;

import java.util.ArrayList;

public class ChannelResult {
    private String channel;
    private String level;
    private String page;
    /**
     * Stays null until setChannelList runs; the getter hands back this same list, so changes made
     * through it show up here.
     */
    private ArrayList<Channel> channelList;

    public String getChannel() {
        return channel;
    }

    public ArrayList<Channel> getChannelList() {
        return channelList;
    }

    public String getLevel() {
        return level;
    }

    public String getPage() {
        return page;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelList(ArrayList<Channel> channelList) {
        this.channelList = channelList;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
