/*
 * Holds one message-centre channel, with lastTime kept as a string and parsed only when
 * getLastTimeInt is called.
 */
package com.garrolin.appmsg.server.entity;

/**
 * A notice channel of the message centre, with its unread count and latest notice.
 */
public class MsgChannel {
    private int channelId;
    private String channelName;
    private String icon;
    private String noticeType;
    private int unreadNum;
    private String latestMsgContent;
    private String latestMsgTime;
    private String lastTime;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIcon() {
        return icon;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public String getLatestMsgContent() {
        return latestMsgContent;
    }

    public String getLatestMsgTime() {
        return latestMsgTime;
    }

    /**
     * The time of the latest notice in seconds; 0 when the channel has none.
     */
    public int getLastTimeInt() {
        // Any parse failure returns 0: null, non-digit text, a decimal such as "12.5", or a number
        // beyond int range such as "3000000000".
        try {
            return Integer.parseInt(lastTime);
        } catch (Exception e) {
            return 0;
        }
    }
}
