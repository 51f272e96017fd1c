/*
 * Carries one page request for a channel's notices, fixed at construction.
 */
package com.garrolin.appmsg.server.request;

/**
 * One page of the notices of a channel.
 */
public class MsgRequest {
    private int pageNo;
    private int channelId;
    private int pageSize;

    /**
     * All three arguments are ints, so a swap would not fail to compile; the order is pageNo,
     * channelId, pageSize.
     */
    public MsgRequest(int pageNo, int channelId, int pageSize) {
        this.pageNo = pageNo;
        this.channelId = channelId;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getPageSize() {
        return pageSize;
    }
}
