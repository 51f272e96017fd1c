/*
 * Holds three distinct string codes, "1", "2" and "3", one per channel, as public static constants
 * that need no instance.
 */
package com.garrolin.apphome.server.constant;

public class ChannelType {
    /**
     * 书架
     */
    public static final String CHANNEL_SHELF = "1";
    /**
     * 书库
     */
    public static final String CHANNEL_LIBRARY = "2";
    /**
     * 搜索
     */
    public static final String CHANNEL_SEARCH = "3";
}
